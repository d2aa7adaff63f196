/*
 * Caches a row's title and icon views, stored as the row's tag.
 */
package com.kk.flowpaint.moreapps;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView title;
	ImageView icon;
}
