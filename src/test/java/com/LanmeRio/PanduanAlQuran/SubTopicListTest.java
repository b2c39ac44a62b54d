/*
 * Robolectric tests of SubTopicList, which lists one chapter's topics. A tap opens AyatList with
 * the topic's ids, and the arrows move through chapters 1 to 10, only toasting at either end. open
 * passes the chapter number as item_position, and row reads one row's label from a freshly built
 * adapter view.
 */
package com.LanmeRio.PanduanAlQuran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubTopicListTest {

	private SubTopicList open(int chapter) {
		// The title extra is always "Agama", yet after an arrow moves the screen, the title comes
		// from the chapter reached: from chapter 10, back shows "Hukum".
		Intent intent = new Intent().putExtra("title", "Agama").putExtra("item_position", chapter);
		return Robolectric.buildActivity(SubTopicList.class, intent).setup().get();
	}

	private String row(SubTopicList topics, int position) {
		ListView list = (ListView) topics.findViewById(R.id.sub_topic_lv);
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.row_tv)).getText().toString();
	}

	@Test
	public void listsTheChaptersTopicsAndOpensATopic() {
		SubTopicList topics = open(1);
		ListView list = (ListView) topics.findViewById(R.id.sub_topic_lv);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Kebebasan Beragama", row(topics, 0));
		assertEquals("Tujuan Penciptaan Manusia", row(topics, 1));

		// Tapping position 1 of chapter 1 sends subb_topic_id 2, chapter_id 1 and click_position
		// 1.
		list.getAdapter().getView(1, null, list).findViewById(R.id.inner_layout).performClick();
		Intent ayat = shadowOf(topics).getNextStartedActivity();
		assertEquals(AyatList.class.getName(), ayat.getComponent().getClassName());
		assertEquals(2, ayat.getIntExtra("subb_topic_id", 0));
		assertEquals(1, ayat.getIntExtra("chapter_id", 0));
		// The default is -1, so a missing extra cannot pass as position 0.
		assertEquals(1, ayat.getIntExtra("click_position", -1));
		assertEquals("Tujuan Penciptaan Manusia", ayat.getStringExtra("subtitle"));
	}

	@Test
	public void arrowsMoveBetweenChaptersUpToEitherEnd() {
		SubTopicList topics = open(1);
		TextView title = (TextView) topics.findViewById(R.id.topbar_tv_sub);
		// Chapter 1 is the first, so back only toasts and the list stays.
		topics.findViewById(R.id.back_btn_subtopic).performClick();
		assertEquals("Move Forward..!", ShadowToast.getTextOfLatestToast());

		topics.findViewById(R.id.forward_btn_subtopic).performClick();
		assertEquals("Iman", title.getText().toString());
		assertEquals("Keesaan Allah", row(topics, 0));
		topics.findViewById(R.id.back_btn_subtopic).performClick();
		assertEquals("Agama", title.getText().toString());
		assertEquals("Kebebasan Beragama", row(topics, 0));

		topics = open(10);
		// Chapter 10 is the last, so forward only toasts "Move Back..!".
		topics.findViewById(R.id.forward_btn_subtopic).performClick();
		assertEquals("Move Back..!", ShadowToast.getTextOfLatestToast());
		topics.findViewById(R.id.back_btn_subtopic).performClick();
		assertEquals("Hukum", ((TextView) topics.findViewById(R.id.topbar_tv_sub)).getText().toString());
		assertEquals("Allah Hakim Yang Paling Adil", row(topics, 0));
	}
}
