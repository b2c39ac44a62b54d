package com.LanmeRio.ConnectionUtils;

import android.content.Context;

import com.LanmeRio.PanduanAlQuran.R;

public class UrlSetting {
	

	/**link for the surah index.*/
	public final static int SURAH_INDEX_LINK = 0;
	/**link for the ayah content.*/
	public final static int AYAH_LINK = 1;
	/**link for the limited surah list.*/
	public final static int SURAHLIST_LIMIT_LINK = 2;
	/**link for the audio of arabic text.*/
	public final static int ARABIC_AUDIO_LINK = 3;
	/**link for the audio of translation of arabic text.*/
	public final static int AUDIO_TRANS_LINK = 4;
	/**link for the qari list.*/
	public final static int QARI_LIST_LINK = 5;
	/**base link for the quran font*/
	public final static int QURAN_FONT_BASE_LINK = 6;
	/**selected ayat index link*/
	public final static int SELECTED_AYAH_INDEX = 7;
	
	public final static int AL_QURAN_STORIES_CONTENT = 8;
	
	
	public static String getUrl(Context context,int linkid){
		String[] linkarray = context.getResources().getStringArray(R.array.linkArray);
		
		return linkarray[linkid];
	}

}
