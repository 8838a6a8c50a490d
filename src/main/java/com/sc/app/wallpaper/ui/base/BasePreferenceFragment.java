/*
 * Base for preference screens: it points the PreferenceManager at the app's preferences file and
 * listens to that file from onCreate to onDestroy. EventBus registration, chosen by subclasses
 * through usesEventBus, follows the view's lifetime instead.
 */
package com.sc.app.wallpaper.ui.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceFragmentCompat;

import app.ui.ids.core.util.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to happen before preferences are added so that they bind to PreferenceStore's
        // file rather than the default one; the listener registered next is removed in onDestroy.
        getPreferenceManager().setSharedPreferencesName(PreferenceStore.getName());
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (usesEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (usesEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    public abstract boolean usesEventBus();
}
