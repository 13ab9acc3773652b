// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class MuteDispatcherFactory implements Provider {
    public MuteDispatcherFactory(Object a0) {}
    public Object get() { return null; }
}
