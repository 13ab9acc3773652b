// Stand-in for an ads SDK internal (not served): another name of ListenerSet in the ads.ui files.
package ads.ui;

import java.util.Set;

public class FrozenList extends ListenerSet {
    public static int defaultSize;

    public FrozenList(Set items) {
        super(items);
    }
}
