/*
 * Holds one index row linking a record id to a chapter, topic, surah, ayat and page number,
 * together with the surah's name. Fields are only stored and returned, with no checks, so unset
 * numbers read 0 and an unset name reads null.
 */
package com.RaldeVik.AppObjects;

public class Surah_Index 
{
	private int id;
	private int chapter_id;
	private int topic_id;
	private int surah_id;
	private int ayat_id;
	private int page_no;
	private String surah_name;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getChapter_id() {
		return chapter_id;
	}
	public void setChapter_id(int chapter_id) {
		this.chapter_id = chapter_id;
	}
	public int getTopic_id() {
		return topic_id;
	}
	public void setTopic_id(int topic_id) {
		this.topic_id = topic_id;
	}
	public int getSurah_id() {
		return surah_id;
	}
	public void setSurah_id(int surah_id) {
		this.surah_id = surah_id;
	}
	public String getSurah_name() {
		return surah_name;
	}
	public void setSurah_name(String surah_name) {
		this.surah_name = surah_name;
	}
	public int getAyat_id() {
		return ayat_id;
	}
	public void setAyat_id(int ayat_id) {
		this.ayat_id = ayat_id;
	}
	public int getPage_no() {
		return page_no;
	}
	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}
	
	
	
	
}
