/*
 * Shows a full-screen splash while holding a dim-screen wake lock, then opens MainActivity and
 * finishes. At start it asks DataManager for the surah list, fills chap_names and checks whether
 * fonts are present. If they are, the switch to MainActivity is posted after DELAYTIME ms;
 * otherwise fonts are downloaded first and the switch is posted only once the download succeeds. A
 * chain of server requests is also defined here. It runs in a fixed order because each success
 * handler starts the next request on the shared RequestHandler: the surah list is saved through
 * DataManager, then the selected ayah index is stored in index_db, then story content is fetched
 * and parsed.
 */
package com.LanmeRio.PanduanAlQuran;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.LanreRa.Database.Index_Subtopic;
import com.LanreRa.Database.Local_Names;
import com.RaldeVik.AppObjects.StoriesContent;
import com.RaldeVik.AppObjects.Surah;
import com.RaldeVik.AppObjects.Surah_Index;
import com.LanmeRio.AppManager.DataManager;
import com.LanmeRio.ConnectionUtils.RequestHandler;
import com.LanmeRio.ConnectionUtils.UrlSetting;
import com.LanmeRio.zipDownloadingUtils.ZipDownloader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends Activity {

	/**
	 * Delay in milliseconds between knowing the fonts are present and switching to MainActivity.
	 */
	private static final int DELAYTIME = 1000;
	
    private DataManager dataManager ;
	private RequestHandler requestHandler;
	private ZipDownloader zipDownloader;
	private Handler mHandler;	
	/**
	 * Acquired in onCreate, and released either in ChangeActivity or in the font-download error
	 * callback.
	 */
	private PowerManager.WakeLock wl;
	
	private ImageView  splashImage;
	
	private Local_Names db;
	private Index_Subtopic index_db;
	
	private Button moreapps_btn, removeAds_btn, rateus_btn, fb_btn;
	
	private ArrayList<String> chap_names;
	
	private static String SKU = "remove_ads";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash);
				
		// SCREEN_DIM_WAKE_LOCK keeps the screen on but dimmed while the splash waits; it is
		// acquired with no timeout, so it stays held until a release call.
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
		wl.acquire();
				
		requestHandler = new RequestHandler(this);
		dataManager = new DataManager(this);
        mHandler = new Handler();
   	
        dataManager.getSurahList();
        
        zipDownloader = new ZipDownloader(this);        
        db = new Local_Names(this);
        index_db = new Index_Subtopic(this);
        
        chap_list();
        
		// Both branches end by posting run; in the download branch, the completion callback posts
		// it instead of this method.
		if(!zipDownloader.isFontPresent())
        {      	
			downloadFonts();			
		}else{
			mHandler.postDelayed(run, DELAYTIME);
            
		}
	
	}

	/**
	 * Reads the font archive URL from UrlSetting, starts the download and registers the completion
	 * listener. On error it shows a toast and releases the wake lock, but posts nothing, so
	 * MainActivity is not opened from this path. On success it posts run with the same delay as
	 * the path that needs no download.
	 */
	private void downloadFonts() {
		
		String fonturl = UrlSetting.getUrl(this, UrlSetting.QURAN_FONT_BASE_LINK);		
		
	    // Checked again so the method does nothing when the fonts already exist, whoever calls it.
	    if(!zipDownloader.isFontPresent())
	    {
			zipDownloader.setProgressDialogMsg("Please Wait data files are downloading."); 
			zipDownloader.StartFontDownloading(fonturl);
			
			zipDownloader.setOnCompleteDownloading(new ZipDownloader.OnCompleteZipDownloading() {
				
				@Override
				public void onError(String error) {
					Toast.makeText(SplashActivity.this, 
							"Downloading Error! "+error, Toast.LENGTH_LONG).show();
					wl.release();
				}
				
				@Override
				public void onCompleteSuccessfully() {
					mHandler.postDelayed(run, DELAYTIME);
				}
			});
		}
	}
	
/**
 * Ten topic titles in the same order as the home screen's rows, so index i holds the title for
 * position i+1.
 */
