// Stand-in for an ads SDK internal (not served): the two loader flags.
package ads.ui;

public final class Flags {
    public static final Flag markLoading = new Flag();
    public static final Flag simpleListeners = new Flag();
}
