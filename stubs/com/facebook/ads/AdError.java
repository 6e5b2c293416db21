/* Stand-in for the Audience Network SDK, an ad service not rebuilt here: no ad network, no ads. */
package com.facebook.ads;

public class AdError {
}
