// Stand-in for an ads SDK internal (not served): service registry holder.
package internal;

import common.AdUtils;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public AdUtils utils;
}
