// Stand-in for an ads SDK internal (not served): JSON helper that returns the child object under a key, adding it when missing.
package jsonutil;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjects {
    public static JSONObject getOrCreate(JSONObject parent, String key) throws JSONException {
        JSONObject child = parent.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            parent.put(key, child);
        }
        return child;
    }
}
