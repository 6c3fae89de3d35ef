// Stand-in for the mobile ads SDK's ad loader (the SDK is not served here, and an ad service is
// not rebuilt): it serves no ad, and a load reports a failure to the listener, as the SDK does
// without a network.
package k1

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class e_2 private constructor(private val listener: c_2?) {

    fun a(request: f_2) {
        listener?.g(m_2("No ad: the ads SDK is a stand-in in this build"))
    }

    /** The loader's builder, for an ad unit. */
    class a_2(context: Context, adUnitId: String) {
        private var listener: c_2? = null

        /** Takes the callback for a loaded ad, which this stand-in never calls. */
        fun c(onNativeAdLoaded: (NativeAd) -> Unit): a_2 = this

        fun e(listener: c_2): a_2 {
            this.listener = listener
            return this
        }

        fun a(): e_2 = e_2(listener)
    }
}
