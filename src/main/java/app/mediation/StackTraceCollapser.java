/*
 * Shortens stack traces that contain runs of a repeating block of frames, as in deep recursion.
 * collapse walks the frames once and records in lastSeen the latest index where each frame began a
 * step. When a frame reappears and isRepeatedSequence confirms that the frames since then repeat
 * right away, the whole block is copied or dropped as a unit. Kept copies are capped by
 * maxRepeats.
 */
package app.mediation;

import java.util.HashMap;

import stacktrace.StackTraceStrategy;

public final class StackTraceCollapser implements StackTraceStrategy {
    /**
     * Cap on consecutive kept copies of a block, the first occurrence included; 1 or less keeps
     * only the first occurrence. The constructor always replaces this initial 10.
     */
    public int maxRepeats = 10;

    public StackTraceCollapser(int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    @Override
    public final StackTraceElement[] collapse(StackTraceElement[] trace) {
        int length = trace.length;
        // Sized for the case where nothing collapses, so the copy loop can't overflow it.
        StackTraceElement[] kept = new StackTraceElement[length];
        HashMap lastSeen = new HashMap();
        int index = 0;
        int keptCount = 0;
        int copies = 0;
        while (index < trace.length) {
            StackTraceElement frame = trace[index];
            Integer lastIndex = (Integer) lastSeen.get(frame);
            int next = index;
            // A new frame, or a repeated frame not followed by an exact copy of the frames since
            // its last index, is kept on its own and resets the copy count to 1.
            if (lastIndex == null || !isRepeatedSequence(trace, lastIndex.intValue(), index)) {
                kept[keptCount] = trace[index];
                copies = 1;
                keptCount++;
            } else {
                // Example with maxRepeats 2 on A B A B A B A B: A and B are kept singly, the block
                // at index 2 is copied and copies becomes 2, and the blocks at 4 and 6 are
                // skipped, which leaves A B A B.
                int blockLength = index - lastIndex.intValue();
                if (copies < maxRepeats) {
                    System.arraycopy(trace, index, kept, keptCount, blockLength);
                    keptCount += blockLength;
                    copies++;
                }
                // skip the rest of the repeated block
                next = index + blockLength - 1;
            }
            lastSeen.put(frame, Integer.valueOf(index));
            // After a repeat, index advances by blockLength, so the next step starts just past the
            // block.
            index = next + 1;
        }
        StackTraceElement[] result = new StackTraceElement[keptCount];
        System.arraycopy(kept, 0, result, 0, keptCount);
        // If nothing was removed, the original array is returned rather than its equal-length
        // copy.
        if (keptCount < trace.length) {
            return result;
        }
        return trace;
    }

    // True when the frames from previousIndex up to currentIndex appear again right from currentIndex.
    private static boolean isRepeatedSequence(StackTraceElement[] elements, int previousIndex, int currentIndex) {
        int length = currentIndex - previousIndex;
        // A repeat that would run past the end of the array can't be complete, so it isn't
        // counted.
        if (currentIndex + length > elements.length) {
            return false;
        }
        for (int k = 0; k < length; k++) {
            if (!elements[previousIndex + k].equals(elements[currentIndex + k])) {
                return false;
            }
        }
        return true;
    }
}
