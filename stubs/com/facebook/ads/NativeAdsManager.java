// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): only the type.
package com.facebook.ads;

/**
 * Empty here, unlike the Audience Network SDK's class, which loads native ads for a placement.
 */
public class NativeAdsManager {
}
