/* Stand-in for the AppLovin SDK, which no registry here serves: no network, and every load fails with no fill. */
package com.applovin.sdk;

import android.util.Log;

public class AppLovinAdService {

    /** The error code a load reports when no ad is filled. */
    public static final int NO_FILL = 204;

    /**
     * Never fetches; every listener gets NO_FILL, unlike the SDK.
     */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        Log.d("AppLovin", size + " ad requested");
        if (listener != null) {
            listener.failedToReceiveAd(NO_FILL);
        }
    }
}
