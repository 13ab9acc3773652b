/*
 * Callback with a single method that receives a map of headers.
 */
package ads.ui;

import java.util.Map;

public interface HeadersCallback {
void onHeaders(Map headers);
}
