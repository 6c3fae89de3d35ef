/*
 * Stores which note each widget id shows, in the WidgetConfig table of the shared
 * NotesDbHelper.database. The database must be open before any call, because each method
 * dereferences it with !!. Inserts and updates also stamp the row with the current time.
 */
package app.notes.db

import android.content.ContentValues
import java.util.Date

class WidgetConfigDao {
    fun deleteByWidgetId(widgetId: Int) {
        NotesDbHelper.database!!.delete(
            "WidgetConfig", "widgetId=?", arrayOf(
                widgetId.toString()
            )
        )
    }

    /**
     * Adds a row without checking whether one already exists for the widget; callers can use
     * hasWidget and updateNoteId to avoid a second row.
     */
    fun insertWidget(widgetId: Int, noteId: Int) {
        val contentValues = ContentValues()
        contentValues.put("widgetId", widgetId)
        contentValues.put("noteId", noteId)
        contentValues.put("date", Date().time)
        NotesDbHelper.database!!.insert("WidgetConfig", null, contentValues)
    }

    /**
     * Returns the noteId of the first matching row, or null when the widget has no row.
     */
    fun getNoteId(widgetId: Int): Int? {
        NotesDbHelper.database!!.rawQuery(
            "SELECT noteId FROM WidgetConfig WHERE widgetId=" + widgetId,
            null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                return cursor.getInt(0)
            }
            return null
        }
    }

    fun getWidgetIds(noteId: Int?): Array<Int> {
        val ret: MutableList<Int> = ArrayList()
        // A null noteId leaves the WHERE clause empty, so every widget id in the table is
        // returned.
        val whereQuery = if (noteId == null) "" else "WHERE noteId=" + noteId
        NotesDbHelper.database!!.rawQuery(
            "SELECT widgetId FROM WidgetConfig " + whereQuery,
            null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                ret.add(cursor.getInt(0))
            }
            return ret.toTypedArray()
        }
    }

    fun updateNoteId(widgetId: Int, noteId: Int) {
        val cv = ContentValues()
        cv.put("noteId", noteId)
        cv.put("date", Date().time)
        NotesDbHelper.database!!.update(
            "WidgetConfig",
            cv,
            "widgetId=?",
            arrayOf(widgetId.toString())
        )
    }

    fun hasWidget(widgetId: Int): Boolean {
        NotesDbHelper.database!!.rawQuery(
            "SELECT COUNT(*) FROM WidgetConfig WHERE widgetId=" + widgetId,
            null
        ).use { cursor ->
            cursor.moveToFirst()
            // COUNT(*) always yields exactly one row, so moveToFirst succeeds and a count of zero
            // means no row for this widget.
            return cursor.getInt(0) != 0
        }
    }

    companion object
}
