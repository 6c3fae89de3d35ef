/*
 * Robolectric tests of the notes list, driven through Screens. They add, open, edit, colour,
 * delete and sort notes, then check what the rows show. Each step goes through real taps and menu
 * clicks, so the list, NoteDetail, the store and the preferences are exercised together. Other
 * tests cover the colour filter, the About screen and the ad layout.
 */
package app.milaren.notafacil

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import ads.loader.AdManager
import app.milaren.notafacil.Screens.addNote
import app.milaren.notafacil.Screens.idle
import app.milaren.notafacil.Screens.latestDialog
import app.milaren.notafacil.Screens.openRow
import app.milaren.notafacil.Screens.rows
import app.milaren.notafacil.Screens.startList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import model.Note
import notes.ui.NoteArrayAdapter
import java.text.DateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ListNotesTest {

    @Test
    fun addedNoteShowsAsRowWithItsDate() {
        val list = startList().get()
        assertEquals("Notes", list.binding.toolbar.title)
        addNote(list, "Buy milk")
        assertEquals(listOf("Buy milk"), rows(list))
        // A null convertView makes the adapter inflate a fresh row.
        val row = list.binding.notesList.adapter.getView(0, null, list.binding.notesList)
        assertEquals(DateFormat.getDateInstance(DateFormat.SHORT).format(Date()),
            row.findViewById<TextView>(R.id.txtDate).text.toString())
        // The row view, recycled for a note whose old date could not be read, shows no date.
        val adapter = list.binding.notesList.adapter as NoteArrayAdapter
        // Adds straight to the adapter's shared list, without going through the store.
        adapter.getItems().add(Note(2, "Undated", "?", null, null, null))
        // Passing the first row's view as convertView makes getView reuse it, so any field that
        // bindView left unset would still show today's date.
        adapter.getView(1, row, list.binding.notesList)
        assertEquals("", row.findViewById<TextView>(R.id.txtDate).text.toString())
    }

    @Test
    fun rowOpensReadOnlyAndEditChangesIt() {
        val list = startList().get()
        addNote(list, "Draft")
        openRow(list, 0) {
            // A saved note opens read-only: the editor stays hidden until Edit is tapped.
            assertEquals(View.GONE, it.getBinding().noteEditor.visibility)
            assertEquals("Draft", it.getBinding().noteView.text.toString())
            it.getBinding().btnEdit.performClick()
            it.getBinding().noteEditor.setText("Final")
            it.getBinding().btnSave.performClick()
        }
        // Saving in the detail screen reaches the list once its result is handed back.
        assertEquals(listOf("Final"), rows(list))
    }

    @Test
    fun colourFromBarMenuColoursRow() {
        val list = startList().get()
        addNote(list, "Red one")
        openRow(list, 0) {
            shadowOf(it).clickMenuItem(R.id.red)
            // Going back without saving still keeps the picked colour.
            it.onBackPressed()
        }
        val row = list.binding.notesList.adapter.getView(0, null, list.binding.notesList)
        // -20304 is the value NoteStore gives the red category, and the row's background drawable
        // carries it.
        assertEquals(-20304, (row.background.current as ColorDrawable).color)
    }

    @Test
    fun deleteWithConfirmationRemovesRow() {
        val list = startList().get()
        addNote(list, "Keep")
        addNote(list, "Drop")
        // Position 1 is "Drop", the second note added in the default ascending order.
        openRow(list, 1) {
            it.getBinding().btnDelete.performClick()
            latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
        }
        assertEquals(listOf("Keep"), rows(list))
    }

    @Test
    fun sortMenuReordersAndOrderIsKeptAfterRebuild() {
        val list = startList().get()
        addNote(list, "First")
        addNote(list, "Second")
        assertEquals(listOf("First", "Second"), rows(list))
        shadowOf(list).clickMenuItem(R.id.mnuDescending)
        assertEquals(listOf("Second", "First"), rows(list))
        // A note added while descending goes to the top.
        addNote(list, "Third")
        assertEquals(listOf("Third", "Second", "First"), rows(list))
        // A new ListNotes reads the order back from preferences, so its rows and ticks match the
        // last choice.
        val rebuilt = startList().get()
        assertEquals(listOf("Third", "Second", "First"), rows(rebuilt))
        assertEquals(listOf(false, true), sortTicks(rebuilt))
        shadowOf(rebuilt).clickMenuItem(R.id.mnuAscending)
        // Yet another list confirms that the switch back to ascending was saved too.
        assertEquals(listOf(true, false), sortTicks(startList().get()))
    }

    /** The ticks of "Oldest first" and "Newest first" in the toolbar's prepared menu. */
    private fun sortTicks(list: ListNotes): List<Boolean> {
        // Idles first so the toolbar menu has been prepared and its ticks are set.
        idle()
        val menu = list.binding.toolbar.menu
        return listOf(R.id.mnuAscending, R.id.mnuDescending).map { menu.findItem(it).isChecked }
    }

    @Test
    fun untickingColourInFilterHidesItsNotesAtOnce() {
        val list = startList().get()
        addNote(list, "Plain")
        addNote(list, "Red", R.id.red)
        shadowOf(list).clickMenuItem(R.id.mnuViewcolor)
        val dialog = latestDialog()
        // The categories' order: no colour, red, green, blue, yellow.
        dialog.listView.performItemClick(null, 1, 1)
        // Unticking red hides the red note at once. The plain note stays because no colour is
        // still ticked.
        assertEquals(listOf("Plain"), rows(list))
        // Clicking the same item ticks red again, and the row comes back at once.
        dialog.listView.performItemClick(null, 1, 1)
        assertEquals(listOf("Plain", "Red"), rows(list))
    }

    @Test
    fun noteAddedWithUntickedColourBringsUpCategoryMessage() {
        val list = startList().get()
        shadowOf(list).clickMenuItem(R.id.mnuViewcolor)
        // Position 4 unticks yellow before any yellow note exists.
        latestDialog().listView.performItemClick(null, 4, 4)
        latestDialog().dismiss()
        addNote(list, "Yellow", R.id.yellow)
        // The note is saved but hidden, and a message names the unticked category.
        assertEquals(emptyList<String>(), rows(list))
        val message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        assertEquals(list.getString(R.string.category_color_not_selected, "Yellow"), message)
    }

    @Test
    fun aboutItemOpensAboutShowingVersion() {
        val list = startList().get()
        shadowOf(list).clickMenuItem(R.id.menu_About)
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // 1.0 is the version name the test build reports.
        assertEquals("1.0", about.findViewById<TextView>(R.id.tvVersion).text.toString())
        shadowOf(about).clickMenuItem(android.R.id.home)
        assertTrue(about.isFinishing)
    }

    @Test
    fun landscapeHidesAdBadgeImageAndLabel() {
        val controller = startList()
        // Switching to landscape and then forcing a configuration change makes the list apply the
        // land resources.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        val ad = controller.get().binding.nativeAdd
        assertEquals(listOf(View.GONE, View.GONE, View.GONE),
            listOf(ad.ad_badge.visibility, ad.ad_image.visibility, ad.ad_label.visibility))
    }

    @Test
    fun adLabelFollowsHourlyRule() {
        assertEquals(View.VISIBLE, startList().get().binding.nativeAdd.addText.visibility)
        // Recording an ad time now makes the next list hide the label.
        AdManager.saveLastAdTime(RuntimeEnvironment.getApplication())
        assertEquals(View.GONE, startList().get().binding.nativeAdd.addText.visibility)
    }
}
