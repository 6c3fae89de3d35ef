/*
 * Adds the dateLastAccess column to Notes with no default, so existing rows hold NULL there.
 * NoteDao reads this column back as a nullable Long.
 */
package app.notes.migrations;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class LastAccessMigration {
    public static final LastAccessMigration INSTANCE = new LastAccessMigration();

    private LastAccessMigration() {
    }

    public final void addDateLastAccessColumn(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("ALTER TABLE Notes ADD COLUMN dateLastAccess LONG");
    }
}
