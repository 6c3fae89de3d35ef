/*
 * Keeps one boolean in the app's private preferences file. The file name and the key both come
 * from string resources, and changing either loses the saved order.
 */
package settings

import android.content.Context
import app.milaren.notafacil.R

/**
 * The notes' sort order, kept in the app's preferences file so that it survives a restart.
 */
class SortSettings(private val context: Context) {
    private val preferences =
        context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)

    /**
     * Ascending, oldest first, until the user picks an order.
     */
    fun isAscending(): Boolean =
        preferences.getBoolean(context.getString(R.string.saved_sort_ascending), true)

    fun setAscending(value: Boolean) {
        // apply updates the in-memory value at once, so isAscending sees it immediately.
        preferences.edit().putBoolean(context.getString(R.string.saved_sort_ascending), value).apply()
    }
}
