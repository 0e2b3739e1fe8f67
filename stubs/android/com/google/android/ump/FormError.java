/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform is
 * not served by Maven Central here): no consent form is ever required, so every request completes
 * at once without an error and ads may be requested. Only the members this app calls.
 */
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
