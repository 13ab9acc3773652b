// Stand-in for an ads SDK internal (not served): the built set of SetCollector (FrozenSet and FrozenList extend it).
package ads.ui;

import java.util.Collections;
import java.util.Set;

public class ListenerSet {
    public static int DEFAULT_CAPACITY;
    public final Set items;

    public ListenerSet(Set items) {
        this.items = Collections.unmodifiableSet(items);
    }
}
