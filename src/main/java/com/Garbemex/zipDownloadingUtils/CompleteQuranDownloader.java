/*
 * Drives ZipDownloader to fetch a surah's translation audio archive and then its font archive. The
 * font step starts only from the success callback of the translation step. The constructor loads
 * the surah list through DataManager and builds one ZipDownloader and one RequestHandler for the
 * given context. Both steps share that one ZipDownloader, so each step sets its own completion
 * listener, replacing the last one.
 */
package com.Garbemex.zipDownloadingUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.RaldeVik.AppObjects.Surah;
import com.LanmeRio.AppManager.DataManager;
import com.LanmeRio.ConnectionUtils.RequestHandler;
import com.LanmeRio.ConnectionUtils.UrlSetting;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class CompleteQuranDownloader {
	private Context mContext;
	private ZipDownloader zipDownloader;
	private DataManager dataManager;
	private ArrayList<Surah> surahList;
	private RequestHandler httpHandler;
	String transzipurl,arabiczipurl;



	public CompleteQuranDownloader(Context context)
	{
		mContext=context;
		zipDownloader=new ZipDownloader(mContext);
		dataManager=new DataManager(context);
		surahList=dataManager.getSurahList();
		httpHandler=new RequestHandler(context);
		if(surahList.isEmpty())
		{

		}
		

	}

	private void showAlert(String title,String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setCancelable(false);
		builder.setMessage(message).setTitle(title).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				dialog.dismiss();
			}
		});		
		AlertDialog dialog=builder.create();
		dialog.show();
	}
	private int surahindex=0;
	private void downloadTrans(final Surah surah,final String transurl)
	{
		// Surah 1 expects one file fewer than its ayah count, so a surah 1 with 7 ayahs is checked
		// against 6 files; other surahs use the full count.
		int ayano=surah.getSurahID()==1?surah.getSurahAyath()-1:surah.getSurahAyath();

		// The download runs only when the translation folder does not hold exactly that many
		// files.
		if(!zipDownloader.isSurahTranPresent(surah.getSurahNameEng(),ayano))
		{
			zipDownloader.setProgressDialogMsg("Please wait Quran translation audio downloading in progress.");
			zipDownloader.StartDownloading(transurl, surah.getSurahNameEng(),true);
			// Setting the listener after the task starts still works, because the task reports
			// back in onPostExecute, which runs on the main thread after this method returns, as
			// long as this method is called on the main thread.
			zipDownloader.setOnCompleteDownloading(new ZipDownloader.OnCompleteZipDownloading() {
				
				@Override
				public void onError(String error) {
					Toast.makeText(mContext, "Zip downloading error"+error, Toast.LENGTH_LONG).show();
					
				}
				
				@Override
				public void onCompleteSuccessfully() {
					// The font URL is the configured font base link with the surah's audio data
					// link appended.
					String fonturl=UrlSetting.getUrl(mContext, UrlSetting.QURAN_FONT_BASE_LINK)+surah.getAudiodatalink();
					if(!zipDownloader.isFontPresent(surah.getSurahNameEng(), surah.getFontfiles()))
					{
						zipDownloader.setProgressDialogMsg("Please Wait data downloading.");
						zipDownloader.StartFontDownloading(fonturl, surah.getSurahNameEng());
						// Replaces the translation listener, so only the font download's result
						// reaches this callback.
						zipDownloader.setOnCompleteDownloading(new ZipDownloader.OnCompleteZipDownloading() {
							
							@Override
							public void onError(String error) {
								Toast.makeText(mContext, "Downloading Error! "+error, Toast.LENGTH_LONG).show();
								
								
							}
							
							@Override
							public void onCompleteSuccessfully() {
								// Counts the surahs whose font download and extraction have
								// finished.
								surahindex++;
								
							}
						});
		
					}
					
					
				}
			});
			
		}
		
	}
	
	
	

}
