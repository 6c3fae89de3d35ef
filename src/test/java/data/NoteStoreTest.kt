/*
 * Robolectric tests of the notes database that NoteStore reads once AppStartup.setup has run on
 * the application. One test builds an old version-2 notes.db by raw SQL and checks that setup
 * upgrades it, keeping both notes and giving each a long date. The other checks how
 * setColourEnabled, with null as the no-colour entry, filters what notes(false) lists.
 */
package data

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NoteStoreTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun version2DatabaseUpgradesKeepingNotesAndFillingDateLong() {
        // use closes the database before setup runs; user_version 2 and the text dateNote column
        // make this the old schema the upgrade starts from.
        app.openOrCreateDatabase("notes.db", Context.MODE_PRIVATE, null).use {
            it.execSQL("CREATE TABLE Notes (id INTEGER PRIMARY KEY AUTOINCREMENT, note TEXT NOT NULL, dateNote DATE NOT NULL)")
            it.execSQL("INSERT INTO Notes(note, dateNote) VALUES ('Old', 'Tue Mar 05 10:00:00 CET 2019')")
            it.execSQL("INSERT INTO Notes(note, dateNote) VALUES ('Summer', 'Fri Jul 05 10:00:00 CEST 2019')")
            it.version = 2
        }
        AppStartup.setup(app)
        val notes = NoteStore().getAll(true)
        assertEquals(listOf("Old", "Summer"), notes.map { it.text })
        assertEquals(listOf(1551780000000L, 1562320800000L), notes.map { it.date })
        // The later steps ran too: colours, the colour filter and the widgets' table.
        assertEquals(listOf(null, -20304, -5177424, -5197569, -80), NoteStore().selectedColours())
        assertEquals(null, NoteStore().noteIdForWidget(1))
    }

    @Test
    fun colourFilterShowsTickedColoursAndNoColourApart() {
        AppStartup.setup(app)
        val store = NoteStore()
        store.addNote("plain", Date(), null)
        store.addNote("red", Date(), -20304)
        store.addNote("blue", Date(), -5197569)
        fun shown() = store.notes(false).map { it.text }
        assertEquals(listOf("blue", "red", "plain"), shown())
        store.setColourEnabled(-20304, false)
        assertEquals(listOf("blue", "plain"), shown())
        store.setColourEnabled(-5197569, false)
        assertEquals(listOf("plain"), shown())
        // Turning null off hides the plain note, and turning red back on shows red alone, so each
        // colour, no colour included, is toggled on its own.
        store.setColourEnabled(null, false)
        store.setColourEnabled(-20304, true)
        assertEquals(listOf("red"), shown())
    }
}
