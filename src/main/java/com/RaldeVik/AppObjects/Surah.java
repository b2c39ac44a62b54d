/*
 * Holds one surah's details as DataManager.parseSurahJson fills them: id, ayah count, English,
 * Arabic and transliterated names, audio link and font value. It has only getters and setters,
 * with no checks on the values.
 */
package com.RaldeVik.AppObjects;

public class Surah
{
	/**
	 * Set from "S_Id" and "Ayats"; surahAyath holds the surah's ayah count, not an ayah number.
	 */
	private int surahID,surahAyath;
	private String surahNameEng,surahNameArabic,surahNameTrans;
	private String audiodatalink;
	/**
	 * Read with getInt from "FontFiles", so a non-numeric JSON value makes the whole surah list
	 * parse fail.
	 */
	private int fontfiles;
public int getFontfiles() {
		return fontfiles;
	}
	public void setFontfiles(int fontfiles) {
		this.fontfiles = fontfiles;
	}
public String getAudiodatalink() {
		return audiodatalink;
	}
	public void setAudiodatalink(String audiodatalink) {
		this.audiodatalink = audiodatalink;
	}
public int getSurahID() {
		return surahID;
	}
	public void setSurahID(int surahID) {
		this.surahID = surahID;
	}
	public int getSurahAyath() {
		return surahAyath;
	}
	public void setSurahAyath(int surahAyath) {
		this.surahAyath = surahAyath;
	}
	public String getSurahNameEng() {
		return surahNameEng;
	}
	public void setSurahNameEng(String surahNameEng) {
		this.surahNameEng = surahNameEng;
	}
	public String getSurahNameArabic() {
		return surahNameArabic;
	}
	public void setSurahNameArabic(String surahNameArabic) {
		this.surahNameArabic = surahNameArabic;
	}
	public String getSurahNameTrans() {
		return surahNameTrans;
	}
	public void setSurahNameTrans(String surahNameTrans) {
		this.surahNameTrans = surahNameTrans;
	}
}
