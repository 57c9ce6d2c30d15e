/* Stand-in for the AppLovin SDK, which no registry here serves: no network, and every load fails with no fill. */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinIncentivizedInterstitial {

    private final AppLovinSdk sdk;

    private AppLovinIncentivizedInterstitial(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial(AppLovinSdk.getInstance(context));
    }

    /**
     * Fails at once with no fill, where the SDK fetches a rewarded ad.
     */
    public void preload(AppLovinAdLoadListener listener) {
        sdk.getAdService().loadNextAd(AppLovinAdSize.INCENTIVIZED, listener);
    }
}
