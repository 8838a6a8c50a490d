/*
 * Screen showing the activity_setting layout; because usesButterKnife returns true, the base class
 * binds annotated views inside setContentView.
 */
package com.sc.app.wallpaper.ui;

import android.os.Bundle;

import app.wallpaper.lib.core.R;
import com.sc.app.wallpaper.ui.base.BaseActivity2;

public class SettingActivity extends BaseActivity2 {
    @Override
    public boolean usesButterKnife() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }
}
