/*
 * Opens the store details page for the app behind a tapped row, falling back to a toast when no
 * app can handle the link.
 */
package com.kk.flowpaint.moreapps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class MarketClickListener implements AdapterView.OnItemClickListener {
	final MoreAppsDialog dialog;
	private final String[] bundleIds;
	private final Context context;

	MarketClickListener(MoreAppsDialog dialog, String[] bundleIds,
			Context context) {
		this.dialog = dialog;
		this.bundleIds = bundleIds;
		this.context = context;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,	long id) {
		// Row pos picks the package id, so bundleIds must match the row order; a row beyond its
		// length would throw.
		Uri uri = Uri.parse("market://details?id=" + bundleIds[pos]);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException error) {
			Toast toast = Toast.makeText(context, " unable to find market app",
					Toast.LENGTH_LONG);
			toast.show();
		}		
	}
}
