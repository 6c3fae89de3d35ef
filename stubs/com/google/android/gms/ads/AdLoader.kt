// Stand-in for the mobile ads SDK's ad loader (the SDK is not served here, and an ad service is
// not rebuilt): it serves no ad, and a load reports a failure to the listener, as the SDK does
// without a network.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(private val listener: AdListener?) {

    fun loadAd(request: AdRequest) {
        // Ignores the request and fails at once, where the SDK's loader fetches an ad first.
        listener?.onAdFailedToLoad(LoadAdError("No ad: the ads SDK is a stand-in in this build"))
    }

    /** The loader's builder, for an ad unit. */
    class Builder(context: Context, adUnitId: String) {
        private var listener: AdListener? = null

        /** Takes the callback for a loaded ad, which this stand-in never calls. */
        fun forNativeAd(onNativeAdLoaded: (NativeAd) -> Unit): Builder = this

        fun withAdListener(listener: AdListener): Builder {
            this.listener = listener
            return this
        }

        fun build(): AdLoader = AdLoader(listener)
    }
}
