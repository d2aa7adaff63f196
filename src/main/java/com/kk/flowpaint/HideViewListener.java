/*
 * A click on the view this listener is attached to hides the activity's compoLayout.
 */
package com.kk.flowpaint;

import android.view.View;

class HideViewListener implements View.OnClickListener
{
    final FingerPaint activity;

    HideViewListener(final FingerPaint activity) {
        this.activity=activity;
    }

    public void onClick(final View view) {
        activity.compoLayout.setVisibility(View.GONE);
    }
}
