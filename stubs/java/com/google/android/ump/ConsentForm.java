// Stand-in for the User Messaging Platform (consent SDK) type ConsentForm: only its dismissal listener.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
