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
    /**
     * Shared by all DAOs. It stays null until a helper is constructed.
     */
    static SQLiteDatabase database;
    private final String createTableSql = "CREATE TABLE Notes (id INTEGER PRIMARY KEY AUTOINCREMENT, note TEXT NOT NULL, dateNote DATE NOT NULL)";

    public NotesDbHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int i)
    {
        super(context, str, cursorFactory, i);
        // Opening here runs onCreate or onUpgrade at once, before any DAO call.
        database = getReadableDatabase();
    }

    static SQLiteDatabase getDatabase()
    {
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase)
    {
        // A fresh database gets the same steps as an upgrade, minus the date conversion, since
        // there are no rows to convert. A new step must go both here and in onUpgrade.
        sQLiteDatabase.execSQL(createTableSql);
        NoteMigrations.addDateLongColumn(sQLiteDatabase);
        ColorColumnMigration.INSTANCE.addColorColumn(sQLiteDatabase);
        FilterColorMigration.INSTANCE.createFilterColorTable(sQLiteDatabase);
        WidgetConfigMigration.INSTANCE.createWidgetConfigTable(sQLiteDatabase);
        LastAccessMigration.INSTANCE.addDateLastAccessColumn(sQLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2)
    {
        // These checks are not exclusive, so an old database runs every later step in order.
        // dateLong must exist before the version-4 conversion fills it.
        if (i < 3)
        {
            NoteMigrations.addDateLongColumn(sQLiteDatabase);
        }
        if (i < 4)
        {
            NoteMigrations.convertDateNoteToLong(sQLiteDatabase);
        }
        if (i < 5)
        {
            ColorColumnMigration.INSTANCE.addColorColumn(sQLiteDatabase);
        }
        if (i < 6)
        {
            FilterColorMigration.INSTANCE.createFilterColorTable(sQLiteDatabase);
        }
        if (i < 7)
        {
            WidgetConfigMigration.INSTANCE.createWidgetConfigTable(sQLiteDatabase);
        }
        if (i < 8)
        {
            LastAccessMigration.INSTANCE.addDateLastAccessColumn(sQLiteDatabase);
        }
    }
}
