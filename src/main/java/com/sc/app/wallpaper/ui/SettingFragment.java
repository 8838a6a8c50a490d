/*
 * Preference screen for the app's settings, loaded from an XML resource into the
 * shared-preferences file that the base class selects. It fills in the version summary at
 * creation. While its view exists it is subscribed to the event bus and re-syncs the
 * random-wallpaper switch whenever a settings-change event arrives.
 */
package com.sc.app.wallpaper.ui;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import app.ui.ids.StringResources;
import app.ui.ids.core.util.ScreenUtils;
import app.wallpaper.lib.core.R;

import com.sc.app.wallpaper.bean.event.EventSettingChanged;
import com.sc.app.wallpaper.ui.base.BasePreferenceFragment;
import com.sc.app.wallpaper.utils.app.ImageTools;

import org.greenrobot.eventbus.Subscribe;

public class SettingFragment extends BasePreferenceFragment {
    @Override
    public boolean usesEventBus() {
        return true;
    }

    /**
     * Puts the current version name into the summary of the version preference; that key has to
     * exist in the loaded XML for findPreference to find it.
     */
    private void showCurrentVersion() {
        findPreference(getString(StringResources.pref_key_setting_current_version)).setSummary(ScreenUtils.getVersionName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are added after super.onCreate has set the preferences file name, so they
        // read and write that file.
        addPreferencesFromResource(R.xml.layout_preferences_default);
        showCurrentVersion();
    }

    // Preferences are loaded in onCreate
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        preference.getKey().equals(getString(StringResources.pref_key_setting_current_version));
        return super.onPreferenceTreeClick(preference);
    }

    /**
     * Runs for each posted EventSettingChanged while registered, from onViewCreated to
     * onDestroyView, and copies ImageTools' current value into the switch.
     */
    @Subscribe
    public void onEvent(EventSettingChanged event) {
        ((SwitchPreference) findPreference(getString(StringResources.pref_key_setting_item_random_directly_set_wallpaper)))
                .setChecked(ImageTools.isRandomDirectlySetWallpaper());
    }
}
