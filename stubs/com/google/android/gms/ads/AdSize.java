/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, and no ad is ever filled. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /**
     * Keeps the width only; the SDK derives a height.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }

    @Override
    public String toString() {
        return width + "dp";
    }
}
