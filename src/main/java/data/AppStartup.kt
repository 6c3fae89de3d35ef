/*
 * Opens the notes database the first time setup sees a given application context, by building a
 * NotesDbHelper with this file name and schema version. Later calls with the same application do
 * nothing.
 */
package data

import android.content.Context
import app.notes.db.NotesDbHelper

/**
 * Opens the notes database, which the DAOs share, before a screen or the widget reads notes.
 */
object AppStartup {
    private const val DATABASE_NAME = "notes.db"
    private const val DATABASE_VERSION = 8

    private var application: Context? = null

    /**
     * Opens the database once for each application, so a second screen reuses it and a new
     * process opens its own.
     */
    fun setup(context: Context) {
        val app = context.applicationContext
        // The comparison is by identity, and activity and service contexts of one app share one
        // application context.
        if (app !== application) {
            // The helper opens the database at once, upgrading it if it is older.
            NotesDbHelper(app, DATABASE_NAME, null, DATABASE_VERSION)
            application = app
        }
    }
}
