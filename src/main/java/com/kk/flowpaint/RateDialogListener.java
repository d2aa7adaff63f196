/*
 * Click listener for the rate dialog that FingerPaint shows on Back. It maps each button to rating
 * in the store, leaving, or opening the more-apps list. It holds only the activity, which supplies
 * the package name, starts the store intent, finishes, and serves as the context for the toast and
 * the MoreAppsDialog.
 */
package com.kk.flowpaint;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.kk.flowpaint.moreapps.MoreAppsDialog;

class RateDialogListener implements DialogInterface.OnClickListener
{
    final FingerPaint activity;

    RateDialogListener(final FingerPaint activity) {
        this.activity=activity;
    }

    /**
     * Positive opens this app's store page, negative exits, and neutral lists more apps. Any other
     * value does nothing.
     */
    public void onClick(final DialogInterface dialog, final int which) {
        switch (which) {
            default:
                break;

            case DialogInterface.BUTTON_POSITIVE:
                final Uri marketUri= Uri.parse("market://details?id="
                        + activity.getPackageName());
                final Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                try {
                    // finish runs only when the store activity starts. If no app handles the
                    // market URI, a toast is shown and the activity stays open.
                    activity.startActivity(marketIntent);
                    activity.finish();
                } catch (final ActivityNotFoundException anfe) {
                    // BackTest matches this text exactly, leading space included.
                    Toast.makeText(activity, " unable to find market app",
                            Toast.LENGTH_LONG).show();
                }
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                activity.finish();
                break;

            case DialogInterface.BUTTON_NEUTRAL:
                // A new more-apps dialog is made on each neutral click. The dialog argument is
                // never used, and the activity keeps running.
                final MoreAppsDialog moreAppdialog = new MoreAppsDialog(activity);
                moreAppdialog.show();
                break;
        }
    }
}
