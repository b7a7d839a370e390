/*
 * Loads interstitial ads into four static slots and one native ad for the preview, using Google
 * Mobile Ads. Each setAdsNN call starts an asynchronous load for its ad unit string resource.
 * Later, the callback stores the loaded ad in that slot, or null on failure. A slot therefore
 * holds only the latest result, and readers of the public fields must expect null.
 */
package santos.figurinhas.vikkynsnorth.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import santos.figurinhas.vikkynsnorth.R;

/**
 * The four interstitial slots that the screens rotate through (01→02→03→04→01), and the native
 * ad of the preview.
 */
public class AdsModal {

    public static InterstitialAd mInterstitialAd01;
    public static InterstitialAd mInterstitialAd02;
    public static InterstitialAd mInterstitialAd03;
    public static InterstitialAd mInterstitialAd04;
    private static NativeAd nativeAdPreview;

    public static void setAds01(Activity activity) {
        loadInterstitial(activity, R.string.id_inter_01, 1);
    }

    public static void setAds02(Activity activity) {
        loadInterstitial(activity, R.string.id_inter_02, 2);
    }

    public static void setAds03(Activity activity) {
        loadInterstitial(activity, R.string.id_inter_03, 3);
    }

    public static void setAds04(Activity activity) {
        loadInterstitial(activity, R.string.id_inter_04, 4);
    }

    public static void LoadNativeAds_Preview(Activity activity) {
        // The callback replaces nativeAdPreview with each ad delivered. No failure listener is
        // set, so a failed load leaves any earlier ad in place.
        new AdLoader.Builder(activity, activity.getString(R.string.id_nat_prev01))
                .forNativeAd(nativeAd -> nativeAdPreview = nativeAd)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * The slot number chooses which field keepInSlot writes; the ad unit id is resolved from
     * resources here.
     */
    private static void loadInterstitial(Activity activity, int adUnitId, int slot) {
        InterstitialAd.load(activity, activity.getString(adUnitId), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        keepInSlot(slot, interstitialAd);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Writing null on failure also drops any ad that an earlier successful
                        // load left in the slot.
                        keepInSlot(slot, null);
                    }
                });
    }

    /**
     * Any number other than 1, 2 or 3 falls into the last branch, so slot 5 would overwrite
     * mInterstitialAd04.
     */
    private static void keepInSlot(int slot, InterstitialAd interstitialAd) {
        if (slot == 1) {
            mInterstitialAd01 = interstitialAd;
        } else if (slot == 2) {
            mInterstitialAd02 = interstitialAd;
        } else if (slot == 3) {
            mInterstitialAd03 = interstitialAd;
        } else {
            mInterstitialAd04 = interstitialAd;
        }
    }
}
