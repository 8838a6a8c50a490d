/*
 * Wraps a Material Snackbar whose own text and action views are hidden and whose padding is
 * cleared, placing an inflated custom layout at the front of it instead. Callers use make, then
 * optionally setPositiveButton or setNegativeButton, then show. Each button click runs the
 * caller's listener and then dismisses the snackbar, and the message view is hidden when the text
 * is empty.
 */
package com.sc.app.wallpaper.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;

import app.ui.ids.ViewIds;

/**
 * 自定义样式的Snackbar
 */
public class CustomSnackbar {

    private Snackbar snackbar;
    private View contentView;

    public static CustomSnackbar make(View view, CharSequence text, int duration) {
        return new CustomSnackbar(view, text, duration);
    }

    private CustomSnackbar(View view, CharSequence text, int duration) {
        // Any duration other than LENGTH_INDEFINITE or LENGTH_LONG, including a custom millisecond
        // value, falls back to LENGTH_SHORT.
        switch (duration) {
            case Snackbar.LENGTH_INDEFINITE:
                snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE);
                break;
            case Snackbar.LENGTH_LONG:
                snackbar = Snackbar.make(view, "", duration);
                break;
            default:
                snackbar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT);
                break;
        }
        final Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        // The built-in text and action views are made INVISIBLE rather than GONE, so they still
        // take part in layout.
        layout.setPadding(0, 0, 0, 0);
        ((TextView) layout.findViewById(R.id.snackbar_text)).setVisibility(View.INVISIBLE);
        ((TextView) layout.findViewById(R.id.snackbar_action)).setVisibility(View.INVISIBLE);
        // With a null parent, the layout attributes on the XML root are ignored; addView below
        // supplies default layout params.
        contentView = LayoutInflater.from(view.getContext()).inflate(app.wallpaper.lib.core.R.layout.dialog_snackbar, null);
        TextView messageTv = contentView.findViewById(ViewIds.message);
        if (TextUtils.isEmpty(text)) {
            messageTv.setVisibility(View.GONE);
        } else {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(text);
        }
        // Index 0 puts the custom view before the hidden built-in views.
        layout.addView(contentView, 0);
    }

    private void bindButton(TextView btnView, CharSequence text, final View.OnClickListener listener) {
        View.OnClickListener newListener = null;
        // A button is shown only when both text and listener are given; otherwise it is GONE and
        // its click listener is set to null.
        if (!TextUtils.isEmpty(text) && listener != null) {
            btnView.setVisibility(View.VISIBLE);
            btnView.setText(text);
            newListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caller's listener runs first, while the snackbar is still showing, and
                    // dismiss follows.
                    listener.onClick(v);
                    dismiss();
                }
            };
        } else {
            btnView.setVisibility(View.GONE);
        }
        btnView.setOnClickListener(newListener);
    }

    public CustomSnackbar setNegativeButton(CharSequence text, View.OnClickListener listener) {
        TextView button_negative = contentView.findViewById(ViewIds.button_negative);
        bindButton(button_negative, text, listener);
        return this;
    }

    public void dismiss() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    public CustomSnackbar setPositiveButton(CharSequence text, View.OnClickListener listener) {
        TextView button_positive = contentView.findViewById(ViewIds.button_positive);
        bindButton(button_positive, text, listener);
        return this;
    }

    public void show() {
        snackbar.show();
    }
}
