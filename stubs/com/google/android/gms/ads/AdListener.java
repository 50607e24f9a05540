/*
 * Stand-in for the ads SDK's ad listener: told when an ad that was shown is closed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
