// Stand-in for the ad service's AdListener: the callbacks that the app's listeners override.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
