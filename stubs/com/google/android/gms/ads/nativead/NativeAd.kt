// Stand-in for the mobile ads SDK's native ad: the assets that the app reads, and destroy. The
// stand-in loader serves none.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val icon: Image?
    abstract val callToAction: String?
    abstract val price: String?
    abstract val store: String?

    abstract fun destroy()

    /**
     * The SDK's image also gives its uri and scale.
     */
    abstract class Image {
        abstract val drawable: Drawable?
    }
}
