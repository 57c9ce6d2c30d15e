/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, and no ad is ever filled. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Only logs; the SDK requests and shows a banner.
     */
    public void loadAd(AdRequest request) {
        Log.d("AdMob", "banner requested: " + adUnitId + " " + adSize);
    }
}
