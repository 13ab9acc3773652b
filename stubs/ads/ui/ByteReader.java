// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class ByteReader {
    public int readInt() { return 0; }
    public long readIntAsLong() { return 0L; }
    public int readIntValue() { return 0; }
    public long readLong() { return 0L; }
    public void setPosition(Object a0) {}
    public void skipBytes(Object a0) {}
}
