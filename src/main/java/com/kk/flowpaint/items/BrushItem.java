/*
 * Holds one brush row's display name and drawable resource id for the brush list.
 */
package com.kk.flowpaint.items;

public class BrushItem {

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
