package ads.cache;

/**
 * The fields are Object; the constructor stores a String, a String, an Integer and a Long in
 * them.
 */
public final class AdConfigEntry {
    public  Object unitId;
    public  Object format;
    public  Object slot;
    public  Object timeout;

    /**
     * The expected form is unitId,format,slot,timeout. For example, "u1,REWARDED,2,30000" gives
     * slot 2 and timeout 30000L. Fewer than four columns throws ArrayIndexOutOfBoundsException.
     * Columns are not trimmed, so " 2" throws NumberFormatException.
     */
    public AdConfigEntry( String line) {
        String[] column = line.split(",");
        this.unitId = column[0];
        this.format = column[1];
        this.slot = Integer.parseInt(column[2]);
        this.timeout = Long.parseLong(column[3]);
    }
}
