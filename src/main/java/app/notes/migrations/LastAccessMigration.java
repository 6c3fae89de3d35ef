package app.notes.migrations;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class LastAccessMigration {
    public static final LastAccessMigration INSTANCE = new LastAccessMigration();

    private LastAccessMigration() {
    }

    public final void addDateLastAccessColumn(SQLiteDatabase sQLiteDatabase) {
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "db");
        // Existing notes get NULL here, which NoteDao reads back as a null Long.
        sQLiteDatabase.execSQL("ALTER TABLE Notes ADD COLUMN dateLastAccess LONG");
    }
}
