// Stand-in for an ads SDK internal (not served): another name of ListenerSet in the ads.ui files.
package ads.ui;

import java.util.Set;

public class FrozenSet extends ListenerSet {
    public static int marker;
    public static int count;

    public FrozenSet(Set items) {
        super(items);
    }
}
