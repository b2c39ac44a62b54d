/*
 * Holds display and audio settings as plain mutable fields: a translation audio switch, then an
 * int font value, a color string and a separate color name for each of the translation,
 * transliteration and Arabic text, plus an Arabic font style with its name, a Qari string and an
 * Arabic reverse flag. Every getter returns its field as set and every setter stores its argument
 * unchecked, so a fresh object has false flags, zero fonts and null strings until each setter is
 * called.
 */
package com.RaldeVik.AppObjects;

public class AppSetting 
{

	private boolean TransAudio;
	/**
	 * Plain int with no range check; what the number means is left to the code that reads it.
	 */
	private int TranslationFont;
	private int TransliterationFont;
	private int ArabicFont;
	/**
	 * A color and its display name live in separate fields and no setter keeps them in step, so
	 * change both together.
	 */
	private String TranslationFontColor;
	private String TransliterationFontColor;
	private String ArabicFontColor;
	private String Qari;
	private String TranslationFontColorName;
	private String TransliterationFontColorName;
	private String ArabicFontColorName;
	private String ArabicFontStyle;
	private String ArabicFontStyleName;
	/**
	 * Getter and setter are named isArabicReverse and setArabicReverse; the setter parameter
	 * shadows the field, hence the this qualifier there.
	 */
	private boolean isArabicReverse;
		
public boolean isArabicReverse() {
		return isArabicReverse;
	}
	public void setArabicReverse(boolean isArabicReverse) {
		this.isArabicReverse = isArabicReverse;
	}
	public String getArabicFontStyle() {
		return ArabicFontStyle;
	}
	public void setArabicFontStyle(String arabicFontStyle) {
		ArabicFontStyle = arabicFontStyle;
	}
	public String getArabicFontStyleName() {
		return ArabicFontStyleName;
	}
	public void setArabicFontStyleName(String arabicFontStyleName) {
		ArabicFontStyleName = arabicFontStyleName;
	}
	public String getTranslationFontColorName() {
		return TranslationFontColorName;
	}
	public void setTranslationFontColorName(String translationFontColorName) {
		TranslationFontColorName = translationFontColorName;
	}
	public String getTransliterationFontColorName() {
		return TransliterationFontColorName;
	}
	public void setTransliterationFontColorName(String transliterationFontColorName) {
		TransliterationFontColorName = transliterationFontColorName;
	}
	public String getArabicFontColorName() {
		return ArabicFontColorName;
	}
	public void setArabicFontColorName(String arabicFontColorName) {
		ArabicFontColorName = arabicFontColorName;
	}
	public String getTranslationFontColor() {
		return TranslationFontColor;
	}
	public void setTranslationFontColor(String translationFontColor) {
		TranslationFontColor = translationFontColor;
	}
	public String getTransliterationFontColor() {
		return TransliterationFontColor;
	}
	public void setTransliterationFontColor(String transliterationFontColor) {
		TransliterationFontColor = transliterationFontColor;
	}
	public String getArabicFontColor() {
		return ArabicFontColor;
	}
	public void setArabicFontColor(String arabicFontColor) {
		ArabicFontColor = arabicFontColor;
	}
	public String getQari() {
		return Qari;
	}
	public void setQari(String qari) {
		Qari = qari;
	}
	public boolean isTransAudio() {
		return TransAudio;
	}
	public void setTransAudio(boolean transAudio) {
		TransAudio = transAudio;
	}
	public int getTranslationFont() {
		return TranslationFont;
	}
	public void setTranslationFont(int translationFont) {
		TranslationFont = translationFont;
	}
	public int getTransliterationFont() {
		return TransliterationFont;
	}
	public void setTransliterationFont(int transliterationFont) {
		TransliterationFont = transliterationFont;
	}
	public int getArabicFont() {
		return ArabicFont;
	}
	public void setArabicFont(int arabicFont) {
		ArabicFont = arabicFont;
	}
	
	
}
