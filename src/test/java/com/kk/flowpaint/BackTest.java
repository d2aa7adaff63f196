/*
 * Robolectric tests of Back on the painting screen: the rate dialog, its three buttons, and the
 * more-apps list that the neutral button opens. Both tests go through back, which checks the
 * dialog's title before clicking, and moreApps, which reaches the list through the latest shown
 * dialog. The second test makes starting an unresolvable intent fail, as on a device with no store
 * app.
 */
package com.kk.flowpaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 12: Back shows the rate dialog, whose buttons rate the app, leave it or list more apps. */
@RunWith(RobolectricTestRunner.class)
public class BackTest {

    /** Presses Back, then the rate dialog's button. */
    private static void back(FingerPaint paint, int button) {
        paint.onBackPressed();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        // Checking the title first makes a wrong latest dialog fail here rather than at the click.
        assertEquals("Rate for Application", shadowOf(rate).getTitle().toString());
        rate.getButton(button).performClick();
        // Runs whatever the click queued on the main looper before the caller checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView moreApps(FingerPaint paint) {
        back(paint, DialogInterface.BUTTON_NEUTRAL);
        // The latest dialog is the more-apps dialog only because the neutral click was the last
        // thing that showed one.
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.appListView);
    }

    @Test
    public void rateDialogListsMoreAppsRatesAndLeaves() throws Exception {
        FingerPaint paint = (FingerPaint) Start.startApp();
        ListView apps = moreApps(paint);
        // Seven app rows. Row 2 is Ring Maker, and clicking it opens the store page of
        // com.kk.ringmaker.
        assertEquals(7, apps.getAdapter().getCount());
        View row = apps.getAdapter().getView(2, null, apps);
        assertEquals("Ring Maker", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        assertEquals(R.drawable.ringmaker_icon, shadowOf(((ImageView) row
                .findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
        apps.performItemClick(row, 2, 2);
        Intent store = shadowOf(paint).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.kk.ringmaker"), store.getData());
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(R.id.btnCancel).performClick();
        assertFalse(more.isShowing());
        // Closing the more-apps dialog leaves the activity running, unlike the positive and
        // negative buttons.
        assertFalse(paint.isFinishing());

        back(paint, DialogInterface.BUTTON_POSITIVE);
        store = shadowOf(paint).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.kk.flowpaint"), store.getData());
        assertTrue(paint.isFinishing());

        // The positive button finished the first activity, so a fresh FingerPaint, launched
        // without the splash, is needed to test the negative button.
        paint = (FingerPaint) Start.launch(new Intent(paint, FingerPaint.class));
        back(paint, DialogInterface.BUTTON_NEGATIVE);
        // Negative leaves without starting any other activity.
        assertNull(shadowOf(paint).getNextStartedActivity());
        assertTrue(paint.isFinishing());
    }

    @Test
    public void withNoStoreRateNowAndAppRowsToastAndStay() throws Exception {
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity resolves the intent, which takes the listener's catch branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FingerPaint paint = (FingerPaint) Start.startApp();
        back(paint, DialogInterface.BUTTON_POSITIVE);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        assertFalse(paint.isFinishing());

        // Reset, so that the toast read next must come from the app row and not from the earlier
        // rate click.
        ShadowToast.reset();
        ListView apps = moreApps(paint);
        apps.performItemClick(apps.getAdapter().getView(0, null, apps), 0, 0);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
