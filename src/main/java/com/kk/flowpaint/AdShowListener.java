/*
 * When an ad finishes loading, posts ShowAdContainerRunnable to the UI thread, which reveals the
 * adView's container.
 */
package com.kk.flowpaint;

import com.google.android.gms.ads.AdListener;

class AdShowListener extends AdListener
{
    final FingerPaint activity;

    AdShowListener(final FingerPaint activity) {
        super();
        this.activity=activity;
    }

    public void onAdLoaded() {

        super.onAdLoaded();
        activity.runOnUiThread(new ShowAdContainerRunnable(this));
    }
}
