/* Stand-in for the AppLovin SDK, which no registry here serves: no network, and every load fails with no fill. */
package com.applovin.sdk;

public class AppLovinAdSize {

    public static final AppLovinAdSize BANNER = new AppLovinAdSize("BANNER");
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize("INTER");
    public static final AppLovinAdSize INCENTIVIZED = new AppLovinAdSize("REWARD");

    private final String label;

    private AppLovinAdSize(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
