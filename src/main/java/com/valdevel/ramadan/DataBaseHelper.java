package com.valdevel.ramadan;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Copies the bundled hadiths.sql asset into the app's databases folder on first use, then serves
 * read-only queries over it. The opened database is kept in a static field that all instances
 * share.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	// The Android's default system path of your application database.
	private static String PACKAGE_NAME = "com.valdevel.ramadan";

	/**
	 * This path must match where SQLiteOpenHelper places DB_NAME, because the copy overwrites the
	 * file that getReadableDatabase creates there: the constructor takes it from the context.
	 */
	private static String DB_PATH = "/data/data/"+PACKAGE_NAME+"/databases/";
 
	private static String DB_NAME = "hadiths.sql";
	
	public static  SQLiteDatabase database = null;
	 
	private SQLiteDatabase myDataBase; 
	 
	private final Context myContext;
	/**
	 * Constructor
	 * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
	 * @param context
	 */
	public DataBaseHelper(Context context) {
 
		// Version 1 with empty onCreate and onUpgrade: every table comes from the copied asset, so
		// the helper never creates or migrates a schema.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		System.out.println("Entered DataBaseHelper");
	}	
 
  /**
   * Creates a empty database on the system and rewrites it with your own database.
   * */
	public void createDataBase() throws IOException{
 
    	boolean dbExist = checkDataBase();
 
    	// Any existing file that opens is kept as is, so a changed asset is never copied over a
    	// database that is already installed.
    	if(dbExist){
    		//do nothing - database already exist
    	}else{
 
    		//By calling this method and empty database will be created into the default system path
               //of your application so we are gonna be able to overwrite that database with our database.
               //It is closed again, so that the next getReadableDatabase opens the copy.
        	this.getReadableDatabase().close();
 
        	try {
 
    			copyDataBase();
 
    		} catch (IOException e) {
 
        		// A failed copy is rethrown as an Error, so callers catching only Exception will
        		// not stop it.
        		throw new Error("Error copying database");
 
        	}
    	}
 
    }
 
    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){
 
    	SQLiteDatabase checkDB = null;
 
    	try{
    		String myPath = DB_PATH + DB_NAME;
    		// A failed read-only open raises SQLiteException, which is taken to mean "not there
    		// yet" and leads to a fresh copy.
    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    		System.out.println("Open DB in checkDatabase");
    	}catch(SQLiteException e){
    		//database does't exist yet.
    	}
 
    	if(checkDB != null){
    		checkDB.close();
    	}
 
    	return checkDB != null ? true : false;
    }
 
    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * */
    private void copyDataBase() throws IOException{
    		InputStream myInput = myContext.getAssets().open(DB_NAME);
    		System.out.println("Open Assets");

    		String outFileName = DB_PATH + DB_NAME;
    		System.out.println("Open DB");

    		OutputStream myOutput = new FileOutputStream(outFileName);

    		try {
    		//transfer bytes from the inputfile to the outputfile
    		byte[] buffer = new byte[1024];
    		int length;
    		// Copies in 1024-byte chunks and writes only the bytes actually read; read returns -1
    		// at end of stream.
    		while ((length = myInput.read(buffer))>0){
    			myOutput.write(buffer, 0, length);
    		}

    		} finally {
    		//Close the streams, also when a read or write fails
    		myOutput.flush();
    		myOutput.close();
    		myInput.close();
    		}

    }
 
    public void openDataBase() throws SQLException{
 
    	String myPath = DB_PATH + DB_NAME;
    	// Kept in myDataBase so that close() releases it along with the helper's own connection.
    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
 
    }
 
    @Override
	public synchronized void close() {
 
    	    if(myDataBase != null)
    		    myDataBase.close();
 
    	    super.close();
 
	}
 
	@Override
	public void onCreate(SQLiteDatabase db) {
 
	}
 
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
 
	}
	/**
	 * The first call copies the asset if needed, opens it and caches the result statically. Later
	 * calls from any instance return that cached database without checking again.
	 */
	private SQLiteDatabase getDatabase() throws Error
    {
        if(database == null){
        try {

        createDataBase();

        openDataBase();

        database = getReadableDatabase();

        }
        catch (SQLException sqle) {
        throw sqle;
        } catch (IOException e) {
        throw new Error("Unable to create database");
        }
        }
        return database;
    }
	
	/**
	 *
	 * @param query is the raw query to run
	 * @return ArrayList<String> results
	 */
	public ArrayList<String> getChapterNames(String query) throws Error {

		// Runs the caller's SQL as given; the result must have a "name" column. Exceptions are
		// printed, and whatever was collected so far is returned.
		SQLiteDatabase myDB = getDatabase();

		ArrayList<String> results = new ArrayList<String>();

		try{
			
			String firstColumn = "name";
			
			
			Cursor c = myDB.rawQuery(query, null);
			System.out.println(c);
			int nameColumn = c.getColumnIndex(firstColumn);

			if(c != null)
			{
				if(c.isBeforeFirst()) //If we don't perform this method, we may jump over the first item
				{
					do {
						c.moveToNext();

						String name = c.getString(nameColumn);
						
						// Concatenating with "" turns a null name into the text "null".
						results.add(""+name);
					} while (!c.isLast());
				}
				c.close();
			}			
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return results;
	}
	
	/**
	 * Reads the name column of every row in the given table, with the same rules as
	 * getChapterNames.
	 */
	public ArrayList<String> getNamesArray(String MY_DATABASE_TABLE) throws Error {

		SQLiteDatabase myDB = getDatabase();

		ArrayList<String> results = new ArrayList<String>();

		try{
			
			String firstColumn = "name";
			Cursor c = myDB.query(	MY_DATABASE_TABLE, new String[] { firstColumn },
					null, null,
					null, null, null);
			System.out.println(c);
			int nameColumn = c.getColumnIndex(firstColumn);
			System.out.println(nameColumn);

			if(c != null)
			{
				if(c.isBeforeFirst()) //If we don't perform this method, we may jump over the first item
				{
					do {
						c.moveToNext();

						String name = c.getString(nameColumn);
						
						results.add(""+name);
					} while (!c.isLast());
				}
				c.close();
			}			
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return results;
	}
	
	public  String getDuaDescriptionFromTableWhereQuery(String query, String column){

		System.out.println("started Accessing Data");

		SQLiteDatabase myDB = getDatabase();

		// "Empty" is returned when no row matches. With several rows, the last row's value wins.
		String results = "Empty";

		Cursor c = myDB.rawQuery(query, null);
		System.out.println(c);

		if(c != null)
		{

			if(c.moveToFirst()) //If we don't perform this method, we may jump over the first item
			{
				do {
					// The column must be in the query's select list.
					results = c.getString(c.getColumnIndex(column));
				} while (c.moveToNext());
			}
			c.close();
		}	
		System.out.println("result ="+results);
		return results;
	}

	public  String getDescriptionFromTableWhereQuery(String query){

		SQLiteDatabase myDB = getDatabase();
		
		String results = "Empty";

		Cursor c = myDB.rawQuery(query, null);
		
		if(c != null)
		{
		
			if(c.moveToFirst())
			{
				do {
		        	  
					results = c.getString(c.getColumnIndex("description"));
					
				} while (c.moveToNext());
			}
			c.close();
		}	
		System.out.println("result ="+results);
		return results;
	}
	
	/**
	 * Moves to the last row and reads column index 1, so the query must select at least two
	 * columns. On failure, "Empty" is returned.
	 */
	public String getDescription(String columnName, String query) throws Error 
	{	
		SQLiteDatabase myDB = getDatabase();
	    String results = "Empty";

	    try{

	      Cursor c = myDB.rawQuery(query, null);

	    if(c != null)
	    {
	      if(c.isBeforeFirst())
	      {
	    	  do {
	    		  c.moveToNext();
	    	  } while( !c.isLast() && !c.isAfterLast() );
	      }
	    }
	    System.out.println("Query ="+query);
	    System.out.println("Cursor ="+c);
	    System.out.println("count ="+c.getCount());
	    System.out.println("result ="+c.getString(1));
	    results = c.getString(1);
	    c.close();
	       }catch(Exception ex)
	       {
	    	   ex.printStackTrace();
	       }
	    return results;
    }
	
	// Opens the database and runs a query whose result is ignored
	public ArrayList<String> makeADummyQuery(String MY_DATABASE_TABLE) throws Error {

		// Called only to force the copy and open; the returned list is always empty.
		SQLiteDatabase myDB = getDatabase();

		ArrayList<String> results = new ArrayList<String>();

		try{
			
			String firstColumn = "name";
			myDB.query(	MY_DATABASE_TABLE, new String[] { firstColumn },
					null, null,
					null, null, null).close();
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return results;
	}
	
	/**
	 * Binds selectedKey as a parameter against name. The last match wins, formatted as, for
	 * example, "1: A (description: B)".
	 */
	public String getDescriptionFinal(String MY_DATABASE_TABLE, String selectedKey) throws Error {

		SQLiteDatabase myDB = getDatabase();

		String results = "Empty";

		try{
			
			String firstColumn = "name", secondColumn = "description";
			Cursor c = myDB.query(	MY_DATABASE_TABLE, new String[] { firstColumn, secondColumn},
					firstColumn+"=?", new String[] { selectedKey },
					null, null, null);

			int nameColumn = c.getColumnIndex(firstColumn);
			int descriptionColumn = c.getColumnIndex(secondColumn);
			String descriptionColumnName = "";

			if(c != null)
			{
				if(c.isBeforeFirst()) //If we don't perform this method, we may jump over the first item
				{
					int i = 0;
					do {
						c.moveToNext();
						i++;

						String name = c.getString(nameColumn);
						String description = c.getString(descriptionColumn);
						
						descriptionColumnName = c.getColumnName(descriptionColumn);
						
						results = ""+i+": "+name+" ("+descriptionColumnName+": "+description+")";
					} while (!c.isLast());
				}
				c.close();
			}			
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return results;
	}
	
}
