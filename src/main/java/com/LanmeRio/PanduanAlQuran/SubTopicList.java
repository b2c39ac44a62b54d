/*
 * Lists the subtopics of one of ten topics, reading the rows from the local database and handing
 * them to SubTopicAdapter. onCreate takes the title and the 1-based position from the launching
 * intent, builds chap_names, binds the views, then loads and shows the list. The back and forward
 * buttons step the position down or up within 1 to 10, reload from the database, and replace the
 * title and the adapter. A banner ad is requested each time the screen resumes.
 */
package com.LanmeRio.PanduanAlQuran;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.LanreRa.Database.Local_Names;
import com.Garbemex.SelectedSurah.Adapters.SubTopicAdapter;
import com.RaldeVik.AppObjects.Index_Topics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class SubTopicList extends Activity implements View.OnClickListener {

	private Context context;
	private ListView subtopic_lv;
	private ImageButton back_btn_subtopc_list,forward_btn_subtopc_list;
	private TextView top_title_tv;
	private String topic_title = null ;
	private AdView adview;
	private Local_Names db;
	private ArrayList<Index_Topics> topics_list;
	private ArrayList<String> chap_names;

	private int item_position = 0 ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.sub_topic);

		context = this ;
		topic_title = getIntent().getStringExtra("title");
		// Defaults to 0 when the extra is missing. Example: at 0, back only shows a toast, while
		// forward moves to position 1.
		item_position = getIntent().getIntExtra("item_position",0);
		topics_list = new ArrayList<Index_Topics>();
		chap_list();
		find_views();
		// Replaces the empty list made above; find_views has to run first because ManageList sets
		// the adapter on subtopic_lv.
		topics_list = DatabaseController(item_position);
		ManageList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The ad view is looked up and a fresh request is sent on every resume, not only when the
		// activity is first created.
		adview = (AdView) findViewById(R.id.adVieww_subtopic);		
		AdRequest request = new AdRequest.Builder().build();
		adview.loadAd(request);
	}

	private void find_views() {

		top_title_tv = (TextView)findViewById(R.id.topbar_tv_sub);
		subtopic_lv = (ListView)findViewById(R.id.sub_topic_lv);
		back_btn_subtopc_list = (ImageButton)findViewById(R.id.back_btn_subtopic);
		forward_btn_subtopc_list = (ImageButton)findViewById(R.id.forward_btn_subtopic);

		back_btn_subtopc_list.setOnClickListener(this);
		forward_btn_subtopc_list.setOnClickListener(this);
		
		top_title_tv.setSelected(true);
		top_title_tv.setText(topic_title);
	}

	public void chap_list() {

		chap_names = new ArrayList<String>();
		chap_names.add("Agama");
		chap_names.add("Iman");
		chap_names.add("Ibadah");
		chap_names.add("Akhlak");
		chap_names.add("Manusia & Hubungan Sosial");
		chap_names.add("Politik");
		chap_names.add("Pakaian");
		chap_names.add("Muamalah");
		chap_names.add("Hukum");
		chap_names.add("Ilmu");

	}
	
	private void ManageList() {
		SubTopicAdapter adapter = new SubTopicAdapter(this, topics_list, item_position);
		subtopic_lv.setAdapter(adapter);
	}

	/**
	 * Uses the same create, open and check sequence as the home screen, but returns the topics for
	 * item_pos and closes db whether or not the check passed. When the check fails it shows a
	 * toast and returns an empty list.
	 */
	public ArrayList<Index_Topics> DatabaseController(int item_pos){
		
		db = new Local_Names(this);
		ArrayList <Index_Topics> topic_lit = new ArrayList<Index_Topics> ();
		try {
			db.createDatabase(); 
		}catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			db.openDatabase();
			if(db.checkDataBase()){		
				topic_lit = db.getTopics(item_pos);  
				
			}else{
				Toast.makeText(this, "db not exist.", Toast.LENGTH_LONG).show();
			}
			db.close();
		}
		catch(SQLException sqle){
			throw sqle;
		}
		return topic_lit; 
	}

	/**
	 * Opens AyatList for one subtopic, passing the id as the extra "sub_topic_id".
	 */
	private void change_activity(int sub_topic_id) {

		Intent inn = new Intent(this, AyatList.class);
		inn.putExtra("sub_topic_id",sub_topic_id );
		startActivity(inn);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.back_btn_subtopic:			
			// Stops at position 1: from 2 it moves to 1 and shows chap_names.get(0), while at 1 it
			// only shows a toast.
			if(item_position >= 2){
				item_position--;
			topics_list = DatabaseController(item_position);
			top_title_tv.setSelected(true);
			top_title_tv.setText(chap_names.get(item_position-1));
			SubTopicAdapter adapter = new SubTopicAdapter(this, topics_list, item_position);
			subtopic_lv.setAdapter(adapter);  
			}else{
				Toast.makeText(this, "Move Forward..!", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.forward_btn_subtopic:
			
			// Stops at position 10: from 9 it moves to 10 and shows chap_names.get(9), the last
			// entry, while at 10 only a toast appears, which keeps the index inside the ten-entry
			// list.
			if(item_position <= 9){
				item_position++;
			topics_list = DatabaseController(item_position);
			top_title_tv.setSelected(true);
			top_title_tv.setText(chap_names.get(item_position-1));
			SubTopicAdapter adapter = new SubTopicAdapter(this, topics_list, item_position);
			subtopic_lv.setAdapter(adapter); 
			}else{
				Toast.makeText(this, "Move Back..!", Toast.LENGTH_LONG).show();
			}
			break;
			
		default:
			break;
		}
	} 
}
