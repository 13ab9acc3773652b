/*
 * Banner adapter configuration whose constructor takes the full set of request parameters but
 * assigns none of them, so the object's state is whatever AdapterConfigBase's no-argument
 * constructor sets.
 */
package app.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import adconfig.AdapterConfigBase;

public final class BannerAdapterConfig extends AdapterConfigBase {
    public BannerAdapterConfig(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTesting, Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, String maxAdContentRating, String watermark) {
    }
}
