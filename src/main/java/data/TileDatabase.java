/*
 * Keeps the tiles in one SQLite table that is created on first open. Its rows are read back as
 * Tile objects and as a per-company summary. Rows are added from caller-built ContentValues, whose
 * keys must match the column names in onCreate, and are changed by their _id. The read methods
 * build and return a new list on each call.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.util.ArrayList;

import model.Tile;
import model.TileSummary;

/**
 * SQLite store of the tiles, one row per tile.
 */
public class TileDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "tiles.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_TILES = "tiles";

    public TileDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With AUTOINCREMENT, _id is assigned on insert and only grows, so ordering by it gives
        // insertion order; _date is stored but getTiles does not read it back.
        db.execSQL("CREATE TABLE " + TABLE_TILES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "_item_name TEXT, _item_type TEXT, _item_company_name TEXT, _date TEXT, _box INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Gets every stored tile in the order it was added.
     */
    public ArrayList<Tile> getTiles() {
        ArrayList<Tile> tiles = new ArrayList<>();
        // Reads every column, ordered by _id ascending; an empty table yields an empty list.
        Cursor cursor = getReadableDatabase().query(TABLE_TILES, null, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            Tile tile = new Tile();
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent,
            // rather than returning -1.
            tile.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
            tile.setItemName(cursor.getString(cursor.getColumnIndexOrThrow("_item_name")));
            tile.setItemType(cursor.getString(cursor.getColumnIndexOrThrow("_item_type")));
            tile.setCompanyName(cursor.getString(cursor.getColumnIndexOrThrow("_item_company_name")));
            tile.setBox(cursor.getInt(cursor.getColumnIndexOrThrow("_box")));
            tiles.add(tile);
        }
        cursor.close();
        return tiles;
    }

    /**
     * Gets one entry per distinct company, with the id of its first tile.
     */
    public ArrayList<TileSummary> getCompanies() {
        ArrayList<TileSummary> companies = new ArrayList<>();
        // Example: rows (1, X), (2, Y), (3, X) give (1, X) and (2, Y); ordering by MIN(_id) lists
        // companies in the order of their first tile.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT MIN(_id), _item_company_name FROM " + TABLE_TILES
                + " GROUP BY _item_company_name ORDER BY MIN(_id)", null);
        while (cursor.moveToNext()) {
            companies.add(new TileSummary(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        return companies;
    }

    public void insertTile(ContentValues values, Context context) {
        getWritableDatabase().insert(TABLE_TILES, null, values);
        Toast.makeText(context, "Tile added", Toast.LENGTH_SHORT).show();
    }

    public void updateTile(int id, ContentValues values) {
        // Only the columns present in values change; an id that matches no row changes nothing.
        getWritableDatabase().update(TABLE_TILES, values, "_id = ?", new String[]{String.valueOf(id)});
    }
}
