/*
 * Opens the notes database and keeps the handle in a static field that the DAOs read through
 * getDatabase(), so a helper must be built before any DAO call. A new database gets the current
 * schema by running the same migration steps that onUpgrade uses. An older database runs, in
 * order, only the steps above its stored version.
 */
package app.notes.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.notes.migrations.ColorColumnMigration;
import app.notes.migrations.FilterColorMigration;
import app.notes.migrations.LastAccessMigration;
import app.notes.migrations.NoteMigrations;
import app.notes.migrations.WidgetConfigMigration;

public class NotesDbHelper extends SQLiteOpenHelper {
    static SQLiteDatabase database;
    private final String createTableSql = "CREATE TABLE Notes (id INTEGER PRIMARY KEY AUTOINCREMENT, note TEXT NOT NULL, dateNote DATE NOT NULL)";

    public NotesDbHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version)
    {
        super(context, name, cursorFactory, version);
        // getReadableDatabase opens the file and, on first open or a version change, runs onCreate
        // or onUpgrade before the handle is stored.
        database = getReadableDatabase();
    }

    static SQLiteDatabase getDatabase()
    {
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(createTableSql);
        // convertDateNoteToLong is not called here because the newly created table has no rows to
        // convert.
        NoteMigrations.addDateLongColumn(db);
        ColorColumnMigration.INSTANCE.addColorColumn(db);
        FilterColorMigration.INSTANCE.createFilterColorTable(db);
        WidgetConfigMigration.INSTANCE.createWidgetConfigTable(db);
        LastAccessMigration.INSTANCE.addDateLastAccessColumn(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Each check is independent, so an old version runs every later step. For example,
        // oldVersion 5 runs the filter table, widget table and dateLastAccess steps.
        if (oldVersion < 3)
        {
            NoteMigrations.addDateLongColumn(db);
        }
        if (oldVersion < 4)
        {
            NoteMigrations.convertDateNoteToLong(db);
        }
        if (oldVersion < 5)
        {
            ColorColumnMigration.INSTANCE.addColorColumn(db);
        }
        if (oldVersion < 6)
        {
            FilterColorMigration.INSTANCE.createFilterColorTable(db);
        }
        if (oldVersion < 7)
        {
            WidgetConfigMigration.INSTANCE.createWidgetConfigTable(db);
        }
        if (oldVersion < 8)
        {
            LastAccessMigration.INSTANCE.addDateLastAccessColumn(db);
        }
    }
}
