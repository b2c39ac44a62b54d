/*
 * Loads a Typeface from a font file path once and keeps it in a static map keyed by path, so later
 * calls for that path return the same instance.
 */
package com.LanmeRio.AppManager;

import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

public class MTextFont {
	
	    private static final String TAG = "Typefaces";
	    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

	    public static Typeface get(String FilePath) {
	        synchronized (cache) {
	            if (!cache.containsKey(FilePath)) {
	                try {
	                	Typeface t=Typeface.createFromFile(FilePath);
	                    cache.put(FilePath, t);
	                } catch (Exception e) {
	                    Log.e(TAG, "Could not get typeface '" + FilePath
	                            + "' because " + e.getMessage());
	                    // Failures are not cached, so the next call for that path tries the file
	                    // again.
	                    return null;
	                }
	            }
	            return cache.get(FilePath);
	        }
	    }
}
