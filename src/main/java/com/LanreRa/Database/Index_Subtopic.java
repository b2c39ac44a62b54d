package com.LanreRa.Database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.RaldeVik.AppObjects.Surah_Index;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Serves the index_subtopics table from a prebuilt file copied out of assets. onCreate is empty,
 * so the table exists only if the copied file holds it.
 */
public class Index_Subtopic extends SQLiteOpenHelper {
    @SuppressLint("SdCardPath")
    public static final String DATABASE_PATH = "/data/data/com.Garbemex.SelectedSurah/databases/";

    // Database Version
    public static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "selected_storiess.sql";
    // Table name
    private static final String TABLE_NAME = "index_subtopics";
    // Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_CHAP_ID = "ch_id";
    private static final String KEY_TOPIC_ID = "topic_id";
    private static final String KEY_SURAH_ID = "surah_id";
    private static final String KEY_SURAH_NAME = "surah_name";
    private static final String KEY_AYAH_ID = "ayah_id";
    private static final String KEY_PAGE_NO = "page_no";

    private SQLiteDatabase myDataBase;

    private Context myContext = null;

    /**
     * Constructor Takes and keeps a reference of the passed context in order
     * to access to the application assets and resources.
     *
     * @param context
     */
    public Index_Subtopic(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
    }

    public void createDatabase() throws IOException {

        boolean dbExist = checkDataBase();

        if (dbExist) {
            // do nothing - database already exist
            Log.v("DB Exists", "db exists");

        }

        if (!dbExist) {
            // Opening through the helper first makes it create its database file. The close()
            // below drops that connection before copyDataBase writes the asset bytes to
            // DATABASE_PATH.
            this.getReadableDatabase();
            try {
                this.close();
                copyDataBase();
                // This is done the first time the app is run.

            } catch (IOException e) {

                // A failed copy becomes an unchecked Error, so the IOException declared by this
                // method never reaches callers from this branch.
                throw new Error("Error copying database");

            }
        }
        // By calling this method and empty database will be created into the default system path
        // of your application so we are going to be able to overwrite that database with our database.
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    public boolean checkDataBase() {

        boolean checkDB = false;

        try {
            String myPath = DATABASE_PATH + DATABASE_NAME;
            File dbfile = new File(myPath);
            // Only existence is checked, so a zero-length or partly copied file counts as present
            // and the copy is not repeated.
            checkDB = dbfile.exists();
        } catch (SQLiteException e) {
            //database does't exist yet.
        }
        return checkDB;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     */
    private void copyDataBase() throws IOException {

        //Open your local db as the input stream
        OutputStream myOutput = new FileOutputStream(DATABASE_PATH + DATABASE_NAME);
        try {
            InputStream myInput = myContext.getResources().getAssets().open(DATABASE_NAME);
            try {
                //transfer bytes from the inputfile to the outputfile

                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }

                myOutput.flush();
            } finally {
                //Close the streams
                myInput.close();
            }
        } finally {
            // The nested finally blocks close both streams even if a read or write throws. The
            // output stream opened first is closed last.
            myOutput.close();
        }


    }

    // delete database
    public void db_delete() {
        File file = new File(DATABASE_PATH + DATABASE_NAME);
        if (file.exists()) {
            file.delete();
            System.out.println("delete database file.");
        }
    }

    public void openDatabase() throws SQLException {

        //Open the database
        String myPath = DATABASE_PATH + DATABASE_NAME;
        // This opens a second connection straight from the file, separate from the helper's own
        // one. closeDataBase closes both.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

    }

    public synchronized void closeDataBase() throws SQLException {

        if (myDataBase != null)
            myDataBase.close();

        super.close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades delete the whole file instead of altering tables, so the next createDatabase
        // call copies the asset again. With DATABASE_VERSION at 1 this never runs.
        if (newVersion > oldVersion){
            Log.v("Database Upgrade", "Database version higher than old.");
            db_delete();
        }
    }

    public void add_subtopic_index(ArrayList<Surah_Index> index_list) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        int size = index_list.size();
        for (int ii = 0; ii < size; ii++) {
            // Ids follow list position, so a list of 3 gets ids 1, 2 and 3. The ContentValues
            // object is reused, and every key is overwritten on each pass.
            values.put(KEY_ID, ii + 1);
            values.put(KEY_CHAP_ID, index_list.get(ii).getChapter_id());
            values.put(KEY_TOPIC_ID, index_list.get(ii).getTopic_id());
            values.put(KEY_SURAH_ID, index_list.get(ii).getSurah_id());
            values.put(KEY_SURAH_NAME, index_list.get(ii).getSurah_name());
            values.put(KEY_AYAH_ID, index_list.get(ii).getAyat_id());
            values.put(KEY_PAGE_NO, index_list.get(ii).getPage_no());
            db.insert(TABLE_NAME, null, values);
        }
        System.out.println("indexes added successfully." + index_list.size());
        System.out.println("indexes added successfully." + index_list.size());
        System.out.println("indexes added successfully." + index_list.size());
        // Without setTransactionSuccessful, endTransaction rolls back every insert. With it, all
        // rows commit together as one batch.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }


    /**
     * Returns an empty list when no row matches. Columns are read by position, so the table order
     * must stay id, ch_id, topic_id, surah_id, surah_name, ayah_id, page_no.
     */
    public ArrayList<Surah_Index> getSubTopics(int topic_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + TABLE_NAME + " where topic_id='" + topic_id + "'", null);
        ArrayList<Surah_Index> topic_list = new ArrayList<Surah_Index>();

        if (cursor.moveToFirst()) {
            do {
                Surah_Index name = new Surah_Index();
                name.setId(cursor.getInt(0));
                name.setChapter_id(cursor.getInt(1));
                name.setTopic_id(cursor.getInt(2));
                name.setSurah_id(cursor.getInt(3));
                name.setSurah_name(cursor.getString(4));
                name.setAyat_id(cursor.getInt(5));
                name.setPage_no(cursor.getInt(6));
                topic_list.add(name);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return topic_list;
    }

}
