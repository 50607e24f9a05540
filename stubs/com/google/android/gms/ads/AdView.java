/*
 * Stand-in for the ads SDK's banner view: an empty view that holds the banner's place in the
 * layout. There is no ad server, so no banner ever loads into it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
