// Stand-in for the mobile ads SDK's request configuration: no ad is loaded, so the test devices'
// ids are not kept.
package com.google.android.gms.ads

class RequestConfiguration private constructor() {

    class Builder {
        fun setTestDeviceIds(testDeviceIds: List<String>): Builder = this

        fun build(): RequestConfiguration = RequestConfiguration()
    }
}
