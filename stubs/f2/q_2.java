// Stand-in for Play Billing (not served here; obfuscated internal names used by NavDrawerActivity): no store, nothing is bought.
package f2;

/** The billing result constants. */
public final class q_2 {
    public static final d_2 b = new d_2(3, "Billing service unavailable on device.");
    public static final d_2 c = new d_2(5, "Client is already in the process of connecting to billing service.");
    public static final d_2 d = new d_2(-2, "Client does not support extra params.");
    public static final d_2 f = new d_2(0, "");
    public static final d_2 g = new d_2(-1, "Service connection is disconnected.");
    public static final d_2 h = new d_2(-3, "Timeout communicating with service.");
    public static final d_2 i = new d_2(-2, "Client does not support subscriptions.");
    public static final d_2 j = new d_2(-2, "Client does not support multi-item purchases.");
    public static final d_2 k = new d_2(-2, "Client does not support offer id token.");
    public static final d_2 l = new d_2(-2, "Client does not support ProductDetails.");
    public static final d_2 m = new d_2(6, "An internal error occurred.");

    private q_2() {
    }
}
