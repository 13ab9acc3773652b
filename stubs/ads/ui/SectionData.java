// Stand-in for the ads SDK's bundled media parser byte buffer: reads bytes from position up to limit.
package ads.ui;

public class SectionData {
    public byte[] data;
    public int position;
    public int limit;

    public SectionData(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void readInto(BitReader bits, int length) {
        System.arraycopy(data, position, bits.data, 0, length);
        bits.bitPosition = 0;
        position += length;
    }
}
