/*
 * Sits between screens and the SessionManager: most methods pass straight through to the one
 * SessionManager built in the constructor, to store or read the surah list, per-surah ayah lists,
 * reciter info, settings, ad state and position. The two parse methods turn a JSON array text into
 * Surah or Ayath lists for those calls to store. The remaining helpers toggle a menu panel with a
 * vertical scale animation and build the font folder path.
 */
package com.LanmeRio.AppManager;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.RaldeVik.AppObjects.AppSetting;
import com.RaldeVik.AppObjects.Ayath;
import com.RaldeVik.AppObjects.QariInfo;
import com.RaldeVik.AppObjects.Surah;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataManager 
{


	private Context mContext;
	/**
	 * Created once per DataManager from the same Context, and shared by every pass-through method
	 * below.
	 */
	private SessionManager sessionManager;
	public DataManager(Context context)
	{
		mContext=context;
		sessionManager = new SessionManager(mContext);
	}
	
	public void storeQariInfo(QariInfo qariinfo)
	{
		sessionManager.storeQariInfo(qariinfo);
	}
	public QariInfo getQariInfo()
	{
		return sessionManager.getQariInfo();
	}
	
	    public ArrayList<Surah> getSurahList()
	    {
	    	return sessionManager.getSurahList();
	    }
	    
	    public void setSurahList(ArrayList<Surah> surahlist)
	    {
	    	sessionManager.setSurahList(surahlist);
	    }
	    
	    /**
	     * Ayah lists are kept per surah, keyed by the surah id as a string, so store and read must
	     * use the same id text.
	     */
	    public ArrayList<Ayath> getAyathList(String SurahId)
	    {
	    	return sessionManager.getAyahList(SurahId);
	    }
	    public void SetAyathList(String SurahId,ArrayList<Ayath> ayathlist)
	    {
	    	sessionManager.storeAyathlist(SurahId, ayathlist);
	    }
	    
		/**
		 * Expects a top-level JSON array of objects, each with S_Id, Ayats, SurahNameEng,
		 * SurahNameArab, SurahNameTrans, AudioLink and FontFiles; "[]" gives an empty list.
		 */
		public ArrayList<Surah> parseSurahJson(String SurahJson)
		{
			Surah surah;
			JSONObject jsonObj=null;
			ArrayList<Surah> templist=new ArrayList<Surah>();
			try
			{
				JSONArray jsonArray = new JSONArray(SurahJson);
				for (int i=0;i<jsonArray.length();i++)
				{
					jsonObj=jsonArray.getJSONObject(i);
					surah=new Surah();
					surah.setSurahID(jsonObj.getInt("S_Id"));
					surah.setSurahAyath(jsonObj.getInt("Ayats"));
					surah.setSurahNameEng(jsonObj.getString("SurahNameEng"));
					surah.setSurahNameArabic(jsonObj.getString("SurahNameArab"));
					surah.setSurahNameTrans(jsonObj.getString("SurahNameTrans"));
					surah.setAudiodatalink(jsonObj.getString("AudioLink"));
					surah.setFontfiles(jsonObj.getInt("FontFiles"));
					templist.add(surah);
				}
			
			}
			catch (Exception e)
			{
				// Any failure, such as bad JSON or one object missing a key, throws away every
				// surah parsed so far, so callers get null, never a partial list.
				templist = null;
			}
			return templist;
		}
		/**
		 * Same shape as parseSurahJson: one Ayath per array element, read from AyatNo, ArabicText,
		 * TransliterationText, Audio, TranslationText and FontInfo, and null if any element fails.
		 */
		public ArrayList<Ayath> parseAyathJson(String AyathJson)
		{
			Ayath ayah;
			JSONObject jsonobj=null;
			ArrayList<Ayath> templist=new ArrayList<Ayath>();
			
			try
			{
				JSONArray jsonArray = new JSONArray(AyathJson);
				for(int i=0;i<jsonArray.length();i++)
				{
					jsonobj=jsonArray.getJSONObject(i);
					
					ayah=new Ayath();
					ayah.setAyath_No(jsonobj.getInt("AyatNo"));
					ayah.setAyath_arabic(jsonobj.getString("ArabicText"));
					ayah.setAyath_transliteration(jsonobj.getString("TransliterationText"));
					ayah.setAyath_arabicAudio(jsonobj.getString("Audio"));
					ayah.setAyath_translation(jsonobj.getString("TranslationText"));
					
					ayah.setAyath_fontfile(jsonobj.getString("FontInfo"));
					// The JSON has no translation audio field, so each parsed ayah gets an empty
					// string rather than null.
					ayah.setAyath_transAudio("");
					templist.add(ayah);
					
				}
				
			}
			catch (Exception e)
			{
					templist=null;
			}
			
			return templist;
		}

		
		public void storeSetting(AppSetting appsetting)
		{
			sessionManager.storeAppSetting(appsetting);
		}
		
		public AppSetting getSetting()
		{
			return sessionManager.getAppSetting();
		}
		
		public void storeAyatList(ArrayList<Integer> ayat_list)
		{
			sessionManager.storeAyatList(ayat_list);
		}
		public ArrayList<Integer> getAyatList()
		{
			return sessionManager.getAyatList();
		}
		
		
		/**
		 * Toggles the panel: a visible panel is hidden with MenuUpAnim, and any other state (GONE
		 * or INVISIBLE) is shown with MenuDownAnim.
		 */
		public void showHideMenu(FrameLayout menuContainer)
		{
			if(menuContainer.getVisibility()==View.VISIBLE)
			{
				menuContainer.setVisibility(View.GONE);
				menuContainer.setAnimation(MenuUpAnim());
			}
			else
			{
				menuContainer.setVisibility(View.VISIBLE);
				menuContainer.setAnimation(MenuDownAnim());
			}
		}
		
		/**
		 * Hides without animation and does nothing unless the panel is visible, so an INVISIBLE
		 * panel stays INVISIBLE.
		 */
		public void HideMenu(FrameLayout menuContainer)
		{
			if(menuContainer.getVisibility()==View.VISIBLE)
			{
				menuContainer.setVisibility(View.GONE);
			}
			
		}
		
		public ScaleAnimation MenuDownAnim()
		{
			// Width stays at scale 1 while height grows from 0 to 1 over 500 ms; with the default
			// pivot at the top-left, the panel seems to unroll downward.
			ScaleAnimation menudown=new ScaleAnimation(1, 1, 0, 1);
			menudown.setDuration(500);
			return menudown;
		}
		
		public ScaleAnimation MenuUpAnim()
		{
			// The reverse of MenuDownAnim: height shrinks from 1 to 0 over the same 500 ms.
			ScaleAnimation menuup=new ScaleAnimation(1, 1, 1, 0);
			menuup.setDuration(500);
			return menuup;
		}

		public void ClearPrefs()
		{
			sessionManager.ClrPref();
		}
		
		public void setSurah(Surah surah)
		{
			sessionManager.setSurah(surah);
		}
		
		public Surah getSurah()
		{
			 return sessionManager.getSurah();
		}

		public void setRemoveAds(boolean isRemoved)
		{
			sessionManager.setRemoveAds(isRemoved);
		}
		
		public boolean isAdsRemoved()
		{
			return sessionManager.isAdsRemoved();
		}
	
		/**
		 * Uses the shared external storage root when it is mounted and the app cache directory
		 * otherwise, then adds the same subfolders, ending in "/" so a file name can be appended
		 * directly.
		 */
		public String getFontFilePath()
		{
			String fontpath;
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				fontpath= Environment.getExternalStorageDirectory().getAbsolutePath() + "/.AlQuran_Selected_Data/"
						+ "Fontdata/" + "selected_ayah_fonts" + "/";
			}
			else
			{
				fontpath = mContext.getCacheDir().getAbsolutePath() + "/.AlQuran_Selected_Data/"
						+ "Fontdata/" + "selected_ayah_fonts" + "/";
			}
			return fontpath;
		}
		
		
		public void setSurahPos(int pos)
		{
			sessionManager.setSurahPos(pos);
		}
		
		public int getSurahPos()
		{
			return sessionManager.getSurahPos();
		}
	
	
}
