/*
 * Implements EventSink with an accept that does nothing; each constructor only sets kind to 0 or 1
 * and ignores its arguments.
 */
package ads.ui;

public final class EventConsumer implements EventSink {
    public final int kind;

    public EventConsumer() {
        kind = 0;
    }

    @Override
    public final void accept(Object event) {
    }

    public EventConsumer(EventChannel channel, String str) {
        kind = 1;
    }
}
