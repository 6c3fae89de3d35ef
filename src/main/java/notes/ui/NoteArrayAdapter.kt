/*
 * Binds each note's text, short date and color into the noteitem layout and keeps the adapter's
 * in-memory list in step with NoteStore. addMissingNotes pulls in notes not yet shown, while
 * removeNoteById and updateNote change single items by id. Each change to the list calls
 * notifyDataSetChanged. The appendAtEnd flag sets both the order requested from NoteStore and
 * where new notes are inserted.
 */
package notes.ui

import adapter.BaseListAdapter
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.milaren.notafacil.R
import data.NoteStore
import model.Note
import java.text.DateFormat
import java.util.Date

class NoteArrayAdapter(valorDatos: List<Note>, private val appendAtEnd: Boolean, private val context: Context) :
    BaseListAdapter<Note>(
        context,
        valorDatos, R.layout.noteitem
    ) {
    private val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.SHORT)
    /**
     * Pressed rows show dark gray; otherwise the row uses the note color, or transparent when the
     * note has none.
     */
    private fun createBackground(color: Int?): StateListDrawable {
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(android.R.attr.stateNotNeeded), ColorDrawable(color ?: ContextCompat.getColor(context, android.R.color.transparent)))
        drawable.addState(intArrayOf(android.R.attr.state_pressed), ContextCompat.getDrawable(context, android.R.color.darker_gray))
        drawable.addState(intArrayOf(), ColorDrawable(color ?: ContextCompat.getColor(context, android.R.color.transparent)))
        return drawable
    }

    /**
     * Only notes whose id is not already in the list are added, so a repeated call adds nothing
     * and skips the refresh.
     */
    fun addMissingNotes() {
        val dbNotes = NoteStore().notes(appendAtEnd)
        var added = false
        val newNotes: MutableList<Note> = ArrayList()
        for (note in dbNotes) {
            if (getItems().none { it.id == note.id }) {
                newNotes.add(note)
            }
        }
        for (note in newNotes) {
            if (appendAtEnd) {
                getItems().add(note)
            } else {
                // Each note goes to index 0 in turn, so new notes A then B end up as B, A at the
                // top.
                getItems().add(0, note)
            }
            added = true
        }
        if (added) {
            notifyDataSetChanged()
        }
    }

    fun removeNoteById(id: Int) {
        for (note in getItems()) {
            if (note.id == id) {
                // The loop breaks right after removing, so iteration never continues over the
                // changed list.
                getItems().remove(note)
                notifyDataSetChanged()
                break
            }
        }
    }

    protected override fun bindView(element: Note, item: View) {
        var vh: NoteViewHolder? = null
        // Views are found once and kept in the tag, so recycled rows skip the findViewById
        // lookups.
        if (item.tag == null) {
            vh = NoteViewHolder()
            vh.llRoot = item.findViewById<View>(R.id.llRoot)
            vh.txtNote = item.findViewById<TextView>(R.id.txtNote)
            vh.txtDate = item.findViewById<TextView>(R.id.txtDate)
            item.tag = vh
        }
        vh = item.tag as NoteViewHolder
        vh.txtNote.setText(element.text)
        if (element.date != null) {
            vh.txtDate.setText(dateFormat.format(Date(element.date as Long)))
        } else {
            vh.txtDate.setText("")
        }
        // A color of null or 0 both select colorNoteTransparent for the text; with 0 the
        // background ColorDrawable is also fully transparent.
        val colorId = if (element.color == null || element.color == 0) R.color.colorNoteTransparent else R.color.colorNote
        vh.llRoot.background = createBackground(element.color)
        vh.txtNote.setTextColor(ContextCompat.getColor(getContext(), colorId))
        vh.txtDate.setTextColor(ContextCompat.getColor(getContext(), colorId))
    }

    fun updateNote(noteStore: NoteStore, id: Int) {
        for (n in getItems()) {
            if (n.id == id) {
                val dbNote = noteStore.getNote(id)
                // If the note is no longer in the store, the shown item stays as it was and no
                // refresh happens.
                if (dbNote != null) {
                    n.text = dbNote.text
                    n.date = dbNote.date
                    n.color = dbNote.color
                    notifyDataSetChanged()
                }
                break
            }
        }
    }

    internal class NoteViewHolder {
        lateinit var llRoot: View
        lateinit var txtNote: TextView
        lateinit var txtDate: TextView
    }
}
