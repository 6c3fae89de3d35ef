/*
 * Shows the notes from NoteStore in a list, ordered by the ascending flag kept in SortSettings.
 * Taps on the add button or on a row open NoteDetail through one activity-result launcher. When
 * NoteDetail returns RESULT_OK, its extras carry an action and a note key, and the callback
 * changes the adapter now on screen instead of rebuilding the list. Sorting and colour filtering
 * from the options menu rebuild the list through updateList. A native ad is loaded at startup, and
 * its badge, image and label are hidden while the screen is in landscape.
 */
package app.milaren.notafacil

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import notes.ui.NoteArrayAdapter
import ads.loader.AdManager
import com.google.android.gms.ads.nativead.NativeAdView
import app.binding.ListNotesBinding
import data.AppStartup
import data.NoteStore
import model.Note
import settings.SortSettings

class ListNotes : AppCompatActivity() {

    /**
     * Backing field for noteStore; it stays null until the getter first runs, so a NoteStore is
     * built only when a handler first needs it.
     */
    private var noteStoreCache: NoteStore? = null
    private val noteStore: NoteStore
        get() {
            if (noteStoreCache == null) {
                noteStoreCache = NoteStore()
            }
            // The elvis throw fires only if the field becomes null between the assignment and this
            // read; otherwise the instance just stored is returned.
            return noteStoreCache ?: throw AssertionError("Set to null by another thread")
        }

    private var sortSettingsCache: SortSettings? = null
    private val sortSettings: SortSettings
        get() {
            if (sortSettingsCache == null) {
                // Built with the activity as its argument, so it is first created when onCreate's
                // updateList reads the sort flag.
                sortSettingsCache = SortSettings(this)
            }
            return sortSettingsCache ?: throw AssertionError("Set to null by another thread")
        }

    /**
     * Holds the note of the last tapped row, used to put its id into the NoteDetail intent.
     */
    private var selectedNote: Note? = null

    private var if_new_note = false

    /**
     * A new instance replaces this one on every updateList call, so the result callback always
     * works on whichever adapter is currently shown.
     */
    private var adapter: NoteArrayAdapter? = null

    lateinit var binding: ListNotesBinding

    /**
     * Rebuilds the list from scratch: it reads the ascending flag, fetches the notes in that order
     * as a mutable copy, and hands both to a fresh adapter. It is called after sort or
     * colour-filter changes, since those change which notes appear and in what order.
     */
    private fun updateList() {
        val sortedNotes =
            noteStore.notes(sortSettings.isAscending()).toMutableList()
        adapter = NoteArrayAdapter(sortedNotes, sortSettings.isAscending(), this)
        binding.notesList.adapter = this.adapter
        adapter?.notifyDataSetChanged()
    }

    /**
     * Landscape hides the three ad views; any other orientation value, including undefined, shows
     * them.
     */
    fun updateViewsForOrientation(orientation: Int) {
        val visibility = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.nativeAdd.ad_badge.visibility = visibility
        binding.nativeAdd.ad_image.visibility = visibility
        binding.nativeAdd.ad_label.visibility = visibility
    }

