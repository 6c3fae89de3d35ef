/*
 * Adds the nullable color column to Notes. NotesDbHelper runs it on create or when upgrading from
 * below version 5.
 */
package app.notes.migrations;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class ColorColumnMigration {
    public static final ColorColumnMigration INSTANCE = new ColorColumnMigration();

    private ColorColumnMigration() {
    }

    public final void addColorColumn(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("ALTER TABLE Notes ADD COLUMN color INT NULL");
    }
}
