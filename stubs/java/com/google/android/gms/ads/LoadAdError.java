// Stand-in for the Google Mobile Ads SDK class LoadAdError: never produced by the stand-in SDK.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
