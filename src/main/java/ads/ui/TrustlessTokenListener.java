package ads.ui;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrustlessTokenListener implements RequestJsonDecorator {
    public final String adsid;

    public TrustlessTokenListener(String adsid) {
        this.adsid = adsid;
    }

    /**
     * json must be a JSONObject. adsid goes under "pii" only when non-empty. A JSONException is
     * logged, and the JSON continues without the token.
     */
    @Override
    public final void applyTo(Object json) {
        JSONObject optionsJson = (JSONObject) json;
        try {
            if (!TextUtils.isEmpty(adsid)) {
                JSONObject piiJson = jsonutil.JsonObjects.getOrCreate(optionsJson, "pii");
                piiJson.put("adsid", adsid);
            }
        } catch (JSONException e) {
            AdLog.warn("Failed putting trustless token.", e);
        }
    }
}
