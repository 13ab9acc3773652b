// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class FormFactory implements Provider {
    public FormFactory(Object a0, Object a1, Object a2, Object a3) {}
    public Object get() { return null; }
}
