/*
 * Robolectric tests of AyatList, the screen that lists one topic's ayah references. open reaches
 * AyatList through SubTopicList's own tap, so these tests also depend on the extras SubTopicList
 * sends. row and text read values from freshly built adapter rows.
 */
package com.LanmeRio.PanduanAlQuran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AyatListTest {

	/** Opens AyatList as SubTopicList does when the chapter's topic at position is tapped. */
	private AyatList open(int chapter, int position) {
		// The chapter number travels as item_position. The title extra is only a label here.
		Intent intent = new Intent().putExtra("title", "Agama").putExtra("item_position", chapter);
		SubTopicList topics = Robolectric.buildActivity(SubTopicList.class, intent).setup().get();
		ListView list = (ListView) topics.findViewById(R.id.sub_topic_lv);
		// Building the row with a null convertView inflates a new one. The click goes to
		// inner_layout, as in SubTopicListTest.
		list.getAdapter().getView(position, null, list).findViewById(R.id.inner_layout).performClick();
		// getNextStartedActivity removes the recorded intent, and that intent is used unchanged to
		// build the real AyatList.
		return Robolectric.buildActivity(AyatList.class, shadowOf(topics).getNextStartedActivity()).setup().get();
	}

	private View row(AyatList ayat, int position) {
		ListView list = (ListView) ayat.findViewById(R.id.selected_ayat_list);
		// Builds a new row view on each call instead of reading a laid-out child, so it works
		// whether or not the ListView has drawn.
		return list.getAdapter().getView(position, null, list);
	}

	private String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheTopicsReferencesAndOpensOne() {
		// Chapter 1, topic at position 0, is "Kebebasan Beragama", which has two references.
		AyatList ayat = open(1, 0);
		assertEquals("Kebebasan Beragama", text(ayat.getWindow().getDecorView(), R.id.topbar_tv));
		assertEquals(2, ((ListView) ayat.findViewById(R.id.selected_ayat_list)).getAdapter().getCount());
		View first = row(ayat, 0);
		assertEquals("2.Al-Baqarah", text(first, R.id.surah_name_tv));
		assertEquals("256", text(first, R.id.ayat_no_tv));
		// muka_sura_name_tv holds the page number, 42 for Al-Baqarah 256.
		assertEquals("42", text(first, R.id.muka_sura_name_tv));
		assertEquals("109.Al-Kafirun", text(row(ayat, 1), R.id.surah_name_tv));

		row(ayat, 1).findViewById(R.id.ayat_item).performClick();
		Intent detail = shadowOf(ayat).getNextStartedActivity();
		assertEquals(Detail.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("topic_id", 0));
		// position is the tapped row's index, 1 here, while topic_id stays the topic's id.
		assertEquals(1, detail.getIntExtra("position", 0));
		assertEquals("Kebebasan Beragama", detail.getStringExtra("subtitle"));
	}

	@Test
	public void arrowsMoveBetweenTheChaptersTopicsUpToEitherEnd() {
		// Starts at chapter 2's first topic, where the back arrow only toasts. Forward reaches
		// "Pujian Kepada Allah", and a second forward toasts "Move Back..!", so that topic is the
		// last one.
		AyatList ayat = open(2, 0);
		ayat.findViewById(R.id.back_btn_ayat_list).performClick();
		assertEquals("Move Forward..!", ShadowToast.getTextOfLatestToast());

		ayat.findViewById(R.id.forward_btn_ayat_list).performClick();
		assertEquals("Pujian Kepada Allah", text(ayat.getWindow().getDecorView(), R.id.topbar_tv));
		assertEquals("2", text(row(ayat, 1), R.id.ayat_no_tv));
		ayat.findViewById(R.id.forward_btn_ayat_list).performClick();
		assertEquals("Move Back..!", ShadowToast.getTextOfLatestToast());

		ayat.findViewById(R.id.back_btn_ayat_list).performClick();
		assertEquals("Keesaan Allah", text(ayat.getWindow().getDecorView(), R.id.topbar_tv));
		assertEquals("112.Al-Ikhlas", text(row(ayat, 0), R.id.surah_name_tv));
	}
}
