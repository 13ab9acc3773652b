/*
 * Static helpers that round int array capacities up to allocation buckets and binary-search sorted
 * key arrays.
 */
package collection;

/**
 * Array sizing and search for the sparse int-keyed maps.
 */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** A capacity of at least need ints whose byte size fits an allocation bucket. */
    public static int idealIntArraySize(int need) {
        return idealByteArraySize(need * 4) / 4;
    }

    /**
     * Picks the smallest (1 << i) - 12 bytes, with i from 4, that holds need; 10 ints are 40
     * bytes, giving 52, so idealIntArraySize(10) returns 13.
     */
    private static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        return need;
    }

    /** Index of key in keys[0..size), or the complement of its insertion point when absent. */
    public static int binarySearch(int[] keys, int size, int key) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midKey = keys[mid];
            if (midKey < key) {
                lo = mid + 1;
            } else if (midKey > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // keys[0..size) must be ascending; for {2, 5, 9} and key 6, lo ends at 2 and the result is
        // -3, and ~(-3) gives insertion point 2 back.
        return ~lo;
    }
}
