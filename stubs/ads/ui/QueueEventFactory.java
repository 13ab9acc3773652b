// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class QueueEventFactory implements Provider {
    public QueueEventFactory(Object a0, Object a1) {}
    public Object get() { return null; }
}
