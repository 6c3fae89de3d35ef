/*
 * Wraps three DAOs: one for notes, one for the colour filter's ticked colours and one for each
 * widget's note. The list reads notes through the filter. Every write that changes or deletes a
 * note then redraws the widgets showing it, so the home screen and the list stay in step.
 * categories fixes the five colours and the order in which the filter shows them.
 */
package data

import android.appwidget.AppWidgetManager
import android.content.Context
import app.milaren.notafacil.NotaWidgetProvider
import app.milaren.notafacil.R
import app.notes.db.FilterColorDao
import app.notes.db.NoteDao
import app.notes.db.WidgetConfigDao
import model.Note
import java.util.Date

/**
 * A colour category of the colour filter. A null colour stands for notes with no colour.
 */
class Category(val colour: Int?, val nameRes: Int)

/**
 * The notes, the colour filter and the widgets' notes, through the DAOs. Building it touches no
 * database: AppStartup.setup must have run before a method is called.
 */
class NoteStore {
    private val noteDao = NoteDao()
    private val filterColorDao = FilterColorDao()
    private val widgetConfigDao = WidgetConfigDao()

    /**
     * The notes whose colour is ticked in the colour filter, by id.
     */
    fun notes(ascending: Boolean): List<Note> =
        noteDao.queryNotes(ascending, filterColorDao.selectedColors)

    /**
     * Passes null where notes passes the ticked colours. WidgetTest reads the stored notes through
     * it.
     */
    fun getAll(ascending: Boolean): List<Note> = noteDao.queryNotes(ascending, null)

    fun getNote(id: Int): Note? = noteDao.getNote(id)

    /**
     * Returns whether the new note's colour is ticked in the colour filter, that is whether the
     * list shows it.
     */
    fun addNote(text: String, date: Date, colour: Int?): Boolean {
        noteDao.insertNote(text, date, colour)
        // Membership uses the nullable colour as it is, so a note with no colour counts as shown
        // when the no-colour category is ticked. With only -80 ticked, adding a note with a null
        // colour returns false.
        return selectedColours().contains(colour)
    }

    fun updateText(context: Context, id: Int, text: String) {
        noteDao.updateText(id, text)
        updateWidgets(context, id)
    }

    fun updateColour(context: Context, id: Int, colour: Int?) {
        noteDao.updateColor(id, colour)
        // The widgets are redrawn after the write, so they read the new colour.
        updateWidgets(context, id)
    }

    /**
     * Redraws every home-screen widget that shows this note.
     */
    private fun updateWidgets(context: Context, noteId: Int) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        for (widgetId in widgetConfigDao.getWidgetIds(noteId)) {
            NotaWidgetProvider.updateWidget(context, appWidgetManager, widgetId, null)
        }
    }

    fun delete(context: Context, id: Int) {
        noteDao.deleteNote(id)
        // getWidgetIds runs after the delete, so it must still find the widgets. WidgetTest sees
        // them redrawn as deleted.
        updateWidgets(context, id)
    }

    fun updateLastOpened(id: Int, millis: Long) = noteDao.updateLastAccess(id, millis)

    /**
     * The five categories, in the colour filter's order.
     */
    fun categories(): List<Category> = listOf(
        Category(null, R.string.category_none),
        Category(-20304, R.string.category_red),
        Category(-5177424, R.string.category_green),
        Category(-5197569, R.string.category_blue),
        Category(-80, R.string.category_yellow)
    )

    fun selectedColours(): List<Int?> = filterColorDao.selectedColors

    fun setColourEnabled(colour: Int?, enabled: Boolean) =
        filterColorDao.setColorSelected(colour, enabled)

    fun noteIdForWidget(widgetId: Int): Int? = widgetConfigDao.getNoteId(widgetId)

    fun setWidgetNote(widgetId: Int, noteId: Int) {
        // Updates an existing row or inserts one, so configuring a widget again replaces its note
        // rather than adding a second row.
        if (widgetConfigDao.hasWidget(widgetId)) {
            widgetConfigDao.updateNoteId(widgetId, noteId)
        } else {
            widgetConfigDao.insertWidget(widgetId, noteId)
        }
    }

    /**
     * Forgets which note a removed widget showed. No note is deleted.
     */
    fun removeNoteById(widgetId: Int) = widgetConfigDao.deleteByWidgetId(widgetId)
}
