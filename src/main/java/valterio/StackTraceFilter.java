/*
 * Contract for turning a stack trace into a possibly shorter one.
 */
package valterio;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] elements);
}
