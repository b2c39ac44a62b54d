/*
 * Holds a topic's id, chapter id and title; ch_id has a setter but no getter.
 */
package com.RaldeVik.AppObjects;

public class Index_Topics 
{
	private int id;
	private int ch_id;
	private String title;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setCh_id(int ch_id) {
		this.ch_id = ch_id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
