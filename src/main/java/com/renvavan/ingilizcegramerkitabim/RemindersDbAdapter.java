/*
 * Keeps reminder records in one SQLite table named reminders, inside a database named data, with
 * an autoincrement _id and eight text columns. open() must run before any other method, because it
 * creates the helper and the mDb handle that every query and update uses. Records can be inserted,
 * fetched, updated in full or in single columns, and deleted by _id. Fetch methods return cursors
 * already moved to their first row.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RemindersDbAdapter {

	 /**
	  * Each constant must match a column name in DATABASE_CREATE; for example KEY_DISPLAY_ORDER
	  * names the sira column, KEY_RECORDNO the blank column and KEY_SET_STATE the settimer column.
	  */
	 public static final String KEY_TITLE = "title";
	 public static final String KEY_BODY = "body";
	 public static final String KEY_DATE_TIME = "reminder_date_time";
	 public static final String KEY_SET_TYPE = "type";
	 public static final String KEY_DISPLAY_ORDER = "sira";
	 public static final String KEY_REMINDER_DAY = "sunday";
	 public static final String KEY_RECORDNO = "blank";
	 public static final String KEY_SET_STATE = "settimer";
	 /**
	  * All eight data columns are text not null, so putting a null value for any of them makes
	  * insert fail; in that case SQLiteDatabase.insert returns -1.
	  */
	 private static final String DATABASE_CREATE = "create table reminders( _id integer primary key autoincrement, "
			  + "title text not null, body text not null, reminder_date_time text not null, type text not null, sira text not null, sunday text not null, blank text not null, settimer text not null);";
	 public static final String KEY_ROWID = "_id";


    private static final String DATABASE_NAME = "data";
    private static final String DATABASE_TABLE = "reminders";
    /**
     * Raising this above the version stored on the device makes the helper call onUpgrade the next
     * time open() runs.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Stays null until open() is called, so close() before open() throws NullPointerException.
     */
    public DatabaseHelper mDbHelper = null;

    private final Context mCtx;
    private SQLiteDatabase mDb = null;

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // Called only when the database file does not exist yet, from inside
            // getWritableDatabase().
            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Runs when DATABASE_VERSION is higher than the stored version; it drops the reminders
            // table and every row in it.
            db.execSQL("DROP TABLE IF EXISTS reminders");
        }

    }
    public RemindersDbAdapter(Context ctx) {
        this.mCtx = ctx;
    }
    /**
     * getWritableDatabase may run onCreate or onUpgrade first and throws SQLException if the file
     * cannot be opened. Returning this allows new RemindersDbAdapter(ctx).open() in one
     * expression.
     */
    public RemindersDbAdapter open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }
    /**
     * Closing the helper also closes mDb; call open() again before using any other method.
     */
    public void close() {
        mDbHelper.close();
    }
    public void deleteAllrecords() {
        // A null where clause matches, and so deletes, every row.
        mDb.delete(DATABASE_TABLE, null, null);
    }
    /**
     * Arguments fill the columns in the order title, body, reminder_date_time, type, sira, sunday,
     * blank, settimer. Returns the new _id, or -1 if the insert failed.
     */
    public long createReminder(String title, String body, String reminderDateTime, String type, String sira, String sunday, String blank, String settimerst) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_TITLE, title);
        initialValues.put(KEY_BODY, body);
        initialValues.put(KEY_DATE_TIME, reminderDateTime);
        initialValues.put(KEY_SET_TYPE, type);
        initialValues.put(KEY_DISPLAY_ORDER, sira);
        initialValues.put(KEY_REMINDER_DAY, sunday);
        initialValues.put(KEY_RECORDNO, blank);
        initialValues.put(KEY_SET_STATE, settimerst);
        return mDb.insert(DATABASE_TABLE, null, initialValues);
    }
    public boolean deleteReminder(long rowId) {
        // The id goes straight into the where clause, e.g. rowId 5 gives "_id=5"; the result is
        // true only if a row was removed.
        return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
    }
    public Cursor fetchAllReminders() {
        // Orders rows by sira, then by reminder_date_time. Both are text columns, so they compare
        // as strings, e.g. a sira of "10" comes before "2".
        Cursor c = mDb.query(DATABASE_TABLE, new String[] {
		        KEY_ROWID,
		        KEY_TITLE,
		        KEY_BODY,
		        KEY_DATE_TIME,
		        KEY_SET_TYPE,
		        KEY_DISPLAY_ORDER,
		        KEY_REMINDER_DAY,
		        KEY_RECORDNO,
		        KEY_SET_STATE
        		}, null, null, null, null, KEY_DISPLAY_ORDER + " ASC "
        				+ " ," + KEY_DATE_TIME + " ASC ");
        if (c != null) {
            // Moving to the first row lets callers read it at once; on an empty result moveToFirst
            // returns false and the cursor stays before the first row.
            c.moveToFirst();
        }
        return c;
    }

    public Cursor fetchReminder(long rowId) throws SQLException {

        // Selects at most one row, because _id is the primary key.
        Cursor c = mDb.query(true, DATABASE_TABLE, new String[] {
		        KEY_ROWID,
		        KEY_TITLE,
		        KEY_BODY,
		        KEY_DATE_TIME,
		        KEY_SET_TYPE,
		        KEY_DISPLAY_ORDER,
		        KEY_REMINDER_DAY,
		        KEY_RECORDNO,
		        KEY_SET_STATE
		        }, KEY_ROWID + "=" + rowId, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;

    }
    /**
     * Overwrites all eight data columns of the row; returns false when no row has that _id.
     */
    public boolean updateReminder(long rowId, String title, String body, String reminderDateTime, String type, String sira, String sunday, String blank, String stimerst) {
        ContentValues args = new ContentValues();
        args.put(KEY_TITLE, title);
        args.put(KEY_BODY, body);
        args.put(KEY_DATE_TIME, reminderDateTime);
        args.put(KEY_SET_TYPE, type);
        args.put(KEY_DISPLAY_ORDER, sira);
        args.put(KEY_REMINDER_DAY, sunday);
        args.put(KEY_RECORDNO, blank);
        args.put(KEY_SET_STATE, stimerst);
        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * Changes only the blank column and leaves the other columns as they are.
     */
    public boolean updateRecordno(long rowId, String blank) {
        ContentValues args = new ContentValues();
        args.put(KEY_RECORDNO, blank);
        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * Changes only the settimer column; returns true when the row exists.
     */
    public boolean updateSetCancelTimer(long rowId, String setCancel) {
        ContentValues args = new ContentValues();
        args.put(KEY_SET_STATE, setCancel);
        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

}
