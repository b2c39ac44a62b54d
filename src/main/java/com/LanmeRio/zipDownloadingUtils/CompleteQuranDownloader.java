/*
 * Gathers what is needed to check and download Quran surah data: the constructor builds a
 * ZipDownloader, DataManager and RequestHandler from the given Context, and loads the surah list
 * and qari info from DataManager. The private checks turn a surah's ayah count into the exact file
 * count that ZipDownloader must find in that surah's folder.
 */
package com.LanmeRio.zipDownloadingUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.RaldeVik.AppObjects.QariInfo;
import com.RaldeVik.AppObjects.Surah;
import com.LanmeRio.AppManager.DataManager;
import com.LanmeRio.ConnectionUtils.RequestHandler;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class CompleteQuranDownloader {
	private RequestHandler httpHandler;
	private ArrayList<Surah> surahList ;
	private DataManager dataManager ;
	private Context mContext ;
	private ZipDownloader zipDownloader ;
	private int surahindex=0 ;
	private QariInfo qariinfo ;
	String arabiczipurl,transzipurl ;

	public CompleteQuranDownloader(Context context) {
		this.mContext = context ;
		zipDownloader = new ZipDownloader(mContext);	
		dataManager = new DataManager(mContext) ;
		surahList = dataManager.getSurahList() ;
		qariinfo = dataManager.getQariInfo() ;	
		httpHandler = new RequestHandler(context) ;
		if(!surahList.isEmpty()) {

		}
	}

	private boolean isAudioPresent(Surah surah) {
		// Surah 9 expects exactly its ayah count of audio files and every other surah one more, so
		// a surah with ID 1 and 7 ayahs needs 8 files.
		int ayah = surah.getSurahID() ==9 ? surah.getSurahAyath() : surah.getSurahAyath()+1;
		return zipDownloader.isSurahAudioPresent(arabiczipurl, surah.getSurahNameEng() , ayah) ;
	}
	private boolean isAudioTransPresent(Surah surah) {
		// For translations, surahs 1 and 9 expect their ayah count as is and the rest expect one
		// extra, so a surah with ID 2 and 286 ayahs needs 287 files.
		int ayano = surah.getSurahID() ==1 ||surah.getSurahID() ==9 ? surah.getSurahAyath() : surah.getSurahAyath()+1; 
		return zipDownloader.isSurahTranPresent(surah.getSurahNameEng(), ayano);
	}
	private void showAlert(String title , String message) {
		AlertDialog.Builder builder  = new AlertDialog.Builder(mContext) ;
		// Because the dialog is not cancelable, a back press or an outside touch does not close
		// it; only OK does.
		builder.setCancelable(false);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	public void StartDownloading() {	
	}
}
