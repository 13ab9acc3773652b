// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class PlaybackInfoImpl extends PlaybackInfo {
    public PlaybackInfoImpl(Object a0, Object a1, Object a2, Object a3, Object a4) {}
}
