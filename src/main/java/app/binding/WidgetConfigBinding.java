/*
 * Binds the widget_config layout, a LinearLayout root with one required list, to a holder. inflate
 * always inflates detached and then calls bind, which throws naming R.id.lvNotes when the list is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.milaren.notafacil.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetConfigBinding {
    private final LinearLayout rootView;

    public final ListView notesList;

    private WidgetConfigBinding(LinearLayout rootView, ListView notesList) {
        this.rootView = rootView;
        this.notesList = notesList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WidgetConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetConfigBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A true attachToParent needs a non-null parent, because the root is added with addView.
        View root = inflater.inflate(R.layout.widget_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetConfigBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.lvNotes;
            ListView notesList = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (notesList == null) {
                break missingId;
            }

            // Only now is the root cast, so bind also requires a LinearLayout root and otherwise
            // throws ClassCastException.
            return new WidgetConfigBinding((LinearLayout) rootView, notesList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
