/*
 * Saves the app's data in Android SharedPreferences files and rebuilds objects from them. The data
 * covers the surah list, one ayah list per surah, the chosen reciter, the selected ayah numbers,
 * display settings, the current surah, an ads flag and a list position. A list is flattened: each
 * field goes under a key prefix with the item's index appended, plus one size entry. Readers get
 * that size and loop over indices 0 to size-1. The two preference fields are scratch handles that
 * each method sets up for itself.
 */
package com.LanmeRio.AppManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.RaldeVik.AppObjects.AppSetting;
import com.RaldeVik.AppObjects.Ayath;
import com.RaldeVik.AppObjects.QariInfo;
import com.RaldeVik.AppObjects.Surah;

import java.util.ArrayList;

public class SessionManager {

	/**
	 * Scratch editor for the write methods: each one gets a fresh editor, fills it, commits, then
	 * sets this back to null.
	 */
	private SharedPreferences.Editor prefEditor;
	/**
	 * Scratch reader; most read methods null it when done, but isAdsRemoved and getSurahPos leave
	 * it set.
	 */
	private SharedPreferences mpref;
	/**
	 * Used to open every preference file in private mode.
	 */
	private Context mContext;

	public SessionManager(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * The list is flattened by index: the surah at index 2 keeps its ID under the ID key with "2"
	 * appended, and each other field follows the same pattern. clear() drops every old entry, so
	 * storing 3 surahs after 5 leaves no stale entries at indices 3 and 4. commit() writes
	 * synchronously and its result is ignored.
	 */
	public void setSurahList(ArrayList<Surah> surahlist) {
		String surahprefs_keys[] = AppConstants.getSurahPref();
		prefEditor = getPrefEditor(surahprefs_keys[AppConstants.SURAH_PREF]);
		prefEditor.clear();
		for (int i = 0; i < surahlist.size(); i++) {
			Surah surah = surahlist.get(i);
			// Prints each surah's ayah count to standard output; this has no effect on what is
			// stored.
			System.out.println("surah ayat list= " + surah.getSurahAyath());
			prefEditor.putInt(surahprefs_keys[AppConstants.SURAH_ID_KEY] + i, surah.getSurahID());
			prefEditor.putInt(surahprefs_keys[AppConstants.SURAH_AYAH_KEY] + i, surah.getSurahAyath());
			prefEditor.putString(surahprefs_keys[AppConstants.SURAH_NAMEENG_KEY] + i,
					surah.getSurahNameEng());
			prefEditor.putString(surahprefs_keys[AppConstants.SURAH_NAMEARAB_KEY] + i,
					surah.getSurahNameArabic());
			prefEditor.putString(surahprefs_keys[AppConstants.SURAH_NAMETRANS_KEY] + i,
					surah.getSurahNameTrans());
			prefEditor.putString(surahprefs_keys[AppConstants.SURAH_AUDIO_DATA_KEY] + i,
					surah.getAudiodatalink());
			prefEditor.putInt(surahprefs_keys[AppConstants.SURAH_LIST_FONTFILE_KEY] + i, surah.getFontfiles());

		}
		// The size is written once after the loop; getSurahList reads it to know how many indices
		// to load.
		prefEditor.putInt(surahprefs_keys[AppConstants.SURAH_LIST_SIZE_KEY], surahlist.size());
		prefEditor.commit();
		prefEditor = null;
	}

	/**
	 * Reads the stored size, which is 0 if nothing was saved and gives an empty list. It then
	 * rebuilds one Surah per index, using 0 or "" for any missing field.
	 */
	public ArrayList<Surah> getSurahList() {
		ArrayList<Surah> templist = new ArrayList<>();

		String surahprefs_keys[] = AppConstants.getSurahPref();
		mpref = getSharedPreferences(surahprefs_keys[AppConstants.SURAH_PREF]);
		int size = mpref.getInt(surahprefs_keys[AppConstants.SURAH_LIST_SIZE_KEY], 0);
		for (int i = 0; i < size; i++) {
			Surah surah = new Surah();
			surah.setSurahID(mpref.getInt(surahprefs_keys[AppConstants.SURAH_ID_KEY] + i, 0));
			surah.setSurahAyath(mpref.getInt(surahprefs_keys[AppConstants.SURAH_AYAH_KEY] + i, 0));
			surah.setSurahNameEng(mpref.getString(surahprefs_keys[AppConstants.SURAH_NAMEENG_KEY] + i, ""));
			surah.setSurahNameArabic(mpref.getString(surahprefs_keys[AppConstants.SURAH_NAMEARAB_KEY] + i, ""));
			surah.setSurahNameTrans(mpref.getString(surahprefs_keys[AppConstants.SURAH_NAMETRANS_KEY] + i, ""));
			surah.setAudiodatalink(mpref.getString(surahprefs_keys[AppConstants.SURAH_AUDIO_DATA_KEY] + i, ""));
			surah.setFontfiles(mpref.getInt(surahprefs_keys[AppConstants.SURAH_LIST_FONTFILE_KEY] + i, 0));
			templist.add(surah);
		}
		mpref = null;
		return templist;
	}

	/**
	 * A single reciter record kept in its own file; clear() removes whatever record was there
	 * before.
	 */
	public void storeQariInfo(QariInfo qariinfo) {
		prefEditor = getPrefEditor("Quari_pref");
		prefEditor.clear();
		prefEditor.putString("QariName", qariinfo.getQariName());
		prefEditor.putString("Qarilink", qariinfo.getQariLink());
		prefEditor.putString("QariKey", qariinfo.getQariKey());
		prefEditor.commit();
		prefEditor = null;
	}

	/**
	 * Each field falls back to a fixed default when nothing is stored, so the first call returns a
	 * complete default reciter rather than empty fields.
	 */
	public QariInfo getQariInfo() {
		QariInfo qari = new QariInfo();
		mpref = getSharedPreferences("Quari_pref");
		qari.setQariName(mpref.getString("QariName", "Saad Al-Ghamdi"));
		qari.setQariLink(mpref.getString("Qarilink", "ghamdi"));
		qari.setQariKey(mpref.getString("QariKey", "Free"));
		mpref = null;
		return qari;
	}

	// Each surah's ayahs are kept in their own preference file, named after the surah.
	public void storeAyathlist(String surahName, ArrayList<Ayath> ayahlist) {
		// The file name is the surah name plus the ayah-file suffix. This method does not clear
		// the file, so stale indices past the new size may remain, but getAyahList stops at the
		// stored size and never reads them.
		String ayahpreflist[] = AppConstants.getAyathPref();
		prefEditor = getPrefEditor(surahName + ayahpreflist[AppConstants.AYATH_PREF]);
		// Toast.makeText needs a thread with a Looper, so this method must run on the main thread
		// or another looper thread.
		Toast.makeText(mContext, "ayat list set", Toast.LENGTH_LONG).show();
		for (int x = 0; x < ayahlist.size(); x++) {
			Ayath ayah = ayahlist.get(x);
			prefEditor.putInt(ayahpreflist[AppConstants.AYATH_NO_KEY] + x, ayah.getAyath_No());
			prefEditor.putString(ayahpreflist[AppConstants.AYATH_ARABIC_KEY] + x, ayah.getAyath_arabic());
			prefEditor.putString(ayahpreflist[AppConstants.AYATH_TRANSLATION_KEY] + x,
					ayah.getAyath_translation());
			prefEditor.putString(ayahpreflist[AppConstants.AYATH_ARABIC_AUDIO_KEY] + x,
					ayah.getAyath_arabicAudio());
			prefEditor.putString(ayahpreflist[AppConstants.AYATH_TRANSLITERATION_KEY] + x,
					ayah.getAyath_transliteration());
			prefEditor.putString(ayahpreflist[AppConstants.AYATH_TRANS_AUDIO_KEY] + x,
					ayah.getAyath_transAudio());
			prefEditor.putString(ayahpreflist[AppConstants.AYATH_FONT_FILE_KEY] + x, ayah.getAyath_fontfile());
		}
		prefEditor.putInt(ayahpreflist[AppConstants.AYATH_LIST_SIZE_KEY], ayahlist.size());
		prefEditor.commit();
		prefEditor = null;
	}

	/**
	 * The same surahName used with storeAyathlist must be passed here. An unknown name opens an
	 * empty file, which gives size 0 and an empty list.
	 */
	public ArrayList<Ayath> getAyahList(String surahName) {
		String[] ayathpref = AppConstants.getAyathPref();
		ArrayList<Ayath> ayalist = new ArrayList<>();
		mpref = getSharedPreferences(surahName + ayathpref[AppConstants.AYATH_PREF]);
		int asize = mpref.getInt(ayathpref[AppConstants.AYATH_LIST_SIZE_KEY], 0);
		for (int x = 0; x < asize; x++) {
			Ayath ayah = new Ayath();
			ayah.setAyath_No(mpref.getInt(ayathpref[AppConstants.AYATH_NO_KEY] + x, 0));
			ayah.setAyath_arabic(mpref.getString(ayathpref[AppConstants.AYATH_ARABIC_KEY] + x, ""));
			ayah.setAyath_transliteration(mpref.getString(ayathpref[AppConstants.AYATH_TRANSLITERATION_KEY] + x, ""));
			ayah.setAyath_arabicAudio(mpref.getString(ayathpref[AppConstants.AYATH_ARABIC_AUDIO_KEY] + x, ""));
			ayah.setAyath_translation(mpref.getString(ayathpref[AppConstants.AYATH_TRANSLATION_KEY] + x, ""));
			ayah.setAyath_transAudio(mpref.getString(ayathpref[AppConstants.AYATH_TRANS_AUDIO_KEY] + x, ""));
			ayah.setAyath_fontfile(mpref.getString(ayathpref[AppConstants.AYATH_FONT_FILE_KEY] + x, ""));
			ayalist.add(ayah);
		}
		mpref = null;
		return ayalist;
	}

	/**
	 * Each number is stored under "AyatNo" plus its index, and the count under "Ayatlistsize". A
	 * null element fails when it is auto-unboxed for putInt and throws a NullPointerException.
	 */
	public void storeAyatList(ArrayList<Integer> list) {
		prefEditor = getPrefEditor("selected_ayat");
		prefEditor.clear();
		for (int i = 0; i < list.size(); i++) {
			Integer ayat = list.get(i);
			prefEditor.putInt("AyatNo" + i, ayat);
		}
		prefEditor.putInt("Ayatlistsize", list.size());
		prefEditor.commit();
		prefEditor = null;
	}

	/**
	 * Mirrors storeAyatList: reads the count, then each "AyatNo" index, with 0 for any missing
	 * entry.
	 */
	public ArrayList<Integer> getAyatList() {
		ArrayList<Integer> templist = new ArrayList<Integer>();
		mpref = getSharedPreferences("selected_ayat");
		int size = mpref.getInt("Ayatlistsize", 0);
		for (int i = 0; i < size; i++) {
			templist.add(mpref.getInt("AyatNo" + i, 0));

		}
		mpref = null;
		return templist;
	}

	/**
	 * Writes every display setting in one commit after clearing the file, so no field from an
	 * older save survives.
	 */
	public void storeAppSetting(AppSetting setting) {
		String[] appsettingkey = AppConstants.getAppsettingPref();
		prefEditor = getPrefEditor(appsettingkey[AppConstants.APPSETTING_PREF]);
		prefEditor.clear();
		prefEditor.putBoolean(appsettingkey[AppConstants.SETTING_TRANS_AUDIO_KEY], setting.isTransAudio());
		prefEditor.putString(appsettingkey[AppConstants.SETTING_ARABIC_FONTSTYLE_KEY], setting.getArabicFontStyle());
		prefEditor.putString(appsettingkey[AppConstants.SETTING_ARABIC_FONTSTYLENAME_KEY],
				setting.getArabicFontStyleName());
		prefEditor.putInt(appsettingkey[AppConstants.SETTING_ARABIC_FONTSIZE_KEY], setting.getArabicFont());
		prefEditor.putString(appsettingkey[AppConstants.SETTING_ARABIC_FONTCOLOR_KEY], setting.getArabicFontColor());
		prefEditor.putString(appsettingkey[AppConstants.SETTING_ARABIC_FONTCOLORNAME_KEY], setting.getArabicFontColorName());
		prefEditor.putInt(appsettingkey[AppConstants.SETTING_TRANSLIT_FONTSIZE_KEY], setting.getTransliterationFont());
		prefEditor.putString(appsettingkey[AppConstants.SETTING_TRANSLIT_FONTCOLOR_KEY],
				setting.getTransliterationFontColor());
		prefEditor.putString(appsettingkey[AppConstants.SETTING_TRANSLIT_FONTCOLORNAME_KEY],
				setting.getTransliterationFontColorName());
		prefEditor.putInt(appsettingkey[AppConstants.SETTING_TRANS_FONTSIZE_KEY], setting.getTranslationFont());
		prefEditor.putString(appsettingkey[AppConstants.SETTING_TRANS_FONTCOLOR_KEY],
				setting.getTranslationFontColor());
		prefEditor.putString(appsettingkey[AppConstants.SETTING_TRANS_FONTCOLORNAME_KEY],
				setting.getTranslationFontColorName());
		prefEditor.putBoolean(appsettingkey[AppConstants.SETTING_ARABIC_REVERSE_KEY],setting.isArabicReverse());
		prefEditor.commit();

		prefEditor = null;
	}

	/**
	 * Missing fields get defaults: translation audio on, Arabic reversal off, Arabic size 18, and
	 * transliteration and translation size 16. The colour defaults are hex strings paired with
	 * display names.
	 */
	public AppSetting getAppSetting() {
		AppSetting appsetting = new AppSetting();
		String[] appsettingkey = AppConstants.getAppsettingPref();
		mpref = getSharedPreferences(appsettingkey[AppConstants.APPSETTING_PREF]);
		appsetting.setTransAudio(mpref.getBoolean(appsettingkey[AppConstants.SETTING_TRANS_AUDIO_KEY], true));
		appsetting.setArabicFontStyle(mpref.getString(appsettingkey[AppConstants.SETTING_ARABIC_FONTSTYLE_KEY], "MQ1"));
				
		appsetting.setArabicFontStyleName(mpref
				.getString(appsettingkey[AppConstants.SETTING_ARABIC_FONTSTYLENAME_KEY], "MQ1"));
		appsetting.setArabicFont(mpref.getInt(appsettingkey[AppConstants.SETTING_ARABIC_FONTSIZE_KEY], 18));
		appsetting.setArabicFontColor(mpref.getString(appsettingkey[AppConstants.SETTING_ARABIC_FONTCOLOR_KEY],
				"#0b7906"));
		appsetting.setArabicFontColorName(mpref.getString(appsettingkey[AppConstants.SETTING_ARABIC_FONTCOLORNAME_KEY], "Dark Green"));
		appsetting.setTransliterationFont(mpref.getInt(appsettingkey[AppConstants.SETTING_TRANSLIT_FONTSIZE_KEY], 16));
		appsetting.setTransliterationFontColor(mpref.getString(appsettingkey[AppConstants.SETTING_TRANSLIT_FONTCOLOR_KEY],
				"#0084ff"));
		appsetting.setTransliterationFontColorName(mpref.getString(appsettingkey[AppConstants.SETTING_TRANSLIT_FONTCOLORNAME_KEY],
				"Light Blue"));
		appsetting.setTranslationFont(mpref.getInt(appsettingkey[AppConstants.SETTING_TRANS_FONTSIZE_KEY], 16));
		appsetting.setTranslationFontColor(mpref.getString(appsettingkey[AppConstants.SETTING_TRANS_FONTCOLOR_KEY],
				"#000000"));
		appsetting.setTranslationFontColorName(mpref.getString(appsettingkey[AppConstants.SETTING_TRANS_FONTCOLORNAME_KEY], "Black"));
		appsetting.setArabicReverse(mpref.getBoolean(appsettingkey[AppConstants.SETTING_ARABIC_REVERSE_KEY], false));
		mpref = null;
		return appsetting;
	}

	/**
	 * Holds one current surah in its own file, separate from the indexed list written by
	 * setSurahList. The keys here are fixed, with no index appended.
	 */
	public void setSurah(Surah surah) {
		prefEditor = getPrefEditor("tempsurah");
		prefEditor.clear();
		prefEditor.putInt("SID", surah.getSurahID());
		prefEditor.putInt("SAyahno", surah.getSurahAyath());
		prefEditor.putString("suraheng", surah.getSurahNameEng());
		prefEditor.putString("surahArabic", surah.getSurahNameArabic());
		prefEditor.putString("surahtrans", surah.getSurahNameTrans());
		prefEditor.putString("surahaudiolink", surah.getAudiodatalink());
		prefEditor.putInt("fontinfo", surah.getFontfiles());
		prefEditor.commit();
		prefEditor = null;
	}

	/**
	 * Returns a Surah with 0 and "" fields if setSurah was never called.
	 */
	public Surah getSurah() {
		mpref = getSharedPreferences("tempsurah");
		Surah surah = new Surah();
		surah.setSurahID(mpref.getInt("SID", 0));
		surah.setSurahAyath(mpref.getInt("SAyahno", 0));
		surah.setSurahNameEng(mpref.getString("suraheng", ""));
		surah.setSurahNameArabic(mpref.getString("surahArabic", ""));
		surah.setSurahNameTrans(mpref.getString("surahtrans", ""));
		surah.setAudiodatalink(mpref.getString("surahaudiolink", ""));
		surah.setFontfiles(mpref.getInt("fontinfo", 0));
		mpref = null;
		return surah;
	}

	/**
	 * The flag is alone in its file, so clear() followed by one put leaves only this value.
	 */
	public void setRemoveAds(boolean isRemoved) {
		prefEditor = getPrefEditor("rmads");
		prefEditor.clear();
		prefEditor.putBoolean("adsremoved", isRemoved);
		prefEditor.commit();
		prefEditor = null;
	}

	/**
	 * Returns false until setRemoveAds has stored a value.
	 */
	public boolean isAdsRemoved() {
		mpref = getSharedPreferences("rmads");
		return mpref.getBoolean("adsremoved", false);

	}

	/**
	 * Overwrites the single stored position.
	 */
	public void setSurahPos(int pos) {
		prefEditor = getPrefEditor("surahpos_pref");
		prefEditor.clear();
		prefEditor.putInt("surahpos", pos);
		prefEditor.commit();
		prefEditor = null;
	}

	/**
	 * Returns -1 when nothing is stored, which keeps "no position" apart from the valid index 0.
	 */
	public int getSurahPos() {
		mpref = getSharedPreferences("surahpos_pref");
		return mpref.getInt("surahpos", -1);
	}

	/**
	 * Opens the named file in private mode, creating it on first write if it does not exist.
	 */
	private SharedPreferences getSharedPreferences(String prefName) {
		return mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	}

	/**
	 * Each call opens the file and returns a new editor; its changes are applied only when
	 * commit() is called.
	 */
	private SharedPreferences.Editor getPrefEditor(String prefName) {
		return mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
	}

	/**
	 * Empties only the two files named in this array. The reciter, settings, selected-ayah,
	 * current-surah, ads and position files are left as they are.
	 */
	public void ClrPref() {
		String mprefName[] = { "surah_pref", "ayath_pref" };
		for (String str : mprefName) {
			prefEditor = getPrefEditor(str);
			prefEditor.clear();
			prefEditor.commit();
			prefEditor = null;

		}

	}

}
