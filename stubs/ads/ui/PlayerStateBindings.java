// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class PlayerStateBindings implements Provider {
    public PlayerStateBindings(Object a0, Object a1) {}
    public Object get() { return null; }
}
