/*
 * Shows one selected ayah at a time for a topic: its Arabic text in its own typeface, its
 * translation, the surah name, the ayah number and the page number. Back and next buttons step
 * through the topic's entries. onCreate must first load the sub-topic rows from the local
 * database, then the story content for each row, then one typeface per content entry. That order
 * makes index_sub_list, storycontent and typeface_list share the same positions. The position
 * field indexes all three lists, and the buttons keep it between 0 and list_size minus 1.
 */
package com.LanmeRio.PanduanAlQuran;

import android.app.Activity;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.LanreRa.Database.Local_Names;
import com.RaldeVik.AppObjects.StoriesContent;
import com.RaldeVik.AppObjects.Surah_Index;
import com.LanmeRio.AppManager.DataManager;
import com.LanmeRio.AppManager.MTextFont;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 
 * class to show detail selected ayat from the list of selected ayat.
 *
 */
public class Detail extends Activity implements View.OnClickListener {


	private int topic_id = 0;
	private String top_title = null;
	private Local_Names db;
	private ArrayList<Surah_Index> index_sub_list;
	private TextView top_title_tv;
	private TextView arabic_tv, malay_tv, surah_id, ayat_id, muka_id;
	private ImageButton back_btn, next_btn;
	private int position = 0;
	private ArrayList<Typeface> typeface_list;
	private int list_size = 0;
	private String surah_name;
	private ArrayList<StoriesContent> storycontent;
	private LinearLayout detail_parent_layout;
	private AdView adview;
	private DataManager dataManager;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.detail_ayat);

		// Without these extras the topic defaults to 1 and the start position to 0.
		topic_id = getIntent().getIntExtra("topic_id", 1);
		top_title = getIntent().getStringExtra("subtitle");
		position = getIntent().getIntExtra("position", position);

		find_views_byids();
		AccessViews();
		DatabaseController();
		getTypeFaces();
		// The label lines below repeat what split_string has just set, using the surah name it
		// extracted.
		split_string();

		// These reads need position to fall within the loaded lists; if the database check failed,
		// the lists stay empty and these calls throw.
		arabic_tv.setTypeface(typeface_list.get(position));
		arabic_tv.setText(storycontent.get(position).getAyat_arabic_text());
		malay_tv.setText(storycontent.get(position).getTranslation_text());
		surah_id.setText("Surah:" + surah_name);
		ayat_id.setText("Ayat No:" + index_sub_list.get(position).getAyat_id());
		muka_id.setText("Muka Surat:"
				+ index_sub_list.get(position).getPage_no());


	}

	@Override
	protected void onResume() {
		super.onResume();
		adview = (AdView)findViewById(R.id.adVieww_detail);
		AdRequest request = new AdRequest.Builder().build();
		adview.loadAd(request);
	}

	/*
	 * this method is used to seperate the string of the surah.
	 */
	private void split_string() {
		// The surah name is split on literal dots and the last piece is kept, so "A.B" shows "B";
		// a name without a dot is shown whole.
		String spliter_surah_name[] = index_sub_list.get(position)
				.getSurah_name().split("\\.");
		surah_name = spliter_surah_name[spliter_surah_name.length - 1];
		surah_id.setText("Surah:" + surah_name);
		ayat_id.setText("Ayat No:" + index_sub_list.get(position).getAyat_id());
		muka_id.setText("Muka Surat:"
				+ index_sub_list.get(position).getPage_no());
	}

	private void AccessViews(){
		dataManager = new DataManager(Detail.this);
		typeface_list = new ArrayList<Typeface>();
		index_sub_list = new ArrayList<Surah_Index>();
		storycontent = new ArrayList<StoriesContent>();
	}

	/**
	 * find all view by the id.
	 */
	private void find_views_byids() {
		detail_parent_layout = (LinearLayout)findViewById(R.id.detail_parent_layout);
		back_btn = (ImageButton) findViewById(R.id.back_btnn);
		next_btn = (ImageButton) findViewById(R.id.next_btnn);
		arabic_tv = (TextView) findViewById(R.id.detail1_tv);
		malay_tv = (TextView) findViewById(R.id.detail2_tv);

		surah_id = (TextView) findViewById(R.id.surah_id);
		surah_id.setSelected(true);
		ayat_id = (TextView) findViewById(R.id.ayat_id);
		muka_id = (TextView) findViewById(R.id.muka_id);

		top_title_tv = (TextView) findViewById(R.id.selected_ayat_topic_tv);
		top_title_tv.setSelected(true);
		top_title_tv.setText(top_title);

		back_btn.setOnClickListener(this);
		next_btn.setOnClickListener(this);
	}

	/**
	 * manage the view element.
	 * @param operate
	 */
	private void AnimationView(View operate) {
		if (operate == back_btn) {
			// Each step first updates the labels through split_string and then the text and
			// typeface, all read at the new position.
			if (position > 0) {
				position -= 1;
				split_string();
				arabic_tv.setTypeface(typeface_list.get(position));
				arabic_tv.setText(storycontent.get(position)
						.getAyat_arabic_text());
				malay_tv.setText(storycontent.get(position).getTranslation_text());

			} else {
				Toast.makeText(Detail.this, "Move Forward..!", Toast.LENGTH_LONG)
				.show();
			}
		} else if (operate == next_btn) {
			// list_size equals storycontent.size(), so the last valid position is list_size minus
			// 1.
			if (position < list_size - 1) {
				position += 1;
				split_string();
				arabic_tv.setTypeface(typeface_list.get(position));
				arabic_tv.setText(storycontent.get(position)
						.getAyat_arabic_text());
				malay_tv.setText(storycontent.get(position).getTranslation_text());

			} else {
				Toast.makeText(Detail.this, "Move Back..!", Toast.LENGTH_LONG)
				.show();
			}
		}
	}

	/**
	 * it to extract the sub topic list and the story content of each entry.
	 */
	public  void DatabaseController() {

		db = new Local_Names(Detail.this);
		try {
			db.createDatabase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}

		try {
			db.openDatabase();
			if (db.checkDataBase()) {
				index_sub_list = db.getSubTopics(topic_id);
				// One content lookup per sub-topic row, by that row's surah id and ayah id, keeps
				// storycontent in the same order as index_sub_list.
				for(int h= 0;h < index_sub_list.size();h++){
					storycontent.add(db.getSelectedStories(index_sub_list.get(h).getSurah_id(), 
							index_sub_list.get(h).getAyat_id()));
				}
				list_size = storycontent.size();
				db.close();
			} else {
				// When the check fails, the lists are left empty and list_size stays 0.
				Toast.makeText(Detail.this, "db not exist.", Toast.LENGTH_LONG)
				.show();
			}
		} catch (SQLException sqle) {
			throw sqle;

		}

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btnn: {
			AnimationView(back_btn);
			break;
		}
		case R.id.next_btnn: {
			AnimationView(next_btn);
			break;
		}
		default:
			break;
		}


	}


	private ArrayList<Typeface> getTypeFaces(){
		// Each typeface is loaded from the path returned by getFontFilePath joined with the
		// entry's font info. There is one typeface per story entry, in the same order, so
		// typeface_list can be indexed by position.
		String tfbasepath = dataManager.getFontFilePath();

		for(StoriesContent ayah:storycontent){
			typeface_list.add(MTextFont.get(tfbasepath+ayah.getAyat_font_info()));
		}

		return typeface_list;
	}



}
