// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class ModuleFactory implements Provider {
    public ModuleFactory(Object a0) {}
    public Object get() { return null; }
}
