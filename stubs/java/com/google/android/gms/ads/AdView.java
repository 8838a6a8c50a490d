package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' AdView (the SDK is not served): a plain banner placeholder with
 * the word "Ad" on it. loadAd shows nothing more; it keeps the request in lastRequest (tests read it).
 */
public class AdView extends TextView {
    public AdRequest lastRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Only records the request; the SDK's AdView would fetch and display an ad.
     */
    public void loadAd(AdRequest request) {
        lastRequest = request;
    }
}
