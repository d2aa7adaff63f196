package com.kk.flowpaint;

import android.view.View;
import android.widget.LinearLayout;

class ShowAdContainerRunnable implements Runnable
{
    final AdShowListener listener;

    ShowAdContainerRunnable(final AdShowListener listener) {
        this.listener = listener;
    }

    public void run() {

        // Assumes adView's parent is a LinearLayout; any other parent throws
        // ClassCastException.
        final LinearLayout container = (LinearLayout) listener.activity.adView.getParent();
        container.setVisibility(View.VISIBLE);
    }
}
