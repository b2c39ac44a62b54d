/*
 * Extracts every entry of the zip at zipFile into the folder location, keeping each entry's
 * relative path. unzip does the whole job in one pass: it walks the entries, checks each target
 * path, makes folders for directory entries and copies the bytes of file entries. Any failure ends
 * the pass, and files already written stay on disk.
 */
package com.LanmeRio.zipDownloadingUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Writes the contents of every entry of a zip file into a folder.
 */
public class UnzipUtil {
	/**
	 * Path of the archive to read; ZipFile opens it only when unzip runs.
	 */
	private String zipFile;
	private String location;

	public UnzipUtil(String zipFile, String location) {
		this.zipFile = zipFile ;
		this.location = location ;
	}

	public void unzip() throws IOException {
		String basePath = new File(location).getCanonicalPath();
		ZipFile zipfile = new ZipFile(zipFile);
		try {
			for (Enumeration<? extends ZipEntry> e = zipfile.entries(); e.hasMoreElements();) {
				ZipEntry entry = e.nextElement();
				File outputFile = new File(location, entry.getName());
				String targetPath = outputFile.getCanonicalPath();
				// Comparing canonical paths rejects entries such as "../x" that resolve outside
				// location. Adding the separator stops a sibling from matching by prefix: with
				// base /data/fonts, the entry "../fonts2/a" resolves to /data/fonts2/a, which
				// starts with /data/fonts but not with /data/fonts/.
				if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
					throw new IOException("Zip entry outside of target dir: " + entry.getName());
				}
				if (entry.isDirectory()) {
					outputFile.mkdirs();
					continue;
				}
				// Creates the parent folders of an entry whose folders have no directory entry of
				// their own.
				outputFile.getParentFile().mkdirs();
				InputStream input = zipfile.getInputStream(entry);
				try {
					OutputStream output = new FileOutputStream(outputFile);
					try {
						byte data[] = new byte[1024];
						int count ;
						// read may fill less than the buffer, so only count bytes are written.
						while ((count = input.read(data)) != -1) {
							output.write(data, 0, count);
						}
					} finally {
						output.close();
					}
				} finally {
					input.close();
				}
			}
		} finally {
			zipfile.close();
		}
	}
}
