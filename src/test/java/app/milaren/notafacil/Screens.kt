/*
 * Helpers that the Robolectric tests share to start the list, read its rows, add and open notes,
 * and reach dialogs. A note screen is never started directly. Instead the helpers take the intent
 * the list asked to start for a result, build NoteDetail from it and hand its result back to the
 * list, as the platform would.
 */
package app.milaren.notafacil

import android.app.AlertDialog
import android.os.Looper
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Drives the app's screens as a user does, under Robolectric.
 */
object Screens {
    fun startList() = Robolectric.buildActivity(ListNotes::class.java).setup()

    /** The texts of the rows that the list shows, top first. */
    fun rows(list: ListNotes): List<String> {
        val listView = list.binding.notesList
        // Each row is built from a null convertView, so reading rows never depends on recycled
        // views.
        return (0 until listView.adapter.count).map {
            listView.adapter.getView(it, null, listView).findViewById<TextView>(R.id.txtNote).text.toString()
        }
    }

    /**
     * Opens the NoteDetail that the list started, lets the user act on it, then hands its result
     * back to the list.
     */
    fun detailFrom(list: ListNotes, act: (NoteDetail) -> Unit) {
        // Takes the next pending request off the queue, so each call must follow exactly one start
        // from the list.
        val request = shadowOf(list).nextStartedActivityForResult.intent
        val detail = Robolectric.buildActivity(NoteDetail::class.java, request).setup().get()
        act(detail)
        shadowOf(list).receiveResult(request, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
    }

    /** Adds a note through the add button, optionally picking a colour from the bar menu first. */
    fun addNote(list: ListNotes, text: String, colourItem: Int? = null) {
        list.binding.btnAdd.performClick()
        detailFrom(list) {
            if (colourItem != null) shadowOf(it).clickMenuItem(colourItem)
            it.getBinding().noteEditor.setText(text)
            it.getBinding().btnSave.performClick()
        }
    }

    /** Opens the row at this position in NoteDetail. */
    fun openRow(list: ListNotes, position: Int, act: (NoteDetail) -> Unit) {
        list.binding.notesList.performItemClick(null, position, 0)
        detailFrom(list, act)
    }

    /**
     * Runs every task queued on the main looper, such as posted dialog work.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The dialog shown last, laid out. */
    fun latestDialog(): AlertDialog {
        idle()
        return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }
}
