/*
 * Hides wiperView around AnimHandler's slide: invisible while it runs, then removed from layout
 * and its animation detached at the end.
 */
package com.kk.flowpaint;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener
{
    final AnimHandler handler;

    HideAnimationListener(final AnimHandler handler) {
        this.handler = handler;
    }

    public void onAnimationEnd(final Animation animation) {
        handler.activity.wiperView.setVisibility(View.GONE);
        handler.activity.wiperView.setAnimation(null);
    }

    public void onAnimationRepeat(final Animation animation) {
    }

    public void onAnimationStart(final Animation animation) {
        handler.activity.wiperView.setVisibility(View.INVISIBLE);
    }
}
