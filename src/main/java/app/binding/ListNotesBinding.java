/*
 * Binds the listnotes layout: an add button, the notes list, a toolbar and an embedded native ad
 * block. bind checks the four children in order. For the ad block it delegates to
 * NativeAdViewBinding.bind, so the block's inner views become a nested holder reachable as
 * nativeAdd.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.milaren.notafacil.R;

import androidx.viewbinding.ViewBindings;

public final class ListNotesBinding {
    private final RelativeLayout rootView;

    public final Button btnAdd;

    public final ListView notesList;

    public final NativeAdViewBinding nativeAdd;

    public final Toolbar toolbar;

    private ListNotesBinding(RelativeLayout rootView, Button btnAdd, ListView notesList,
            NativeAdViewBinding nativeAdd, Toolbar toolbar) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.notesList = notesList;
        this.nativeAdd = nativeAdd;
        this.toolbar = toolbar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ListNotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListNotesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated detached, so a true attachToParent then needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.listnotes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListNotesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnAdd;
            Button btnAdd = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            // The list is stored as notesList but located by R.id.lvNotes, the same ID
            // WidgetConfigBinding uses for its list.
            id = R.id.lvNotes;
            ListView notesList = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (notesList == null) {
                break missingId;
            }

            id = R.id.nativeAdd;
            View nativeAd = ViewBindings.findChildViewById(rootView, id);
            if (nativeAd == null) {
                break missingId;
            }
            // Binding the nested holder can throw on its own, so a missing view inside the ad
            // block is reported with that inner ID before toolbar is even checked.
            NativeAdViewBinding nativeAdd = NativeAdViewBinding.bind(nativeAd);

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a RelativeLayout fails after all
            // four children were found.
            return new ListNotesBinding((RelativeLayout) rootView, btnAdd, notesList, nativeAdd,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
