// Stand-in for the mobile ads SDK's entry point: no ad is loaded, so the request configuration is
// not kept.
package com.google.android.gms.ads

object MobileAds {
    fun setRequestConfiguration(configuration: RequestConfiguration) {}
}
