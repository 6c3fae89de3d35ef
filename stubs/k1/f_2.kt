// Stand-in for the mobile ads SDK's ad request: no ad is loaded, so the extras that each network
// adapter is given are not kept.
package k1

import android.os.Bundle

class f_2 private constructor() {

    class a_2 {
        fun b(adapterClass: Class<*>, extras: Bundle): a_2 = this

        fun c(): f_2 = f_2()
    }
}
