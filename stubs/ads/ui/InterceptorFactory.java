// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class InterceptorFactory implements Provider {
    public InterceptorFactory(Object a0, Object a1) {}
    public Object get() { return null; }
}
