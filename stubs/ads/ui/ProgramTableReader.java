// Stand-in for the ads SDK's bundled MPEG-TS program map table reader; reads nothing.
package ads.ui;

public class ProgramTableReader implements SectionPayloadReader {
    public final TsExtractor extractor;
    public final int pid;

    public ProgramTableReader(TsExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void parseSectionTable(SectionData data) {
    }

    @Override
    public void onRequestEvent(StreamClock clock, TaskDispatcher output, TrackIdSource trackIds) {
    }
}
