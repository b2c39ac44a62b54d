package com.LanmeRio.PanduanAlQuran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.LanmeRio.AppManager.DataManager;
import com.LanmeRio.ConnectionUtils.UrlSetting;
import com.LanmeRio.zipDownloadingUtils.ZipDownloader;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import dataserver.DataServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	private Context context = RuntimeEnvironment.getApplication();
	private File fonts = new File(new DataManager(context).getFontFilePath());

	@Test
	public void firstStartDownloadsTheFontPackThenOpensTheMenu() throws Exception {
		DataServer server = new DataServer(UrlSetting.getUrl(context, 6));
		try {
			SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
			assertTrue(StartApp.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 60));
			Intent menu = shadowOf(splash).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
			assertTrue(splash.isFinishing());
		} finally {
			server.stop();
		}
		assertEquals(374, fonts.listFiles().length);
		assertFalse(new File(fonts, "temp.zip").exists());
		assertTrue(new File(fonts, "374.ttf").length() > 0);
	}

	@Test
	public void unreachableServerShowsTheErrorAndOpensNothing() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(StartApp.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 60));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Downloading Error! "));
		StartApp.runUntil(() -> false, 2);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void fontsArePresentOnlyAsAWholePackWithoutALeftoverZip() throws Exception {
		fonts.mkdirs();
		for (int i = 1; i < 374; i++) {
			new File(fonts, i + ".ttf").createNewFile();
		}
		ZipDownloader zipDownloader = new ZipDownloader(context);
		assertFalse(zipDownloader.isFontPresent());
		new File(fonts, "374.ttf").createNewFile();
		assertTrue(zipDownloader.isFontPresent());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(StartApp.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 5));
		File leftover = new File(fonts, "temp.zip");
		leftover.createNewFile();
		assertFalse(zipDownloader.isFontPresent());
		assertFalse(leftover.exists());
	}
}
