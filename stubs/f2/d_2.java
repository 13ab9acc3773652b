// Stand-in for Play Billing (not served here; obfuscated internal names used by NavDrawerActivity): no store, nothing is bought.
package f2;

/** A billing result: a response code and a debug message. */
public class d_2 {
    public int a;
    public String b;

    public d_2() {
    }

    d_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
