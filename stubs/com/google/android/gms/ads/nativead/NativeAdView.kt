// Stand-in for the mobile ads SDK's native ad view: a FrameLayout that holds the views of an ad's
// assets. The stand-in loader serves no ad to show in them.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var callToActionView: View? = null
    var priceView: View? = null
    var storeView: View? = null
    var bodyView: View? = null
    var headlineView: View? = null

    /**
     * Empty here, unlike the SDK's, which binds the ad to this view.
     */
    fun setNativeAd(ad: NativeAd) {}
}
