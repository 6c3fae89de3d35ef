// Stand-in for the mobile ads SDK's load error.
package com.google.android.gms.ads

/**
 * Only a message here; the SDK's error also has a code and domain.
 */
class LoadAdError(val message: String)
