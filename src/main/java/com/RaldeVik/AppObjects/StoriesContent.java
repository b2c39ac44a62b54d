/*
 * Carries one verse entry: its number, its id, its surah id and a separate p_key, along with the
 * Arabic text, a translation, an audio string and a font info string. Each getter returns its
 * field and each setter stores its argument without checks, so unset ints read 0 and unset strings
 * read null.
 */
package com.RaldeVik.AppObjects;

public class StoriesContent 
{
	
	private int ayat_no;
	private int ayat_id;
	private int surah_id;
	/**
	 * p_key is kept apart from ayat_id and ayat_no and nothing ties them, so the three can hold
	 * different values.
	 */
	private int p_key;
	private String ayat_arabic_text;
	private String translation_text;
	private String ayat_audio;
	private String ayat_font_info;
	
	
	public int getP_key() {
		return p_key;
	}
	public void setP_key(int p_key) {
		this.p_key = p_key;
	}
	public int getAyat_id() {
		return ayat_id;
	}
	public void setAyat_id(int ayat_id) {
		this.ayat_id = ayat_id;
	}
	public int getSurah_id() {
		return surah_id;
	}
	public void setSurah_id(int surah_id) {
		this.surah_id = surah_id;
	}
	public int getAyat_no() {
		return ayat_no;
	}
	public void setAyat_no(int ayat_no) {
		this.ayat_no = ayat_no;
	}
	
	
	public String getAyat_arabic_text() {
		return ayat_arabic_text;
	}
	public void setAyat_arabic_text(String ayat_arabic_text) {
		this.ayat_arabic_text = ayat_arabic_text;
	}
	public String getTranslation_text() {
		return translation_text;
	}
	public void setTranslation_text(String translation_text) {
		this.translation_text = translation_text;
	}
	public String getAyat_audio() {
		return ayat_audio;
	}
	public void setAyat_audio(String ayat_audio) {
		this.ayat_audio = ayat_audio;
	}
	public String getAyat_font_info() {
		return ayat_font_info;
	}
	public void setAyat_font_info(String ayat_font_info) {
		this.ayat_font_info = ayat_font_info;
	}
}
