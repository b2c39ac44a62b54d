/*
 * Downloads a zip archive from a URL into a folder under app storage, then extracts it there,
 * showing a progress dialog for each stage. The start methods set the shared mUrl, zipFile_path
 * and unzip_location_path fields and run DownloadZipFile. When that task returns "done", UnzipTask
 * extracts the archive, deletes it and reports to the one registered listener. Because every call
 * uses one set of path fields and one listener, starting a second download before the first ends
 * overwrites them. The is*Present methods detect earlier downloads by comparing a folder's file
 * count with an expected number.
 */
package com.Garbemex.zipDownloadingUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;

import com.RaldeVik.AppObjects.Surah;
import com.LanmeRio.PanduanAlQuran.MainActivity;
import com.LanmeRio.zipDownloadingUtils.UnzipUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipDownloader {
	private Context mContext;
	ArrayList<Surah> surahlist;
	private ProgressDialog mProgressDialog;

	private String mUrl;
	private String progressMsg;
	/**
	 * Root folder ".AlQuranData" on external storage when it is mounted, otherwise in the app
	 * cache directory.
	 */
	private String storagePath;
	private String unzip_location_path;
	private String zipFile_path;
	private OnCompleteZipDownloading ondownloadinglistener;
	private DownloadZipFile downloadingTask;
	private UnzipTask unzipTask;

	public void setProgressDialogMsg(String msg)
	{
		progressMsg=msg;
	}
	/**
	 * Only one listener is kept, and each call replaces the last one.
	 */
	public void setOnCompleteDownloading(
			OnCompleteZipDownloading listener) {
		ondownloadinglistener = listener;

	}

	public ZipDownloader(Context context) {
		mContext = context;
		if (isSdAvailable()) {
			storagePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/.AlQuranData/";
	
		} else {
			storagePath = context.getCacheDir().getAbsolutePath()
					+ "/.AlQuranData/";
	
		}
	}
	
	public void StartDownloading(String url,String surahname,boolean isTrans) {
		mUrl = url;
		if (!isTrans) {
	
			// For non-translation downloads, the second-to-last URL segment names the folder, so a
			// URL ending "/b/c.zip" unpacks to storagePath + "b/" + surahname + "/".
			String subfolderName = getSubFolderName(mUrl);
			unzip_location_path = storagePath + subfolderName + "/" + surahname
					+ "/";
			zipFile_path = storagePath + subfolderName + "/" + surahname
					+ "/temp.zip";
		} else {
			unzip_location_path = storagePath + "TransData/" + surahname + "/";
			zipFile_path = storagePath + "TransData/" + surahname + "/temp.zip";
		}
	
		// Spaces are stripped so the paths match isSurahAudioPresent and isSurahTranPresent, which
		// strip spaces the same way; "Al Fatihah" becomes "AlFatihah".
		unzip_location_path=unzip_location_path.replaceAll(" ","");
		zipFile_path = zipFile_path.replaceAll(" ","");	
	
		createdir(unzip_location_path);
		downloadingTask =  new DownloadZipFile();
		downloadingTask.execute();
	
	}
	

	public void StartFontDownloading(String url,
			String surahName) {
		mUrl = url;

		// Font paths keep their spaces, as isFontPresent does, so the two stay in step.
		unzip_location_path = storagePath + "Fontdata/" + surahName
				+ "/";
		zipFile_path = storagePath + "Fontdata/" + surahName
				+ "/temp.zip";

		createdir(unzip_location_path);
		
		downloadingTask = new DownloadZipFile();
		downloadingTask.execute();

	}
	private void unzipEntry(ZipFile zipfile, ZipEntry entry,
			String outputDir) throws IOException {
		if (entry.isDirectory()) {
			createDir(resolveEntryFile(outputDir, entry.getName()));
			return;
		}
		File outputFile = resolveEntryFile(outputDir, entry.getName());
	
		// The parent folder is made here because an entry can come before its directory entry, or
		// have none at all.
		if (!outputFile.getParentFile().exists()) {
			createDir(outputFile.getParentFile());
		}
		BufferedInputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
		try {
			BufferedOutputStream outputStream = new BufferedOutputStream(
					new FileOutputStream(outputFile));
			try {
				byte data[] = new byte[1024];
				int count;
				// Copies in 1024-byte chunks, and the nested finally blocks close both streams
				// even when a read or write throws.
				while ((count = inputStream.read(data)) != -1) {
					outputStream.write(data, 0, count);
				}
				outputStream.flush();
			} finally {
				outputStream.close();
			}
		} finally {
			inputStream.close();
		}
	}

	/**
	 * Resolves both paths canonically and throws IOException for any entry that lands outside
	 * outputDir; for example, "../x" resolves to the folder's parent. UnzipTask turns that
	 * exception into a failed extraction.
	 */
	private File resolveEntryFile(String outputDir, String entryName) throws IOException {
		File baseDir = new File(outputDir).getCanonicalFile();
		File target = new File(baseDir, entryName).getCanonicalFile();
		String basePath = baseDir.getPath();
		if (!target.getPath().equals(basePath)
				&& !target.getPath().startsWith(basePath + File.separator)) {
			throw new IOException("Zip entry outside target dir: " + entryName);
		}
		return target;
	}

	private void createDir(File dir) {
		if (dir.exists()) {
			return;
		}

		// The RuntimeException is caught by UnzipTask's catch of Exception and turns into a false
		// result.
		if (!dir.mkdirs()) {
			throw new RuntimeException("Can not create dir " + dir);
		}
	}
	
	private boolean isSdAvailable() {

		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Ignores a mkdirs failure, so a missing folder only shows up when the FileOutputStream for
	 * the archive fails during the download.
	 */
	private void createdir(String dirpath) {
		File dir = new File(dirpath);
		if (!dir.exists()) {
			dir.mkdirs();
		}

	}

	private void deleteZipfile(String zipfiledir) {	
		File zipfile = new File(zipfiledir);
		if(zipfile.exists())
		{
			zipfile.delete();
		}

	}
	/**
	 * Takes its URL and target file from the fields set by the start methods, not from execute
	 * arguments.
	 */
	private class DownloadZipFile extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog(progressMsg, true);
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				URL url = new URL(mUrl);
				URLConnection connection = url.openConnection();
				connection.connect();
				// this will be useful so that you can show a tipical 0-100%
				// progress bar
				int lengthOfFile = connection.getContentLength();

				// download the file
				InputStream input = new BufferedInputStream(url.openStream());
				try {
					OutputStream output = new FileOutputStream(zipFile_path);
					try {
						byte data[] = new byte[1024];
						long total = 0;
						int count;
						// Progress is total*100/lengthOfFile in long arithmetic, so large files do
						// not overflow; 512000 bytes of 2048000 gives 25.
						while ((count = input.read(data)) != -1) {
							total += count;
							// publishing the progress....
							publishProgress("" + (int) ((total * 100) / lengthOfFile));
							output.write(data, 0, count);
						}
					} finally {
						// closing streams
						output.close();
					}
				} finally {
					input.close();
				}

			} catch (Exception e) {
				// Any failure returns the exception text in place of "done", and onPostExecute
				// passes that text to onError.
				return e.toString();
			}

			return "done";
		}

		@Override
		protected void onProgressUpdate(String... progress) {

			mProgressDialog.setProgress(Integer.parseInt(progress[0]));

		}

		@Override
		protected void onCancelled() {
			// Cancelling deletes the partly written archive.
			deleteZipfile(zipFile_path);
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(String result) {
			CancelProgressDialog();
			// Only the exact result "done", ignoring case, leads to extraction.
			if (result != null && result.equalsIgnoreCase("done")) {
				unzipTask=new UnzipTask();
				unzipTask.execute(zipFile_path, unzip_location_path);

			}
			else
			{
				if(ondownloadinglistener!=null)
				{
					ondownloadinglistener.onError(result);
				}
			}
		}

	}

	public interface OnCompleteZipDownloading {
		void onCompleteSuccessfully();

		void onError(String error);
	}

	private class UnzipTask extends AsyncTask<String, String, Boolean> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog("Please wait verify data.", false);
		}

		@Override
		protected Boolean doInBackground(String... params) {
			String filePath = params[0];
			String destinationPath = params[1];
			File archive = new File(filePath);
			try {
	
				ZipFile zipfile = new ZipFile(archive);
				try {
					// Progress counts entries, not bytes; the 3rd of 12 entries shows 25.
					int totalfilesize = zipfile.size();
					mProgressDialog.setMax(100);
	
					int doneProgress = 0;
					for (Enumeration e = zipfile.entries(); e.hasMoreElements();) {
						doneProgress++;
						publishProgress(""
								+ ((doneProgress * 100) / totalfilesize));
						ZipEntry entry = (ZipEntry) e.nextElement();
						unzipEntry(zipfile, entry, destinationPath);
					}
				} finally {
					zipfile.close();
				}
				// After the loop, UnzipUtil gets the same archive and folder, and the archive is
				// deleted only after both steps succeed.
				UnzipUtil unzipUtil=new UnzipUtil(zipFile_path,unzip_location_path);
				unzipUtil.unzip();
				deleteZipfile(filePath);
	
			} catch (Exception e) {
				// Any exception, including an entry outside the folder or a folder that cannot be
				// made, ends here and is reported as "Unziping Error!".
				return false;
			}
	
			return true;
		}
	
		@Override
		protected void onProgressUpdate(String... progress) {
	
			mProgressDialog.setProgress(Integer.parseInt(progress[0]));
		}
	
		@Override
		protected void onPostExecute(Boolean result) {
			CancelProgressDialog();
	
			// With no listener set, the result is dropped without notice.
			if (ondownloadinglistener != null) {
				if (result) {
					ondownloadinglistener.onCompleteSuccessfully();
				} else {
					ondownloadinglistener.onError("Unziping Error!");
				}
			}
		}
	}
	
	/**
	 * A new dialog is built on each call. Only the download stage gets a Cancel button, which
	 * cancels the task, so onCancelled deletes the archive, and then returns to MainActivity with
	 * CLEAR_TOP.
	 */
	private void showProgressDialog(String msg, boolean isCaneclEnable) {
		mProgressDialog = new ProgressDialog(mContext);
		mProgressDialog.setMessage(msg);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgressDialog.setCancelable(false);
		if (isCaneclEnable) {
			mProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							downloadingTask.cancel(true);
							dialog.cancel();
							dialog.dismiss();
							Intent inte = new Intent(mContext,
									MainActivity.class);
							inte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							mContext.startActivity(inte);

						}
					});

		}

		mProgressDialog.show();
	}

	private void CancelProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.cancel();
			mProgressDialog.dismiss();

		}

	}
	
	

	/**
	 * A URL with fewer than two "/"-separated parts gives index -1 and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getSubFolderName(String url) {
		String[] urlParts = url.split("/");
		int secLastpos = urlParts.length - 2;
		return urlParts[secLastpos];

	}
	
	/**
	 * True only when the folder exists and holds exactly totalayath entries; listFiles returns
	 * null for a missing folder, and any extra or missing file gives false.
	 */
	public boolean isSurahAudioPresent(String url, String surahName,int totalayath) {
		boolean isFound = false;
		String audioPath = storagePath
				+ getSubFolderName(url) + "/"
				+ surahName + "/";
		audioPath = audioPath.replaceAll(" ", "");
		File[] totalFileslist = new File(audioPath).listFiles();

		if (totalFileslist !=null && totalFileslist.length == totalayath)
		{	isFound = true;
		}
		
		return isFound;

	}
	
	public boolean isSurahTranPresent(String surahname,int ayahno)
	{	
		boolean isPresent=false;
		// Trimming and stripping spaces gives the same folder that StartDownloading uses for
		// translations.
		String tranpath=storagePath+"TransData/"+surahname.trim()+"/";
		tranpath=tranpath.replaceAll(" ", "");
		File totalTransFile[]=new File(tranpath).listFiles();
		if(totalTransFile !=null  && totalTransFile.length == ayahno )
		{isPresent=true;			
		}
		
		return isPresent;
	}
	
	public boolean isFontPresent(String surahName,int fontfile)
	{
		boolean isPresent=false;
		// No space stripping here, which matches StartFontDownloading's paths.
		String fontpath=storagePath+"Fontdata/"+surahName+"/";
		File[] fonts=new File(fontpath).listFiles();
		if(fonts !=null && fonts.length == fontfile)
		{
			isPresent=true;
		}
		return isPresent;
		
	}	

}
