package app.mediation;

import java.util.HashMap;

import stacktrace.StackTraceStrategy;

/**
 * Shortens traces where a block of frames repeats back to back, as in deep recursion.
 */
public final class StackTraceCollapser implements StackTraceStrategy {
    public int maxRepeats = 10;

    public StackTraceCollapser(int i) {
        this.maxRepeats = i;
    }

    @Override
    public final StackTraceElement[] collapse(StackTraceElement[] stackTraceElementArr) {
        int length = stackTraceElementArr.length;
        int i = this.maxRepeats;
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[length];
        HashMap hashMap = new HashMap();
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        while (i2 < stackTraceElementArr.length) {
            StackTraceElement stackTraceElement = stackTraceElementArr[i2];
            Integer num = (Integer) hashMap.get(stackTraceElement);
            int next = i2;
            // A frame counts as a repeat only if the whole block since its last sighting recurs
            // from here.
            if (num == null || !isRepeatedSequence(stackTraceElementArr, num.intValue(), i2)) {
                stackTraceElementArr2[i3] = stackTraceElementArr[i2];
                i4 = 1;
                i3++;
            } else {
                // For example, A B A B A B with maxRepeats 2 gives A B A B, because the third copy
                // is skipped.
                int intValue = i2 - num.intValue();
                if (i4 < i) {
                    System.arraycopy(stackTraceElementArr, i2, stackTraceElementArr2, i3, intValue);
                    i3 += intValue;
                    i4++;
                }
                // skip the rest of the repeated block
                next = i2 + intValue - 1;
            }
            hashMap.put(stackTraceElement, Integer.valueOf(i2));
            i2 = next + 1;
        }
        StackTraceElement[] stackTraceElementArr3 = new StackTraceElement[i3];
        System.arraycopy(stackTraceElementArr2, 0, stackTraceElementArr3, 0, i3);
        // When nothing is dropped, including for an empty trace, the input array itself is
        // returned.
        if (i3 < stackTraceElementArr.length) {
            return stackTraceElementArr3;
        }
        return stackTraceElementArr;
    }

    // True when the frames from previousIndex up to currentIndex appear again right from currentIndex.
    private static boolean isRepeatedSequence(StackTraceElement[] elements, int previousIndex, int currentIndex) {
        int length = currentIndex - previousIndex;
        // A block that would run past the end is not a repeat.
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
