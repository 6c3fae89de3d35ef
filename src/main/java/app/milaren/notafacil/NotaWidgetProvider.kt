/*
 * Fills each home-screen widget with the note mapped to its widget id, using a lazily created
 * NoteStore shared across broadcasts. onUpdate runs startup setup, then calls updateWidget for
 * each id. updateWidget sets the note's text, background colour and a tap action that opens
 * NoteDetail, then pushes the views to the AppWidgetManager. onDeleted also runs setup first, then
 * calls removeNoteById for each removed widget id.
 */
package app.milaren.notafacil

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import data.AppStartup
import data.NoteStore

class NotaWidgetProvider : AppWidgetProvider() {

    companion object{

        /**
         * Kept in the companion so one NoteStore serves every receiver instance within a process.
         */
        private var cache: NoteStore? = null

        private fun ensureCache(): NoteStore {
            if (cache == null) {
                cache = NoteStore()
            }
            return cache ?: throw AssertionError("Set to null by another thread")
        }

        internal fun updateWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            views: RemoteViews?
        ) {
            // Falls back to fresh views inflated from nota_appwidget when the caller passes null.
            val remoteViews = views ?: RemoteViews(context.packageName, R.layout.nota_appwidget)
            // When no note is mapped, this method sets no text, colour or click on the views
            // before pushing them.
            val noteId = ensureCache().noteIdForWidget(appWidgetId)
            // Gray is the default and is kept only in the deleted-note branch.
            var rowColor = ContextCompat.getColor(context, android.R.color.darker_gray)

            noteId?.let {
                val note = ensureCache().getNote(it)
                // The note is gone but the widget still maps to it. It shows the deleted text on a
                // gray background with no click action, also when the host reuses its views.
                if (note == null) {
                    remoteViews.setTextViewText(R.id.txtNote,  context.getString(R.string.deleted))
                    remoteViews.setOnClickPendingIntent(R.id.txtNote, null)
                } else {
                    // A tap opens NoteDetail with the same noteId extra the list screen uses.
                    val i = Intent(context, NoteDetail::class.java)
                    val b = Bundle()
                    b.putInt("noteId", noteId)
                    i.putExtras(b)

                    // Binding note and view
                    val pendingIntent =
                        PendingIntent.getActivity(
                            context,
                            appWidgetId,
                            i,
                            PendingIntent.FLAG_CANCEL_CURRENT
                        )
                    // Using appWidgetId as the request code keeps one PendingIntent per widget,
                    // and FLAG_CANCEL_CURRENT replaces any older one so the latest extras are
                    // used.
                    remoteViews.setOnClickPendingIntent(R.id.txtNote, pendingIntent)
                    remoteViews.setTextViewText(R.id.txtNote, note.text)

                    // A colour of 0 becomes white, so an uncoloured note gets a white row while a
                    // set colour is used as is.
                    rowColor = note.color as Int
                    if (rowColor == 0) rowColor = ContextCompat.getColor(
                        context,
                        android.R.color.white
                    )
                }
                // The background is applied in both branches, gray for a missing note.
                remoteViews.setInt(R.id.txtNote, "setBackgroundColor", rowColor)
            }
            // The views are pushed even when no note is mapped to this widget.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }

    /**
     * Called when widgets are removed from the host; each removed widget id is passed to
     * removeNoteById.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // The database is opened first, since removing a widget may be the first broadcast of a new
        // process.
        AppStartup.setup(context as Context)
        appWidgetIds?.forEach {item ->
            ensureCache().removeNoteById(item)
        }
    }

    override fun onUpdate(
        context: Context?, appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {

        super.onUpdate(context, appWidgetManager, appWidgetIds)

        AppStartup.setup(context as Context)

        // Each widget gets its own fresh RemoteViews from nota_appwidget; updateWidget fills and
        // pushes them, and they are pushed once more here.
        appWidgetIds?.forEach { appWidgetId ->
            val remoteViews = RemoteViews(
                context.packageName,
                R.layout.nota_appwidget
            )
            updateWidget(context, appWidgetManager as AppWidgetManager, appWidgetId, remoteViews)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }
}
