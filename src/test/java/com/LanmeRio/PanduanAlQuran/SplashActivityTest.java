/*
 * Robolectric tests of SplashActivity's start-up. The tests cover a first run that downloads and
 * unzips the font pack from a local DataServer, the error shown when nothing answers, the order of
 * the index and stories sync requests and their error toasts, the GET or POST choice of
 * RequestHandler, and ZipDownloader's check that the pack is complete. Background work moves
 * forward only through StartApp.runUntil polling the main looper. dataServer answers the sync
 * links from answers and logs each request in requests.
 */
package com.LanmeRio.PanduanAlQuran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.LanmeRio.AppManager.DataManager;
import com.LanmeRio.ConnectionUtils.RequestHandler;
import com.LanmeRio.ConnectionUtils.UrlSetting;
import com.LanmeRio.zipDownloadingUtils.ZipDownloader;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import dataserver.DataServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	private Context context = RuntimeEnvironment.getApplication();
	private File fonts = new File(new DataManager(context).getFontFilePath());
	/**
	 * Filled on the server's handler thread while the test thread reads it, hence a copy-on-write
	 * list.
	 */
	private List<String> requests = new CopyOnWriteArrayList<>();
	/**
	 * Maps a request path to its response body. Paths not in the map get "[]".
	 */
	private Map<String, String> answers = new HashMap<>();

	@Test
	public void firstStartDownloadsTheFontPackThenOpensTheMenu() throws Exception {
		// The server starts before the activity, so the download begun during setup finds it.
		DataServer server = new DataServer(UrlSetting.getUrl(context, UrlSetting.QURAN_FONT_BASE_LINK));
		try {
			SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
			// peekNextStartedActivity leaves the intent in place for getNextStartedActivity on the
			// next line.
			assertTrue(StartApp.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 60));
			Intent menu = shadowOf(splash).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
			assertTrue(splash.isFinishing());
		} finally {
			server.stop();
		}
		// Exactly 374 entries means the fonts are present and no other file is left. The download
		// passes through temp.zip in the font folder, which must be deleted after unzipping.
		assertEquals(374, fonts.listFiles().length);
		assertFalse(new File(fonts, "temp.zip").exists());
		assertTrue(new File(fonts, "374.ttf").length() > 0);
	}

	@Test
	public void unreachableServerShowsTheErrorAndOpensNothing() throws Exception {
		// No server listens on the font link's port, so the download fails.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(StartApp.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 60));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Downloading Error! "));
		// Waits 2 more seconds so a late screen start would be seen. After the failure nothing
		// opens and the wake lock is released.
		StartApp.runUntil(() -> false, 2);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void indexUpdateGoesOnToTheStoriesAndChangedJsonIsReported() throws Exception {
		// With a full pack present, the splash needs no download, and load_index is driven
		// directly.
		createFonts(374);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// A well-formed index record passes, so the stories request follows. The stories answer
		// then fails, which gives the stories toast.
		answers.put("/selected_ayah_index", "[{\"id\":1,\"ch_id\":1,\"topic_id\":1,\"surah_id\":2,"
				+ "\"surah_name\":\"2. Al-Baqarah\",\"ayah_id\":255,\"page_no\":42}]");
		answers.put("/al_quran_stories_content", "[{\"A_Id\":1}]");
		HttpServer server = dataServer();
		try {
			splash.load_index();
			assertTrue(StartApp.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 20));
			assertEquals("Stories text update !Error!", ShadowToast.getTextOfLatestToast());
			answers.put("/selected_ayah_index", "[{\"id\":1}]");
			splash.load_index();
			// The latest toast is already non-null, so the test waits for the second toast
			// instead.
			assertTrue(StartApp.runUntil(() -> ShadowToast.shownToastCount() == 2, 20));
			assertEquals("Index update !Error!", ShadowToast.getTextOfLatestToast());
		} finally {
			server.stop(0);
		}
		// After the index fails, no stories request follows, so only three requests arrive.
		assertEquals(Arrays.asList("GET /selected_ayah_index", "GET /al_quran_stories_content",
				"GET /selected_ayah_index"), requests);
	}

	@Test
	public void aRequestWithoutParametersIsSentAsGetAfterOneWithParameters() throws Exception {
		HttpServer server = dataServer();
		try {
			RequestHandler handler = new RequestHandler(context);
			handler.setProgressEnable(false);
			// A call with a parameter list, even an empty one, is sent as POST. The call without a
			// list that follows must still go out as GET.
			handler.RequestServer(UrlSetting.getUrl(context, UrlSetting.SURAH_INDEX_LINK), new ArrayList<NameValuePair>());
			assertTrue(StartApp.runUntil(() -> requests.size() == 1, 20));
			handler.RequestServer(UrlSetting.getUrl(context, UrlSetting.SELECTED_AYAH_INDEX));
			assertTrue(StartApp.runUntil(() -> requests.size() == 2, 20));
		} finally {
			server.stop(0);
		}
		assertEquals(Arrays.asList("POST /surah_index", "GET /selected_ayah_index"), requests);
	}

	@Test
	public void fontsArePresentOnlyAsAWholePackWithoutALeftoverZip() throws Exception {
		// 373 files are not enough, and 374 are.
		createFonts(373);
		ZipDownloader zipDownloader = new ZipDownloader(context);
		assertFalse(zipDownloader.isFontPresent());
		createFonts(374);
		assertTrue(zipDownloader.isFontPresent());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// With the pack present, the splash opens the next screen within 5 seconds without any
		// server.
		assertTrue(StartApp.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 5));
		File leftover = new File(fonts, "temp.zip");
		leftover.createNewFile();
		// A leftover temp.zip makes the pack count as missing, and the check deletes it.
		assertFalse(zipDownloader.isFontPresent());
		assertFalse(leftover.exists());
	}

	private void createFonts(int count) throws IOException {
		fonts.mkdirs();
		for (int i = 1; i <= count; i++) {
			new File(fonts, i + ".ttf").createNewFile();
		}
	}

	/** The data server's sync links on localhost: records each request, answers with answers' text for its path. */
	private HttpServer dataServer() throws IOException {
		// Listens on localhost at the port of SURAH_INDEX_LINK. All sync links are expected to
		// share that host and port.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", URI.create(UrlSetting.getUrl(context, UrlSetting.SURAH_INDEX_LINK)).getPort()), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
			byte[] body = answers.getOrDefault(exchange.getRequestURI().getPath(), "[]").getBytes("UTF-8");
			// The exact body length is sent, so the client reads the whole answer.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
}
