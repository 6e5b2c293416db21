/* Stand-in for the AppBrain SDK, an ad service not rebuilt here: no ad network, no ads. */
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class InterstitialBuilder {
    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    public void preload(Context context) {
        Log.i("InterstitialBuilder", "preload: no ad network, nothing loaded");
    }
}
