/*
 * Groups a track renderer, loader and callback with a mutable count that starts at 0; this class
 * never changes count.
 */
package ads.ui;

public final class ListenerHolder {
    public final TrackRenderer renderer;
    public final TrackLoader loader;
    public final TrackCallback callbacks;

    public int count = 0;

    public ListenerHolder(TrackRenderer renderer, TrackLoader loader, TrackCallback callbacks) {
        this.renderer = renderer;
        this.loader = loader;
        this.callbacks = callbacks;
    }
}