    /**
     * Runs only when the activity handles the change itself rather than being recreated; the ad
     * views then follow the new orientation.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        updateViewsForOrientation(orientation)
    }

    // Implementation of the onCreate function
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The binding must be assigned before any code below reads it, including updateList.
        binding = ListNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered during onCreate, as the Activity Result API requires, and shared by the add
        // button and the row clicks.
        val resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            if (adapter==null){
                // Covers a result that arrives while the field is unset by taking the adapter
                // already attached to the list view.
                adapter = binding.notesList.adapter as NoteArrayAdapter
            }

            // Any other result code, such as a cancelled detail screen, leaves the list untouched.
            if (result.resultCode == Activity.RESULT_OK) {
                val extras = result.data?.extras
                val action = extras?.getString("action")
                // The key names the note for EDIT, COLOR and DELETE; the ADD branch does not read
                // it.
                val key = extras?.getInt("key") as Int
                val selectedColour = extras.getBoolean("selectedColour")

                // EDIT and COLOR both refresh one note by key from the store, DELETE drops it from
                // the adapter, and any other action does nothing.
                when (action) {
                    "ADD" -> {
                        // Missing notes are added into the existing adapter, so the list keeps its
                        // current instance and scroll state.
                        adapter?.addMissingNotes()
                        if (!selectedColour) {
                            // A colour of 0 means no category colour was passed back
                            val colour = if (extras.getInt("colour") != 0) extras.getInt("colour") else null
                            val builder = AlertDialog.Builder(this@ListNotes)
                            // Picks the category whose colour equals the returned one; when the
                            // returned colour is 0, it is mapped to null, so only a category whose
                            // colour is null matches.
                            val category = noteStore.categories().first { it.colour == colour }
                            builder.setMessage(
                                String.format(
                                    getString(R.string.category_color_not_selected),
                                    getString(category.nameRes)
                                )
                            )
                            builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                            builder.show()
                        }
                    }

                    "EDIT" -> adapter?.updateNote(noteStore, key) ?: return@registerForActivityResult

                    "COLOR" -> adapter?.updateNote(noteStore, key) ?: return@registerForActivityResult

                    "DELETE" -> adapter?.removeNoteById(key)
                }
            }

        }

        // Starts NoteDetail with no extras, whereas row taps pass a noteId.
        binding.btnAdd.setOnClickListener {
            if_new_note = true
            resultLauncher.launch(
                Intent(
                    this,
                    NoteDetail::class.java
                )
            )
        }

        // Startup setup runs before the ad is loaded and before updateList reads the store.
        AppStartup.setup(this)
        val nativeAdView = findViewById<NativeAdView>(R.id.nativeAdd)
        val orientation = this.resources.configuration.orientation
        val tvAd = findViewById<TextView>(R.id.tvAdd)
        // Personalized ads are turned off, and the starting orientation and tvAd are passed along
        // with the ad view.
        AdManager.loadAd(nativeAdView, this, admob_use_personalized_ads = false, orientation, tvAd)

        // Set the support ActionBar
        setSupportActionBar(binding.toolbar)

        // Applies the starting orientation, since onConfigurationChanged covers only later
        // changes.
        updateViewsForOrientation(this.resources.configuration.orientation)

        //Set the adapter
        if (adapter == null) {
            // The adapter is null in a fresh onCreate, so the list is built and the row listener
            // attached here.
            updateList()
            binding.notesList.onItemClickListener =
                AdapterView.OnItemClickListener { l, v, position, id ->
                    val i = Intent(
                        this@ListNotes,
                        NoteDetail::class.java
                    )
                    val b = Bundle()
                    // The tapped item is kept in selectedNote; -1 is sent as noteId only if that
                    // note is null.
                    selectedNote = binding.notesList.getItemAtPosition(position) as Note
                    b.putInt("noteId", selectedNote?.id ?: -1)
                    i.putExtras(b)
                    resultLauncher.launch(i)
                }
        }
    } // end onCreate

    // Show the options menu orders
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Inflate the options menu from XML
        val inflater = menuInflater
        // Items come from mnu_list, and returning true lets the menu show.
        inflater.inflate(R.menu.mnu_list, menu)

        return true
    } // end onCreateOptionsMenu


    // Execute a command based on the item the user selects
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Trigger the appropriate event
        when (item.itemId) {
            // Home finishes the activity and returns true without calling super.
            android.R.id.home -> {
                // Go to parent activity.
                finish()
                return true
            }

            R.id.menu_About -> {
                val i = Intent(this@ListNotes, AboutActivity::class.java)
                startActivity(i)
            }

            R.id.mnuAscending -> {
                // The sort choice is saved in SortSettings, and the list is rebuilt so the new
                // adapter gets the new order.
                sortSettings.setAscending(true)
                updateList()
            }

            R.id.mnuDescending -> {
                sortSettings.setAscending(false)
                updateList()
            }

            // Builds a multi-choice dialog over the categories; each entry is checked if its
            // colour is among the store's selected colours.
            R.id.mnuViewcolor -> {
                val elements =
                    noteStore.categories()
                val selected =
                    noteStore.selectedColours()
                val builder = AlertDialog.Builder(this)
                val names = elements.map { getString(it.nameRes) }.toTypedArray()
                // The loop pairs checked[i] with elements[i] by position, the same order used for
                // names.
                var checked = BooleanArray(5)

                for (i in checked.indices){
                    checked[i] = selected.contains(elements[i].colour)
                }

                // Each toggle writes the colour's enabled state to the store at once and rebuilds
                // the list, so the list changes while the dialog is still open.
                builder.setMultiChoiceItems(
                    names,
                    checked
                ) { _, which, isChecked ->
                    noteStore.setColourEnabled(
                        elements[which].colour,
                        isChecked
                    )
                    updateList()
                }.setNegativeButton(R.string.close) { dialog, which ->
                    dialog.dismiss()
                }.show()
            }

        } // end when

        // Reached for every item except home, including those handled above.
        return super.onOptionsItemSelected(item)
    } // end onOptionItemSelected

    // When menu is opened, make sure it's in the correct state
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Syncs the two sort items to the stored flag each time the menu opens: true checks
        // mnuAscending and unchecks mnuDescending, and false does the reverse.
        val checked = sortSettings.isAscending()
        val mnuAscen = menu?.findItem(R.id.mnuAscending)
        val mnuDescen = menu?.findItem(R.id.mnuDescending)
        if (checked) {
            mnuAscen?.isChecked = true
            mnuDescen?.isChecked = false
        }
        else {
            mnuDescen?.isChecked = true
            mnuAscen?.isChecked = false
        }
        return super.onPrepareOptionsMenu(menu)
    } // end onPrepareOptionsMenu
} // end ListNotes
