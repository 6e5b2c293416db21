/* Stand-in for the StartApp SDK, an ad service not rebuilt here: no ad network, no ads. */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    /** Shows no ad: there is no ad network. */
    public boolean showAd(Context context) {
        Log.i("StartAppAd", "showAd: no ad network, nothing shown");
        return false;
    }
}
