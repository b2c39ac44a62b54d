/*
 * Robolectric test of MainActivity, the chapter menu. It checks the chapter labels and their asset
 * font, checks that tapping chapter 3 opens SubTopicList with that chapter's title and number, and
 * checks that back asks before closing: No keeps the app open and Yes finishes it.
 */
package com.LanmeRio.PanduanAlQuran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void menuListsChaptersOpensTopicsAndAsksBeforeExit() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Agama", ((TextView) menu.findViewById(R.id.item1_tv)).getText().toString());
		assertEquals("Manusia & Hubungan Sosial", ((TextView) menu.findViewById(R.id.item5_tv)).getText().toString());
		assertEquals("Ilmu", ((TextView) menu.findViewById(R.id.item10_tv)).getText().toString());
		Typeface font = ((TextView) menu.findViewById(R.id.item10_tv)).getTypeface();
		// The shadow's font description gives the asset file the typeface was loaded from.
		assertEquals("Lakesight_PersonalUseOnly.ttf", shadowOf(font).getFontDescription().getFamilyName());

		menu.findViewById(R.id.item_3_inner_layout).performClick();
		Intent topics = shadowOf(menu).getNextStartedActivity();
		assertEquals(SubTopicList.class.getName(), topics.getComponent().getClassName());
		assertEquals("Ibadah", topics.getStringExtra("title"));
		// item_position is the chapter's 1-based number, the same value SubTopicListTest passes as
		// chapter.
		assertEquals(3, topics.getIntExtra("item_position", 0));

		menu.onBackPressed();
		AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Do You Want to Exit ?", shadowOf(exit).getTitle().toString());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the main looper so the dialog's dismissal has happened before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		// The negative button only closes the dialog and keeps the activity alive.
		assertFalse(menu.isFinishing());
		menu.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button finishes the activity.
		assertTrue(menu.isFinishing());
	}
}
