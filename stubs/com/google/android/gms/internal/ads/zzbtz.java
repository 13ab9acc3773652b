// Stand-in for the ads SDK's JavaScript-engine failure exception.
package com.google.android.gms.internal.ads;

public class zzbtz extends Exception {
    public zzbtz(String message) {
        super(message);
    }
}
