/*
 * Builds the toast with ShadowToast's own makeText, so Robolectric still records it for
 * getTextOfLatestToast, and then attaches a new TextView holding the same text for app code that
 * reads the toast's view.
 */
package com.sc.app.wallpaper;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's toasts carry no view; on a device an app targeting SDK 29 gets a text toast with
 * its view, which the app measures to place its button labels. Registered for all tests in
 * robolectric.properties.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        TextView view = new TextView(context);
        view.setText(text);
        toast.setView(view);
        return toast;
    }
}
