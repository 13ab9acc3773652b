// Stand-in for the measurement SDK's upload-response callback.
package measurement;

import java.util.Map;

public interface UploadCallback {
    void onUploadResponse(String source, int status, Throwable error, byte[] body, Map headers);
}
