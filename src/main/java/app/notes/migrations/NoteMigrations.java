/*
 * Holds the two steps that move note dates from text into a dateLong column: one adds the column,
 * and the other fills it by parsing each row's dateNote text.
 */
package app.notes.migrations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

public class NoteMigrations
{
    public static void addDateLongColumn(SQLiteDatabase db)
    {
        db.execSQL("ALTER TABLE Notes ADD COLUMN dateLong LONG NULL");
    }

    public static void convertDateNoteToLong(SQLiteDatabase db)
    {
        Cursor rawQuery = db.rawQuery("SELECT id, note, dateNote FROM Notes", null);
        // The try sits inside the loop, so one unparsable or null date skips only that row. CET
        // and CEST are both replaced by GMT before Date.parse, so the stored millis read the
        // text's clock time as GMT.
        while (rawQuery.moveToNext())
        {
            try
            {
                int id = rawQuery.getInt(0);
                db.execSQL("UPDATE Notes SET dateLong=? WHERE id=?", new Object[]
                        {
                                Long.valueOf(Date.parse(rawQuery.getString(2).replace("CET", "GMT").replace("CEST", "GMT"))),
                                Integer.valueOf(id)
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
