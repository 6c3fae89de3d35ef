// Stand-in for the mobile ads SDK's AdMob adapter: the class that names the network whose extras
// an ad request carries.
package com.google.ads.mediation.admob

/**
 * Empty here; the SDK's adapter carries the AdMob mediation code.
 */
class AdMobAdapter
