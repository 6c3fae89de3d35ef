/*
 * Maps rows of the Notes table to Note objects and writes single-row changes back, all through the
 * static database held by NotesDbHelper. The readers build each Note from six columns in a fixed
 * order, keep dateLong and dateLastAccess as nullable Longs, and close their cursor on every path.
 * The writers bind their parameters through execSQL. queryNotes turns a list of colors, in which
 * null stands for "no color", into an optional WHERE clause and sorts the result by id.
 */
package app.notes.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import model.Note;

public final class NoteDao {
    public final Note getNote(int id) {
        Note note;
        // Only the first row is used, and an id with no row gives a null result.
        Cursor rawQuery = NotesDbHelper.getDatabase().rawQuery("SELECT id, note, dateNote, dateLong,color,dateLastAccess FROM Notes WHERE id=" + id, null);
        try {
            if (rawQuery.moveToFirst()) {
                note = new Note(
                        rawQuery.getInt(0),
                        rawQuery.getString(1),
                        rawQuery.getString(2),
                        rawQuery.isNull(3) ? null : rawQuery.getLong(3),
                        rawQuery.getInt(4),
                        rawQuery.isNull(5) ? null : rawQuery.getLong(5));
            } else {
                note = null;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(rawQuery, e);
            }
        }
        CloseableKt.closeFinally(rawQuery, null);
        return note;
    }

    /**
     * The id comes from AUTOINCREMENT. dateLastAccess is not set here, so it reads back as null
     * until updateLastAccess runs.
     */
    public final void insertNote(String note, Date dateNote, Integer color) {
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(dateNote, "dateNote");
        // The Date is bound by its text form into dateNote, while dateLong keeps the getTime()
        // millis. A null color leaves the note without a color.
        NotesDbHelper.getDatabase().execSQL("INSERT INTO Notes(Note, dateNote, dateLong,color)  VALUES (?, ?, ?, ?)", new Object[]{note, dateNote, Long.valueOf(dateNote.getTime()), color});
    }

    /**
     * A null or empty colors list leaves the query without a WHERE clause, so every note is
     * returned.
     */
    public final List<Note> queryNotes(boolean ascending, ArrayList<Integer> colors) {
        boolean havingValues = false;

        String filter = "";
        if (colors != null && CollectionsKt.any(colors)) {
            havingValues = true;
        }
        if (havingValues) {
            // Null entries become "color IS NULL" because a NULL value never matches IN (...).
            boolean hasNullColor = false;
            for (Integer color : colors) {
                if (color == null) {
                    hasNullColor = true;
                    break;
                }
            }
            if (hasNullColor) {
                filter = " color IS NULL ";
            }

            boolean hasColor = false;
            for (Integer color : colors) {
                if (color != null) {
                    hasColor = true;
                    break;
                }
            }
            if (hasColor) {
                // OR joins the two tests only when both are present. For example, [null, -80, 5]
                // gives " color IS NULL  OR  color in (-80,5) ", and [5] alone gives " color in
                // (5) ".
                if (!Intrinsics.areEqual(filter, "")) {
                    filter = filter + " OR ";
                }
                // A limit of -1 makes joinToString list every non-null value. The values are
                // Integers, so they go into the SQL as plain numbers.
                filter = filter + " color in (" + CollectionsKt.joinToString(CollectionsKt.filterNotNull(colors), ",", "", "", -1, "...", null) + ") ";
            }
        }

        if (!Intrinsics.areEqual(filter, "")) {
            filter = "WHERE " + filter;
        }
        // With ascending=false, DESC is appended, so the highest ids come first.
        String sql = "SELECT id, note, dateNote,datelong,color,dateLastAccess FROM Notes " + filter + " ORDER BY id" + (!ascending ? " DESC" : "");
        ArrayList<Note> notes = new ArrayList<>();
        Cursor rawQuery = NotesDbHelper.getDatabase().rawQuery(sql, null);
        try {
            if (rawQuery.moveToFirst()) {
                do {
                    notes.add(new Note(
                            rawQuery.getInt(0),
                            rawQuery.getString(1),
                            rawQuery.getString(2),
                            rawQuery.isNull(3) ? null : rawQuery.getLong(3),
                            rawQuery.getInt(4),
                            rawQuery.isNull(5) ? null : rawQuery.getLong(5)));
                }
                while (rawQuery.moveToNext());
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(rawQuery, e);
            }
        }
        CloseableKt.closeFinally(rawQuery, null);
        return notes;
    }

    /**
     * A null color clears the note's color.
     */
    public final void updateColor(int id, Integer color) {
        NotesDbHelper.getDatabase().execSQL("UPDATE Notes SET color=? WHERE id=?", new Integer[]{color, Integer.valueOf(id)});
    }

    public final void updateLastAccess(int id, long millis) {
        // Stores the raw millis, which getNote and queryNotes read back as a Long.
        NotesDbHelper.getDatabase().execSQL("UPDATE Notes SET dateLastAccess=? WHERE id=?", new Object[]{Long.valueOf(millis), Integer.valueOf(id)});
    }

    public final void updateText(int id, String note) {
        Intrinsics.checkNotNullParameter(note, "note");
        NotesDbHelper.getDatabase().execSQL("UPDATE Notes SET note=? WHERE id=?", new Object[]{note, Integer.valueOf(id)});
    }

    public final void deleteNote(int id) {
        // An id with no row deletes nothing.
        NotesDbHelper.getDatabase().execSQL("DELETE FROM Notes WHERE id=?", new Object[]{Integer.valueOf(id)});
    }

}
