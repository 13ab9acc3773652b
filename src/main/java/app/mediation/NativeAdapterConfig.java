package app.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import adconfig.AdapterConfigBase;

/**
 * Config type for native ads; it adds no fields or state to AdapterConfigBase.
 */
public final class NativeAdapterConfig extends AdapterConfigBase {
    public NativeAdapterConfig(Context context, String str, Bundle bundle, Bundle bundle2, boolean z, Location location, int i, int i2, String str2, String str3) {
    }
}
