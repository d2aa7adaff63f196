/*
 * Caches a row's title and icon views, so RowAdapter avoids repeated findViewById lookups.
 */
package com.kk.flowpaint;

import android.widget.ImageView;
import android.widget.TextView;

class ListRowHolder {
	TextView title;
	ImageView icon;
}
