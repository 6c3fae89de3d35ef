/*
 * Loads one native ad into a caller-supplied NativeAdView and fills its text, icon, price and
 * store views, unless an ad was clicked within the last hour. loadAd first compares the click time
 * stored in shared preferences with now. If it goes ahead, it builds an AdLoader whose native-ad
 * callback hands the ad to populateAdView and whose listener shows the view on load. On click the
 * listener hides the view and records the time through saveLastAdTime. The object keeps the
 * current NativeAd between calls so the next one can destroy it, and every request also resets the
 * global MobileAds request configuration.
 */
package ads.loader

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.milaren.notafacil.R
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Date
import android.view.View

object AdManager {
    /**
     * Holds the ad last bound to a view; it stays alive until populateAdView destroys it on the
     * next load.
     */
    private var nativeAd: NativeAd? = null

    fun loadAd(adView: NativeAdView, ctx: Context, admob_use_personalized_ads: Boolean, orientation: Int, tvAd: TextView) {
        // do not load ad if the latest one was showed less than an hour ago
        val latestAdTime = Date().time - getLastAdTime(ctx)
        // With no saved time the stored value is 0, so the gap equals the current epoch time and
        // the ad always loads.
        if (latestAdTime < DateUtils.HOUR_IN_MILLIS) {
            tvAd.visibility = View.GONE
            return
        }
        // The label is shown as soon as a load starts, while adView itself is only made visible in
        // onAdLoaded.
        tvAd.visibility = View.VISIBLE

        val adLoader: AdLoader = AdLoader.Builder(ctx, "ca-app-pub-0000000000000000/0000000000")
            .forNativeAd { nativeAd: NativeAd ->
                populateAdView(adView, orientation, nativeAd)
            }
            .withAdListener(object : AdListener() {
                // A failed load only logs; adView and the label keep whatever visibility they
                // already had.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("", "")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adView.visibility = View.VISIBLE
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    // Hiding the view and saving the time together make every loadAd call in the
                    // following hour return early.
                    adView.visibility = View.INVISIBLE
                    saveLastAdTime(ctx)
                }
            })
            .build()
        adLoader.loadAd(buildAdRequest(admob_use_personalized_ads))
    }

    /**
     * Non-personalized ads are requested by adding npa=1 to the AdMob extras bundle; when
     * personalization is allowed the bundle is sent empty.
     */
    private fun buildAdRequest(admob_use_personalized_ads: Boolean): AdRequest {
        val extras = Bundle()
        if (!admob_use_personalized_ads) {
            extras.putString("npa", "1")
        }
        val devices = listOf(
                "B3EEABB8EE11C2BE770B684D95219ECB",
                "1EEFB87A651389431120F6A7450F158D",
                "965C92090125044741935488CC8B96A2",
                "E8EEE9C8E7D2CA96A782B8D8A9628FB8",
                "350EF525CC013D8F0789E47132E39736",
                "47C7B50ADC90576D90C1CE7B6CA9419B",
                "E21E58661E3B9BA6819EBAC4139E74D5")
        val requestConfiguration =
            RequestConfiguration.Builder().setTestDeviceIds(devices).build()
        // This is a process-wide setting, so the test device list applies to every later ad
        // request, not only this one.
        MobileAds.setRequestConfiguration(requestConfiguration)
        return AdRequest.Builder().addNetworkExtrasBundle(
            AdMobAdapter::class.java,
            extras
        ).build()
    }

    /**
     * The ad is kept in the object field. Landscape hides the body, icon and call to action even
     * when the ad supplies them. The ad it replaces is destroyed.
     */
    private fun populateAdView(adView: NativeAdView, orientation: Int, nativeAd: NativeAd) {
        // Only one reference is kept, so the previous ad is destroyed before the new one takes its
        // place.
        AdManager.nativeAd?.destroy()
        AdManager.nativeAd = nativeAd
        // Set other ad assets.
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        val ad_headline = adView.findViewById<TextView>(R.id.ad_headline)
        ad_headline.text = nativeAd.headline
        adView.headlineView = ad_headline
        adView.bodyView?.visibility =
            if (nativeAd.body != null && orientation != Configuration.ORIENTATION_LANDSCAPE) {
                (adView.bodyView as TextView).text = nativeAd.body
                View.VISIBLE
            } else View.GONE

        val ad_app_icon = adView.findViewById<ImageView>(R.id.ad_app_icon)
        ad_app_icon.visibility =
            if (nativeAd.icon != null && orientation != Configuration.ORIENTATION_LANDSCAPE) {
                ad_app_icon.setImageDrawable(nativeAd.icon?.drawable)
                View.VISIBLE
            } else View.GONE

        // In landscape the call to action becomes INVISIBLE and keeps its space, while body and
        // icon become GONE.
        if (nativeAd.callToAction != null && orientation != Configuration.ORIENTATION_LANDSCAPE) {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        } else {
            adView.callToActionView?.visibility = View.INVISIBLE
        }

        // Price and store are shown whenever the ad supplies them, in any orientation.
        if (nativeAd.price == null)
            adView.priceView?.visibility = View.INVISIBLE
        else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null)
            adView.storeView?.visibility = View.INVISIBLE
        else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd)
    }

    fun saveLastAdTime(ctx: Context) {
        val sharedPref =
            ctx.getSharedPreferences(ctx.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putLong(ctx.getString(R.string.saved_last_date_ad), Date().time)
        // commit writes synchronously, so the time is stored before the click callback returns.
        editor.commit()
    }

    private fun getLastAdTime(ctx: Context): Long {
        val sharedPref =
            ctx.getSharedPreferences(ctx.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        // Returns 0 when no click has been recorded yet.
        return sharedPref.getLong(ctx.getString(R.string.saved_last_date_ad), 0L)
    }
}
