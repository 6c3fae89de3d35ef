package app.notes.migrations;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class FilterColorMigration {
    public static final FilterColorMigration INSTANCE = new FilterColorMigration();

    private FilterColorMigration() {
    }

    public final void createFilterColorTable(SQLiteDatabase sQLiteDatabase) {
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "db");
        // SQLite column names ignore case, so the DAOs' lowercase color and selected resolve to
        // these columns.
        sQLiteDatabase.execSQL("CREATE TABLE FilterColor (COLOR NUMBER NULL, SELECTED BIT NOT NULL)");
        // The NULL row stands for uncolored notes. It and every seeded color start with SELECTED
        // set to 1.
        sQLiteDatabase.execSQL("INSERT INTO FilterColor VALUES (NULL, 1)");
        SQLiteDatabase sQLiteDatabase2 = sQLiteDatabase;
        StringBuilder builder = new StringBuilder();
        sQLiteDatabase2.execSQL(builder.append("INSERT INTO FilterColor VALUES (").append(-20304).append(", 1)").toString());
        SQLiteDatabase sQLiteDatabase3 = sQLiteDatabase;
        StringBuilder builder2 = new StringBuilder();
        sQLiteDatabase3.execSQL(builder2.append("INSERT INTO FilterColor VALUES (").append(-5177424).append(", 1)").toString());
        SQLiteDatabase sQLiteDatabase4 = sQLiteDatabase;
        StringBuilder builder3 = new StringBuilder();
        sQLiteDatabase4.execSQL(builder3.append("INSERT INTO FilterColor VALUES (").append(-5197569).append(", 1)").toString());
        SQLiteDatabase sQLiteDatabase5 = sQLiteDatabase;
        StringBuilder builder4 = new StringBuilder();
        sQLiteDatabase5.execSQL(builder4.append("INSERT INTO FilterColor VALUES (").append(-80).append(", 1)").toString());
    }
}
