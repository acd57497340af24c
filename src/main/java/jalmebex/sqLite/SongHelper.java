/*
 * Keeps a SQLite table named songs with one row per sound: its file name, a category code, a
 * favourite flag and a display name. insertSongs seeds the table by calling insertData once per
 * entry. The read methods filter on a single column and turn the matching rows into strings, Item
 * objects or Songs, while addFavourites and removeFavourites set the flag to the text "1" or "0"
 * by display name. Each method opens its own handle from the shared DbHelper, so no connection is
 * held between calls, and the cursor index each reader uses depends on the order of the projection
 * field.
 */
package jalmebex.sqLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import jalmebex.adapter.Item;

public class SongHelper {
    /**
     * Created once in the constructor from the given Context and reused by every method, each of
     * which asks it for a fresh readable or writable handle.
     */
    DbHelper mDbHelper;
    Context context;

    public SongHelper(Context context) {
        this.context = context;
        mDbHelper = new DbHelper(this.context);
    }

    /**
     * The order of these columns fixes the cursor indexes used below: 0 id, 1 name, 2 category, 3
     * favourite, 4 showName. Reordering or inserting an entry here shifts getString(1), (3) and
     * (4) in the readers and in cursorToName and cursorToshowName.
     */
    String[] projection = {
            "id",
            "name",
            "category",
            "favourite",
            "showName"
    };

