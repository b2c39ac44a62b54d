/*
 * Shows a full-screen home menu of ten topic rows, each labelled with a font loaded from the app's
 * assets, together with a banner ad and an interstitial ad. onCreate binds the views, starts both
 * ad requests and then reads chapter rows from the local database into chap_list. A tap on a row
 * is matched by view id to a position from 1 to 10 and a topic title, and both are passed on to
 * SubTopicList. Pressing back opens a confirmation dialog instead of closing the screen at once.
 */
package com.LanmeRio.PanduanAlQuran;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.LanreRa.Database.Local_Names;
import com.RaldeVik.AppObjects.Chapter;
import com.LanmeRio.zipDownloadingUtils.CompleteQuranDownloader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends Activity implements View.OnClickListener{

	/**
	 * Set only on the interstitial; the banner in onCreate is given no unit id from code.
	 */
	private  static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * Clickable containers for the ten topic rows; this activity is the click listener of each, so
	 * onClick tells them apart only by view id.
	 */
	private View item_1_inner_layoutl, item_2_inner_layoutl, item_3_inner_layoutl, item_4_inner_layoutl,
			item_5_inner_layoutl , item_6_inner_layoutl, item_7_inner_layoutl, item_8_inner_layoutl,
			item_9_inner_layoutl , item_10_inner_layoutl;

	/**
	 * Labels for the ten rows plus the top bar; every one gets the shared typeface tf and its text
	 * from string resources.
	 */
	private TextView item1_tv, item2_tv, item3_tv, item4_tv, item5_tv, item6_tv, item7_tv ,item8_tv,
			item9_tv, item10_tv, topbar_tv ;

	/**
	 * Last tapped topic, 1 to 10, and 0 until a row is tapped; onClick writes it and hands it
	 * straight to ChangeActivity.
	 */
	private int item_position = 0 ;

	private AdView adview;

	Typeface tf;
	private Context mcontext;
	private InterstitialAd interstitialAd;
	private Local_Names db;
	/**
	 * Holds the rows read by DatabaseController, or stays an empty list when the database check
	 * fails.
	 */
	private ArrayList<Chapter> chap_list;
	public CompleteQuranDownloader compdownloader;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because the framework throws
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.topic_list);

		// Must follow setContentView, since findViewById returns null for every id until the
		// layout is inflated.
		find_views_byid();
		
		adview = (AdView) findViewById(R.id.adView_topicc);		
		AdRequest request = new AdRequest.Builder().build();
		adview.loadAd(request);

		// The interstitial is only loaded here; onResume shows it only if isLoaded() is already
		// true, so a load still in progress is skipped rather than waited for.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);				
	    AdRequest adRequest = new AdRequest.Builder().build();
	    interstitialAd.loadAd(adRequest);

	    mcontext = this;
	    compdownloader = new CompleteQuranDownloader(this);
	    chap_list = new ArrayList<Chapter>();
	    
	    // Runs last, after the views and ads are set up; a failed createDatabase becomes an Error,
	    // which ends the start of this activity.
	    DatabaseController();
		
	}
	
	/**
	 * Binds the ten rows and their labels by id, makes this activity the click handler of each
	 * row, and gives every label the asset font and its string-resource text. The font is read
	 * from assets once, and that single Typeface is shared by all eleven labels.
	 */
	private void find_views_byid() {
		item_1_inner_layoutl = findViewById(R.id.item_1_inner_layout);
		item_2_inner_layoutl = findViewById(R.id.item_2_inner_layout);
		item_3_inner_layoutl = findViewById(R.id.item_3_inner_layout);
		item_4_inner_layoutl = findViewById(R.id.item_4_inner_layout);
		item_5_inner_layoutl = findViewById(R.id.item_5_inner_layout);
		item_6_inner_layoutl = findViewById(R.id.item_6_inner_layout);
		item_7_inner_layoutl = findViewById(R.id.item_7_inner_layout);
		item_8_inner_layoutl = findViewById(R.id.item_8_inner_layout);
		item_9_inner_layoutl = findViewById(R.id.item_9_inner_layout);
		item_10_inner_layoutl = findViewById(R.id.item_10_inner_layout);
		
		item_1_inner_layoutl.setOnClickListener(this);
		item_2_inner_layoutl.setOnClickListener(this);
		item_3_inner_layoutl.setOnClickListener(this);
		item_4_inner_layoutl.setOnClickListener(this);
		item_5_inner_layoutl.setOnClickListener(this);
		item_6_inner_layoutl.setOnClickListener(this);
		item_7_inner_layoutl.setOnClickListener(this);
		item_8_inner_layoutl.setOnClickListener(this);
		item_9_inner_layoutl.setOnClickListener(this);
		item_10_inner_layoutl.setOnClickListener(this);
		
		
		topbar_tv = (TextView)findViewById(R.id.topbar_tv_main);
		item1_tv = (TextView)findViewById(R.id.item1_tv);
		item2_tv = (TextView)findViewById(R.id.item2_tv);
		item3_tv = (TextView)findViewById(R.id.item3_tv);
		item4_tv = (TextView)findViewById(R.id.item4_tv);
		item5_tv = (TextView)findViewById(R.id.item5_tv);
		item6_tv = (TextView)findViewById(R.id.item6_tv);
		item7_tv = (TextView)findViewById(R.id.item7_tv);
		item8_tv = (TextView)findViewById(R.id.item8_tv);
		item9_tv = (TextView)findViewById(R.id.item9_tv);
		item10_tv = (TextView)findViewById(R.id.item10_tv);
		
		tf = Typeface.createFromAsset(getAssets(), "Lakesight_PersonalUseOnly.ttf");
		topbar_tv.setTypeface(tf);
		topbar_tv.setText(getResources().getString(R.string.topic_title));
		item1_tv.setTypeface(tf);
		item1_tv.setText(getResources().getString(R.string.topic_item_1));
		item2_tv.setTypeface(tf);
		item2_tv.setText(getResources().getString(R.string.topic_item_2));
		item3_tv.setTypeface(tf);
		item3_tv.setText(getResources().getString(R.string.topic_item_3));
		item4_tv.setTypeface(tf);
		item4_tv.setText(getResources().getString(R.string.topic_item_4));
		item5_tv.setTypeface(tf);
		item5_tv.setText(getResources().getString(R.string.topic_item_5));
		item6_tv.setTypeface(tf);
		item6_tv.setText(getResources().getString(R.string.topic_item_6));
		item7_tv.setTypeface(tf);
		item7_tv.setText(getResources().getString(R.string.topic_item_7));
		item8_tv.setTypeface(tf);
		item8_tv.setText(getResources().getString(R.string.topic_item_8));
		item9_tv.setTypeface(tf);
		item9_tv.setText(getResources().getString(R.string.topic_item_9));
		item10_tv.setTypeface(tf);
		item10_tv.setText(getResources().getString(R.string.topic_item_10));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Shows the interstitial only if it has finished loading; otherwise nothing happens, and
		// no new load is requested here.
		if(interstitialAd.isLoaded()){
				interstitialAd.show();
		}

	}
	
	@Override
	public void onBackPressed() {

		// Replaces the default back behaviour, so the activity closes only through the dialog's
		// Yes button.
		ExitDialog();
	}
	
	/**
	 * Builds a tracker from the tracker_config XML, sets a screen name and turns on advertising-id
	 * collection, then sends one screen view and two UX click events with fixed labels. Each call
	 * creates a new tracker.
	 */
	public void Google_Analytic_Technique() {
		Tracker t = GoogleAnalytics.getInstance(getApplicationContext()).newTracker(R.xml.tracker_config);
		t.setScreenName("Home Screen");
		t.enableAdvertisingIdCollection(true);
		
		t.send(new HitBuilders.AppViewBuilder().build());
		
		t.send(new HitBuilders.EventBuilder()
				.setCategory("UX")
				.setAction("click")
				.setLabel("someButtonName")
				.build());
		t.send(new HitBuilders.EventBuilder()
				.setCategory("UX")
				.setAction("click")
				.setLabel("somePopupAction")
				.build());
		
	}
	
	/**
	 * Opens SubTopicList with the extras "item_position" and "title", which that screen reads in
	 * its onCreate. FLAG_ACTIVITY_CLEAR_TOP means that if a SubTopicList is already in the task,
	 * the activities above it are closed instead of stacking another copy.
	 */
	private void ChangeActivity(String title, int item_pos) {
		Intent intent = new Intent(this, SubTopicList.class);
		intent.putExtra("item_position", item_pos);
		intent.putExtra("title", title);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	/**
	 * Creates the database helper, then calls createDatabase and openDatabase in that order. Only
	 * when checkDataBase succeeds does it store getChapterInfo's result in chap_list and close db.
	 * An IOException from createDatabase becomes an Error, and an SQLException is rethrown
	 * unchanged.
	 */
	public void DatabaseController(){

		db = new Local_Names(this);
		try {
			db.createDatabase(); 
		}catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			db.openDatabase();
			// Reset before the check, so chap_list is an empty list rather than an older one when
			// the check fails and only a toast is shown.
			chap_list = new ArrayList<Chapter>();
			if(db.checkDataBase()){		
				chap_list = db.getChapterInfo();
				db.close();
			}else{
				Toast.makeText(this, "db not exist.", Toast.LENGTH_LONG).show();
			}
		}
		catch(SQLException sqle){
			throw sqle;
		}	
		
	}

	@Override
	public void onClick(View v) {

		// Each case fixes both the position and the title. Their order matches chap_names in
		// SubTopicList, which indexes that list with position minus one, so the two must change
		// together. Example: item_3 gives position 3 and "Ibadah", which is chap_names.get(2)
		// there.
		switch (v.getId()) {
		case R.id.item_1_inner_layout:
			item_position = 1 ;
			ChangeActivity("Agama", item_position);
			break;
		case R.id.item_2_inner_layout:
			item_position = 2 ;
			ChangeActivity("Iman", item_position);
			break;
		case R.id.item_3_inner_layout:
			item_position = 3 ;
			ChangeActivity("Ibadah", item_position);
			break;
		case R.id.item_4_inner_layout:
			item_position = 4 ;
			ChangeActivity("Akhlak", item_position);
			break;
		case R.id.item_5_inner_layout:
			item_position = 5 ;
			ChangeActivity("Manusia & Hubungan Sosial", item_position);
			break;
		case R.id.item_6_inner_layout:
			item_position = 6 ;
			ChangeActivity("Politik", item_position);
			break;
		case R.id.item_7_inner_layout:
			item_position = 7 ;
			ChangeActivity("Pakaian", item_position);
			break;
		case R.id.item_8_inner_layout:
			item_position = 8 ;
			ChangeActivity("Muamalah", item_position);
			break;
		case R.id.item_9_inner_layout:
			item_position = 9 ;
			ChangeActivity("Hukum", item_position);
			break;
		case R.id.item_10_inner_layout:
			item_position = 10 ;
			ChangeActivity("Ilmu", item_position);
			break;

		// Clicks from any other view are ignored.
		default:
			break;
		}
	}
	
	/**
	 * Builds a two-button confirmation dialog: Yes finishes this activity, while No only closes
	 * the dialog and leaves the screen as it was.
	 */
	private void ExitDialog() { 

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Do You Want to Exit ?");
		alertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() { 
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				}).setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								dialog.dismiss();
							}
						});
		alertDialog.show();
	}  

}
