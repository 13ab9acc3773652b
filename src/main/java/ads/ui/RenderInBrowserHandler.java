/*
 * Reads response headers and switches an AdOpener between two modes according to the
 * render_in_browser header.
 */
package ads.ui;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class RenderInBrowserHandler implements HeadersCallback {
    public final AdOpener webView;

    public RenderInBrowserHandler(AdOpener webView) {
        this.webView = webView;
    }

    @Override
    public final void onHeaders(Map map) {
        // The cast requires a HashMap and throws outside the try otherwise; a missing or empty
        // value leaves the mode unchanged.
        String value = (String) ((HashMap) map).get("render_in_browser");
        if (!TextUtils.isEmpty(value)) {
            try {
                AdOpener webView = this.webView;
                // parseBoolean yields true only for "true" in any letter case, so "yes" or "1"
                // take the second branch.
                boolean booleanValue = Boolean.parseBoolean(value);
                if (booleanValue) {
                    webView.switchMode(1, 2);
                } else {
                    webView.switchMode(2, 1);
                }
            } catch (Exception e) {
                throw new IllegalStateException("Invalid render_in_browser state");
            }
        }
    }
}
