// Stand-in for the ads-cache library's ad queue (missing from the tree): a small FIFO with head/tail counters.
package ads.cache;

import java.util.ArrayDeque;

import cache.CacheConfig;

public class AdCache<E> {
    public int maxSize;
    public int head;
    public int tail;
    public final String unitId;
    private final ArrayDeque<E> queue = new ArrayDeque<>();

    public AdCache(Integer maxSize, String unitId, CacheConfig config) {
        this.maxSize = maxSize;
        this.unitId = unitId;
    }

    public synchronized E peek() {
        return queue.peekFirst();
    }

    public synchronized E poll() {
        E item = queue.pollFirst();
        if (item != null) {
            head++;
        }
        return item;
    }

    public synchronized void add(E item) {
        queue.addLast(item);
        tail++;
    }
}
