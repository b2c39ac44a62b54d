/*
 * Holds three strings for a reciter: name, link and key. The fields have package access, so code
 * in this package can read them without the getters.
 */
package com.RaldeVik.AppObjects;

public class QariInfo 
{
	String qariName;
	String qariLink;
	String qariKey;
	public String getQariName() {
		return qariName;
	}
	public void setQariName(String qariName) {
		this.qariName = qariName;
	}
	public String getQariLink() {
		return qariLink;
	}
	public void setQariLink(String qariLink) {
		this.qariLink = qariLink;
	}
	public String getQariKey() {
		return qariKey;
	}
	public void setQariKey(String qariKey) {
		this.qariKey = qariKey;
	}
}
