// Stand-in for an ads SDK internal (not served): flag store; both close-button flags read 0.
package client;

import ads.ui.FlagKeys;
import java.util.HashMap;
import java.util.Map;

public final class Flags {
    public static final Flags instance = new Flags();
    public final Map store = new HashMap();

    private Flags() {
        store.put(FlagKeys.CLOSE_BUTTON_THRESHOLD, 0);
        store.put(FlagKeys.CLOSE_BUTTON_PADDING, 0);
    }
}
