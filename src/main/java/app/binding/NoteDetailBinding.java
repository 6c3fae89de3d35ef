/*
 * Binds the notedetail layout, which holds a note both as a TextView and as an EditText, plus five
 * buttons, a scroll container, an inner LinearLayout and a toolbar. inflate always inflates
 * detached, optionally adds the root to a parent, then calls bind. bind finds each required child
 * by ID and builds the holder when all are present. Otherwise it throws a NullPointerException
 * naming the first missing ID. The root must be a RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.milaren.notafacil.R;

import androidx.viewbinding.ViewBindings;

public final class NoteDetailBinding {
    /**
     * Identical to rootLayout; returned by getRoot.
     */
    private final RelativeLayout rootView;

    public final Button btnBack;

    public final Button btnDelete;

    public final Button btnEdit;

    public final Button btnOptions;

    public final Button btnSave;

    public final EditText noteEditor;

    /**
     * Found by R.id.llRoot; it is a child LinearLayout, not the root, which is held separately in
     * rootLayout.
     */
    public final LinearLayout contentLayout;

    public final RelativeLayout rootLayout;

    public final ScrollView noteScroll;

    public final Toolbar toolbar;

    public final TextView noteView;

    private NoteDetailBinding(RelativeLayout rootView, Button btnBack, Button btnDelete,
            Button btnEdit, Button btnOptions, Button btnSave, EditText noteEditor,
            LinearLayout contentLayout, RelativeLayout rootLayout, ScrollView noteScroll,
            Toolbar toolbar, TextView noteView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnOptions = btnOptions;
        this.btnSave = btnSave;
        this.noteEditor = noteEditor;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.noteScroll = noteScroll;
        this.toolbar = toolbar;
        this.noteView = noteView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static NoteDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NoteDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true with a null parent cannot work, since addView is then called on that
        // parent.
        View root = inflater.inflate(R.layout.notedetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoteDetailBinding bind(View rootView) {
        int id;
        // Ten lookups run in field order, and each writes its ID to id before searching, so the
        // first null leaves that ID behind. For example, with all five buttons and the editor
        // found but llRoot missing, the error names R.id.llRoot.
        missingId: {
            id = R.id.btnBack;
            Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            Button btnDelete = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            Button btnEdit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btnOptions;
            Button btnOptions = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOptions == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.editNote;
            EditText noteEditor = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (noteEditor == null) {
                break missingId;
            }

            id = R.id.llRoot;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root is cast, not searched for, so a root that is not a RelativeLayout throws
            // ClassCastException here even though seven children were already found.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.scrNote;
            ScrollView noteScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (noteScroll == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewNote;
            TextView noteView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteView == null) {
                break missingId;
            }

            return new NoteDetailBinding((RelativeLayout) rootView, btnBack, btnDelete, btnEdit,
                    btnOptions, btnSave, noteEditor, contentLayout, rootLayout, noteScroll, toolbar,
                    noteView);
        }
        // getResourceName converts the leftover numeric ID into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
