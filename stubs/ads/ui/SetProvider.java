// Stand-in for an ads SDK internal (not served): another name of ListPair in the ads.ui files.
package ads.ui;

import java.util.List;

public class SetProvider extends ListPair {
    public static int defaultCapacity;

    public SetProvider(List singles, List collections) {
        super(singles, collections);
    }
}
