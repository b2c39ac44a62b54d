/*
 * Keeps its own app-built SQLite database, named SelectedSurah, with chapter, sub-topic and story
 * tables that onCreate creates from SQL. Lists of app objects are bulk-inserted, each list in one
 * transaction that is committed and then closed, and are read back by methods that map cursor
 * columns by position. Read methods therefore depend on the column order in the CREATE statements,
 * and insert methods on the keys listed there. onUpgrade discards all stored rows and rebuilds the
 * empty schema.
 */
package com.LanreRa.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.RaldeVik.AppObjects.Chapter;
import com.RaldeVik.AppObjects.StoriesContent;
import com.RaldeVik.AppObjects.Surah_Index;

import java.util.ArrayList;

public class SqliteHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "SelectedSurah";
    // Table names
    private static final String TABLE_INDEX_CHAPTER = "index_chapter";
    private static final String TABLE_INDEX_SUB_TOPICS = "index_sub_topics";
    private static final String TABLE_INDEX_TOPICS = "index_topics";
    private static final String TABLE_STORIES_CONTENT = "stories_content";
    // Table Columns names
    private static final String KEY_CHAPTER_PRIMARY_KEY = "chapter_id";
    /**
     * Names the chapter column of the sub-topic table, while the chapter table's own key is
     * chapter_id.
     */
    private static final String KEY_CHAPTER_KEY = "chapter_key";

    private static final String KEY_CHAPTER_TITLE = "chapter_title";
    private static final String KEY_TOPIC_PRIMARY_KEY = "topic_id";
    private static final String KEY_SUBTOPIC_ID = "subtopic_id";
    private static final String KEY_SUBTOPIC_TITLE = "topic_title";
    private static final String KEY_CHAPTER_ID = "chap_id";
    private static final String KEY_TOPIC_KEY = "topic_key";
    private static final String KEY_SURAH_ID = "surah_id";
    private static final String KEY_SURAH_NAME = "surah_name";
    private static final String KEY_AYAT_ID = "ayat_id";
    private static final String KEY_PAGE_NO = "page_no";

    /**
     * A plain INTEGER PRIMARY KEY with no AUTOINCREMENT; add_Stories_Content sets it explicitly.
     */
    private static final String KEY_CONTENT_PRIMARY_KEY = "content_key";
    private static final String KEY_AYAH_ID = "ayah_key";
    private static final String KEY_SURAH_KEY = "surah_key";
    private static final String KEY_AYAH_NO = "ayah_no";
    private static final String KEY_AYAH_ARABIC_TEXT = "ayah_arabic_text";
    private static final String KEY_TRANSLATION_TEXT = "translation_text";
    private static final String KEY_AUDIO_FILE = "audio_file_name";
    private static final String KEY_FONT_FILE_ID = "font_file_name";

    public SqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file is first created. The order of columns in each statement
     * fixes the cursor indexes used by the read methods.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Chapter Table
        String CREATE_CHAPTER_TABLE = "CREATE TABLE " + TABLE_INDEX_CHAPTER + "(" + KEY_CHAPTER_PRIMARY_KEY
                + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + KEY_CHAPTER_TITLE + " TEXT"
                + ")";

        // The id column is declared AUTOINCREMENT, yet add_subtopic_index supplies ids itself, so
        // the stored ids follow list positions.
        String CREATE_SURAH_INDEX_SUB_TOPIC = "CREATE TABLE " + TABLE_INDEX_SUB_TOPICS + "(" + KEY_SUBTOPIC_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + KEY_CHAPTER_KEY + " INTEGER ,"
                + KEY_TOPIC_KEY + " INTEGER ,"
                + KEY_SURAH_ID + " INTEGER ,"
                + KEY_SURAH_NAME + " TEXT ,"
                + KEY_AYAT_ID + " INTEGER ,"
                + KEY_PAGE_NO + " INTEGER"
                + ")";

        String CREATE_STORIES_CONTENT = "CREATE TABLE " + TABLE_STORIES_CONTENT + "(" + KEY_CONTENT_PRIMARY_KEY + " INTEGER PRIMARY KEY ,"
                + KEY_AYAH_ID + " INTEGER ,"
                + KEY_SURAH_KEY + " INTEGER ,"
                + KEY_AYAH_NO + " INTEGER ,"
                + KEY_AYAH_ARABIC_TEXT + " TEXT ,"
                + KEY_TRANSLATION_TEXT + " TEXT ,"
                + KEY_AUDIO_FILE + " TEXT ,"
                + KEY_FONT_FILE_ID + " TEXT"
                + ")";

        db.execSQL(CREATE_CHAPTER_TABLE);
        db.execSQL(CREATE_SURAH_INDEX_SUB_TOPIC);
        db.execSQL(CREATE_STORIES_CONTENT);
    }

    /**
     * Drops the three tables created in onCreate and rebuilds them empty, so any version bump
     * loses every inserted row.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_INDEX_CHAPTER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_INDEX_SUB_TOPICS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_STORIES_CONTENT);
        // Create tables again
        onCreate(db);
    }

    /**
     * Inserts each title as a new chapter row. The ContentValues object is reused safely because
     * the only key is overwritten on every pass, and chapter_id is left for AUTOINCREMENT. For
     * example, on an empty table three titles get ids 1, 2 and 3.
     */
    public void addChapter_Name(ArrayList<String> chap_list){
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        for (int ii=0;ii<chap_list.size();ii++){
            values.put(KEY_CHAPTER_TITLE,chap_list.get(ii));
            db.insert(TABLE_INDEX_CHAPTER,null,values);
        }
        System.out.println("chapter added successfully."+chap_list.size());
        System.out.println("chapter added successfully."+chap_list.size());
        System.out.println("chapter added successfully."+chap_list.size());
        // setTransactionSuccessful must come before endTransaction, or every insert in the batch
        // rolls back. If an exception escapes the loop, neither call is reached.
        db.setTransactionSuccessful();
        db.endTransaction();
        // Closing here releases the helper's cached connection, so the next read reopens the
        // database through getReadableDatabase.
        db.close();
    }

    /**
     * Returns the chapters as stored, with column 0 as the id and column 1 as the title; an empty
     * table gives an empty list.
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
     * Writes the list in one transaction, with subtopic_id set to list position plus one. For
     * example, a list of 3 gets ids 1, 2 and 3. Running it again on the same table collides with
     * those ids; SQLiteDatabase.insert then returns -1 and that row is not added.
     */
    public void add_subtopic_index(ArrayList<Surah_Index> index_list){

        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        int size=index_list.size();
        for (int ii=0;ii<size;ii++){
            // All seven keys are written on every pass, so the reused ContentValues never carries
            // a field over from the previous element.
            values.put(KEY_SUBTOPIC_ID,ii+1);
            values.put(KEY_CHAPTER_KEY,index_list.get(ii).getChapter_id());
            values.put(KEY_TOPIC_KEY,index_list.get(ii).getTopic_id());
            values.put(KEY_SURAH_ID,index_list.get(ii).getSurah_id());
            values.put(KEY_SURAH_NAME,index_list.get(ii).getSurah_name());
            values.put(KEY_AYAT_ID,index_list.get(ii).getAyat_id());
            values.put(KEY_PAGE_NO,index_list.get(ii).getPage_no());
            db.insert(TABLE_INDEX_SUB_TOPICS,null,values);
        }
        System.out.println("indexes added successfully."+index_list.size());
        System.out.println("indexes added successfully."+index_list.size());
        System.out.println("indexes added successfully."+index_list.size());
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * Reads columns 0 to 6 in CREATE order: subtopic_id, chapter_key, topic_key, surah_id,
     * surah_name, ayat_id and page_no.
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
     * content_key gets list position plus one, while each object's own ayat id goes separately
     * into ayah_key. For example, the fifth element is stored under content_key 5 whatever its
     * ayat id is.
     */
    public void add_Stories_Content(ArrayList<StoriesContent> stories_list){
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        int size=stories_list.size();
        for (int ii=0;ii<size;ii++){
            values.put(KEY_CONTENT_PRIMARY_KEY,ii+1);
            values.put(KEY_AYAH_ID,stories_list.get(ii).getAyat_id());
            values.put(KEY_SURAH_KEY,stories_list.get(ii).getSurah_id());
            values.put(KEY_AYAH_NO,stories_list.get(ii).getAyat_no());
            values.put(KEY_AYAH_ARABIC_TEXT,stories_list.get(ii).getAyat_arabic_text());
            values.put(KEY_TRANSLATION_TEXT,stories_list.get(ii).getTranslation_text());
            values.put(KEY_AUDIO_FILE,stories_list.get(ii).getAyat_audio());
            values.put(KEY_FONT_FILE_ID,stories_list.get(ii).getAyat_font_info());
            db.insert(TABLE_STORIES_CONTENT,null,values);
        }
        System.out.println("stories_list added successfully."+stories_list.size());
        System.out.println("stories_list added successfully."+stories_list.size());
        System.out.println("stories_list added successfully."+stories_list.size());
        System.out.println("stories_list added successfully."+stories_list.size());
        System.out.println("stories_list added successfully."+stories_list.size());
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * Reads eight columns in CREATE order. Column 0 is content_key, stored as p_key, so each later
     * field sits one index higher than in Local_Names.getStoriesContent.
     */
    public ArrayList<StoriesContent> getStoriesContent() {
        ArrayList<StoriesContent> chap_info = new ArrayList<StoriesContent>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + TABLE_STORIES_CONTENT, null);

        if (cursor.moveToFirst()) {
            do {
                StoriesContent objj = new StoriesContent();
                objj.setP_key(cursor.getInt(0));
                objj.setAyat_id(cursor.getInt(1));
                objj.setSurah_id(cursor.getInt(2));//Surah_id
                objj.setAyat_no(cursor.getInt(3));//Ayat_number
                objj.setAyat_arabic_text(cursor.getString(4));//Ayat_text
                objj.setTranslation_text(cursor.getString(5));//Translation_text
                objj.setAyat_audio(cursor.getString(6));
                objj.setAyat_font_info(cursor.getString(7));
                chap_info.add(objj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return chap_info;
    }
}
