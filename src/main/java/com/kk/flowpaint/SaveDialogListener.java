/*
 * Handles the save dialog's buttons: only the positive button acts, passing the drawing's current
 * bitmap to a new ImageSaver; any other button does nothing.
 */
package com.kk.flowpaint;

import android.content.DialogInterface;

class SaveDialogListener implements DialogInterface.OnClickListener
{
    final FingerPaint activity;

    SaveDialogListener(final FingerPaint activity) {
        this.activity=activity;
    }

    public void onClick(final DialogInterface dialog, final int which) {

        switch (which)
        {
            default:
                break;

            case DialogInterface.BUTTON_POSITIVE:
                new ImageSaver(activity).saveBitmap(activity.drawingView.bitmap);
                break;
        }
    }
}
