/*
 * Shows the sub-topic entries for one topic in a list and lets the user step to the previous or
 * next topic of the same chapter with two buttons. The topic id, chapter id, list position and
 * title arrive as intent extras. Each load creates and opens the local database, reloads the
 * chapter's topics to find the first and last topic id, fetches the selected topic's sub-topics
 * and rebuilds the list adapter. An ad is requested on every resume.
 */
package com.LanmeRio.PanduanAlQuran;

import android.app.Activity;
import android.content.Context;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.LanreRa.Database.Local_Names;
import com.Garbemex.SelectedSurah.Adapters.Ayat_List_Adapter;
import com.RaldeVik.AppObjects.Index_Topics;
import com.RaldeVik.AppObjects.Surah_Index;
import com.LanmeRio.AppManager.DataManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * class to show list of ayat after select any topic.
 */
public class AyatList extends Activity implements View.OnClickListener {
	
	
	private ListView selected_ayat_list;
	private Context mContext;
	private TextView topbar_tv;
	private ArrayList<Surah_Index> index_sub_list_main;
	private int topic_id = 0;
	private String subtitle = null;
	private Ayat_List_Adapter adapter;
	private Local_Names db;
	private ArrayList<Index_Topics> topic_lit;
	private int chapter_id = 0;
	private int size = 0;
	private int numb = 0;
	private ImageButton back_btn,forward_btn;
	private int click_position = 0;
	private int start_index = 0;
	private int last_index = 0;
	private AdView adview;

	private DataManager dataManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ayat_list);
		// If an extra is missing, the field keeps its default of 0.
		topic_id = getIntent().getIntExtra("subb_topic_id", topic_id);
		subtitle = getIntent().getStringExtra("subtitle");
		click_position = getIntent().getIntExtra("click_position", click_position);
		chapter_id = getIntent().getIntExtra("chapter_id", chapter_id);
		topic_lit = new ArrayList<Index_Topics>();
		find_views();
		AccessViews();

		// This runs after AccessViews, so the database result replaces the empty list that
		// AccessViews created.
		index_sub_list_main = DatabaseController(topic_id);
		ManageList();

	}
	
	private void AccessViews(){
		dataManager = new DataManager(AyatList.this);
		index_sub_list_main = new ArrayList<Surah_Index>();
	}
	
	
	

	/**
	 * find the view of the all screen.
	 */
	private void find_views() {
		selected_ayat_list = (ListView)findViewById(R.id.selected_ayat_list);
		back_btn = (ImageButton)findViewById(R.id.back_btn_ayat_list);
		forward_btn = (ImageButton)findViewById(R.id.forward_btn_ayat_list);

		topbar_tv = (TextView)findViewById(R.id.topbar_tv);
		topbar_tv.setSelected(true);
		topbar_tv.setText(subtitle);

		back_btn.setOnClickListener(this);
		forward_btn.setOnClickListener(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		adview = (AdView)findViewById(R.id.adView_ayat_list);
		AdRequest request = new AdRequest.Builder().build();
		adview.loadAd(request);
	}
	
	

	/**
	 * it do manage two task one that, it will extract the list sub topics from the topic id
	 * and second task it will extract the topics list from the chapter id.
	 * @param top_id
	 * @return
	 */
	public  ArrayList<Surah_Index> DatabaseController(
			final int top_id) {

		// A new Local_Names instance is created, opened and closed on every call, including on
		// each button press.
		db = new Local_Names(AyatList.this);
		ArrayList<Surah_Index> index_sub_list = new ArrayList<Surah_Index>();
		try {
			db.createDatabase();
		} catch (IOException e) {
			// A failure to create the database is raised as an Error, so the activity fails
			// outright instead of showing an empty list.
			throw new Error("Unable to create database");
		}

		try {
			db.openDatabase();

			// With numb at 0 this branch runs on every call and reloads the chapter's topics along
			// with the id bounds the buttons use. It expects the chapter to have at least one
			// topic, because get(0) and get(size-1) are read directly.
			if(numb ==0){
				topic_lit = db.getTopics(chapter_id);
				size = topic_lit.size();
				start_index =topic_lit.get(0).getId();
				last_index = topic_lit.get(size-1).getId();

			}
			index_sub_list = db.getSubTopics(top_id);

		} catch (SQLException sqle) {
			throw sqle;
		}

		db.close();
		return index_sub_list;
	}


	/**
	 * this method is to set the apaters on listview.
	 */
	private void ManageList(){
		String title = topbar_tv.getText().toString();
		// A new adapter is built on each call, so the list fully reflects the current topic and
		// title.
		adapter = new Ayat_List_Adapter(AyatList.this, index_sub_list_main, topic_id, title);
		selected_ayat_list.setAdapter(adapter);
		
		selected_ayat_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View conv_view,
					int posi, long arg3) {

				
			}
		});
	}


	/**
	 * onclick listener for the view.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_btn_ayat_list:{

			// The range check compares topic ids, but the title is read from topic_lit by
			// click_position, so both move by one together. They stay matched only when the
			// chapter's topic ids are consecutive. For example, with ids 10 to 14 and topic 12 at
			// position 2, pressing back gives topic 11 at position 1.
			if(topic_id>start_index){
				topic_id-=1;
				click_position-=1;
				index_sub_list_main = DatabaseController(topic_id);
				topbar_tv.setSelected(true);
				topbar_tv.setText(topic_lit.get(click_position).getTitle());
				ManageList();
			}else{
				Toast.makeText(AyatList.this, "Move Forward..!", Toast.LENGTH_LONG).show();
			}

			break;
		}case R.id.forward_btn_ayat_list:{
			// Mirrors the back case against last_index; at the last topic only the toast is shown.
			if(topic_id<last_index){
				topic_id+=1;
				click_position+=1;
				index_sub_list_main = DatabaseController(topic_id);
				topbar_tv.setSelected(true);
				topbar_tv.setText(topic_lit.get(click_position).getTitle());
				ManageList();
			}else{
				Toast.makeText(AyatList.this, "Move Back..!", Toast.LENGTH_LONG).show();
			}
			break;
		}
		default:
			break;
		}
	}

}
