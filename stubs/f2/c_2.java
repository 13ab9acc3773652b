// Stand-in for Play Billing (not served here; obfuscated internal names used by NavDrawerActivity): no store, nothing is bought.
package f2;

import java.util.ArrayList;

/** Billing flow parameters (a holder). */
public class c_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public g6.s_2 e;
    public ArrayList f;
    public boolean g;

    /** Product details parameters. */
    public static class a_2 {
        public e_2 a;
        public String b;

        public a_2(a_3 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static class a_3 {
            public e_2 a;
            public String b;
        }
    }

    /** Subscription update parameters. */
    public static class b_2 {
        public String a;
        public int b;
    }
}
