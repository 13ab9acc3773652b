// Stand-in for the ads SDK's bundled MPEG-TS parser section payload reader.
package ads.ui;

public interface SectionPayloadReader {
    void parseSectionTable(SectionData data);

    void onRequestEvent(StreamClock clock, TaskDispatcher output, TrackIdSource trackIds);
}
