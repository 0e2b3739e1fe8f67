/*
 * Cuts an over-long stack trace to exactly maxSize frames by keeping its top and bottom, dropping
 * the middle.
 */
package valterio;

public class HeadTailStackTraceFilter implements StackTraceFilter {

    private final int maxSize;

    public HeadTailStackTraceFilter(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxSize) {
            return stackTrace;
        }
        // The head gets the extra frame when maxSize is odd: maxSize 5 keeps the first 3 and the
        // last 2 frames.
        int last = maxSize / 2;
        int first = maxSize - last;
        StackTraceElement[] result = new StackTraceElement[maxSize];
        System.arraycopy(stackTrace, 0, result, 0, first);
        System.arraycopy(stackTrace, stackTrace.length - last, result, first, last);
        return result;
    }
}
