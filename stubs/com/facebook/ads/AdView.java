/* Stand-in for the Audience Network SDK, an ad service not rebuilt here: no ad network, no ads. */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** An empty banner: loadAd finds no ad network and leaves it empty. */
public class AdView extends View implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        Log.i("AdView", "loadAd " + placementId + ": no ad network, banner left empty");
    }

    public void destroy() {
    }
}
