package com.kk.flowpaint;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;

class AdButtonListener implements View.OnClickListener
{
    final FingerPaint activity;

    AdButtonListener(final FingerPaint activity) {
        this.activity=activity;
    }

    public void onClick(final View v) {

        // Hides the center ad's parent, which must be a RelativeLayout, then requests a fresh ad.
        // The new listener queues a centerAdHandler message once it loads.
        RelativeLayout layout = (RelativeLayout) activity.adViewCenter.getParent();
        layout.setVisibility(View.GONE);
        activity.centerAdRequest = new AdRequest.Builder().build();
        activity.adViewCenter.loadAd(activity.centerAdRequest);
        activity.adViewCenter.setAdListener(new AdLoadedTimerListener(this));
    }
}
