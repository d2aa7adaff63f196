/*
 * Shows a dialog on a transparent window listing other apps, each with icon and name, and a cancel
 * button that closes it. Tapping a row opens that app's store page through MarketClickListener,
 * while the dialog itself handles the cancel click.
 */
package com.kk.flowpaint.moreapps;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.kk.flowpaint.R;

import java.util.ArrayList;
import java.util.List;

public class MoreAppsDialog extends Dialog implements View.OnClickListener {
	private final Context context;
	
	public  MoreAppsDialog(Context context) {
		super(context);
		this.context = context;
		// Color 0 is fully transparent, leaving only the layout itself visible.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		setContentView(R.layout.more_app_layout);
		Button cancel = (Button)findViewById(R.id.btnCancel);
		cancel.setOnClickListener(this);
		ListView listView = (ListView) findViewById(R.id.appListView);
		List<AppItem> itemList= new ArrayList<AppItem>();
		// Icons, texts and bundleIds are three parallel arrays indexed by row; the loop follows
		// ids.length, so the others need at least that many entries.
		final Integer[] ids = new Integer[]{R.drawable.app_color,R.drawable.hs_icon_lite_app,R.drawable.ringmaker_icon,
				R.drawable.draw_whataz,R.drawable.aap_icon_1024,R.drawable.valen_icon,R.drawable.app_icon_abs};
		
		final String [] texts = {"Color  Connect (Game)","Hair Style Slector Lite","Ring Maker",
				"Draw for whatzapp","1024 Plus (Game)","Valentine Photo Card","Abs workout for women"};
		for(int i = 0; i < ids.length;i++){
			AppItem item = new AppItem();
			item.setName(texts[i]);
			item.setResId(ids[i]);
			itemList.add(item);
		}
		
		// Market package ids, in the same order as the list rows
		final String [] bundleIds = {"com.kk.connectcolor","com.kk.hsslite","com.kk.ringmaker",
				"com.kk.drawwhatzapp","com.kk.plus","com.kk.valencard","com.example.absw"};
				
		listView.setAdapter(new AppListAdapter(context, itemList));
		listView.setOnItemClickListener(new MarketClickListener(this,bundleIds,context));
	}
	
	@Override
	public void cancel() {
		super.cancel();
	}

	@Override
	public void onClick(View arg0) {
		this.cancel();		
	}	
}
