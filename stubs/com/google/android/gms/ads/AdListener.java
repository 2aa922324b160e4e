/*
 * Stand-in for Google Mobile Ads' AdListener. onAdClosed() is the callback for a closed ad; as no
 * ad is ever shown, the stand-in never calls it.
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
