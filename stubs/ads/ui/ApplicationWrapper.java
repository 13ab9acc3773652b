// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class ApplicationWrapper implements Provider {
    public ApplicationWrapper(Object a0) {}
    public Object get() { return null; }
}
