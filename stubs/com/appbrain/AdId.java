/* Stand-in for the AppBrain SDK, an ad service not rebuilt here: no ad network, no ads. */
package com.appbrain;

public class AdId {
    public static AdId custom(String id) {
        return new AdId();
    }
}
