/*
 * Lets the user pick which note a home-screen widget shows. onCreate reads the widget id and marks
 * the result cancelled first, so leaving without a choice cancels the widget setup. It then lists
 * the notes in the order set by SortSettings. Tapping a note stores the widget-to-note link and
 * redraws the widget, then returns RESULT_OK with the widget id. The settings and store are
 * created lazily on first use through their getters.
 */
package app.milaren.notafacil

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle

import app.binding.WidgetConfigBinding

import data.AppStartup
import data.NoteStore
import model.Note
import settings.SortSettings
import notes.ui.NoteArrayAdapter

class WidgetConfig : Activity() {
    private lateinit var adapter: NoteArrayAdapter
    private var widgetPrefs: SortSettings? = null
    private var appWidgetId: Int = 0
    private var notesRepository: NoteStore? = null
    private lateinit var binding: WidgetConfigBinding

    /**
     * The store's list is copied into an ArrayList for NoteArrayAdapter. Both the store order and
     * the adapter get the same isAscending value.
     */
    private fun loadNotes() {
        // isAscending drives both the store's ordering and the adapter.
        val notes = arrayListOf(*getNotesRepository().getAll(getWidgetPrefs().isAscending()).toTypedArray())
        adapter = NoteArrayAdapter(notes, getWidgetPrefs().isAscending(), this)
        binding.notesList.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Creates SortSettings on first call and reuses it afterwards.
     */
    private fun getWidgetPrefs(): SortSettings {
        if (widgetPrefs == null)
            widgetPrefs = SortSettings(this)
        return widgetPrefs ?: throw AssertionError("Set to null by another thread")
    }

    private fun getNotesRepository(): NoteStore {
        if (notesRepository == null)
            notesRepository = NoteStore()
        return notesRepository ?: throw AssertionError("Set to null by another thread")
    }

    fun getBinding(): WidgetConfigBinding {
        return binding
    }

    fun setBinding(binding: WidgetConfigBinding) {
        this.binding = binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(WidgetConfigBinding.inflate(layoutInflater))
        setContentView(binding.root)
        val extras = intent.extras
        AppStartup.setup(this)
        // Requires the launch intent to carry extras. A missing widget id falls back to
        // INVALID_APPWIDGET_ID.
        appWidgetId = extras!!.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID
        )
        setResult(RESULT_CANCELED)
        loadNotes()

        // The tapped item is cast to Note, and its id is stored against appWidgetId before
        // updateWidget redraws that widget.
        binding.notesList.setOnItemClickListener { _, _, position, _ ->
            val note = getBinding().notesList.getItemAtPosition(position)
            getNotesRepository().setWidgetNote(appWidgetId, (note as Note).id)
            val appWidgetManager = AppWidgetManager.getInstance(this@WidgetConfig)
            NotaWidgetProvider.updateWidget(this@WidgetConfig, appWidgetManager, appWidgetId, null)
            val setIntent = Intent()
            setIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(RESULT_OK, setIntent)
            finish()
        }
    }
}
