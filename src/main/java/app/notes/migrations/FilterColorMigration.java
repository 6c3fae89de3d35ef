/*
 * Creates the FilterColor table and seeds it with a NULL-color row plus four fixed color values,
 * so that every seeded row starts out selected.
 */
package app.notes.migrations;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class FilterColorMigration {
    public static final FilterColorMigration INSTANCE = new FilterColorMigration();

    private FilterColorMigration() {
    }

    public final void createFilterColorTable(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // SQLite matches column names without regard to case, so the DAO's "color" and "selected"
        // reach these columns.
        db.execSQL("CREATE TABLE FilterColor (COLOR NUMBER NULL, SELECTED BIT NOT NULL)");
        db.execSQL("INSERT INTO FilterColor VALUES (NULL, 1)");
        db.execSQL("INSERT INTO FilterColor VALUES (-20304, 1)");
        db.execSQL("INSERT INTO FilterColor VALUES (-5177424, 1)");
        db.execSQL("INSERT INTO FilterColor VALUES (-5197569, 1)");
        db.execSQL("INSERT INTO FilterColor VALUES (-80, 1)");
    }
}