    /**
     * Seeds 120 rows: 19 with category "1", 25 with "2", 59 with "3" and 17 with "4". Every row
     * has favourite "0", and the display names are numbered 1 to 120 in call order. Nothing here
     * checks for rows that already exist, so whether a repeat call adds duplicates depends on the
     * table definition in DbHelper. Each insertData call opens and closes its own handle, and the
     * calls do not share a transaction.
     */
    public void insertSongs() {

        insertData(new Songs("opening","1","0","OppO Tone 1"));
        insertData(new Songs("xylophone","1","0","OppO Tone 2"));
        insertData(new Songs("applering","1","0","OppO Tone 3"));
        insertData(new Songs("perfect","1","0","OppO Tone 4"));
        insertData(new Songs("portland","1","0","OppO Tone 5"));
        insertData(new Songs("noflavor","1","0","OppO Tone 6"));
        insertData(new Songs("mrex","1","0","OppO Tone 7"));
        insertData(new Songs("opening2","1","0","OppO Tone 8"));
        insertData(new Songs("ormix","1","0","OppO Tone 9"));
        insertData(new Songs("im","1","0","OppO Tone 10"));
        insertData(new Songs("il","1","0","OppO Tone 11"));
        insertData(new Songs("opening1","1","0","OppO Tone 12"));
        insertData(new Songs("openingmix","1","0","OppO Tone 13"));
        insertData(new Songs("atone","1","0","OppO Tone 14"));
        insertData(new Songs("despacito","1","0","OppO Tone 15"));
        insertData(new Songs("gooff","1","0","OppO Tone 16"));
        insertData(new Songs("xo","1","0","OppO Tone 17"));
        insertData(new Songs("humble","1","0","OppO Tone 18"));
        insertData(new Songs("iletme","1","0","OppO Tone 19"));
        insertData(new Songs("djdespacito","2","0","OppO Tone 20"));
        insertData(new Songs("shape","2","0","OppO Tone 21"));
        insertData(new Songs("wouldjump","2","0","OppO Tone 22"));
        insertData(new Songs("getflow","2","0","OppO Tone 23"));
        insertData(new Songs("fast","2","0","OppO Tone 24"));
        insertData(new Songs("oldphone","2","0","OppO Tone 25"));
        insertData(new Songs("amazed","2","0","OppO Tone 26"));
        insertData(new Songs("banana","2","0","OppO Tone 27"));
        insertData(new Songs("let","2","0","OppO Tone 28"));
        insertData(new Songs("xy","2","0","OppO Tone 29"));
        insertData(new Songs("tommorrow","2","0","OppO Tone 30"));
        insertData(new Songs("behappy","2","0","OppO Tone 31"));
        insertData(new Songs("bestmusical","2","0","OppO Tone 32"));
        insertData(new Songs("jaiho","2","0","OppO Tone 33"));
        insertData(new Songs("bytheseaside","2","0","OppO Tone 34"));
        insertData(new Songs("circuit","2","0","OppO Tone 35"));
        insertData(new Songs("darthvader","2","0","OppO Tone 36"));
        insertData(new Songs("galaxy","2","0","OppO Tone 37"));
        insertData(new Songs("jumppingdance","2","0","OppO Tone 38"));
        insertData(new Songs("mili","2","0","OppO Tone 39"));
        insertData(new Songs("nokia","2","0","OppO Tone 40"));
        insertData(new Songs("oldsimple","2","0","OppO Tone 41"));
        insertData(new Songs("police","2","0","OppO Tone 42"));
        insertData(new Songs("zigzag","2","0","OppO Tone 43"));
        insertData(new Songs("twinkle","2","0","OppO Tone 44"));
        insertData(new Songs("drump","3","0","OppO Tone 45"));
        insertData(new Songs("uplift","3","0","OppO Tone 46"));
        insertData(new Songs("playtime","3","0","OppO Tone 47"));
        insertData(new Songs("morning","3","0","OppO Tone 48"));
        insertData(new Songs("tschaikowsky","3","0","OppO Tone 49"));
        insertData(new Songs("silk","3","0","OppO Tone 50"));
        insertData(new Songs("sencha","3","0","OppO Tone 51"));
        insertData(new Songs("redbone","3","0","OppO Tone 52"));
        insertData(new Songs("ascending","3","0","OppO Tone 53"));
        insertData(new Songs("silentmusic","3","0","OppO Tone 54"));
        insertData(new Songs("summer","3","0","OppO Tone 55"));
        insertData(new Songs("oweme","3","0","OppO Tone 56"));
        insertData(new Songs("brazil","3","0","OppO Tone 57"));
        insertData(new Songs("ambiental","3","0","OppO Tone 58"));
        insertData(new Songs("crystals","3","0","OppO Tone 59"));
        insertData(new Songs("coldpyano","3","0","OppO Tone 60"));
        insertData(new Songs("ingto","3","0","OppO Tone 61"));
        insertData(new Songs("elegent","3","0","OppO Tone 62"));
        insertData(new Songs("strum","3","0","OppO Tone 63"));
        insertData(new Songs("cool","3","0","OppO Tone 64"));
        insertData(new Songs("kishna","3","0","OppO Tone 65"));
        insertData(new Songs("stone","3","0","OppO Tone 66"));
        insertData(new Songs("sflute","3","0","OppO Tone 67"));
        insertData(new Songs("li","3","0","OppO Tone 68"));
        insertData(new Songs("ringtone","3","0","OppO Tone 69"));
        insertData(new Songs("opazic","3","0","OppO Tone 70"));
        insertData(new Songs("belltower","3","0","OppO Tone 71"));
        insertData(new Songs("blues","3","0","OppO Tone 72"));
        insertData(new Songs("bulletin","3","0","OppO Tone 73"));
        insertData(new Songs("coldlife","3","0","OppO Tone 74"));
        insertData(new Songs("constellation","3","0","OppO Tone 75"));
        insertData(new Songs("cosmic","3","0","OppO Tone 76"));
        insertData(new Songs("digitaltone","3","0","OppO Tone 77"));
        insertData(new Songs("fabtingtong","3","0","OppO Tone 78"));
        insertData(new Songs("frozen","3","0","OppO Tone 79"));
        insertData(new Songs("galliard","3","0","OppO Tone 80"));
        insertData(new Songs("harp","3","0","OppO Tone 81"));
        insertData(new Songs("illusion","3","0","OppO Tone 82"));
        insertData(new Songs("infinity","3","0","OppO Tone 83"));
        insertData(new Songs("loclz","3","0","OppO Tone 84"));
        insertData(new Songs("mixup","3","0","OppO Tone 85"));
        insertData(new Songs("nice","3","0","OppO Tone 86"));
        insertData(new Songs("nightowl","3","0","OppO Tone 87"));
        insertData(new Songs("old","3","0","OppO Tone 88"));
        insertData(new Songs("ring","3","0","OppO Tone 89"));
        insertData(new Songs("pianoriff","3","0","OppO Tone 90"));
        insertData(new Songs("popstar","3","0","OppO Tone 91"));
        insertData(new Songs("radiate","3","0","OppO Tone 92"));
        insertData(new Songs("robot","3","0","OppO Tone 93"));
        insertData(new Songs("scifi","3","0","OppO Tone 94"));
        insertData(new Songs("silkremix","3","0","OppO Tone 95"));
        insertData(new Songs("tictoc","3","0","OppO Tone 96"));
        insertData(new Songs("slowrise","3","0","OppO Tone 97"));
        insertData(new Songs("summit","3","0","OppO Tone 98"));
        insertData(new Songs("timba","3","0","OppO Tone 99"));
        insertData(new Songs("timepassing","3","0","OppO Tone 100"));
        insertData(new Songs("tiptip","3","0","OppO Tone 101"));
        insertData(new Songs("trill","3","0","OppO Tone 102"));
        insertData(new Songs("waves","3","0","OppO Tone 103"));
        insertData(new Songs("apex","4","0","OppO Tone 104"));
        insertData(new Songs("beacon","4","0","OppO Tone 105"));
        insertData(new Songs("hillside","4","0","OppO Tone 106"));
        insertData(new Songs("illuminate","4","0","OppO Tone 107"));
        insertData(new Songs("presto","4","0","OppO Tone 108"));
        insertData(new Songs("abstracts","4","0","OppO Tone 109"));
        insertData(new Songs("radar","4","0","OppO Tone 110"));
        insertData(new Songs("pinball","4","0","OppO Tone 111"));
        insertData(new Songs("ripples","4","0","OppO Tone 112"));
        insertData(new Songs("signal","4","0","OppO Tone 113"));
        insertData(new Songs("sonar","4","0","OppO Tone 114"));
        insertData(new Songs("stargaze","4","0","OppO Tone 115"));
        insertData(new Songs("alarm","4","0","OppO Tone 116"));
        insertData(new Songs("bark","4","0","OppO Tone 117"));
        insertData(new Songs("duck","4","0","OppO Tone 118"));
        insertData(new Songs("motorcycle","4","0","OppO Tone 119"));
        insertData(new Songs("oldcarhorn","4","0","OppO Tone 120"));
    }


