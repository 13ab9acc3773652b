// Stand-in for an ads SDK internal (not served): helper that pairs one listener with its executor in a one-element set.
package util;

import ads.ui.ListenerPair;
import java.util.Collections;
import java.util.Set;

public final class ListenerSets {
    public static Set pairSetOf(Object listener, Object executor) {
        return Collections.singleton(new ListenerPair(listener, executor));
    }
}
