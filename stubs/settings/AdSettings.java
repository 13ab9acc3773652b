// Stand-in for ads/measurement SDK internals named by app/ads/rewarded (not served; unreached): does no ad or tracking work.
package settings;

import java.util.HashMap;
import java.util.Map;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public final FlagStore flagStore = new FlagStore();

    public static final class FlagStore {
        private final Map<Object, Object> values = new HashMap<>();

        public Object get(Object key) {
            Object value = values.get(key);
            return value != null ? value : Boolean.FALSE;
        }
    }
}
