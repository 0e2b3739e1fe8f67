/*
 * Shrinks a stack trace toward maxSize by running the given filters in order, stopping as soon as
 * the trace fits, then cutting any remaining excess with a head-and-tail trim. A trace already
 * within maxSize is returned untouched, and with no filters only the trim applies, so the result
 * never exceeds maxSize.
 */
package valterio;

public class CompositeStackTraceFilter implements StackTraceFilter {

    private final int maxSize;
    private final StackTraceFilter[] filters;
    private final HeadTailStackTraceFilter trimmer;

    public CompositeStackTraceFilter(int maxSize, StackTraceFilter... filters) {
        this.maxSize = maxSize;
        this.filters = filters;
        this.trimmer = new HeadTailStackTraceFilter(maxSize);
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] elements) {
        if (elements.length <= maxSize) {
            return elements;
        }
        StackTraceElement[] currentElements = elements;
        for (StackTraceFilter filter : filters) {
            if (currentElements.length <= maxSize) {
                break;
            }
            currentElements = filter.filter(currentElements);
        }
        if (currentElements.length > maxSize) {
            currentElements = trimmer.filter(currentElements);
        }
        return currentElements;
    }
}
