/*
 * Opens the SQLite database "songs.db" at version 1 through SQLiteOpenHelper, which calls onCreate
 * on first open to build the single songs table. Because id is declared INTEGER PRIMARY KEY, it
 * takes the row id, which is why an insert after the 120 seeded rows gets id 121.
 */
package jalmebex.sqLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
    static final String DATABASE_NAME = "songs.db";
    static final int DATABASE_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The column order is the one SongHelper reads by index: 0 id, 1 name, 2 category,
     * 3 favourite, 4 showName.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE songs ("
                + "id INTEGER PRIMARY KEY, "
                + "name TEXT, "
                + "category TEXT, "
                + "favourite TEXT, "
                + "showName TEXT)");
    }

    /**
     * A higher DATABASE_VERSION leads here, and this body leaves the existing table and rows as
     * they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
