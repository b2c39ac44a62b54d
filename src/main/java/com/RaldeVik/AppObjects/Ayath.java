/*
 * Holds one ayah as DataManager.parseAyathJson builds it: its number, Arabic text,
 * transliteration, translation, Arabic audio reference, translation audio and font information. It
 * has only plain getters and setters, so each field stays null or 0 until its setter runs.
 */
package com.RaldeVik.AppObjects;

public class Ayath {
	
	/**
	 * Filled from the JSON "AyatNo" value.
	 */
	private int ayath_No;
	private String ayath_arabic;
	private String ayath_transliteration;
	private String ayath_arabicAudio;
	private String ayath_translation;
	/**
	 * The parser always sets this to an empty string, so it is never null after parsing.
	 */
	private String ayath_transAudio;
	/**
	 * Kept as text from "FontInfo", while Surah stores its font value as an int.
	 */
	private String ayath_fontfile;
	
public String getAyath_fontfile() {
		return ayath_fontfile;
	}
	public void setAyath_fontfile(String ayath_fontfile) {
		this.ayath_fontfile = ayath_fontfile;
	}

public int getAyath_No() {
		return ayath_No;
	}
	public void setAyath_No(int ayath_No) {
		this.ayath_No = ayath_No;
	}
	public String getAyath_arabic() {
		return ayath_arabic;
	}
	public void setAyath_arabic(String ayath_arabic) {
		this.ayath_arabic = ayath_arabic;
	}
	public String getAyath_transliteration() {
		return ayath_transliteration;
	}
	public void setAyath_transliteration(String ayath_transliteration) {
		this.ayath_transliteration = ayath_transliteration;
	}
	public String getAyath_arabicAudio() {
		return ayath_arabicAudio;
	}
	public void setAyath_arabicAudio(String ayath_arabicAudio) {
		this.ayath_arabicAudio = ayath_arabicAudio;
	}
	public String getAyath_translation() {
		return ayath_translation;
	}
	public void setAyath_translation(String ayath_translation) {
		this.ayath_translation = ayath_translation;
	}
	public String getAyath_transAudio() {
		return ayath_transAudio;
	}
	public void setAyath_transAudio(String ayath_transAudio) {
		this.ayath_transAudio = ayath_transAudio;
	}
	
}
