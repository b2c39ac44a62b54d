/*
 * Maps each stored preference group to its key names: the int constants are positions into the
 * string arrays that the three getters return, so getSurahPref()[SURAH_ID_KEY] gives
 * "surah_id_key". In every group, index 0 holds the group's own name rather than an item key, and
 * the items use 1 upward.
 */
package com.LanmeRio.AppManager;

public class AppConstants 
{
	/**
	 * Each *_PREF constant is 0 for its group, so it selects that group's name from its own array,
	 * not an item.
	 */
	public static final int SURAH_PREF=0;
	public static final int SURAH_ID_KEY=1;
	public static final int SURAH_AYAH_KEY=2;
	public static final int SURAH_NAMEENG_KEY=3;
	public static final int SURAH_NAMEARAB_KEY=4;
	public static final int SURAH_NAMETRANS_KEY=5;
	public static final int SURAH_AUDIO_DATA_KEY=6;
	public static final int SURAH_LIST_FONTFILE_KEY=7;
	/**
	 * Equal to the last index of getSurahPref(), whose array has nine entries (0 to 8), so adding
	 * a key means growing both the array and this numbering together.
	 */
	public static final int SURAH_LIST_SIZE_KEY=8;
	
	public static final int AYATH_PREF=0;
	
	public static final int AYATH_NO_KEY=1;
	public static final int AYATH_ARABIC_KEY=2;
	public static final int AYATH_TRANSLITERATION_KEY=3;
	public static final int AYATH_ARABIC_AUDIO_KEY=4;
	public static final int AYATH_TRANSLATION_KEY=5;
	public static final int AYATH_TRANS_AUDIO_KEY=6;
	public static final int AYATH_FONT_FILE_KEY=7;
	/**
	 * The last valid index of the nine-entry getAyathPref() array.
	 */
	public static final int AYATH_LIST_SIZE_KEY=8;
	
	
	public static final int APPSETTING_PREF=0;
	public static final int SETTING_TRANS_AUDIO_KEY=1;
	
	public static final int SETTING_TRANS_FONTSIZE_KEY=2; // Key-2 for Translation Text Size
	public static final int SETTING_TRANS_FONTCOLOR_KEY=3;// Key-3	- For Translation Text Color
	public static final int SETTING_TRANSLIT_FONTSIZE_KEY=4;// Key-4	- For Transliteration Text Size
	public static final int SETTING_TRANSLIT_FONTCOLOR_KEY=5;// Key-5	- For Transliteration Text Color
	public static final int SETTING_ARABIC_FONTSIZE_KEY=6;// Key-6	- For Arabic Text Size
	public static final int SETTING_ARABIC_FONTCOLOR_KEY=7;// Key-7	- For Arabic Text Color
	
	public static final int SETTING_TRANS_FONTCOLORNAME_KEY=8;
	public static final int SETTING_TRANSLIT_FONTCOLORNAME_KEY=9;
	public static final int SETTING_ARABIC_FONTCOLORNAME_KEY=10;
	
	public static final int SETTING_ARABIC_FONTSTYLE_KEY=11;
	public static final int SETTING_ARABIC_FONTSTYLENAME_KEY=12;
	/**
	 * The last valid index of the fourteen-entry getAppsettingPref() array; the constants and
	 * array positions must stay aligned one for one.
	 */
	public static final int SETTING_ARABIC_REVERSE_KEY=13;
	
	
	
	
	/**
	 * Builds a new array on every call, so a caller that changes an element does not affect later
	 * calls.
	 */
	public static String[] getSurahPref()
	{
		String[] surahprefarray={"surah_pref","surah_id_key","surah_ayath_key","surah_nameeng_key","surah_namearab_key",
				"surah_nametrans_key","surah_audiodata_key","fontfile_key","surah_listSize_key"};
		return surahprefarray;
	}
	
	public static String[] getAyathPref()
	{
		String[] ayathpref={"ayath_pref","ayath_id_key","ayath_arabic_key","ayath_translatration_key","ayath_arabic_audio_key",
				"ayath_translation_key","ayath_trans_audio_key","ayath_fontfile_key","ayath_list_size_key"};
		return ayathpref;
	}
	
	public static String[] getAppsettingPref()
	{
		String[] appsetting={"appsetting_pref","trans_audio_key","trans_fontsize_key","trans_fontcolor_key","translit_fontsize_key","translit_fontcolor_key",
				"arabic_fontsize_key","arabic_fontcolor_key","trans_fontcolorname","translit_fontcolorname","arabic_fontcolorname",
				"arabic_fontsytle_key","arabic_fontstyle_name_key","arabic_reverse_key"};
		return appsetting;
	}
}
