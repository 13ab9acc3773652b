/*
 * ViewModel holding one public, mutable Uri, which is null until set.
 */
package app.ads;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

public final class UriViewModel extends ViewModel {
    public Uri uri;
}