public void chap_list() {
		
		chap_names = new ArrayList<String>();
		chap_names.add("Agama");
		chap_names.add("Iman");
		chap_names.add("Ibadah");
		chap_names.add("Akhlak");
		chap_names.add("Manusia & Hubungan Sosial");
		chap_names.add("Politik"); 
		chap_names.add("Pakaian");
		chap_names.add("Muamalah");
		chap_names.add("Hukum");
		chap_names.add("Ilmu");
		
		
	}
	
	/**
	 * First step of the request chain: it sends the surah index request with an empty parameter
	 * list, and mResponseHandler drives the later steps.
	 */
	private void loadServerData() {
			    
		    requestHandler.setProgressEnable(true);
			     
	           List<NameValuePair> namevaluePair = new ArrayList<NameValuePair>();
	           
	           requestHandler.RequestServer(UrlSetting.getUrl(this, UrlSetting.SURAH_INDEX_LINK), namevaluePair);
	           requestHandler.setOnserverResponseHandler(mResponseHandler);
	        
	}
	/**
	 * Shared by both paths to MainActivity: posted from onCreate when the fonts exist, and from
	 * the download success callback when they do not.
	 */
	private Runnable run = new Runnable() {

		@Override 
		public void run() {
			ChangeActivity();
		}
	};
	
	/**
	 * A null parse result is sent to onResponseError, which only shows a toast and ends the chain.
	 * Otherwise the stored preferences are cleared before the new list is saved, and then
	 * load_index starts the next request.
	 */
	RequestHandler.OnserverResponseHandler mResponseHandler = new RequestHandler.OnserverResponseHandler()
	{
		@Override
		public void onResponseSuccess(String datajson) {
			
			ArrayList<Surah> surahlist = dataManager.parseSurahJson(datajson);
			if(surahlist == null){
				onResponseError("Surah list !Error!");
				return;
			}
			
			dataManager.ClearPrefs();	        	
        	dataManager.setSurahList(surahlist);
        	
        	// Call the Index Update Url to Load the Data 
        	load_index();
			
		}
		
		public void onResponseError(String error) { 
			
			Toast.makeText(SplashActivity.this, error, Toast.LENGTH_LONG).show();
		}
		
	};
	
	/**
	 * Second step: sends a request to the selected-ayah index URL with no parameter list and
	 * routes the reply to index_response_handler.
	 */
	public void load_index(){
		
		 requestHandler.setProgressEnable(true);
	     
         requestHandler.RequestServer(UrlSetting.getUrl(this, UrlSetting.SELECTED_AYAH_INDEX));
         requestHandler.setOnserverResponseHandler(index_response_handler);
         
	}
	
	public void load_stories_content(){
		
		 requestHandler.setProgressEnable(true);
	     
	     requestHandler.RequestServer(UrlSetting.getUrl(this, UrlSetting.AL_QURAN_STORIES_CONTENT));
	     requestHandler.setOnserverResponseHandler(stories_response_handler);
	}
	
	/**
	 * Parses the reply and passes the whole list to index_db.add_subtopic_index, and only after
	 * that starts load_stories_content. A null list stops the chain with a toast.
	 */
	RequestHandler.OnserverResponseHandler index_response_handler = new RequestHandler.OnserverResponseHandler()
	{ 
		@Override
		public void onResponseSuccess(String datajson) { 
			
			ArrayList<Surah_Index> surahlist = parseSurahIndexJson(datajson);
			if(surahlist == null){
				onResponseError("Index update !Error!");
				return;
			}
			
			System.out.println("index update = "+surahlist.size());
			
			System.out.println("index update = "+surahlist.size());
			System.out.println("index update = "+surahlist.size());
			System.out.println("index update = "+surahlist.size());
			
			index_db.add_subtopic_index(surahlist);
			
			load_stories_content();
        	
		}
		
		public void onResponseError(String error) { 
			
			Toast.makeText(SplashActivity.this, error, Toast.LENGTH_LONG).show();
		}
		
	};
	
	/**
	 * Last step: the parsed stories list is only counted and logged, and a null list becomes a
	 * toast.
	 */
	RequestHandler.OnserverResponseHandler stories_response_handler = new RequestHandler.OnserverResponseHandler()
	{ 
		@Override
		public void onResponseSuccess(String datajson) { 
			
			ArrayList<StoriesContent> surahlist = parseStoriesContent(datajson);
			if(surahlist == null){
				onResponseError("Stories text update !Error!");
				return;
			}
			
			System.out.println("stories text update = "+surahlist.size());
			
			System.out.println("stories text update = "+surahlist.size());
			System.out.println("stories text update = "+surahlist.size());
			System.out.println("stories text update = "+surahlist.size());
        	
		}
		
		public void onResponseError(String error) { 
			
			Toast.makeText(SplashActivity.this, error, Toast.LENGTH_LONG).show();
		}
		
	};
	
