/*
 * Handles any message by making the center ad's parent RelativeLayout visible again, undoing the
 * hide done in AdButtonListener; the message's contents are never read.
 */
package com.kk.flowpaint;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

class AdShowHandler  extends Handler
{
    final FingerPaint activity;

    AdShowHandler(final FingerPaint activity) {
        super();
        this.activity=activity;
    }

    public void dispatchMessage(final Message msg) {
        final RelativeLayout layout = (RelativeLayout) activity.adViewCenter.getParent();
        layout.setVisibility(View.VISIBLE);
    }
}
