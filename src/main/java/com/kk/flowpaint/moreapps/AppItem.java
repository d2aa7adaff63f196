/*
 * Holds one app row's display name and icon drawable id, read by AppListAdapter.
 */
package com.kk.flowpaint.moreapps;

public class AppItem {

	private String name;
	private int resId;
	public String getName() {
		return name;
	}
	public void setResId(int id) {
		this.resId = id;
	}
	public void setName(String name) {
		this.name = name;
	}	
	public int getResId() {
		return resId;
	}	
}