    /**
     * Copies the four fields of a Songs object into the name, category, favourite and showName
     * columns. The id column is not set here, so its value comes from the table definition.
     * Returns the row id of the new row, or -1 when SQLiteDatabase.insert fails, and closes the
     * handle before returning either value.
     */
    public long insertData(Songs songData) {

        //Gets the data repository in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();

        // put key value pairs
        values.put("name", songData.getName());
        values.put("category", songData.getCategory());
        values.put("favourite", songData.getFavourite());
        values.put("showName", songData.getshowName());

        // insert value in db
        long newRowId = db.insert("songs", null, values);

        // close db
        db.close();

        return newRowId;
    }


    /**
     * Returns the file names of every row whose category text equals the argument, for example "2"
     * gives 25 names after seeding. A category with no rows gives an empty list, not null.
     */
    public ArrayList<String> getNameByCat(String category) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // fetch table data
        String selection = "category= ?";
        String[] selectionArgs = {category};

        // No sort order is passed, so the list follows whatever order SQLite returns the rows in.
        Cursor cursor = db.query(
                "songs",                // table
                projection,             // projection
                selection,              // selection
                selectionArgs,          // selection args
                null,           // group by
                null,            // filter
                null             // sort order
        );

        ArrayList<String> lstSongsNames = new ArrayList<>();

