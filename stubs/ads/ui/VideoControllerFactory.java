// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class VideoControllerFactory implements Provider {
    public VideoControllerFactory(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {}
    public Object get() { return null; }
}
