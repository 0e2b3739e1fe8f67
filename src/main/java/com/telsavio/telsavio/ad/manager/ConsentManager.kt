/*
 * Keeps one shared wrapper around the User Messaging Platform consent SDK. requestConsentInfo
 * first refreshes the consent state, then loads and shows the consent form if the SDK says one is
 * required. Whether a step fails or the form finishes, the listener gets one callback with a
 * FormError, or null. After that, canRequestAds and isPrivacyOptionsRequired read the updated
 * state, and showPrivacyOptionsForm lets the user reopen their choices.
 */
package com.telsavio.telsavio.ad.manager

import android.app.Activity
import android.content.Context

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentManager private constructor(context: Context) {

    private val consentInformation = UserMessagingPlatform.getConsentInformation(context)

    fun interface OnConsentGatheringCompleteListener {
        fun onConsentGatheringComplete(consentError: FormError?)
    }

    fun isPrivacyOptionsRequired() =
        consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    fun requestConsentInfo(
        activity: Activity,
        listener: OnConsentGatheringCompleteListener, s: String?=""
    ) {
        // A null or blank s, including the "" default, gives normal parameters. Any other value is
        // used as a test device hashed id, with the debug geography forced to EEA.
        val params = if (s.isNullOrBlank()) {
            ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
        } else {
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(s)
                .build()
            ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build()
        }

        // Only a successful update moves on to the form step. A failed update goes straight to the
        // listener.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { loadConsentForm(activity, listener) },
            { formError -> onRequestError(listener, formError) }
        )
    }

    private fun loadConsentForm(
        activity: Activity,
        listener: OnConsentGatheringCompleteListener
    ) {
        // The SDK calls this once the form is dismissed, or at once if no form is needed;
        // formError is null when nothing failed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            onLoadError(listener, formError)
        }
    }

    private fun onRequestError(
        listener: OnConsentGatheringCompleteListener,
        formError: FormError?
    ) {
        listener.onConsentGatheringComplete(formError)
    }

    private fun onLoadError(
        listener: OnConsentGatheringCompleteListener,
        formError: FormError?
    ) {
        listener.onConsentGatheringComplete(formError)
    }

    fun canRequestAds(): Boolean {
        return consentInformation.canRequestAds()
    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        listener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener)
    }

    companion object {
        @Volatile
        private var INSTANCE: ConsentManager? = null

        fun getInstance(context: Context): ConsentManager {
            // This is double-checked locking on the volatile field, so only one instance is ever
            // built. Only the context from the first call is used.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ConsentManager(context).also { INSTANCE = it }
            }
        }
    }
}
