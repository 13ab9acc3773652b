// Stand-in for an ads SDK internal (not served): flag registry; every flag reads false.
package adclient;

import ads.ui.Flags;
import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Map values = new HashMap();

    private FlagRegistry() {
        values.put(Flags.markLoading, Boolean.FALSE);
        values.put(Flags.simpleListeners, Boolean.FALSE);
    }
}
