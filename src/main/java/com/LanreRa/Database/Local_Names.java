/*
 * Opens a prebuilt SQLite file that ships in the app's assets and reads chapter, topic, sub-topic
 * and story rows from it into app objects. Call createDatabase before any query. If the file is
 * not yet in the app's database directory, it has SQLiteOpenHelper make an empty file, closes it,
 * then copies the asset's bytes over it. Each query method opens its own handle through
 * getReadableDatabase, reads cursor columns by position rather than by name, and returns a list.
 * openDatabase and closeDataBase manage a separate read-write handle that the query methods do not
 * use.
 */
package com.LanreRa.Database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.RaldeVik.AppObjects.Chapter;
import com.RaldeVik.AppObjects.Index_Topics;
import com.RaldeVik.AppObjects.StoriesContent;
import com.RaldeVik.AppObjects.Surah_Index;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Local_Names extends SQLiteOpenHelper {
    /**
     * Directory of the database file, ending in a slash, set once in the constructor so that file
     * checks, the copy and the delete all address the same file SQLiteOpenHelper opens.
     */
    @SuppressLint("SdCardPath")
    public final String DATABASE_PATH;

    // Database Version
    public static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "al_quran_stories.sqlite";
    // Table names
    private static final String TABLE_INDEX_CHAPTER = "index_chapter";
    /**
     * These must match the table names inside the asset file, because onCreate builds no schema
     * here.
     */
    private static final String TABLE_INDEX_SUB_TOPICS = "index_sub_topics";
    private static final String TABLE_INDEX_TOPICS = "index_topics";
    private static final String TABLE_STORIES_CONTENT = "al_quran_stories_content";

    private static final String KEY_ID = "id";
    private static final String KEY_SURAH_ID = "S_id";
    private static final String KEY_AYAT_NO = "AyatNo";
    private static final String KEY_TITLE = "title";
    private static final String KEY_CHAP_ID = "ch_id";
    private static final String KEY_TOPIC_ID = "topic_id";


    /**
     * Assigned only by openDatabase and closed by closeDataBase; stays null until openDatabase
     * runs.
     */
    private SQLiteDatabase myDataBase;

    private Context myContext = null;

    /**
     * Constructor Takes and keeps a reference of the passed context in order
     * to access to the application assets and resources.
     *
     * @param context
     */
    public Local_Names(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        // Takes the parent directory of the path the platform gives for this database name and
        // adds a slash. For example, ".../databases/al_quran_stories.sqlite" becomes
        // ".../databases/", so DATABASE_PATH + DATABASE_NAME rebuilds the full path.
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }

    /**
     * Ensures the asset database exists on disk before the first query; when the file is already
     * present it leaves it untouched, so asset changes are not picked up.
     */
    public void createDatabase() throws IOException {

        boolean dbExist = checkDataBase();

        if (dbExist) {
            // do nothing - database already exist
            Log.v("DB Exists", "db exists");

        }

        if (!dbExist) {
            // Opening through the helper creates the databases directory and an empty file there,
            // so the FileOutputStream in copyDataBase has a directory to write into.
            this.getReadableDatabase();
            try {
                // The helper's connection is closed before the copy, so the asset bytes overwrite
                // a file that no open handle is using.
                this.close();
                copyDataBase();
                // This is done the first time the app is run.

            } catch (IOException e) {

                // The checked IOException is turned into an unchecked Error, so a failed copy
                // reaches callers as an Error and not through the declared throws IOException.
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
            // Only tests whether the file is present; a zero-length or partly copied file still
            // counts as existing.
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
            // The asset must carry exactly the same name as DATABASE_NAME; if it is missing, open
            // throws IOException, which createDatabase turns into an Error.
            InputStream myInput = myContext.getResources().getAssets().open(DATABASE_NAME);
            try {
                //transfer bytes from the inputfile to the outputfile

                byte[] buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks until read returns -1 at end of stream. For example,
                // a 2500-byte asset is written as 1024, 1024 and 452 bytes.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }

                myOutput.flush();
            } finally {
                //Close the streams
                myInput.close();
            }
        } finally {
            // The nested finally blocks close the output file even when opening or reading the
            // asset fails.
            myOutput.close();
        }


    }

    // delete database
    public void db_delete() {
        // Removes the file so that the next createDatabase finds it missing and copies the asset
        // again.
        File file = new File(DATABASE_PATH + DATABASE_NAME);
        if (file.exists()) {
            file.delete();
            System.out.println("delete database file.");
        }
    }

    public void openDatabase() throws SQLException {

        //Open the database
        String myPath = DATABASE_PATH + DATABASE_NAME;
        // Opens read-write at the same path the helper uses; throws if the file is absent, so
        // createDatabase should run first.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

    }

    public synchronized void closeDataBase() throws SQLException {

        if (myDataBase != null)
            myDataBase.close();

        // Also closes the helper's cached connection, the one the query methods obtain through
        // getReadableDatabase.
        super.close();

    }

    /**
     * Left empty on purpose, because the tables come from the copied asset and not from SQL run
     * here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs when the stored version is lower than DATABASE_VERSION and deletes the file, so a
        // later createDatabase copies a fresh asset.
        if (newVersion > oldVersion){
            Log.v("Database Upgrade", "Database version higher than old.");
            db_delete();
        }
    }

    /**
     * Returns topics whose ch_id column equals the argument, mapping columns 0 to 2 as id, ch_id
     * and title; no match gives an empty list.
     */
    public ArrayList<Index_Topics> getTopics(int topic_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + TABLE_INDEX_TOPICS + " where ch_id='" + topic_id + "'", null);
        ArrayList<Index_Topics> topic_list = new ArrayList<Index_Topics>();

        if (cursor.moveToFirst()) {
            do {
                Index_Topics name = new Index_Topics();
                name.setId(cursor.getInt(0));
                name.setCh_id(cursor.getInt(1));
                name.setTitle(cursor.getString(2));
                topic_list.add(name);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return topic_list;
    }

    /**
     * Reads every chapter row, taking column 0 as the id and column 1 as the title, in the order
     * SQLite returns them.
     */
    public ArrayList<Chapter> getChapterInfo() {
        ArrayList<Chapter> chap_info = new ArrayList<Chapter>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + TABLE_INDEX_CHAPTER, null);

        if (cursor.moveToFirst()) {
            do {
                Chapter objj = new Chapter();
                objj.setChapter_id(cursor.getInt(0));
                objj.setChapter_title(cursor.getString(1));
                chap_info.add(objj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return chap_info;
    }

    /**
     * Reads all sub-topic rows, mapping seven columns by position, so the asset table's column
     * order must be id, ch_id, topic_id, surah id, surah name, ayah id and page number.
     */
    public ArrayList<Surah_Index> getTopicIndexes() {
        ArrayList<Surah_Index> chap_info = new ArrayList<Surah_Index>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + TABLE_INDEX_SUB_TOPICS, null);


        if (cursor.moveToFirst()) {
            do {
                Surah_Index objj = new Surah_Index();
                objj.setId(cursor.getInt(0));
                objj.setChapter_id(cursor.getInt(1));
                objj.setTopic_id(cursor.getInt(2));
                objj.setSurah_id(cursor.getInt(3));
                objj.setSurah_name(cursor.getString(4));
                objj.setAyat_id(cursor.getInt(5));
                objj.setPage_no(cursor.getInt(6));
                chap_info.add(objj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return chap_info;
    }

    /**
     * Loads the whole story table into memory. Column 0 becomes the ayat id here, unlike
     * SqliteHelper.getStoriesContent, where column 0 is a separate primary key.
     */
    public ArrayList<StoriesContent> getStoriesContent() {
        ArrayList<StoriesContent> chap_info = new ArrayList<StoriesContent>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + TABLE_STORIES_CONTENT, null);

        if (cursor.moveToFirst()) {
            do {
                StoriesContent objj = new StoriesContent();
                objj.setAyat_id(cursor.getInt(0));
                objj.setSurah_id(cursor.getInt(1));//Surah_id
                objj.setAyat_no(cursor.getInt(2));//Ayat_number
                objj.setAyat_arabic_text(cursor.getString(3));//Ayat_text
                objj.setTranslation_text(cursor.getString(4));//Translation_text
                objj.setAyat_audio(cursor.getString(5));
                objj.setAyat_font_info(cursor.getString(6));
                chap_info.add(objj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return chap_info;
    }

//    Get Selected Stories
    public StoriesContent getSelectedStories(int s_id, int a_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Selects rows matching both a surah id (S_id) and an ayah number (AyatNo); only the first
        // matching row is read.
        Cursor cursor = db.rawQuery("Select * from " + TABLE_STORIES_CONTENT + " where S_id='" + s_id + "' AND AyatNo='" + a_id + "'", null);
        StoriesContent objj = new StoriesContent();
        // With no match, the returned object is still non-null but keeps the default field values
        // of a new StoriesContent, so callers cannot tell a miss from a null result.
        if (cursor.moveToFirst()) {

                objj.setAyat_id(cursor.getInt(0));
                objj.setSurah_id(cursor.getInt(1));//Surah_id
                objj.setAyat_no(cursor.getInt(2));//Ayat_number
                objj.setAyat_arabic_text(cursor.getString(3));//Ayat_text
                objj.setTranslation_text(cursor.getString(4));//Translation_text
                objj.setAyat_audio(cursor.getString(5));
                objj.setAyat_font_info(cursor.getString(6));

        }
        cursor.close();

        return objj;
    }


    /**
     * Returns the sub-topic rows whose topic_id equals the argument, using the same seven-column
     * positional mapping as getTopicIndexes.
     */
    public ArrayList<Surah_Index> getSubTopics(int topic_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + TABLE_INDEX_SUB_TOPICS + " where topic_id='" + topic_id + "'", null);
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
