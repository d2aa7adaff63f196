package com.kk.flowpaint;

import com.google.android.gms.ads.AdListener;

class AdLoadedReloadListener extends AdListener
{
    final FingerPaint activity;

    AdLoadedReloadListener(final FingerPaint activity) {
        super();
        this.activity=activity;
    }

    public void onAdLoaded() {

        super.onAdLoaded();
        // Every load queues one more centerAdHandler message, 20 seconds later.
        activity.centerAdHandler.sendEmptyMessageDelayed(0, 20000L);
    }
}
