/*
 * Binds the child views of a native ad block to typed fields: icon, headline, body, call-to-action
 * button, price, store, image, badge, label and one extra text view. Unlike the other holders it
 * has no inflate methods or getRoot. It is built only through bind on a view that is already
 * inflated, such as the one ListNotesBinding finds under its nativeAdd ID. The root must be a
 * NativeAdView and is exposed publicly as nativeAdView.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.milaren.notafacil.R;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;

public final class NativeAdViewBinding {
    /**
     * Same object as nativeAdView; it is private with no accessor, so callers use the public
     * field.
     */
    private final NativeAdView rootView;

    public final ImageView appIcon;

    public final TextView body;

    public final Button callToAction;

    public final TextView headline;

    public final TextView price;

    public final TextView store;

    public final NativeAdView nativeAdView;

    public final TextView addText;

    public final TextView ad_badge;

    public final ImageView ad_image;

    public final TextView ad_label;

    private NativeAdViewBinding(NativeAdView rootView, ImageView appIcon, TextView body,
            Button callToAction, TextView headline, TextView price, TextView store,
            NativeAdView nativeAdView, TextView addText, TextView ad_badge, ImageView ad_image,
            TextView ad_label) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.price = price;
        this.store = store;
        this.nativeAdView = nativeAdView;
        this.addText = addText;
        this.ad_badge = ad_badge;
        this.ad_image = ad_image;
        this.ad_label = ad_label;
    }

    /**
     * Looks up ten children in a fixed order, and the ID stored before each lookup is the one the
     * error reports. For example, with the first six present and tvAdd absent, the message names
     * R.id.tvAdd.
     */
    public static NativeAdViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ad_app_icon;
            ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            Button callToAction = (Button) ViewBindings.findChildViewById(rootView, id);
            if (callToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView headline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }

            id = R.id.ad_price;
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.ad_store;
            TextView store = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (store == null) {
                break missingId;
            }

            // Taken from the root by a cast, not a lookup, so a root of any other type throws
            // ClassCastException here, after the first six children were already found.
            NativeAdView nativeAdView = (NativeAdView) rootView;

            id = R.id.tvAdd;
            TextView addText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }

            id = R.id.ad_badge;
            TextView ad_badge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ad_badge == null) {
                break missingId;
            }

            id = R.id.ad_image;
            ImageView ad_image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ad_image == null) {
                break missingId;
            }

            id = R.id.ad_label;
            TextView ad_label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ad_label == null) {
                break missingId;
            }

            return new NativeAdViewBinding((NativeAdView) rootView, appIcon, body, callToAction,
                    headline, price, store, nativeAdView, addText, ad_badge, ad_image, ad_label);
        }
        // Reached only when some lookup returned null; the resource name of the ID left in id goes
        // into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
