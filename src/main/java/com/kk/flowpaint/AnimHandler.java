/*
 * On any message, starts a one-millisecond slide of wiperView from one view-width left to one
 * view-width right. HideAnimationListener hides the view as it starts and removes it from layout
 * once the slide ends.
 */
package com.kk.flowpaint;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class AnimHandler  extends Handler
{
    final FingerPaint activity;

    AnimHandler(final FingerPaint activity) {
        super();
        this.activity=activity;
    }

    public void dispatchMessage(final Message msg) {
        Animation anim = new TranslateAnimation(
                -activity.wiperView.getWidth(), activity.wiperView.getWidth(), 0.0f, 0.0f);
        anim.setDuration(1);
        anim.setFillEnabled(true);
        anim.setFillAfter(true);
        anim.setAnimationListener(new HideAnimationListener(this));
        activity.wiperView.startAnimation(anim);
    }
}
