// Stand-in for the measurement SDK's stored timestamp preference (held in memory only).
package measurement;

public class TimestampPref {
    public long value;

    public void set(long value) {
        this.value = value;
    }
}
