/*
 * Wraps the User Messaging Platform consent state for one activity so callers can gather ad
 * consent and then check it. gatherConsent first asks for a consent info update, then loads and
 * shows the consent form only if one is required. It reports the outcome to one listener, whether
 * the update failed or the form step finished. canRequestAds and isPrivacyOptionsRequired read the
 * same ConsentInformation object, so their answers follow the latest update made by gatherConsent.
 */
package santos.figurinhas.vikkynsnorth;

import android.app.Activity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class GoogleMobileAdsConsentManager {

    private final ConsentInformation consentInformation;
    private final Activity activity;

    public GoogleMobileAdsConsentManager(Activity activity) {
        this.activity = activity;
        // Fetched once here and reused by every method, so all checks see the state kept by the
        // platform for this app.
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void gatherConsent(OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        // No debug options are set on the builder, so requests run with default settings.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        // On success control goes on to the form step, and on failure straight to the listener, so
        // the listener is reached from only one of the two paths.
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                // OnConsentInfoUpdateSuccessListener
                () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, loadAndShowError -> {
                        // Consent gathering finished; the error is null on success.
                        onConsentGatheringCompleteListener.consentGatheringComplete(loadAndShowError);
                    });
                },
                // OnConsentInfoUpdateFailureListener
                requestConsentError -> {
                    onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError);
                });
    }

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    /**
     * Uses the activity passed in rather than the one stored at construction.
     */
    public void showPrivacyOptionsForm(
            Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener);
    }

}
