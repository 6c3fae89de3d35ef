// Stand-in for the mobile ads SDK's ad listener: onAdFailedToLoad reports a failed load;
// onAdLoaded and onAdClicked are the other events, which the stand-in loader never raises.
package com.google.android.gms.ads

/**
 * Lacks onAdClosed, onAdOpened and onAdImpression, which the SDK's listener also has.
 */
abstract class AdListener {
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}

    open fun onAdLoaded() {}

    open fun onAdClicked() {}
}
