// Stand-in for Google Mobile Ads' AdRequest (the served 8.4.0 clashes with play-services-tasks);
// no ad service is rebuilt.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
