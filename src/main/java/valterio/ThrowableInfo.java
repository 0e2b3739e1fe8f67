/*
 * Snapshot of a throwable's localized message, class name and filtered stack trace, with its cause
 * chain captured recursively through the same filter; cause is null at the end of the chain.
 */
package valterio;

public class ThrowableInfo {

    public final String message;
    public final String className;
    public final StackTraceElement[] stackTrace;
    public final ThrowableInfo cause;

    public ThrowableInfo(Throwable throwable, StackTraceFilter filter) {
        message = throwable.getLocalizedMessage();
        className = throwable.getClass().getName();
        stackTrace = filter.filter(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        this.cause = cause != null
                ? new ThrowableInfo(cause, filter)
                : null;
    }
}
