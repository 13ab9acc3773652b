/*
 * Consent-info update failure listener with one shared instance that logs each failure's error
 * code and message as a single "code: message" warning line.
 */
package app.ads;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class AdLoadFailureLogger implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final static AdLoadFailureLogger instance = new AdLoadFailureLogger();

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("ContentValues", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }
}