        if (cursor != null && cursor.moveToFirst()) {
            do {
                // cursorToName reads index 1, the name column, in the projection order above.
                lstSongsNames.add(cursorToName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // close db
        db.close();

        return lstSongsNames;
    }

    /**
     * Matches the favourite column as text, so only the exact strings written by this class count:
     * "1" lists favourites and "0" lists the rest. The result holds file names, and it is empty
     * when nothing matches.
     */
    public ArrayList<String> getNameByFavourites(String favData) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // fetch table data
        String selection = "favourite= ?";
        String[] selectionArgs = {favData};

        Cursor cursor = db.query(
                "songs",                // table
                projection,             // projection
                selection,              // selection
                selectionArgs,          // selection args
                null,           // group by
                null,            // filter
                null             // sort order
        );

        ArrayList<String> lstFavourites = new ArrayList<>();

        if (cursor != null && cursor.moveToFirst()) {
            do {
                lstFavourites.add(cursorToName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // close db
        db.close();

        return lstFavourites;
    }

    /**
     * Same filter as getNameByFavourites, but it collects display names through cursorToshowName
     * (index 4) instead of file names.
     */
    public ArrayList<String> getShowNameByFavourites(String favData) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // fetch table data
        String selection = "favourite= ?";
        String[] selectionArgs = {favData};

        Cursor cursor = db.query(
                "songs",                // table
                projection,             // projection
                selection,              // selection
                selectionArgs,          // selection args
                null,           // group by
                null,            // filter
                null             // sort order
        );

        ArrayList<String> lstFavourites = new ArrayList<>();

        if (cursor != null && cursor.moveToFirst()) {
            do {
                lstFavourites.add(cursorToshowName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // close db
        db.close();

        return lstFavourites;
    }

    /**
     * Looks up the favourite flag of the row whose file name equals the argument and returns null
     * when no row matches. When several rows share the name, only the first row the cursor returns
     * is read.
     */
    public String getFavByName(String name) {
        String favourite = null;

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // fetch table data
        String selection = "name= ?";
        String[] selectionArgs = {name};

        Cursor cursor = db.query(
                "songs",                // table
                projection,             // projection
                selection,              // selection
                selectionArgs,          // selection args
                null,           // group by
                null,            // filter
                null             // sort order
        );

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Index 3 is favourite in the projection order, so the result is "0" or "1" for rows
            // written by this class.
            favourite = cursor.getString(3);

        }
        cursor.close();
        db.close();
        return favourite;
    }

    /**
     * Reverse lookup from a display name to the file name at index 1. Returns null when no row has
     * that display name, and reads only the first row when several share it.
     */
    public String getNameByShowName(String showName) {
        String songName = null;

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // fetch table data
        String selection = "showName= ?";
        String[] selectionArgs = {showName};

        Cursor cursor = db.query(
                "songs",                // table
                projection,             // projection
                selection,              // selection
                selectionArgs,          // selection args
                null,           // group by
                null,            // filter
                null             // sort order
        );

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            songName = cursor.getString(1);

        }
        cursor.close();
        db.close();
        return songName;
    }

    /**
     * Like getNameByCat but returns display names (index 4), so for the same category the two
     * lists have the same length.
     */
    public ArrayList<String> getShowNameByCat(String category) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // fetch table data
        String selection = "category= ?";
        String[] selectionArgs = {category};

        Cursor cursor = db.query(
                "songs",                // table
                projection,             // projection
                selection,              // selection
                selectionArgs,          // selection args
                null,           // group by
                null,            // filter
                null             // sort order
        );

        ArrayList<String> lstSongsNames = new ArrayList<>();

        if (cursor != null && cursor.moveToFirst()) {
            do {
                lstSongsNames.add(cursorToshowName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // close db
        db.close();

        return lstSongsNames;
    }

    /**
     * Builds one Item per row of the category. Each parent Item is created with 0, the display
     * name and the file name plus ".mp3", and each holds a one-element invisibleChildren list with
     * an Item created with 1 and the same two strings. For example, a row with name "opening"
     * yields parent and child both carrying "opening.mp3".
     */
    public ArrayList<Item> getItemByCat(String category) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // fetch table data
        String selection = "category= ?";
        String[] selectionArgs = {category};

        Cursor cursor = db.query(
                "songs",                // table
                projection,             // projection
                selection,              // selection
                selectionArgs,          // selection args
                null,           // group by
                null,            // filter
                null             // sort order
        );

        ArrayList<Item> lstItems = new ArrayList<>();
        Item item;
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String mShowName =  cursor.getString(4);
                // The extension is appended here and is not stored in the table, so callers of
                // getNameByCat get the bare name while Items carry the name with ".mp3".
                String mSongName =  cursor.getString(1) + ".mp3";
                item = new Item(0,mShowName , mSongName);
                // A new list is made for every row so no two parents share a children list;
                // reusing one list would give every parent the children of all rows.
                ArrayList<Item> mList = new ArrayList<>();
                mList.add(new Item(1,mShowName , mSongName));
                item.invisibleChildren = mList;
                lstItems.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // close db
        db.close();

        return lstItems;
    }



    /**
     * Despite the parameter name, the match is on showName, not on the name column. Every row with
     * that display name gets favourite "1". An unknown display name changes no rows and raises no
     * error, and calling it twice leaves the flag at "1".
     */
    public void addFavourites(String name) {

        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("favourite", "1");
        db.update("songs", cv, "showName = ?", new String[]{name});
        db.close();
    }

    /**
     * Same lookup as getFavByName but keyed on the display name. It returns the flag that
     * addFavourites and removeFavourites write, or null when no row matches.
     */
    public String getFavByShowName(String showName) {
        String favourite = null;

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // fetch table data
        String selection = "showName= ?";
        String[] selectionArgs = {showName};

        Cursor cursor = db.query(
                "songs",                // table
                projection,             // projection
                selection,              // selection
                selectionArgs,          // selection args
                null,           // group by
                null,            // filter
                null             // sort order
        );

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            favourite = cursor.getString(3);

        }
        cursor.close();
        db.close();
        return favourite;
    }

    /**
     * Counterpart of addFavourites: sets favourite to "0" on every row with the given display
     * name, and changes nothing when the display name is absent.
     */
    public void removeFavourites(String showName) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("favourite", "0");
        db.update("songs", cv, "showName = ?", new String[]{showName});
        db.close();
    }


    /**
     * Reads every row through a raw SELECT, so the result covers all categories and flags. It is
     * an empty list when the table is empty.
     */
    public List<Songs> getAllSongs() {
        List<Songs> songList = new ArrayList<>();
        // SELECT * returns columns in table order, not projection order, so the indexes 0 to 3 in
        // cursorToSongs hold only while the table lists id, name, category and favourite
        // first.
        String selectQuery = "SELECT  * FROM songs";

        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Each row becomes a Songs object through cursorToSongs, which relies on the
                // column order described above.
                Songs song = cursorToSongs(cursor);
                songList.add(song);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // return songList
        return songList;
    }


    /**
     * Fills id, name, category and favourite from indexes 0 to 3. The showName column is not
     * copied, so Songs built here leave that field to whatever the no-argument constructor gives
     * it. The same indexes also line up with the projection field, whose first four entries are in
     * the same order.
     */
    Songs cursorToSongs(Cursor cursor) {
        Songs songs = new Songs();

        songs.setID(cursor.getString(0));
        songs.setName(cursor.getString(1));
        songs.setCategory(cursor.getString(2));
        songs.setFavourite(cursor.getString(3));

        return songs;
    }

    /**
     * Index 1 is the name column for both the projection and the table order assumed in
     * getAllSongs.
     */
    String cursorToName(Cursor cursor) {
        return cursor.getString(1);
    }

    String cursorToshowName(Cursor cursor) {
        // Index 4 is only valid for cursors built with the projection field, since getAllSongs
        // relies on table order and only the first four columns are known to line up.
        return cursor.getString(4);
    }
    // delete all songs
    public Integer deleteAllSongs() {

        // Gets the data repository in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // Delete all rows
        return db.delete("songs",
                null,
                null);
    }
}
