// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class RequestModule implements Provider {
    public RequestModule(Object a0) {}
    public Object get() { return null; }
}
