// Stand-in for the ad service's AdRequest: no registry here serves the ad service, and a request
// to this stand-in carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
