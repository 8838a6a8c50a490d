package com.sc.app.wallpaper.ui;

import android.os.Bundle;

import app.ui.ids.LayoutIds;
import com.sc.app.wallpaper.ui.base.BaseActivity;

public class SettingActivity extends BaseActivity {
    /**
     * Returns true so the base class treats this activity as using ButterKnife.
     */
    @Override
    public boolean usesButterKnife() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_setting);
    }
}
