/*
 * Robolectric tests of the note detail screen. They cover inserting the date at the cursor,
 * sharing through a chooser, receiving shared text, and guarding unsaved edits on back. They also
 * cover printing through a WebView that is handed to the print service once its page has loaded.
 */
package app.milaren.notafacil

import android.content.Intent
import android.view.View
import android.webkit.WebView
import app.milaren.notafacil.Screens.addNote
import app.milaren.notafacil.Screens.latestDialog
import app.milaren.notafacil.Screens.openRow
import app.milaren.notafacil.Screens.startList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.text.DateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NoteDetailTest {

    /**
     * The lines PrintManager logs, used to see whether printing was reached.
     */
    private fun printLog() = ShadowLog.getLogsForTag("PrintManager").map { it.msg }

    private fun newNote() = Robolectric.buildActivity(NoteDetail::class.java).setup().get()

    @Test
    fun dateItemInsertsTodaysDateAtCursor() {
        val detail = newNote()
        val editor = detail.getBinding().noteEditor
        editor.setText("ab")
        // Puts the cursor between "a" and "b".
        editor.setSelection(1)
        // The options button opens the context menu: date, time, delete all.
        detail.getBinding().btnOptions.performClick()
        latestDialog().listView.performItemClick(null, 0, 0)
        val today = DateFormat.getDateInstance(DateFormat.SHORT).format(Date())
        // The date lands at the cursor with one space on each side, so "ab" splits into "a", the
        // date and "b".
        assertEquals("a $today b", editor.text.toString())
    }

    @Test
    fun shareStartsChooserHoldingText() {
        val detail = newNote()
        detail.getBinding().noteEditor.setText("Shared words")
        shadowOf(detail).clickMenuItem(R.id.share)
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Shared words", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun textSharedToAppOpensEditorHoldingIt() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "From elsewhere")
        val app = RuntimeEnvironment.getApplication()
        // single() fails unless exactly one activity accepts plain-text ACTION_SEND, so this
        // checks that the manifest routes it to NoteDetail.
        val target = app.packageManager.queryIntentActivities(send, 0).single().activityInfo.name
        assertEquals(NoteDetail::class.java.name, target)
        val detail = Robolectric.buildActivity(NoteDetail::class.java, send).setup().get()
        // Shared text opens straight in edit mode, with the editor showing.
        assertEquals(View.VISIBLE, detail.getBinding().noteEditor.visibility)
        assertEquals("From elsewhere", detail.getBinding().noteEditor.text.toString())
    }

    @Test
    fun backWhileEditingChangedTextAsksFirst() {
        val list = startList().get()
        addNote(list, "Original")
        openRow(list, 0) {
            it.getBinding().btnEdit.performClick()
            it.getBinding().noteEditor.append(" changed")
            it.getBinding().btnBack.performClick()
            assertEquals(it.getString(R.string.change_missed), shadowOf(latestDialog()).message.toString())
            // The screen waits for an answer instead of closing.
            assertFalse(it.isFinishing)
        }
    }

    @Test
    fun printHandsNoteToPrintManagerOncePageLoaded() {
        val list = startList().get()
        // The text holds <, >, & and a newline to exercise the escaping checked below.
        addNote(list, "Print <me>\n& you")
        openRow(list, 0) { detail ->
            shadowOf(detail).clickMenuItem(R.id.print)
            // Robolectric's WebView loads no page: the page it was given is finished by hand.
            val field = NoteDetail::class.java.getDeclaredField("printWebView").apply { isAccessible = true }
            // The page is reached through the private printWebView field, read by name, so
            // renaming that field breaks this test.
            val webView = field.get(detail) as WebView
            // Each special character is escaped, and the newline becomes <br>.
            assertEquals("<html><body>Print &lt;me&gt;<br>&amp; you</body></html>",
                shadowOf(webView).lastLoadDataWithBaseURL.data)
            // Nothing reaches the print service before the page finishes.
            assertEquals(emptyList<Any>(), printLog())
            shadowOf(webView).webViewClient.onPageFinished(webView, "about:blank")
            // Robolectric has no print service: PrintManager.print says so when it is reached.
            assertEquals(listOf("Feature android.software.print not available"), printLog())
        }
    }
}
