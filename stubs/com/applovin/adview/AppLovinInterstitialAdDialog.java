/* Stand-in for the AppLovin SDK, which no registry here serves: no network, and every load fails with no fill. */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAdClickListener;

public class AppLovinInterstitialAdDialog {

    /**
     * Discards the listener; the SDK keeps it.
     */
    public void setAdClickListener(AppLovinAdClickListener listener) {
    }

    /** No ad is ever loaded, so nothing shows and nothing is clicked. */
    public void show() {
    }
}
