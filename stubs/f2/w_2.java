// Stand-in for Play Billing (not served here; obfuscated internal names used by NavDrawerActivity): no store, nothing is bought.
package f2;

import android.content.Context;

/** Holds the context and the purchases broadcast receiver. */
public class w_2 {
    public Object r;
    public Object s;

    public w_2(Context context) {
        this.r = context;
        this.s = new v_2(this);
    }
}
