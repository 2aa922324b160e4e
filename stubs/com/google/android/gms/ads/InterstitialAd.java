/*
 * Stand-in for Google Mobile Ads' InterstitialAd. No ad ever loads: isLoaded() and isLoading()
 * answer false, so the app always takes its "no ad" path. Each load request is logged under the
 * tag "InterstitialAd".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("InterstitialAd", "load requested for " + adUnitId);
    }

    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    /** Shows the loaded ad; there never is one. */
    public void show() {
    }
}
