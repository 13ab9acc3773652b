// Stand-in for an ads SDK internal (not served): another name of ListPair in the ads.ui files.
package ads.ui;

import java.util.List;

public class MultibindingSet extends ListPair {
    public static int sizeHint;

    public MultibindingSet(List singles, List collections) {
        super(singles, collections);
    }
}
