// Stand-in for the mobile ads SDK's ad request: the extras it carries for each network adapter.
package k1

import android.os.Bundle

class f_2 private constructor(private val networkExtras: Map<Class<*>, Bundle>) {

    class a_2 {
        private val networkExtras = mutableMapOf<Class<*>, Bundle>()

        fun b(adapterClass: Class<*>, extras: Bundle): a_2 {
            networkExtras[adapterClass] = extras
            return this
        }

        fun c(): f_2 = f_2(networkExtras.toMap())
    }
}
