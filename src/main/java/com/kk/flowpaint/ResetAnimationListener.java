/*
 * Listens to the wipe animation: each repeat clears the drawing, and at the end the current tool
 * is reapplied, wiperView hidden and the wipe button re-enabled.
 */
package com.kk.flowpaint;

import android.view.View;
import android.view.animation.Animation;

class ResetAnimationListener implements Animation.AnimationListener
{
    final FingerPaint activity;

    ResetAnimationListener(final FingerPaint activity)
    {
        super();
        this.activity = activity;
    }

    public void onAnimationEnd(final Animation animation)
    {
        activity.selectTool(activity.currentTool);
        activity.wiperView.setVisibility(View.INVISIBLE);
        activity.wipeButton.setEnabled(true);
    }

    public void onAnimationRepeat(final Animation animation)
    {
        // Clearing happens only on a repeat, so an animation that never repeats never clears.
        activity.drawingView.clear();
    }

    public void onAnimationStart(final Animation animation)
    {
    }
}
