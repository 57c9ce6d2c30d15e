/* Stand-in for the AppLovin SDK, which no registry here serves: no network, and every load fails with no fill. */
package com.applovin.sdk;

public interface AppLovinAd {
}
