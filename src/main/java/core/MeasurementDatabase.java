/*
 * Stores measurements in a single SQLite table through SQLiteOpenHelper at schema version 1. add
 * inserts one row of text columns with an auto-increment id, and readAll maps every row back to a
 * HeartBeat. Both methods open the database and close it before returning, so a helper can be
 * created for each use.
 */
package core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/** The measurements, in table path (the bpm column is named bmp). */
public class MeasurementDatabase extends SQLiteOpenHelper {

    public MeasurementDatabase(Context context, int mode) {
        // The file name and version are fixed. A higher version number would call onUpgrade, which
        // changes nothing.
        super(context, "heartbeat.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when the file is first created. Every column except id is TEXT, so bpm is
        // stored with its unit, as in 72 Bpm.
        db.execSQL("CREATE TABLE path (id INTEGER PRIMARY KEY AUTOINCREMENT, bmp TEXT, date TEXT, time TEXT, summary TEXT, tag TEXT, graph TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Every stored measurement, in id order. */
    public ArrayList<HeartBeat> readAll() {
        ArrayList<HeartBeat> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Indexes follow this SELECT order, id 0 and bmp 1 onward. HeartBeat's constructor takes
        // id fourth, hence the reordering below.
        try (Cursor cursor = db.rawQuery("SELECT id, bmp, date, time, summary, tag, graph FROM path ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                list.add(new HeartBeat(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getInt(0), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
            }
        }
        // The cursor is closed by the try block before the database is closed.
        db.close();
        return list;
    }

    public void add(String bpm, String date, String time, String summary, String tag, String graph) {
        ContentValues values = new ContentValues();
        values.put("bmp", bpm);
        values.put("date", date);
        values.put("time", time);
        values.put("summary", summary);
        values.put("tag", tag);
        values.put("graph", graph);
        SQLiteDatabase db = getWritableDatabase();
        // insert returns the new row id, or -1 on failure, instead of throwing.
        db.insert("path", null, values);
        db.close();
    }
}
