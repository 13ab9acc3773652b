// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class HostEventRelayFactory implements Provider {
    public HostEventRelayFactory(Object a0, Object a1, Object a2) {}
    public Object get() { return null; }
}
