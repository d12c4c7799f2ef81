/*
 * Gives the app access to a prebuilt SQLite word list that ships as an asset. createDatabase
 * copies the asset into the app's databases folder when no database opens there yet. openDatabase
 * then opens that copy into mydb, and the Fetch methods and getCursor query its single table. Each
 * Fetch method returns its cursor already moved to the first row. close releases mydb as well as
 * the helper's own connection.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.Locale;

public class ExternalDbHelper extends SQLiteOpenHelper {
 
    private String DATABASE_PATH = "/data/data/com.renvavan.ingilizcegramerkitabim/databases";
    public String DATABASE_NAME="engdic.db";
 
    private static final int SCHEMA_VERSION = 2;
 
    public static final String KEY_POS="pos";
    public static final String KEY_WORD="word";
    public static final String KEY_MEANING="meaning";
    public static final String KEY_EXAMPLE="example";
    public static final String KEY_ROWID="_id";
 
    public static final String TABLE_NAME = "stable";
    public SQLiteDatabase mydb;

    private final Context mycontext;
 
    /**
     * DATABASE_NAME names both the helper's database and the asset it is copied from; packagename
     * sets the folder under /data/data used for every file path.
     */
    public ExternalDbHelper(Context c, String DATABASE_NAME, String packagename) {
      super(c, DATABASE_NAME, null, SCHEMA_VERSION);
      this.mycontext=c;
      this.DATABASE_NAME=DATABASE_NAME;
      DATABASE_PATH="/data/data/" + packagename + "/databases";
    }


	/**
	 * Creates a empty database on the system and rewrites it with your own database.
	 * */
    public void createDatabase()
    {
    	createDB();
    }
    private void createDB() {
    	// getReadableDatabase runs first so SQLiteOpenHelper creates the database before
    	// copyDBFromAsset writes the asset's bytes over it. A database that already opens is left
    	// as it is, so later asset changes are not copied.
    	if (!DBExists()) {
	            // create new database
	            getReadableDatabase(); 	           
	            copyDBFromAsset(DATABASE_PATH,DATABASE_NAME);
    	} //if
    }
    /**
     * A successful read-write open counts as proof that the file exists; an SQLiteException is
     * logged and gives false. The handle is closed before returning.
     */
    private boolean DBExists() {
    	SQLiteDatabase checkDB = null;
   
        try {
            checkDB = SQLiteDatabase.openDatabase(DATABASE_PATH + DATABASE_NAME, null,
        			SQLiteDatabase.OPEN_READWRITE);
            checkDB.setLocale(Locale.getDefault());
            checkDB.setLockingEnabled(true);
            checkDB.setVersion(1);
        } catch(SQLiteException e) {
            Log.e("SQLiteHelper", "database not found");
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null ? true : false;
    }

	/**
	 * Both callbacks do nothing, so the tables come only from the copied asset.
	 */
	@Override
	public void onCreate(SQLiteDatabase arg0) {
	}
 
	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}
 
	public int getSchemaVersion() {
		return SCHEMA_VERSION;
	}
	
	public void copyDBFromAsset(String directory,String filename) {
		//Open your local db as the input stream
		String outputFileLocation=directory+filename;
		try {
			// The asset is looked up by the bare file name, so it must sit at the top level of the
			// assets folder.
			InputStream myInput = mycontext.getAssets().open(filename);
			try {
		    OutputStream myOutput = new FileOutputStream(outputFileLocation);		
		    try {
	    	byte[] buffer = new byte[1024];
		    int length;
		    // read returns -1 at the end of the stream, which ends the loop; each chunk of up to
		    // 1024 bytes is written exactly as read.
		    while((length = myInput.read(buffer))>0){
		    	myOutput.write(buffer, 0, length);
		    }
		      
		    //Flush the output; the finally blocks close the streams
		    myOutput.flush();
		    } finally {
		    myOutput.close();
		    }
			} finally {
		    myInput.close();	
			}
			
		} catch (IOException e) {
				// An I/O failure becomes an unchecked Error, so callers have no checked exception
				// to handle.
				throw new Error("Problem copying from assets file");
		}
	}	
	
	//To remove/delete existing file
	public boolean deleteFile(String fname) 
	{
	     File file = new File(DATABASE_PATH + fname); 
	     boolean deleted = file.delete();
	     return deleted;
	}
	
	public Cursor FetchExactword(String keyword)
	{
		String[] columns = new String[] {KEY_WORD,KEY_MEANING};
		// Without wildcards, LIKE matches the whole word and ignores case for ASCII letters, as
		// SQLite's LIKE does by default; a % or _ in keyword still acts as a wildcard.
		Cursor c= mydb.query(TABLE_NAME, columns, KEY_WORD + " LIKE ?", new String[] {String.valueOf(keyword)}, 
                null, null, null);
	    // On an empty result, moveToFirst returns false and the cursor stays before the first row,
	    // so callers should check getCount.
	    c.moveToFirst();
		return(c);
	}
	
	public Cursor Fetchwordbymeaning(String keyword)
	{
		String[] columns = new String[] {KEY_ROWID, KEY_WORD,KEY_MEANING};
		// Searches inside meanings: keyword "ev" becomes "%ev%", and results are sorted by word.
		Cursor c= 	mydb.query(TABLE_NAME, columns, KEY_MEANING + " LIKE ?", new String[] {"%" + keyword + "%"}, null, null, KEY_WORD+" ASC");
	    c.moveToFirst();
		return(c);
	}
	public Cursor Fetchword(String keyword)
	{
		String[] columns = new String[] {KEY_ROWID, KEY_WORD,KEY_MEANING};
		// Prefix search: keyword "go" becomes "go%", which matches "go", "good" and so on.
		Cursor c= 	mydb.query(TABLE_NAME, columns, KEY_WORD + " LIKE ?", new String[] {keyword + "%"}, null, null, KEY_WORD+" ASC");
	    c.moveToFirst();
		return(c);
	}
	public Cursor FetchAnyword(String keyword)
	{
		String[] columns = new String[] {KEY_ROWID, KEY_WORD,KEY_MEANING};
		Cursor c= 	mydb.query(TABLE_NAME, columns, KEY_WORD + " LIKE ?", new String[] {"%" + keyword + "%"}, null, null, KEY_WORD+" ASC");
	    c.moveToFirst();
		return(c);
	}
	public Cursor FetchNoword()
	{
		String[] columns = new String[] {KEY_ROWID, KEY_WORD,KEY_MEANING};
		// Uses a fixed literal pattern with no arguments and returns the same three columns as
		// Fetchword.
		Cursor c= 	mydb.query(TABLE_NAME, columns, KEY_WORD + " LIKE 'knybx'", null, null, null, null);
	    c.moveToFirst();
		return(c);
	}
	
	
	
	  /**
	   * Must run before any Fetch method or getCursor, since they all query mydb.
	   */
	  public void openDatabase() throws SQLException {
		    //Open the database
			 mydb = SQLiteDatabase.openDatabase(DATABASE_PATH+DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
	    }
	  @Override
	  public synchronized void close() {
	    if(mydb != null)
                mydb.close();  
	    super.close();
	  }
	
	  public Cursor getCursor() {
			SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
			qb.setTables(TABLE_NAME);		
			// This column order sets the indexes read by getPartofSpeech (1), getWord (2),
			// getMeaning (3) and getExample (4); cursors from the Fetch methods use a different
			// order.
			String[] proj = new String[] { KEY_ROWID, KEY_POS,KEY_WORD,KEY_MEANING,KEY_EXAMPLE };	
			return(qb.query(mydb, proj, null, null, null, null,
					KEY_WORD + " ASC"));
		} 
	  
		public String getPartofSpeech(Cursor c)
		{
			return(c.getString(1));
		}

	  
	  public String getWord(Cursor c)
	  {
		  return(c.getString(2));
	  }
	  
	  public String getMeaning(Cursor c)
	  {
		  return(c.getString(3));
	  }
	  public String getExample(Cursor c)
	  {
		  return(c.getString(4));
	  }
	  
}
