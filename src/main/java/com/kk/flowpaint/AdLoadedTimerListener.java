/*
 * Reacts to a finished center ad load by queueing a message on the activity's centerAdHandler 30
 * seconds later, reaching the activity through the AdButtonListener that created it.
 */
package com.kk.flowpaint;

import com.google.android.gms.ads.AdListener;

class AdLoadedTimerListener extends AdListener
{
    final AdButtonListener buttonListener;

    AdLoadedTimerListener(final AdButtonListener buttonListener) {
        super();
        this.buttonListener = buttonListener;
    }

    public void onAdLoaded() {

        super.onAdLoaded();
        // Every load queues another centerAdHandler message, 30 seconds later.
        buttonListener.activity.centerAdHandler.sendEmptyMessageDelayed(0, 30000L);
    }
}
