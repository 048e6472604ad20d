/*
 * Opens patterns.db at version 1 with one table of fourteen columns: text for the id, device name,
 * colour, positions, rotations and screenshot flag, and blobs for three images. insertData writes
 * a row by column name, while getAllData answers a cursor that callers read by the COL_ index
 * constants. Those constants therefore have to follow the column order of onCreate's CREATE TABLE.
 */
package rd.appstorescreenshootgenerator.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved patterns: one row for each "Save pattern", read back by History.
 */
public class DatabaseHelperSQL extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "patterns.db";
    public static final String TABLE_NAME = "patterns_table";

    // Column indexes of getAllData's rows, in the order of the table.
    public static final int COL_ID = 0;
    /**
     * Indexes count from 0 in CREATE TABLE order, since SELECT * returns the columns in that
     * order; moving or adding a column means renumbering every constant after it.
     */
    public static final int COL_DEVICE_NAME = 1;
    public static final int COL_BACKGROUND = 2;
    public static final int COL_IN_DEVICE_IMAGE = 3;
    public static final int COL_EXPORT_IMAGE = 4;
    public static final int COL_TXT_TOP = 5;
    public static final int COL_TXT_TOP_COLOR = 6;
    public static final int COL_TXT_TOP_X = 7;
    public static final int COL_TXT_TOP_Y = 8;
    public static final int COL_TXT_TOP_ROTATION = 9;
    public static final int COL_DEVICE_X = 10;
    public static final int COL_DEVICE_Y = 11;
    public static final int COL_DEVICE_ROTATION = 12;
    public static final int COL_IS_SCREENSHOT_ADDED = 13;

    public DatabaseHelperSQL(Context context) {
        // A null factory gives the default cursors; version 1 is compared with the stored database
        // to decide whether onUpgrade runs.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Coordinates and rotations are TEXT, so callers store and read them as strings. ID has no
        // key or unique constraint, so repeated ids become separate rows.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (ID TEXT, DEVICE_NAME TEXT, BACKGROUND BLOB, "
                + "IN_DEVICE_IMAGE BLOB, EXPORT_IMAGE BLOB, TXT_TOP TEXT, TXT_TOP_COLOR TEXT, "
                + "TXT_TOP_X TEXT, TXT_TOP_Y TEXT, TXT_TOP_ROTATION TEXT, DEVICE_X TEXT, DEVICE_Y TEXT, "
                + "DEVICE_ROTATION TEXT, IS_SCREENSHOT_ADDED TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table with every saved pattern and recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Answers whether the row went in.
     */
    public boolean insertData(String id, String deviceName, byte[] background, byte[] in_device_image,
                              byte[] export_image, String txtTop, String txtTopCurrentColor,
                              String txtTopCoordinateX, String txtTopCoordinateY, String txtTopRotation,
                              String deviceCoordinateX, String deviceCoordinateY, String deviceRotation,
                              String isScreenshotAdded) {
        ContentValues contentValues = new ContentValues();
        // Each key must equal a column name from onCreate, or the insert fails.
        contentValues.put("ID", id);
        contentValues.put("DEVICE_NAME", deviceName);
        contentValues.put("BACKGROUND", background);
        contentValues.put("IN_DEVICE_IMAGE", in_device_image);
        contentValues.put("EXPORT_IMAGE", export_image);
        contentValues.put("TXT_TOP", txtTop);
        contentValues.put("TXT_TOP_COLOR", txtTopCurrentColor);
        contentValues.put("TXT_TOP_X", txtTopCoordinateX);
        contentValues.put("TXT_TOP_Y", txtTopCoordinateY);
        contentValues.put("TXT_TOP_ROTATION", txtTopRotation);
        contentValues.put("DEVICE_X", deviceCoordinateX);
        contentValues.put("DEVICE_Y", deviceCoordinateY);
        contentValues.put("DEVICE_ROTATION", deviceRotation);
        contentValues.put("IS_SCREENSHOT_ADDED", isScreenshotAdded);
        // SQLiteDatabase.insert answers the new row id, or -1 on error, which becomes false here.
        return getWritableDatabase().insert(TABLE_NAME, null, contentValues) != -1;
    }

    /**
     * Every saved pattern, in the order they were saved.
     */
    public Cursor getAllData() {
        // The caller owns the cursor and must close it, as History does after its loop.
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_NAME, null);
    }
}
