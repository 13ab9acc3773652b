// Stand-in for the ads SDK's bundled MPEG-TS section reader.
package ads.ui;

public class SectionReader {
    public final SectionPayloadReader payloadReader;

    public SectionReader(SectionPayloadReader payloadReader) {
        this.payloadReader = payloadReader;
    }
}
