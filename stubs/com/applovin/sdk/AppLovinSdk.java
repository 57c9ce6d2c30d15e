/* Stand-in for the AppLovin SDK, which no registry here serves: no network, and every load fails with no fill. */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {

    private static AppLovinSdk instance;
    private final AppLovinAdService adService = new AppLovinAdService();

    /**
     * Only logs; the real SDK starts its initialization here.
     */
    public static void initializeSdk(Context context) {
        Log.d("AppLovin", "initialized");
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
