/*
 * Dialog with a fixed theme and layout whose single text view shows the message field, or is
 * hidden when that field is empty.
 */
package com.sc.app.wallpaper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.wallpaper.lib.core.R;
import app.ui.ids.ViewIds;

public class WaitingDialog extends Dialog {

    TextView messageView;
    /**
     * Starts empty, so the text view stays hidden unless message is assigned before onCreate runs.
     */
    String message = "";

    public WaitingDialog(Context context) {
        super(context, R.style.MyDialogTheme);
    }

    /**
     * Does nothing until onCreate has found messageView; onCreate calls it so the initial message
     * is applied.
     */
    private void updateMessage() {
        if (messageView != null) {
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_waiting);
        messageView = findViewById(ViewIds.txtv_wait_msg);
        updateMessage();
    }
}
