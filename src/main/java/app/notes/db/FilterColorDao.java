/*
 * Reads and updates the FilterColor table, where each row pairs a color value (or NULL) with a
 * SELECTED flag, through the database handle from NotesDbHelper.getDatabase(). The two readers
 * open a raw cursor and close it on both the normal and the failing path. setColorSelected changes
 * the flag of the row whose color matches.
 */
package app.notes.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterColorDao {
    public static final Companion COMPANION = new Companion(null);

    public final ArrayList<Integer> getSelectedColors() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        // There is no ORDER BY, so the list order is whatever SQLite returns. If the NULL-color
        // row is selected, it shows up as a null element.
        Cursor rawQuery = NotesDbHelper.getDatabase().rawQuery("SELECT color FROM FilterColor WHERE SELECTED=1", null);
        try {
            if (rawQuery.moveToFirst()) {
                do {
                    arrayList.add(rawQuery.getType(0) == Cursor.FIELD_TYPE_NULL ? null : Integer.valueOf(rawQuery.getInt(0)));
                } while (rawQuery.moveToNext());
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(rawQuery, e);
            }
        }
        CloseableKt.closeFinally(rawQuery, null);
        return arrayList;
    }

    // true when no color in the filter is deselected
    public final boolean hasUnselectedColors() {
        Cursor rawQuery = NotesDbHelper.getDatabase().rawQuery("SELECT COUNT(*)FROM FilterColor WHERE selected = 0", null);
        boolean allSelected;
        try {
            // COUNT(*) counts the rows with selected = 0. An empty table counts zero and gives
            // true, and a single row at 0 gives false. If moveToNext returned false, the result
            // would also be false.
            allSelected = rawQuery.moveToNext() && rawQuery.getInt(0) == 0;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(rawQuery, e);
            }
        }
        CloseableKt.closeFinally(rawQuery, null);
        return allSelected;
    }

    public final void setColorSelected(Integer color, boolean selected) {
        SQLiteDatabase database = NotesDbHelper.getDatabase();
        StringBuilder stringBuilder = new StringBuilder("UPDATE FilterColor SET selected=? WHERE color");
        // In SQL, "= NULL" never matches, so a null color needs IS. For example, null yields
        // "WHERE color IS ?" bound to NULL, and 7 yields "WHERE color= ?". A color with no row
        // updates nothing and raises no error.
        stringBuilder.append(color == null ? " IS" : "=");
        stringBuilder.append(" ?");
        database.execSQL(stringBuilder.toString(), new Integer[]{Integer.valueOf(selected ? 1 : 0), color});
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
