// Stand-in for Play Billing (not served here; obfuscated internal names used by NavDrawerActivity): no store, nothing is bought.
package f2;

/** Product details; the stand-in store never returns any. */
public class e_2 {
    public String c;
    public String d;
    public String f;
    private final String packageName;
    private final Offer offer;

    public e_2(String productId, String productType, String packageName, String offerToken) {
        this.c = productId;
        this.d = productType;
        this.f = "";
        this.packageName = packageName;
        this.offer = new Offer(offerToken);
    }

    /** The one-time purchase offer. */
    public Offer a() {
        return offer;
    }

    public String b() {
        return packageName;
    }

    public static class Offer {
        public String a;

        Offer(String token) {
            this.a = token;
        }
    }
}
