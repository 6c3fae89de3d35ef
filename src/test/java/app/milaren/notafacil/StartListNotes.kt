/*
 * Walks the launch lifecycle step by step. It then prints the toolbar title, the row count and one
 * line per row with the note's text and date.
 */
package app.milaren.notafacil

import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's host on these machines (the README's start command): starts the launcher activity
 * ListNotes under Robolectric and prints what its screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartListNotes {

    @Test
    fun start() {
        val list = Robolectric.buildActivity(ListNotes::class.java).create().start().resume().visible().get()
        println("ListNotes: " + list.binding.toolbar.title)
        val listView = list.binding.notesList
        println("Notes: " + listView.adapter.count)
        for (position in 0 until listView.adapter.count) {
            // Each row is inflated fresh from a null convertView.
            val row = listView.adapter.getView(position, null, listView)
            println("  " + row.findViewById<TextView>(R.id.txtNote).text + " | " + row.findViewById<TextView>(R.id.txtDate).text)
        }
    }
}
