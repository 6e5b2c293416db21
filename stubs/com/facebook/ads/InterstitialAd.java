/* Stand-in for the Audience Network SDK, an ad service not rebuilt here: no ad network, no ads. */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/** loadAd finds no ad network and reports onError to its listener; nothing is ever loaded. */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("InterstitialAd", "loadAd " + placementId + ": no ad network, onError");
        if (listener != null) {
            listener.onError(this, new AdError());
        }
    }

    public void show() {
        Log.i("InterstitialAd", "show " + placementId);
    }

    public void destroy() {
    }
}
