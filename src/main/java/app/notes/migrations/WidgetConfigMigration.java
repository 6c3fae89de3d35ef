/*
 * Creates the WidgetConfig table with widgetId, noteId and a nullable date column. NotesDbHelper
 * runs it on create or when upgrading from below version 7.
 */
package app.notes.migrations;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetConfigMigration {
    public static final WidgetConfigMigration INSTANCE = new WidgetConfigMigration();

    private WidgetConfigMigration() {
    }

    public final void createWidgetConfigTable(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("CREATE TABLE WidgetConfig (widgetId NUMBER NOT NULL, noteId NULL NOT NULL, date LONG NULL)");
    }
}
