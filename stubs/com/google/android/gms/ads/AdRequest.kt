// Stand-in for the mobile ads SDK's ad request: no ad is loaded, so the extras that each network
// adapter is given are not kept.
package com.google.android.gms.ads

import android.os.Bundle

class AdRequest private constructor() {

    class Builder {
        fun addNetworkExtrasBundle(adapterClass: Class<*>, extras: Bundle): Builder = this

        fun build(): AdRequest = AdRequest()
    }
}
