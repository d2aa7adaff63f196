/*
 * Robolectric tests of launch. The splash must hand over to FingerPaint at 1.5 s and not before,
 * and finish itself. FingerPaint must open with the glow brush, a 7 px pen, tool 0 and the panel
 * hidden. Back pressed on the splash must stop the hand-over.
 */
package com.kk.flowpaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 1: the launcher's splash hands over to the painting screen, which opens ready to paint. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensPaintingScreenWithGlowBrushPenSeven() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = Start.launch(context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()));
        assertTrue(splash instanceof SplashActivity);
        // 1400 ms is still short of the hand-over and 100 ms more reaches 1500, which pins the
        // delay between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FingerPaint.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Launched straight from the splash's intent without startApp's 300 ms idle, so wiperView
        // is checked before it settles.
        FingerPaint paint = (FingerPaint) Start.launch(next);
        assertEquals(7, paint.penSize);
        assertEquals("7  :Px", paint.txtSize.getText().toString());
        assertEquals(0, paint.currentTool);
        assertTrue(paint.glowOn);
        assertEquals(R.drawable.flow_brush,
                shadowOf(paint.imgBrushView.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, paint.compoLayout.getVisibility());
        assertEquals(View.INVISIBLE, paint.wiperView.getVisibility());
        // Within 300 ms the wiper turns from INVISIBLE to GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, paint.wiperView.getVisibility());
    }

    @Test
    public void backDuringSplashOpensNothing() {
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class).setup();
        // After Back, the splash is paused, stopped and destroyed. Nothing is started 1.5 s later,
        // so leaving drops the delayed hand-over.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
