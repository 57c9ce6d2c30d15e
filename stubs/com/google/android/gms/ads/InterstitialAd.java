/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, and no ad is ever filled. */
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

    public void loadAd(AdRequest request) {
        Log.d("AdMob", "interstitial requested: " + adUnitId);
    }

    /**
     * Always false; the SDK reports true once a load succeeds.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
