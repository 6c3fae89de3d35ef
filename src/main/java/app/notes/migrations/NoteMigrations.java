package app.notes.migrations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

import app.notes.db.NoteDao;

public class NoteMigrations
{
    public static void addDateLongColumn(SQLiteDatabase sQLiteDatabase)
    {
        // The column is nullable so existing rows stay valid until convertDateNoteToLong fills
        // them.
        sQLiteDatabase.execSQL("ALTER TABLE Notes ADD COLUMN dateLong LONG NULL");
    }

    public static void convertDateNoteToLong(SQLiteDatabase sQLiteDatabase)
    {
        new NoteDao();
        SQLiteDatabase database = sQLiteDatabase;
        Cursor rawQuery = database.rawQuery("SELECT id, note, dateNote FROM Notes", null);
        while (rawQuery.moveToNext())
        {
            try
            {
                int i = rawQuery.getInt(0);
                SQLiteDatabase sQLiteDatabase2 = database;
                // Each row is updated on its own, so one unparsable dateNote does not stop the
                // rest. CET and CEST are read as GMT before parsing.
                sQLiteDatabase2.execSQL("UPDATE Notes SET dateLong=? WHERE id=?", new Object[]
                        {
                                Long.valueOf(Date.parse(rawQuery.getString(2).replace("CET", "GMT").replace("CEST", "GMT"))),
                                Integer.valueOf(i)
                        });
            }
            catch (Exception e)
            {
                // rows whose date cannot be parsed are left without dateLong
            }
        }
        rawQuery.close();
    }
}
