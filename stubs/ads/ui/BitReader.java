// Stand-in for the ads SDK's bundled media parser bit reader: reads bits most significant first.
package ads.ui;

public class BitReader {
    public byte[] data;
    public int limit;
    public int bitPosition;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
        }
        return value;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }
}
