/*
 * Binds the views of the activity_about layout to typed fields, so callers can reach its six
 * buttons, four numbered text views, toolbar and version text without repeated lookups. Callers
 * either inflate the layout through an inflate method or pass an already inflated root to bind.
 * Both paths end in bind, which looks up each required child by ID. It then either builds the
 * holder or throws, naming the first ID it could not find. The root must be a RelativeLayout, and
 * it is exposed both through getRoot and through the rootLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.milaren.notafacil.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutBinding {
    /**
     * The inflated or supplied root, the same object as rootLayout; it is kept private and
     * returned by getRoot.
     */
    private final RelativeLayout rootView;

    public final Button btnLaunch;

    public final Button btnLaunch1;

    public final Button btnLaunch2;

    public final Button btnLaunch3;

    public final Button btnLaunch4;

    public final Button btnLaunch5;

    public final RelativeLayout rootLayout;

    public final TextView textView5;

    public final TextView textView7;

    public final TextView textView8;

    public final TextView textView9;

    public final Toolbar toolbar;

    public final TextView tvVersion;

    private ActivityAboutBinding(RelativeLayout rootView, Button btnLaunch, Button btnLaunch1,
            Button btnLaunch2, Button btnLaunch3, Button btnLaunch4, Button btnLaunch5,
            RelativeLayout rootLayout, TextView textView5, TextView textView7, TextView textView8,
            TextView textView9, Toolbar toolbar, TextView tvVersion) {
        this.rootView = rootView;
        this.btnLaunch = btnLaunch;
        this.btnLaunch1 = btnLaunch1;
        this.btnLaunch2 = btnLaunch2;
        this.btnLaunch3 = btnLaunch3;
        this.btnLaunch4 = btnLaunch4;
        this.btnLaunch5 = btnLaunch5;
        this.rootLayout = rootLayout;
        this.textView5 = textView5;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.toolbar = toolbar;
        this.tvVersion = tvVersion;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here; attaching happens just below with addView, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutBinding bind(View rootView) {
        int id;
        // Each lookup first stores its ID in id, then leaves the labelled block on null, so the
        // value left in id belongs to the first missing view. For example, if all six buttons are
        // found but textView5 is absent, id holds R.id.textView5 when the error below is built.
        missingId: {
            id = R.id.btnLaunch;
            Button btnLaunch = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnLaunch == null) {
                break missingId;
            }

            id = R.id.btnLaunch1;
            Button btnLaunch1 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnLaunch1 == null) {
                break missingId;
            }

            id = R.id.btnLaunch2;
            Button btnLaunch2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnLaunch2 == null) {
                break missingId;
            }

            id = R.id.btnLaunch3;
            Button btnLaunch3 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnLaunch3 == null) {
                break missingId;
            }

            id = R.id.btnLaunch4;
            Button btnLaunch4 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnLaunch4 == null) {
                break missingId;
            }

            id = R.id.btnLaunch5;
            Button btnLaunch5 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnLaunch5 == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, so bind requires a RelativeLayout
            // root and throws ClassCastException for any other type.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.textView5;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            return new ActivityAboutBinding((RelativeLayout) rootView, btnLaunch, btnLaunch1,
                    btnLaunch2, btnLaunch3, btnLaunch4, btnLaunch5, rootLayout, textView5, textView7,
                    textView8, textView9, toolbar, tvVersion);
        }
        // getResourceName turns the numeric ID left in id into its resource name, so the message
        // identifies the view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
