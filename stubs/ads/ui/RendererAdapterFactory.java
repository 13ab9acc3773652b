// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class RendererAdapterFactory implements Provider {
    public RendererAdapterFactory(Object a0) {}
    public Object get() { return null; }
}
