/* Stand-in for the AppLovin SDK, which no registry here serves: no network, and every load fails with no fill. */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

    /**
     * Ignores both arguments, unlike the SDK.
     */
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog();
    }
}
