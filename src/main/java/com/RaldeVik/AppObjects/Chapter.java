/*
 * Holds a chapter id and title, written through setters; the class exposes no getters.
 */
package com.RaldeVik.AppObjects;

public class Chapter 
{
	private int chapter_id;
	private String chapter_title;
	
	public void setChapter_id(int chapter_id) {
		this.chapter_id = chapter_id;
	}
	public void setChapter_title(String chapter_title) {
		this.chapter_title = chapter_title;
	}
}
