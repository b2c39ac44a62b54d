/*
 * Robolectric tests of Detail, the screen showing one ayah: its Arabic text in a font file chosen
 * per reference, plus its translation, surah, ayah number and page. open puts empty font files
 * where DataManager says fonts live, builds AyatList from the extras SubTopicList sends, and taps
 * a reference to get Detail's real intent. The arrows step through the topic's references.
 */
package com.LanmeRio.PanduanAlQuran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.LanmeRio.AppManager.DataManager;
import com.LanmeRio.AppManager.MTextFont;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
	/**
	 * Folder path of the font pack. The test uses it both as a folder for new File and as a string
	 * prefix for MTextFont.get.
	 */
	private String fonts = new DataManager(RuntimeEnvironment.getApplication()).getFontFilePath();

	/** Opens Detail as AyatList does when the topic's reference at position is tapped, with the font pack in place. */
	private Detail open(int topic, int position) throws Exception {
		new File(fonts).mkdirs();
		// Creates 374 empty font files, the same count as the downloaded pack, so Detail finds
		// every file it may ask for.
		for (int i = 1; i <= 374; i++) {
			new File(fonts, i + ".ttf").createNewFile();
		}
		// click_position is the topic's index in chapter 1's list. For example, topic 1 gives 0.
		Intent intent = new Intent().putExtra("subb_topic_id", topic).putExtra("chapter_id", 1)
				.putExtra("click_position", topic - 1).putExtra("subtitle", "Kebebasan Beragama");
		AyatList ayat = Robolectric.buildActivity(AyatList.class, intent).setup().get();
		ListView list = (ListView) ayat.findViewById(R.id.selected_ayat_list);
		list.getAdapter().getView(position, null, list).findViewById(R.id.ayat_item).performClick();
		return Robolectric.buildActivity(Detail.class, shadowOf(ayat).getNextStartedActivity()).setup().get();
	}

	private String text(Detail detail, int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheAyatInItsOwnFontWithItsTranslation() throws Exception {
		// Topic 1, reference 1, is Al-Kafirun 6 on page 603, shown with 2.ttf. Reference 0 uses
		// 1.ttf.
		Detail detail = open(1, 1);
		assertEquals("Kebebasan Beragama", text(detail, R.id.selected_ayat_topic_tv));
		assertEquals("لَكُمْ دِينُكُمْ وَلِيَ دِينِ", text(detail, R.id.detail1_tv));
		assertEquals("Bagi kamu ugama kamu, dan bagiku ugamaku.", text(detail, R.id.detail2_tv));
		assertEquals("Surah:Al-Kafirun", text(detail, R.id.surah_id));
		assertEquals("Ayat No:6", text(detail, R.id.ayat_id));
		assertEquals("Muka Surat:603", text(detail, R.id.muka_id));
		assertNotNull(MTextFont.get(fonts + "2.ttf"));
		// assertSame expects MTextFont.get to return one shared Typeface per path, the same object
		// Detail applied to the view.
		assertSame(MTextFont.get(fonts + "2.ttf"), ((TextView) detail.findViewById(R.id.detail1_tv)).getTypeface());
	}

	@Test
	public void arrowsStepThroughTheTopicsReferencesUpToEitherEnd() throws Exception {
		Detail detail = open(1, 1);
		// At the last reference, next only toasts "Move Back..!" and the screen stays.
		detail.findViewById(R.id.next_btnn).performClick();
		assertEquals("Move Back..!", ShadowToast.getTextOfLatestToast());

		detail.findViewById(R.id.back_btnn).performClick();
		assertEquals("Surah:Al-Baqarah", text(detail, R.id.surah_id));
		assertEquals("Ayat No:256", text(detail, R.id.ayat_id));
		assertEquals("Muka Surat:42", text(detail, R.id.muka_id));
		// Only the first 17 characters of the long translation are compared. substring throws if
		// the text is shorter.
		assertEquals("Tidak ada paksaan", text(detail, R.id.detail2_tv).substring(0, 17));
		assertSame(MTextFont.get(fonts + "1.ttf"), ((TextView) detail.findViewById(R.id.detail1_tv)).getTypeface());
		// Back at the first reference only toasts "Move Forward..!".
		detail.findViewById(R.id.back_btnn).performClick();
		assertEquals("Move Forward..!", ShadowToast.getTextOfLatestToast());
	}
}
