/* Stand-in for the Audience Network SDK, an ad service not rebuilt here: no ad network, no ads. */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
