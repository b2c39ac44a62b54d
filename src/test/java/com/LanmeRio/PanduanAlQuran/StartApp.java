/*
 * Walks the app from its launch intent through each screen it starts until MainActivity opens,
 * with DataServer serving the font pack, and prints the text of every screen and showing dialog.
 * Each screen must start the next within 60 seconds or the walk fails. runUntil is also the
 * polling helper the other tests use to let background work and delayed posts finish.
 */
package com.LanmeRio.PanduanAlQuran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.LanmeRio.ConnectionUtils.UrlSetting;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dataserver.DataServer;

/**
 * Starts the app as a phone's launcher does, with the stand-in data server running, and prints
 * each screen that it reaches: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		DataServer server = new DataServer(UrlSetting.getUrl(context, UrlSetting.QURAN_FONT_BASE_LINK));
		try {
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			Activity screen = open(intent);
			// The loop ends only at MainActivity.
			while (!(screen instanceof MainActivity)) {
				final Activity current = screen;
				if (!runUntil(() -> shadowOf(current).peekNextStartedActivity() != null, 60)) {
					throw new AssertionError(current.getClass().getSimpleName() + " started no screen");
				}
				screen = open(shadowOf(current).getNextStartedActivity());
			}
		} finally {
			server.stop();
		}
	}

	/** Runs the main looper, its clock and the app's background tasks until done, at most for seconds. */
	static boolean runUntil(BooleanSupplier done, int seconds) throws InterruptedException {
		// Multiplying by 1000L does the arithmetic in long.
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			// Each turn moves the looper's clock 100 ms, which runs delayed posts such as timers.
			// The 20 ms real sleep lets background threads progress, so 60 seconds allow at most
			// about 3000 turns.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		// A last check, so a condition met right at the deadline still counts.
		return done.getAsBoolean();
	}

	private static Activity open(Intent intent) throws Exception {
		// asSubclass fails if the started component is not an Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Runs tasks posted during setup before the screen is printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + screen.getSimpleName());
		print(activity.getWindow().getDecorView());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog may belong to an earlier screen, so only a showing dialog is printed.
		if (dialog != null && dialog.isShowing()) {
			print(dialog.getWindow().getDecorView());
		}
		return activity;
	}

	private static void print(View view) {
		// Depth-first walk that prints each non-empty TextView, buttons included, in layout order.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("   " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
