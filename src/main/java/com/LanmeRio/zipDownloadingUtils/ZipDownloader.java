/*
 * Downloads a zip archive from a URL into a hidden folder, extracts it there, and reports the
 * outcome to an optional OnCompleteZipDownloading listener. The folder is under external storage,
 * or under the app cache when external storage is not mounted. StartDownloading or
 * StartFontDownloading fills the shared fields mUrl, zipFile_path and unzip_location_path, then
 * runs DownloadZipFile. Its onPostExecute starts UnzipTask only when the download returned "done",
 * and each task shows its own horizontal progress dialog through mProgressDialog. Both tasks read
 * those fields while they run, so one job should finish before the next start call. The
 * is...Present methods judge completeness by counting files in the same folder layout.
 */
package com.LanmeRio.zipDownloadingUtils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.RaldeVik.AppObjects.Surah;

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
	private String mUrl, zipFile_path, unzip_location_path;
	private Context mContext;
	private ProgressDialog mProgressDialog;
	private DownloadZipFile downloadingTask ;
	private AlertDialog.Builder alertDialog; 
	private OnCompleteZipDownloading ondownloadinglistener ;
	private UnzipTask unzipTask ;
	private String storagePath ;
	private String progressMsg ;
	ArrayList<Surah> surahlist;
	/**
	 * Both callbacks run from the tasks' onPostExecute, on the main thread; onError gets either
	 * the download exception's toString text or "Unziping Error!".
	 */
	public static interface OnCompleteZipDownloading {
		public void  onCompleteSuccessfully();
		public void onError(String  msg);
	}


	/**
	 * set dialog message 
	 * @param message
	 * 			String
	 */
	public void setProgressDialogMsg(String message) {
		// DownloadZipFile.onPreExecute reads this message, so set it before a start call if the
		// download dialog should show it.
		progressMsg = message ;
	}


	/**
	 * add this listener to get notified when downloading is done
	 * @param listener
	 * 				OnCompleteZipDownloading
	 */
	public void setOnCompleteDownloading(OnCompleteZipDownloading listener) {
		this.ondownloadinglistener = listener ;
	}

	/**
	 * Default Constructor
	 * @param context
	 * 			Context
	 */
	public ZipDownloader(Context context) {
		this.mContext = context ;
		// The storage root is chosen once, here; a later change in mount state does not move it.
		if(isSdAvailable()){
			 storagePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/.AlQuran_Selected_Data/" ;
		}else{
			storagePath = mContext.getCacheDir().getAbsolutePath()+"/.AlQuran_Selected_Data/" ;
		}
	}


	/**
	 * Start Donloading of zip file 
	 * @param zipfileURL 
	 * 				String 
	 * @param surahfloder
	 * 				String
	 */
	public void StartDownloading(String zipfileURL ,String surahfloder ,boolean data) {
		mUrl = zipfileURL ;
		// When data is false, the files go under a folder named from the URL; when data is true,
		// they go under TransData whatever the URL is.
		if(!data){
			String downloadedFileName = getSubFolderName(mUrl) ;
			unzip_location_path =  storagePath+downloadedFileName+"/" +surahfloder+"/" ;
			zipFile_path = storagePath+downloadedFileName+"/"+surahfloder +"/" +"temp.zip";
		}else{
			unzip_location_path =  storagePath+"TransData/"+surahfloder+"/" ;
			zipFile_path = storagePath+"TransData/"+surahfloder +"/" +"temp.zip";
		}
		//		remove spaces from the paths
		unzip_location_path = unzip_location_path.replaceAll(" ", "") ;
		zipFile_path = zipFile_path.replaceAll(" ", "") ;		
		// The folder must exist before the download starts, because FileOutputStream on
		// zipFile_path does not create parent folders.
		createdir(unzip_location_path);
		downloadingTask = new DownloadZipFile() ;
		downloadingTask.execute() ;
	}

	
	/**
	 * Start Downloading font data
	 * @param zipurl
	 * 			Sting
	 */
	public void StartFontDownloading(String zipurl) {
		mUrl =  zipurl ;
		// Fonts always go to one fixed folder, which is the same path that isFontPresent checks.
		unzip_location_path = storagePath+"Fontdata/"+"selected_ayah_fonts"+"/";
		zipFile_path= storagePath+"Fontdata/"+"selected_ayah_fonts"+"/" +"temp.zip";
		createdir(unzip_location_path);
		downloadingTask = new DownloadZipFile() ;
		downloadingTask.execute() ;
	}

	/**
	 * Creates a folder for a directory entry and copies a file entry in 1 KB chunks; the nested
	 * finally blocks close both streams even when a read or write throws.
	 */
	private void unzipEntry(ZipFile zipfile, ZipEntry entry, String outputDir) throws IOException {

		if (entry.isDirectory()) {
			createDir(resolveEntryFile(outputDir, entry.getName()));
			return;
		}

		File outputFile = resolveEntryFile(outputDir, entry.getName());
		// The parent folder is made here because an archive may list a file without a separate
		// entry for its directory.
		if (!outputFile.getParentFile().exists()) {
			createDir(outputFile.getParentFile());
		}

		BufferedInputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
		try {
			BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
			try {
				byte data[] = new byte[1024];
				int count ;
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
	 * Canonicalizes both paths and accepts only the base itself or a path under the base plus a
	 * separator. With outputDir /x/out, the entry ../y resolves to /x/y and throws. The separator
	 * check also stops /x/outer from passing as a prefix match. The IOException ends UnzipTask
	 * with a failed result.
	 */
	private File resolveEntryFile(String outputDir, String entryName) throws IOException {
		String basePath = new File(outputDir).getCanonicalPath();
		File target = new File(outputDir, entryName);
		String targetPath = target.getCanonicalPath();
		if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
			throw new IOException("Zip entry outside of target dir: " + entryName);
		}
		return target;
	}

	/**
	 * Unlike createdir, this method throws when mkdirs fails, and UnzipTask's catch turns that
	 * into a failed result.
	 */
	private void createDir(File dir) {
		if (dir.exists()) {
			return;
		}
		if (!dir.mkdirs()) {
			throw new RuntimeException("Can not create dir " + dir);
		}
	}
	/**
	 * To check sd card is mounted or not ;
	 * @return
	 */
	private boolean isSdAvailable() { 
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); 
	}

	/**
	 * Create Directory if not present
	 * @param dirpath
	 * 			String
	 */
	private void createdir(String dirpath) {
		File dir = new File(dirpath) ;
		// The result of mkdirs is ignored, so a folder that cannot be made shows up later as a
		// download error.
		if(!dir.exists()) {dir.mkdirs() ;}
	}
	/**
	 * Delete to zip files here
	 * @param zipfiledir
	 * 				String 
	 */
	private void deleteZipfile(String zipfiledir) {
		File zipfile = new File(zipfiledir) ;
		if(zipfile.exists()) {
			zipfile.delete() ;
		}
	}


	/**
	 * Show Error alert 
	 * @param msg
	 */
	private void showAlertDialog(String msg) {
		alertDialog = new AlertDialog.Builder(mContext) ;
		alertDialog.setTitle(msg) ;
		alertDialog.show() ;
	}

	/**
	 * Show progressdialog with message 
	 * @param msg
	 * 			String
	 * @param setcancel
	 * 			boolean
	 */
	private void showProgressDialog(String msg , boolean setcancel) {
		// Each call replaces the field with a new dialog, so CancelProgressDialog closes only the
		// latest one; DownloadZipFile closes its dialog before UnzipTask opens the next.
		mProgressDialog = new ProgressDialog(mContext) ;
		mProgressDialog.setMessage(msg) ;
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL) ;
		mProgressDialog.setCancelable(false);
		mProgressDialog.show() ;
	}

	private void CancelProgressDialog() {
		// The null check covers calls made before any dialog was shown.
		if(mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.cancel() ;
			mProgressDialog.dismiss() ;
		}	
	}
	public String getSubFolderName(String downloadurl){
		String urlParts[] = downloadurl.split("/");
		// A URL with fewer than two slash-separated parts, such as "abc", gives index -1 and
		// throws.
		int secLastpos = urlParts.length - 2;
		return urlParts[secLastpos];
	}
	public boolean isSurahAudioPresent(String downloadurl ,String surahname , int totalayath) {
		boolean flag = false ;
		String surahaudiofolderpath = storagePath+getSubFolderName(downloadurl)+"/" +surahname+"/";
		surahaudiofolderpath = surahaudiofolderpath.replaceAll(" ", "");
		// listFiles returns null when the folder is missing, which gives false. The count must
		// equal totalayath exactly, so both missing files and extra files give false.
		File[] totalFileslist = new File(surahaudiofolderpath).listFiles();
		if(totalFileslist !=null &&  totalFileslist.length== totalayath) {
			flag = true ;
		}
		return flag ;
	}
	public boolean isSurahTranPresent(String surahname ,int ayahno) {
		boolean isPresent = false ;
		// The name is trimmed and its spaces removed, which matches the TransData path that
		// StartDownloading builds.
		String tranpath = storagePath+"TransData/"+surahname.trim()+"/";
		tranpath = tranpath.replaceAll(" ", "");
		File totalTransFile[] = new File(tranpath).listFiles() ;
		if (totalTransFile != null && totalTransFile.length ==ayahno) {
			isPresent = true ;
		}
		return isPresent ;
	}

	public boolean isFontPresent() {
		boolean isPresent = false ;
		String path = storagePath+"Fontdata/"+"selected_ayah_fonts"+"/";
		String temptpath =  storagePath+"Fontdata/"+"selected_ayah_fonts"+"/" +"temp.zip";
		File checkzip = new File(temptpath) ;
		// A leftover temp.zip means extraction never finished, because UnzipTask deletes it only
		// after success. So the file is removed and the fonts are reported absent.
		if(checkzip.exists())	{
			checkzip.delete();
			isPresent = false ;
		}else {
			File[] filelist = new File(path).listFiles();
			if(filelist != null) {
				// Exactly 374 entries count as complete; any other count clears the folder so that
				// a new download can refill it.
				if (filelist.length == 374) {
					isPresent = true;
				} else if(filelist.length != 374) {
					for (File file : filelist) {
						file.delete();
					}
					new File(path).delete() ;
					isPresent = false ;
				}
			}
		}
		return isPresent ;
	}
	/*AsyncTask to download zipedfile*/
	private class DownloadZipFile extends AsyncTask<String, String,String > {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog(progressMsg, false);
		}
		@Override
		protected String doInBackground(String... params) {
			// Failures are returned as text rather than thrown, and onPostExecute treats anything
			// but "done" as an error.
			try {
				URL url = new URL(mUrl);
				URLConnection connection = url.openConnection();
				connection.connect();

				int lengthOfFile = connection.getContentLength();
				// The data is read through url.openStream, a second connection; the first
				// connection only supplies the length.
				InputStream input = new BufferedInputStream(url.openStream());
				try {
					OutputStream output = new FileOutputStream(zipFile_path);
					try {
						byte data[] = new byte[1024];
						long total = 0;
						int count=0 ;

						while ((count = input.read(data)) != -1) {
							total += count;

							// The percentage is computed in long so that total*100 cannot overflow
							// an int: with 512000 bytes expected and 102400 read, it is 20. It is
							// sent as a String because that is the task's progress type.
							publishProgress("" + (int) ((total * 100) / lengthOfFile));

							output.write(data, 0, count);

						}
					} finally {
						// flushing output
						output.close();
					}
				} finally {
					// closing streams
					input.close();
				}
				return "done" ;
			} catch (Exception e) {
				return e.toString();
			}
		}
		@Override
		protected void onProgressUpdate(String... values) {
			// Runs on the main thread and parses the percentage string back into an int.
			mProgressDialog.setProgress(Integer.parseInt(values[0]));
		}
		@Override
		protected void onCancelled() {
			// Removes the partial zip when the task is cancelled.
			deleteZipfile(zipFile_path);
			super.onCancelled();
		}
		@Override
		protected void onPostExecute(String result) {
			CancelProgressDialog();	
			// The paths are passed as parameters, and UnzipTask reads them as params[0] and
			// params[1].
			if(result !=null && result.equalsIgnoreCase("done")) { 
				unzipTask = new UnzipTask() ;
				unzipTask.execute(zipFile_path,unzip_location_path ) ;
			} else {
				// send error message here 
				if(ondownloadinglistener != null) {
					// Without a listener, the error is dropped.
					ondownloadinglistener.onError(result) ;
				}
			}
		}
	}



	/**
	 *  Extracting zip files to destination path. 
	 */

	private class UnzipTask extends AsyncTask<String, String, Boolean > {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog("Please wait verify data.", false);
		}

		@Override
		protected Boolean doInBackground(String... params) {
			String zipFile = params[0];
			String destinationPath = params[1];	
			File archive = new File(zipFile);
			try {
				ZipFile zipfile = new ZipFile(archive);
				try {
					int totalfilesize = zipfile.size() ;
					mProgressDialog.setMax(100);
					int doneProgress = 0 ;
					for (Enumeration e = zipfile.entries(); e.hasMoreElements();) {
						doneProgress ++ ;
						// Progress is counted per entry, not per byte: with 4 entries it reports
						// 25, 50, 75 and 100. An empty archive skips the loop, so there is no
						// division by zero.
						int newprocessValue  = (doneProgress*100) /totalfilesize ;
						publishProgress(""+newprocessValue) ;
						ZipEntry entry = (ZipEntry) e.nextElement();
						unzipEntry(zipfile, entry, destinationPath); 
					}	
				} finally {
					zipfile.close();
				}
				UnzipUtil unzipUtil = new UnzipUtil(zipFile_path, unzip_location_path);
				unzipUtil.unzip();
				// The zip is deleted only after every step has succeeded; on failure it stays,
				// which isFontPresent reads as incomplete.
				deleteZipfile(zipFile);
			} catch (Exception e) {
				// Any exception, including an entry outside the target folder or a failed mkdirs,
				// becomes false and reaches the listener as "Unziping Error!".
				return false ;
			}
			return true ;
		}
		@Override
		protected void onProgressUpdate(String... values) {
			mProgressDialog.setProgress(Integer.parseInt(values[0]));
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// The dialog closes before the listener runs, whether or not a listener is set.
			CancelProgressDialog() ;
			if(ondownloadinglistener != null) {
				if(result) {
					ondownloadinglistener.onCompleteSuccessfully() ;
				}else {
					ondownloadinglistener.onError("Unziping Error!") ;
				}

			}
		}
	}//AsyncTask Ends here


}
