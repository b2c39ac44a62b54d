/*
 * Pairs a sample string with an int size and nothing else; both start at null and 0.
 */
package com.RaldeVik.AppObjects;

public class FontSize 
{
	private String fontsample;
	private int fontsize;
	public String getFontsample() {
		return fontsample;
	}
	public void setFontsample(String fontsample) {
		this.fontsample = fontsample;
	}
	public int getFontsize() {
		return fontsize;
	}
	public void setFontsize(int fontsize) {
		this.fontsize = fontsize;
	}
}
