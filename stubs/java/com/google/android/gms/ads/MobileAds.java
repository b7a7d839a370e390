// Stand-in for the Google Mobile Ads SDK class MobileAds: nothing is initialised, no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }

    public static void initialize(Context context) {
    }
}
