/*
 * Robolectric tests that move the main looper's fake clock to check when FingerPaint's ads appear:
 * the top banner's container at once, the centre banner's container at 20 s, and
 * interstitialHandler's message 0. Each test starts through Start.startApp, so each wait counts
 * from 300 ms after FingerPaint was launched.
 */
package com.kk.flowpaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the banners' containers and the interstitial show on their timers. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private FingerPaint paint;

    @Before
    public void startApp() throws Exception {
        paint = (FingerPaint) Start.startApp();
    }

    /**
     * idleFor moves the paused main looper's clock forward and runs every message due by then, so
     * the seconds are simulated, not slept.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Reads the visibility of adViewCenter's parent, the container that the close button and the
     * reload timer toggle, not of the ad view itself.
     */
    private int centre() {
        return ((View) paint.adViewCenter.getParent()).getVisibility();
    }

    @Test
    public void bannersShowOnLoadAndAfterTwentySecondsInterstitialAfterFortyThenSeventy() {
        assertEquals(View.VISIBLE, ((View) paint.adView.getParent()).getVisibility());
        assertEquals(View.GONE, centre());
        wait(19);
        assertEquals(View.GONE, centre());
        wait(1);
        assertEquals(View.VISIBLE, centre());

        // The message that shows the interstitial at 40 s is followed by the next one only
        // when that interstitial was shown and closed.
        wait(20);
        assertTrue(paint.interstitialHandler.hasMessages(0));
        // Message 0 is still queued 69 s after the 40 s check. Removing it and idling one second
        // shows that nothing posts it again in that second.
        wait(69);
        assertTrue(paint.interstitialHandler.hasMessages(0));
        paint.interstitialHandler.removeMessages(0);
        wait(1);
        assertFalse(paint.interstitialHandler.hasMessages(0));
    }

    @Test
    public void closeButtonHidesTheCentreAdUntilThirtySecondsAfterItsReload() {
        wait(20);
        assertEquals(View.VISIBLE, centre());
        paint.findViewById(R.id.add_closeButton).performClick();
        // The close button hides the container at once. The waits then pin its return to exactly
        // 30 s, with a check on each side of the boundary.
        assertEquals(View.GONE, centre());
        wait(29);
        assertEquals(View.GONE, centre());
        wait(1);
        assertEquals(View.VISIBLE, centre());
    }
}
