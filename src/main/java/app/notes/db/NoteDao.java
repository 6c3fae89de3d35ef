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
    /**
     * Returns null when no row has this id. dateLong and dateLastAccess may be NULL and map to
     * null.
     */
    public final Note getNote(int i) {
        Note note;
        // The column order here must match the Note constructor's argument order.
        Cursor rawQuery = NotesDbHelper.getDatabase().rawQuery("SELECT id, note, dateNote, dateLong,color,dateLastAccess FROM Notes WHERE id=" + i, null);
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

    public final void insertNote(String str, Date date, Integer num) {
        Intrinsics.checkNotNullParameter(str, "note");
        Intrinsics.checkNotNullParameter(date, "dateNote");
        // The Date is bound by its text form into dateNote, while dateLong keeps the getTime()
        // millis. A null num leaves the note without a color.
        NotesDbHelper.getDatabase().execSQL("INSERT INTO Notes(Note, dateNote, dateLong,color)  VALUES (?, ?, ?, ?)", new Object[]{str, date, Long.valueOf(date.getTime()), num});
    }

    /**
     * A null or empty list applies no filter and returns every note, ordered by id ascending or
     * descending.
     */
    public final List<Note> queryNotes(boolean ascending, ArrayList<Integer> arrayList) {
        boolean havingValues = false;

        String str = "";
        if (arrayList != null && CollectionsKt.any(arrayList)) {
            havingValues = true;
        }
        // A null element adds "color IS NULL", non-null elements add an IN clause, and the two are
        // joined by OR.
        if (havingValues) {
            str = "";
            boolean hasNullColor = false;
            for (Integer color : arrayList) {
                if (color == null) {
                    hasNullColor = true;
                    break;
                }
            }
            if (hasNullColor) {
                str = " color IS NULL ";
            }

            boolean hasColor = false;
            for (Integer color : arrayList) {
                if (color != null) {
                    hasColor = true;
                    break;
                }
            }
            // A list holding only nulls skips this branch, so "in ()" with nothing inside is not
            // written.
            if (hasColor) {
                // OR is added only when the NULL test was written first.
                if (!Intrinsics.areEqual(str, "")) {
                    str = str + " OR ";
                }
                str = str + " color in (" + CollectionsKt.joinToString(CollectionsKt.filterNotNull(arrayList), ",", "", "", -1, "...", null) + ") ";
            }
        }

        String str2 = str;
        if (!Intrinsics.areEqual(str2, "")) {
            str2 = "WHERE " + str2;
        }
        String str3 = "SELECT id, note, dateNote,datelong,color,dateLastAccess FROM Notes " + str2 + " ORDER BY id" + (!ascending ? " DESC" : "");
        ArrayList<Note> notes = new ArrayList<>();
        Cursor rawQuery = NotesDbHelper.getDatabase().rawQuery(str3, null);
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
     * A null num clears the note's color.
     */
    public final void updateColor(int i, Integer num) {
        NotesDbHelper.getDatabase().execSQL("UPDATE Notes SET color=? WHERE id=?", new Integer[]{num, Integer.valueOf(i)});
    }

    public final void updateLastAccess(int i, long j) {
        NotesDbHelper.getDatabase().execSQL("UPDATE Notes SET dateLastAccess=? WHERE id=?", new Object[]{Long.valueOf(j), Integer.valueOf(i)});
    }

    public final void updateText(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "note");
        NotesDbHelper.getDatabase().execSQL("UPDATE Notes SET note=? WHERE id=?", new Object[]{str, Integer.valueOf(i)});
    }

    public final void deleteNote(int i) {
        NotesDbHelper.getDatabase().execSQL("DELETE FROM Notes WHERE id=?", new Object[]{Integer.valueOf(i)});
    }

}
