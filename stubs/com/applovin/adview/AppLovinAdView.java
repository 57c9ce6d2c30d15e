/* Stand-in for the AppLovin SDK, which no registry here serves: no network, and every load fails with no fill. */
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends View {

    private final AppLovinAdSize size;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
        this.size = size;
    }

    /**
     * Only logs; the real view fetches and displays an ad.
     */
    public void loadNextAd() {
        AppLovinSdk.getInstance(getContext()).getAdService().loadNextAd(size, null);
    }
}
