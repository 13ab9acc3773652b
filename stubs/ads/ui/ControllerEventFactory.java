// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class ControllerEventFactory implements Provider {
    public ControllerEventFactory(Object a0, Object a1, Object a2) {}
    public Object get() { return null; }
}
