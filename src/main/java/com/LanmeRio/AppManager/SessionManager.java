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

	private SharedPreferences.Editor prefEditor;
	private SharedPreferences mpref;
	private Context mContext;

	public SessionManager(Context mContext) {
		this.mContext = mContext;
	}

	public void setSurahList(ArrayList<Surah> surahlist) {
		String surahprefs_keys[] = AppConstants.getSurahPref();
		prefEditor = getPrefEditor(surahprefs_keys[0]);
		prefEditor.clear();
		for (int i = 0; i < surahlist.size(); i++) {
			Surah surah = surahlist.get(i);
			System.out.println("surah ayat list= " + surah.getSurahAyath());
			prefEditor.putInt(surahprefs_keys[1] + i, surah.getSurahID());
			prefEditor.putInt(surahprefs_keys[2] + i, surah.getSurahAyath());
			prefEditor.putString(surahprefs_keys[3] + i,
					surah.getSurahNameEng());
			prefEditor.putString(surahprefs_keys[4] + i,
					surah.getSurahNameArabic());
			prefEditor.putString(surahprefs_keys[5] + i,
					surah.getSurahNameTrans());
			prefEditor.putString(surahprefs_keys[6] + i,
					surah.getAudiodatalink());
			prefEditor.putInt(surahprefs_keys[7] + i, surah.getFontfiles());

		}
		prefEditor.putInt(surahprefs_keys[8], surahlist.size());
		prefEditor.commit();
		prefEditor = null;
	}

	public ArrayList<Surah> getSurahList() {
		ArrayList<Surah> templist = new ArrayList<>();

		String surahprefs_keys[] = AppConstants.getSurahPref();
		mpref = getSharedPreferences(surahprefs_keys[0]);
		int size = mpref.getInt(surahprefs_keys[8], 0);
		for (int i = 0; i < size; i++) {
			Surah surah = new Surah();
			surah.setSurahID(mpref.getInt(surahprefs_keys[1] + i, 0));
			surah.setSurahAyath(mpref.getInt(surahprefs_keys[2] + i, 0));
			String surahname = mpref.getString(surahprefs_keys[3] + i, "");
			surah.setSurahNameEng(surahname);
			surah.setSurahNameArabic(mpref.getString(surahprefs_keys[4] + i, ""));
			surah.setSurahNameTrans(mpref.getString(surahprefs_keys[5] + i, ""));
			surah.setAudiodatalink(mpref.getString(surahprefs_keys[6] + i, ""));
			surah.setFontfiles(mpref.getInt(surahprefs_keys[7] + i, 0));
			templist.add(surah);
		}
		mpref = null;
		return templist;
	}

	public void storeQariInfo(QariInfo qariinfo) {
		prefEditor = getPrefEditor("Quari_pref");
		prefEditor.clear();
		prefEditor.putString("QariName", qariinfo.getQariName());
		prefEditor.putString("Qarilink", qariinfo.getQariLink());
		prefEditor.putString("QariKey", qariinfo.getQariKey());
		prefEditor.commit();
		prefEditor = null;
	}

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
		String ayahpreflist[] = AppConstants.getAyathPref();
		prefEditor = getPrefEditor(surahName + ayahpreflist[0]);
		Toast.makeText(mContext, "ayat list set", 1).show();
		for (int x = 0; x < ayahlist.size(); x++) {
			Ayath ayah = ayahlist.get(x);
			prefEditor.putInt(ayahpreflist[1] + x, ayah.getAyath_No());
			prefEditor.putString(ayahpreflist[2] + x, ayah.getAyath_arabic());
			prefEditor.putString(ayahpreflist[5] + x,
					ayah.getAyath_translation());
			prefEditor.putString(ayahpreflist[4] + x,
					ayah.getAyath_arabicAudio());
			prefEditor.putString(ayahpreflist[3] + x,
					ayah.getAyath_translatration());
			prefEditor.putString(ayahpreflist[6] + x,
					ayah.getAyath_transAudio());
			prefEditor.putString(ayahpreflist[7] + x, ayah.getAyath_fontfile());
		}
		prefEditor.putInt(ayahpreflist[8], ayahlist.size());
		prefEditor.commit();
		prefEditor = null;
	}

	public ArrayList<Ayath> getAyahList(String surahName) {
		String[] ayathpref = AppConstants.getAyathPref();
		ArrayList<Ayath> ayalist = new ArrayList<>();
		mpref = getSharedPreferences(surahName + ayathpref[0]);
		int asize = mpref.getInt(ayathpref[8], 0);
		for (int x = 0; x < asize; x++) {
			Ayath ayah = new Ayath();
			ayah.setAyath_No(mpref.getInt(ayathpref[1] + x, 0));
			ayah.setAyath_arabic(mpref.getString(ayathpref[2] + x, ""));
			ayah.setAyath_translatration(mpref.getString(ayathpref[3] + x, ""));
			ayah.setAyath_arabicAudio(mpref.getString(ayathpref[4] + x, ""));
			ayah.setAyath_translation(mpref.getString(ayathpref[5] + x, ""));
			ayah.setAyath_transAudio(mpref.getString(ayathpref[6] + x, ""));
			ayah.setAyath_fontfile(mpref.getString(ayathpref[7] + x, ""));
			ayalist.add(ayah);
		}
		mpref = null;
		return ayalist;
	}

	public void storeAyatListt(ArrayList<Integer> list) {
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

	public ArrayList<Integer> getAyatListt() {
		ArrayList<Integer> templist = new ArrayList<Integer>();
		mpref = getSharedPreferences("selected_ayat");
		int size = mpref.getInt("Ayatlistsize", 0);
		for (int i = 0; i < size; i++) {
			templist.add(mpref.getInt("AyatNo" + i, 0));

		}
		mpref = null;
		return templist;
	}

	public void storeAppSetting(AppSetting setting) {
		String[] appsettingkey = AppConstants.getAppsettingPref();
		prefEditor = getPrefEditor(appsettingkey[0]);
		prefEditor.clear();
		prefEditor.putBoolean(appsettingkey[1], setting.isTransAudio());
		prefEditor.putString(appsettingkey[11], setting.getArabicFontStyle());
		prefEditor.putString(appsettingkey[12],
				setting.getArabicFontStyleName());
		prefEditor.putInt(appsettingkey[6], setting.getArabicFont());
		prefEditor.putString(appsettingkey[7], setting.getArabicFontColor());
		prefEditor.putString(appsettingkey[10], setting.getArabicFontColorName());
		prefEditor.putInt(appsettingkey[4], setting.getTransliterationFont());
		prefEditor.putString(appsettingkey[5],
				setting.getTransliterationFontColor());
		prefEditor.putString(appsettingkey[9],
				setting.getTransliterationFontColorName());
		prefEditor.putInt(appsettingkey[2], setting.getTranslationFont());
		prefEditor.putString(appsettingkey[3],
				setting.getTranslationFontColor());
		prefEditor.putString(appsettingkey[8],
				setting.getTranslationFontColorName());
		prefEditor.putBoolean(appsettingkey[13],setting.isArabicReverse());
		prefEditor.commit();

		prefEditor = null;
	}

	public AppSetting getAppSetting() {
		AppSetting appsetting = new AppSetting();
		String[] appsettingkey = AppConstants.getAppsettingPref();
		mpref = getSharedPreferences(appsettingkey[0]);
		appsetting.setTransAudio(mpref.getBoolean(appsettingkey[1], true));
		appsetting.setArabicFontStyle(mpref.getString(appsettingkey[11], "MQ1"));
				
		appsetting.setArabicFontStyleName(mpref
				.getString(appsettingkey[12], "MQ1"));
		appsetting.setArabicFont(mpref.getInt(appsettingkey[6], 18));
		appsetting.setArabicFontColor(mpref.getString(appsettingkey[7],
				"#0b7906"));
		appsetting.setArabicFontColorName(mpref.getString(appsettingkey[10], "Dark Green"));
		appsetting.setTransliterationFont(mpref.getInt(appsettingkey[4], 16));
		appsetting.setTransliterationFontColor(mpref.getString(appsettingkey[5],
				"#0084ff"));
		appsetting.setTransliterationFontColorName(mpref.getString(appsettingkey[9],
				"Light Blue"));
		appsetting.setTranslationFont(mpref.getInt(appsettingkey[2], 16));
		appsetting.setTranslationFontColor(mpref.getString(appsettingkey[3],
				"#000000"));
		appsetting.setTranslationFontColorName(mpref.getString(appsettingkey[8], "Black"));
		appsetting.setArabicReverse(mpref.getBoolean(appsettingkey[13], false));
		mpref = null;
		return appsetting;
	}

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

	public void setRemoveAds(boolean isRemoved) {
		prefEditor = getPrefEditor("rmads");
		prefEditor.clear();
		prefEditor.putBoolean("adsremoved", isRemoved);
		prefEditor.commit();
		prefEditor = null;
	}

	public boolean isAdsRemoved() {
		mpref = getSharedPreferences("rmads");
		boolean adsrem = mpref.getBoolean("adsremoved", false);
		return adsrem;

	}

	public void setSurahPos(int pos) {
		prefEditor = getPrefEditor("surahpos_pref");
		prefEditor.clear();
		prefEditor.putInt("surahpos", pos);
		prefEditor.commit();
		prefEditor = null;
	}

	public int getSurahPos() {
		mpref = getSharedPreferences("surahpos_pref");
		int pos = mpref.getInt("surahpos", -1);
		return pos;
	}

	private SharedPreferences getSharedPreferences(String prefName) {
		return mContext.getSharedPreferences(prefName, 0);
	}

	private SharedPreferences.Editor getPrefEditor(String prefName) {
		return mContext.getSharedPreferences(prefName, 0).edit();
	}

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
