/*
 * Shows one note and lets the user create, edit, delete, recolour, share or print it. onCreate
 * fills the editor and read-only view from three sources: shared plain text, a stored note found
 * by the "noteId" extra, or nothing for a new note. It then wires the buttons and menus to
 * saveNote, deleteNote and applyColour. Each of these closes the screen through finishWithResult,
 * which returns the action, key, flag and colour to the caller. The editing flag chooses between
 * editor and view. colourChanged and textChanged decide what closing reports and whether the user
 * is warned first. A null currentNoteId means the note is not stored yet, which selects ADD over
 * EDIT.
 */
package app.milaren.notafacil

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ContextMenu
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.binding.NoteDetailBinding

import data.AppStartup
import data.NoteStore
import model.Note

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NoteDetail : AppCompatActivity() {
    private val notesRepository = NoteStore()
    /**
     * Stays null until a stored note is loaded. While null, saveNote adds instead of updating and
     * applyColour does not write to the store.
     */
    private var currentNoteId: Int? = null
    private var currentNote: Note? = null
    private var intentExtras: Bundle? = null
    /**
     * True while the editor is shown. It picks which text share and print use, and it survives
     * recreation under the "inEdition" key.
     */
    private var editing = false
    /**
     * Set only by applyColour. saveAndClose then returns a "COLOR" result instead of cancelling.
     */
    private var colourChanged = false
    /**
     * The back button asks for confirmation only when this is set while editing.
     */
    private var textChanged = false
    /**
     * Both null and 0 count as no colour in applyNoteColour and in the result bundle.
     */
    private var colour: Int? = null
    /**
     * Holds the WebView made in printNote until its page finishes loading. onPageFinished then
     * clears it.
     */
    private var printWebView: WebView? = null
    private lateinit var binding: NoteDetailBinding

    /**
     * A stored note gets its new colour written to the store and to currentNote. A new note keeps
     * it only in the field, and addNote receives it on save. Returns true so onOptionsItemSelected
     * can hand the value back as handled.
     */
    private fun applyColour(newColour: Int?): Boolean {
        if (currentNoteId != null) {
            notesRepository.updateColour(this, currentNoteId!!, newColour)
            currentNote!!.color = newColour
        }
        colour = newColour
        applyNoteColour()
        colourChanged = true
        return true
    }

    /**
     * Adds a new note stamped with the current date and colour, or replaces the text of the stored
     * one. Both paths show a toast and close with a result. The addNote result travels in the
     * "selectedColour" slot of the result.
     */
    private fun saveNote(view: View) {
        val action: String
        try {
            val success: Boolean
            if (currentNoteId == null) {
                action = "ADD"
                success =
                    notesRepository.addNote(binding.noteEditor.text.toString(), Date(), colour)
            } else {
                notesRepository.updateText(
                    this,
                    currentNoteId!!,
                    binding.noteEditor.text.toString()
                )
                action = "EDIT"
                success = true
            }
            val toast = Toast.makeText(applicationContext, R.string.noteAdded, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast.show()
            // A new note has no id here, so its key is sent as 0.
            finishWithResult(action, currentNoteId ?: 0, success, colour)
        } catch (e: Exception) {
            // A failure from the store is shown in a dialog with the exception message. Its button
            // only closes it, so the note and the text being edited stay.
            val builder = AlertDialog.Builder(view.context)
            builder.setMessage(e.message)
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    dialog.dismiss()
                }
            builder.show()
        }
    }

    private fun printWebView(webView: WebView) {
        // The safe cast yields null if the print service is unavailable, and then nothing is
        // printed.
        val printManager = getSystemService(PRINT_SERVICE) as? PrintManager
        if (printManager != null) {
            val title: String = getString(R.string.app_name) + " Document"
            val adapter = webView.createPrintDocumentAdapter(title)
            printManager.print(title, adapter, PrintAttributes.Builder().build())
        }
    }

    /**
     * Relies on currentNoteId being set. The delete button is hidden while editing, which is the
     * mode a new note opens in.
     */
    private fun deleteNote() {
        notesRepository.delete(this, currentNoteId!!)
        val toast = Toast.makeText(applicationContext, R.string.noteDeleted, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.show()
        finishWithResult("DELETE", currentNoteId!!, true, null)
    }

    /**
     * Printing starts in onPageFinished, once the HTML has loaded into the WebView. Returning
     * false from shouldOverrideUrlLoading lets the WebView handle any navigation itself.
     */
    private fun printNote() {
        val webView = WebView(this)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean = false

            override fun onPageFinished(view: WebView, url: String) {
                printWebView(view)
                printWebView = null
            }
        }
        // Uses the editor text while editing, since unsaved changes exist only there. The text is
        // escaped and its line breaks become <br>, so it prints as written.
        val html = "<html><body>" +
                TextUtils.htmlEncode((if (editing) binding.noteEditor.text else binding.noteView.text).toString())
                    .replace("\n", "<br>") +
                "</body></html>"
        webView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null)
        printWebView = webView
    }

    /**
     * Swaps the read-only scroll view for the editor and hides delete and edit. Save appears only
     * when the editor has text; INVISIBLE keeps its place in the layout. For a loaded note, the
     * cursor is placed after its stored text.
     */
    private fun startEditing() {
        editing = true
        binding.noteEditor.visibility = View.VISIBLE
        binding.noteScroll.visibility = View.GONE
        binding.btnOptions.visibility = View.VISIBLE
        binding.btnDelete.visibility = View.GONE
        if (binding.noteEditor.getText().toString() != "")
            binding.btnSave.visibility = View.VISIBLE
        else
            binding.btnSave.visibility = View.INVISIBLE
        binding.btnEdit.visibility = View.GONE
        binding.btnBack.visibility = View.VISIBLE
        if (currentNote != null) {
            binding.noteEditor.setSelection(currentNote!!.text.length)
        }
    }

    /**
     * Text edits are not saved here. The caller learns only of a colour change, or gets
     * RESULT_CANCELED.
     */
    private fun saveAndClose() {
        if (colourChanged) {
            finishWithResult("COLOR", currentNoteId ?: 0, true, null)
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * The bundle always carries all four keys. A null colour is written as 0, which
     * applyNoteColour also reads as no colour.
     */
    private fun finishWithResult(
        action: String?,
        key: Int,
        selectedColour: Boolean,
        colour: Int?
    ) {
        val returnIntent = Intent()
        val b = Bundle()
        b.putString("action", action)
        b.putInt("key", key)
        b.putBoolean("selectedColour", selectedColour)
        b.putInt("colour", colour ?: 0)
        returnIntent.putExtras(b)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    fun setBinding(binding: NoteDetailBinding) {
        this.binding = binding
    }

    fun getBinding(): NoteDetailBinding {
        return binding
    }

    override fun onBackPressed() {
        saveAndClose()
    }

    /**
     * Inserts at selectionStart, taken before the menu acts. The date or time is padded with a
     * space on each side, so at 14:05 "Add hour" inserts " 14:05 ". "Delete all" clears the
     * editor, and unknown items change nothing.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        super.onContextItemSelected(item)
        val now = Date()
        var strToAdd = ""
        val cursorPos = binding.noteEditor.selectionStart
        when (item.itemId) {
            R.id.mnuAddDate -> {
                val df = DateFormat.getDateInstance(DateFormat.SHORT)
                strToAdd = String.format(" %s ", df.format(now))
            }
            R.id.mnuAddHour -> {
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                strToAdd = String.format(" %s ", sdf.format(now))
            }
            R.id.mnuDeleteAll -> {
                binding.noteEditor.setText("")
                return true
            }
            else -> return true
        }
        binding.noteEditor.text.insert(cursorPos, strToAdd)
        return true
    }

    /**
     * The binding is set before any listener uses it. Shared text is applied before the extras are
     * read. The saved "inEdition" flag is applied last, so it overrides the mode chosen from the
     * extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(NoteDetailBinding.inflate(layoutInflater))
        setContentView(binding.root)
        AppStartup.setup(this)
        setSupportActionBar(binding.toolbar)
        // Enable the back button in the action bar.
        val bar = supportActionBar
        bar?.setDisplayHomeAsUpEnabled(true)
        binding.btnOptions.setOnClickListener {
            openContextMenu(it)
        }
        binding.btnDelete.setOnClickListener { view ->
            val builder = AlertDialog.Builder(view.context)
            builder.setMessage(R.string.confirmDelete)
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    deleteNote()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }
            builder.show()
        }
        binding.btnSave.setOnClickListener { view ->
            saveNote(view)
        }
        binding.btnEdit.setOnClickListener {
            startEditing()
        }
        binding.btnBack.setOnClickListener { view ->
            if (editing && textChanged) {
                val builder = AlertDialog.Builder(view.context)
                builder.setMessage(R.string.change_missed)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                    saveAndClose()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()
        } else {
            saveAndClose()
        }
    }
        // Registering btnOptions lets openContextMenu in its click listener show the mnuoptions
        // menu.
        registerForContextMenu(findViewById(R.id.btnOptions))

        binding.noteEditor.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The flag is tested on the text before the change. Typing into an empty editor, or
            // the setText calls in onCreate on an empty editor, leaves textChanged false. For
            // example, typing "a" into "" does not set it, but a following "b" (seen as "a") does.
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                if (s.toString() != "")
                    textChanged = true
            }

            // Save is toggled only while the editor is visible. It hides when the text becomes
            // empty and shows again once text returns.
            override fun afterTextChanged(s: Editable) {
                if (binding.noteEditor.text.toString() == "" && binding.noteEditor.visibility == View.VISIBLE) {
                    binding.btnSave.visibility = View.INVISIBLE
                } else if (binding.btnSave.visibility != View.VISIBLE && binding.noteEditor.visibility == View.VISIBLE) {
                    binding.btnSave.visibility = View.VISIBLE
                }
            }
        })

        val action = intent.action
        val type = intent.type

        if (Intent.ACTION_SEND == action && type != null) {
            if (type == "text/plain") {
                val note = intent.getStringExtra(Intent.EXTRA_TEXT)
                binding.noteEditor.setText(note)
                binding.noteView.setText(note)
                startEditing()
            }
        }
        intentExtras = intent.extras

        // No extras, or a noteId of -1, opens a blank new note in edit mode with the colourless
        // text colour.
        if (intentExtras == null || intentExtras!!.getInt("noteId") == -1) {
            editing = true
            binding.noteView.setTextColor(ContextCompat.getColor(this, R.color.colorNoteTransparent))
            binding.noteEditor.setTextColor(ContextCompat.getColor(this, R.color.colorNoteTransparent))
        } else {
            // If the store has no note for this id, currentNote and currentNoteId stay null.
            currentNote = notesRepository.getNote(intentExtras!!.getInt("noteId"))
            if (currentNote != null) {
                // If the intent has the ID of the note, keep it.
                currentNoteId = intentExtras!!.getInt("noteId")
                binding.noteEditor.setText(currentNote!!.text)
                binding.noteView.setText(currentNote!!.text)
                colour = currentNote!!.color
                applyNoteColour()

                // Record when the note was last opened.
                notesRepository.updateLastOpened(currentNoteId!!, Date().time)
            }
        }
        if (savedInstanceState != null) {
            editing = savedInstanceState.getBoolean("inEdition")
        }
        if (editing)
            startEditing()
    }

    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.mnuoptions, menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present
        menuInflater.inflate(R.menu.mnu_detail_bar, menu)
        return true
    }

    /**
     * Each colour item passes its colour value, or null for "none", to applyColour and returns its
     * true. Share uses the editor text while editing, otherwise the shown text.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The home button behaves like back.
                saveAndClose()
                true
            }
            R.id.blue -> applyColour(-5197569)
            R.id.green -> applyColour(-5177424)
            R.id.none -> applyColour(null)
            R.id.red -> applyColour(-20304)
            R.id.yellow -> applyColour(-80)
            R.id.share -> {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        (if (editing) binding.noteEditor.text else binding.noteView.text).toString()
                    )
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_with))
                startActivity(shareIntent)
                true
            }
            R.id.print -> {
                printNote()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("inEdition", editing)
    }

    /**
     * A non-zero colour fills the llRoot background and uses colorNote for the text. Null or 0
     * gives a transparent background and colorNoteTransparent text.
     */
    private fun applyNoteColour() {
        if ((colour ?: 0) != 0) {
            findViewById<View>(R.id.llRoot).setBackgroundColor(colour!!)
            binding.noteView.setTextColor(ContextCompat.getColor(this, R.color.colorNote))
            binding.noteEditor.setTextColor(ContextCompat.getColor(this, R.color.colorNote))
        } else {
            findViewById<View>(R.id.llRoot).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    android.R.color.transparent
                )
            )
            binding.noteView.setTextColor(ContextCompat.getColor(this, R.color.colorNoteTransparent))
            binding.noteEditor.setTextColor(ContextCompat.getColor(this, R.color.colorNoteTransparent))
        }
    }
}
