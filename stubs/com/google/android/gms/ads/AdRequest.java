/*
 * Stand-in for the ads SDK's ad request (com.google.android.gms.ads), which is not served here.
 * There is no ad server, so a request carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
