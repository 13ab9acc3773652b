// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class ListenerAdapter implements Provider {
    public ListenerAdapter(Object a0) {}
    public Object get() { return null; }
}
