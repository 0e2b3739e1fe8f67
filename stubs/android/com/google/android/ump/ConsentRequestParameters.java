/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform is
 * not served by Maven Central here): no consent form is ever required, so every request completes
 * at once without an error and ads may be requested. Only the members this app calls.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {
    final boolean underAgeOfConsent;
    final ConsentDebugSettings debugSettings;

    private ConsentRequestParameters(boolean underAgeOfConsent, ConsentDebugSettings debugSettings) {
        this.underAgeOfConsent = underAgeOfConsent;
        this.debugSettings = debugSettings;
    }

    public static final class Builder {
        private boolean underAgeOfConsent;
        private ConsentDebugSettings debugSettings;

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            underAgeOfConsent = underAge;
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            debugSettings = settings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(underAgeOfConsent, debugSettings);
        }
    }
}
