/*
 * A TextView that sets its typeface from the Lakesight_PersonalUseOnly.ttf asset in each of its
 * three constructors, so the font applies whether the view is built in code or inflated from
 * layout XML; onDraw only defers to the parent.
 */
package com.RaldeVik.AppObjects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextView_Lakesight_PersonalUseOnly extends TextView
{

	public TextView_Lakesight_PersonalUseOnly(Context context) {
		super(context);
		// Each constructor creates its own Typeface from the asset; nothing here shares one across
		// instances.
		Typeface typeface=Typeface.createFromAsset(context.getAssets(),"Lakesight_PersonalUseOnly.ttf");
		setTypeface(typeface);
	}

	public TextView_Lakesight_PersonalUseOnly(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface typeface=Typeface.createFromAsset(context.getAssets(),"Lakesight_PersonalUseOnly.ttf");
		setTypeface(typeface);
	}

	public TextView_Lakesight_PersonalUseOnly(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Typeface typeface=Typeface.createFromAsset(context.getAssets(),"Lakesight_PersonalUseOnly.ttf");
		setTypeface(typeface);
	}

	@Override
	protected void onDraw(Canvas canvas) 
	{
		super.onDraw(canvas);
	}
	
	
}
