/*
 * Robolectric tests of the home-screen widget. A placed widget is configured through WidgetConfig,
 * then checked to show its note, open it on tap and follow edits and deletion. Once removed, it
 * must forget its note while the note itself stays. ShadowAppWidgetManager holds the views that
 * the provider draws.
 */
package app.milaren.notafacil

import android.app.Activity
import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.milaren.notafacil.Screens.addNote
import app.milaren.notafacil.Screens.idle
import app.milaren.notafacil.Screens.latestDialog
import app.milaren.notafacil.Screens.openRow
import app.milaren.notafacil.Screens.startList
import data.NoteStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)

    /**
     * The widget's note text view, taken from the views the provider last drew for it.
     */
    private fun widgetText(widgetId: Int) =
        shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(R.id.txtNote)

    /** Adds notes through the list, then places a widget and configures it with the note picked. */
    private fun widgetShowing(pick: Int, vararg notes: String): Int {
        val list = startList().get()
        notes.forEach { addNote(list, it) }
        val widgetId = shadowOf(manager).createWidget(NotaWidgetProvider::class.java, R.layout.nota_appwidget)
        // The configuration screen learns which widget it serves from EXTRA_APPWIDGET_ID, as a
        // launcher would send it.
        val config = Robolectric.buildActivity(WidgetConfig::class.java,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get()
        // The configuration list shows every note, one row each.
        assertEquals(notes.size, config.getBinding().notesList.adapter.count)
        config.getBinding().notesList.performItemClick(null, pick, 0)
        // RESULT_OK together with the same widget id tells a launcher that the widget may be
        // placed.
        assertEquals(Activity.RESULT_OK, shadowOf(config).resultCode)
        assertEquals(widgetId, shadowOf(config).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        return widgetId
    }

    @Test
    fun configuredWidgetShowsNoteAndOpensIt() {
        val widgetId = widgetShowing(1, "One", "Two")
        assertEquals("Two", widgetText(widgetId).text.toString())
        // A scheduled update redraws from the stored mapping and shows the same note.
        NotaWidgetProvider().onUpdate(app, manager, intArrayOf(widgetId))
        assertEquals("Two", widgetText(widgetId).text.toString())
        widgetText(widgetId).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(NoteDetail::class.java.name, opened.component!!.className)
        // The tap's intent carries the note id under "noteId", matching the store's mapping.
        assertEquals(NoteStore().noteIdForWidget(widgetId), opened.getIntExtra("noteId", -1))
    }

    @Test
    fun widgetFollowsEditAndDeletion() {
        val widgetId = widgetShowing(0, "Before")
        val list = startList().get()
        openRow(list, 0) {
            it.getBinding().btnEdit.performClick()
            it.getBinding().noteEditor.setText("After")
            it.getBinding().btnSave.performClick()
        }
        // Saving through the list redraws the widget at once, with no onUpdate call.
        assertEquals("After", widgetText(widgetId).text.toString())
        openRow(list, 0) {
            it.getBinding().btnDelete.performClick()
            latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
        }
        // Redrawn at once, the widget opens nothing more.
        assertEquals(app.getString(R.string.deleted), widgetText(widgetId).text.toString())
        assertFalse(widgetText(widgetId).hasOnClickListeners())
        // The deleted look also turns the background grey.
        assertEquals(ContextCompat.getColor(app, android.R.color.darker_gray),
            (widgetText(widgetId).background as ColorDrawable).color)
    }

    @Test
    fun removedWidgetForgetsItsNoteAndKeepsNotes() {
        val widgetId = widgetShowing(0, "Stays")
        // The launcher's removal callback, called directly.
        NotaWidgetProvider().onDeleted(app, intArrayOf(widgetId))
        assertNull(NoteStore().noteIdForWidget(widgetId))
        // The note itself outlives the widget's removal.
        assertEquals(listOf("Stays"), NoteStore().getAll(true).map { it.text })
    }
}