/**
 * Expects a JSON array of objects with integer fields id, ch_id, topic_id, surah_id, ayah_id and
 * page_no, plus surah_name. A malformed text, or any missing or non-numeric key, throws inside the
 * loop and makes the method return null, dropping the rows already parsed. An empty array gives an
 * empty list, not null. Example: "[]" gives size 0, while [{"id":1}] gives null because ch_id is
 * missing.
 */
public ArrayList<Surah_Index> parseSurahIndexJson(String jsonstring) {
		
		ArrayList<Surah_Index> templist = new ArrayList<Surah_Index>();
		
		try
		{
			JSONArray jsonArray = new JSONArray(jsonstring);
			for (int i = 0; i < jsonArray.length(); i++)
			{
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				
				Surah_Index surah = new Surah_Index();
				surah.setId(jsonObj.getInt("id"));
				surah.setChapter_id(jsonObj.getInt("ch_id"));
				surah.setTopic_id(jsonObj.getInt("topic_id"));
				surah.setSurah_id(jsonObj.getInt("surah_id"));
				surah.setSurah_name(jsonObj.getString("surah_name"));
				surah.setAyat_id(jsonObj.getInt("ayah_id"));
				surah.setPage_no(jsonObj.getInt("page_no"));
				
				templist.add(surah);
			}
			
		}catch(Exception e)
		{
			templist = null;
		}
	
		return templist;

	}
	
	/**
	 * Follows the same all-or-nothing rule as parseSurahIndexJson. Each object needs the integers
	 * A_Id, S_Id and AyatNo and the fields ArabicText, TranslationText, Audio and FontInfo; a
	 * single bad object turns the whole result into null.
	 */
	public ArrayList<StoriesContent> parseStoriesContent(String jsonstring) {
		
		ArrayList<StoriesContent> templist = new ArrayList<StoriesContent>();
		
		try
		{
			JSONArray jsonArray = new JSONArray(jsonstring);
			for (int i = 0; i < jsonArray.length(); i++)
			{
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				
				StoriesContent surah = new StoriesContent();
				
				surah.setAyat_id(jsonObj.getInt("A_Id"));
				surah.setSurah_id(jsonObj.getInt("S_Id"));
				
				surah.setAyat_no(jsonObj.getInt("AyatNo"));
				surah.setAyat_arabic_text(jsonObj.getString("ArabicText"));
				surah.setTranslation_text(jsonObj.getString("TranslationText"));
				
				surah.setAyat_audio(jsonObj.getString("Audio"));				
				surah.setAyat_font_info(jsonObj.getString("FontInfo"));							
				
				templist.add(surah);
			}
			
		}catch(Exception e)
		{
			templist = null;
		}
	
		return templist;

	}
	
	/**
	 * Starts MainActivity, then releases the wake lock and finishes, so pressing back on the home
	 * screen does not return to the splash.
	 */
	private void ChangeActivity() {
		
		Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
		
		wl.release();
		finish();
	}
	/**
	 * Retry calls onCreate directly with a null bundle, which repeats the whole setup, including
	 * the wake lock acquire and the font check. Exit finishes the activity.
	 */
	public void showAlertDialog(Context context, String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	onCreate(null);
            } 
        });
        
        alertDialog.setButton2("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {
            	finish();
            }
        });
 
        alertDialog.show();
    }
	 
	
}
