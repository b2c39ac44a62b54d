/*
 * A TextView that, from either constructor, loads a TrueType font from the app's assets and sets
 * it as its typeface.
 */
package com.Garbemex.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class Custom_TextView extends TextView {
	Typeface custom_font;

	public Custom_TextView(Context context) {
		super(context);
		custom_font(context);
	}

	public Custom_TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		custom_font(context);

	}

	private void custom_font(Context con) {
		// Every new view reads the font from assets again, and createFromAsset throws if the file
		// is missing.
		custom_font = Typeface.createFromAsset(con.getAssets(),
				"Lakesight_PersonalUseOnly.ttf");
		setTypeface(custom_font);

	}
}
