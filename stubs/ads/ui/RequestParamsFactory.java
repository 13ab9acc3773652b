// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class RequestParamsFactory implements Provider {
    public RequestParamsFactory(Object a0) {}
    public Object get() { return null; }
}
