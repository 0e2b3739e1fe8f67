/*
 * Collapses runs of consecutive frames that repeat back to back, as recursion produces, keeping at
 * most maxRepeats copies of each run; the default constructor keeps one. filter hands back the
 * shortened array only when something was removed, otherwise the very input array.
 */
package valterio;

import java.util.HashMap;
import java.util.Map;

public class CycleRemovingFilter implements StackTraceFilter {

    private final int maxRepeats;

    public CycleRemovingFilter() {
        this(1);
    }

    public CycleRemovingFilter(int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    /**
     * Tests whether the run from first up to second appears again right at second; it is false
     * when that repeat would run past the array's end.
     */
    private static boolean matchesAt(StackTraceElement[] stack, int first, int second) {
        int length = second - first;
        if (second + length > stack.length) {
            return false;
        }
        for (int i = 0; i < length; ++i) {
            if (!stack[first + i].equals(stack[second + i])) {
                return false;
            }
        }
        return true;
    }

    private static StackTraceElement[] removeCycles(StackTraceElement[] stackTrace, int maxRepeats) {
        // lastSeen maps each frame to the index where it last appeared, which marks where a
        // possible cycle started.
        Map<StackTraceElement, Integer> lastSeen = new HashMap<>();
        StackTraceElement[] newStackTrace = new StackTraceElement[stackTrace.length];
        int newStackTraceIndex = 0;
        int repeats = 1;
        for (int i = 0; i < stackTrace.length; ++i) {
            StackTraceElement element = stackTrace[i];
            // index of this element before a repeated sequence is skipped
            int index = i;
            Integer lastIndex = lastSeen.get(element);
            if (lastIndex != null && matchesAt(stackTrace, lastIndex, i)) {
                int length = i - lastIndex;
                // repeats counts copies of the current run already kept, so with maxRepeats 2 a
                // run A,B appearing three times in a row keeps two copies.
                if (repeats < maxRepeats) {
                    System.arraycopy(stackTrace, i, newStackTrace, newStackTraceIndex, length);
                    newStackTraceIndex += length;
                    repeats++;
                }
                // Jump past the matched run; with the loop's ++i the step equals length. For
                // [A,B,A,B,C] and maxRepeats 1 the second A matches index 0, the jump lands on C,
                // and the result is [A,B,C].
                i += length - 1;
            } else {
                newStackTrace[newStackTraceIndex] = stackTrace[i];
                newStackTraceIndex++;
                repeats = 1;
            }
            lastSeen.put(element, index);
        }
        // The scratch array was sized for the case where nothing is removed, so it is cut to the
        // count actually written.
        StackTraceElement[] result = new StackTraceElement[newStackTraceIndex];
        System.arraycopy(newStackTrace, 0, result, 0, newStackTraceIndex);
        return result;
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        StackTraceElement[] filtered = removeCycles(stackTrace, maxRepeats);
        if (filtered.length < stackTrace.length) {
            return filtered;
        } else {
            return stackTrace;
        }
    }
}
