// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class ModuleHandleFactory implements Provider {
    public ModuleHandleFactory(Object a0) {}
    public Object get() { return null; }
}
