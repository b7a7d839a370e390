// Stand-in for the Google Mobile Ads SDK class AdError: never produced by the stand-in SDK.
package com.google.android.gms.ads;

public class AdError {
}
