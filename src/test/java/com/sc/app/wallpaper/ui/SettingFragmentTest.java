/*
 * Tests the settings screen both as MainActivity's Settings tab and as SettingActivity's only
 * fragment. Each test checks the version row against the package's versionName and the
 * random-wallpaper switch against the value ImageTools stores. In the tab, a choice made in the
 * Random tab's dialog also reaches the switch. The second test stores the setting before
 * SettingActivity starts.
 */
package com.sc.app.wallpaper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import androidx.preference.SwitchPreference;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sc.app.wallpaper.TestSupport;
import com.sc.app.wallpaper.utils.app.ImageTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ui.ids.StringResources;
import app.ui.ids.ViewIds;

/** The settings screen in the Settings tab and in SettingActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    /**
     * Wildcard-typed because it holds either a MainActivity or a SettingActivity controller;
     * tearDown treats both the same.
     */
    private ActivityController<?> controller;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.resetSingletons();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static SwitchPreference randomSwitch(SettingFragment fragment) {
        // The switch is found by a key held in a string resource.
        return fragment.findPreference(fragment.getString(StringResources.pref_key_setting_item_random_directly_set_wallpaper));
    }

    /** The version row shows the manifest's versionName. */
    private static void assertShowsVersion(SettingFragment fragment) throws Exception {
        // Reads versionName through the package manager, the same source the test expects the
        // summary to show.
        String versionName = fragment.getContext().getPackageManager().getPackageInfo(fragment.getContext().getPackageName(), 0).versionName;
        assertEquals("1.0", versionName);
        assertEquals(versionName, fragment.findPreference(fragment.getString(StringResources.pref_key_setting_current_version)).getSummary());
    }

    private void select(BottomNavigationView nav, int itemId) {
        nav.setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsTabShowsVersionStoresSwitchAndFollowsRandomDialog() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        controller = main;
        BottomNavigationView nav = main.get().findViewById(ViewIds.navigation);
        select(nav, ViewIds.navigation_setting);
        SettingFragment fragment = (SettingFragment) main.get().getSupportFragmentManager().findFragmentByTag("SETTING");
        assertShowsVersion(fragment);

        SwitchPreference randomSwitch = randomSwitch(fragment);
        // Unchecked at the start of a fresh test; each click then flips both the switch and the
        // value ImageTools reads.
        assertFalse(randomSwitch.isChecked());
        randomSwitch.performClick();
        assertTrue(ImageTools.isRandomDirectlySetWallpaper());
        randomSwitch.performClick();
        assertFalse(ImageTools.isRandomDirectlySetWallpaper());

        // the Random tab's dialog choice reaches the switch by EventSettingChanged
        select(nav, ViewIds.navigation_random);
        // Its own 15-second poll, every 20 ms, until the Random tab has shown a dialog; unlike
        // waitUntil it idles the looper without moving its clock forward.
        long end = System.currentTimeMillis() + 15000;
        while (ShadowAlertDialog.getLatestAlertDialog() == null) {
            if (System.currentTimeMillis() > end) {
                fail("no auto-set dialog");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing "yes" in the dialog checks the switch, with no looper idle before the assert.
        dialog.findViewById(ViewIds.radiobtn_auto_yes).performClick();
        assertTrue(randomSwitch.isChecked());
    }

    @Test
    public void settingActivityShowsTheSameStoredSettings() throws Exception {
        // Stored before the activity exists, so the fragment reads true when it builds its
        // preferences.
        ImageTools.setRandomDirectlySetWallpaper(true);
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = (SettingActivity) controller.get();
        // The settings fragment is the activity's first fragment.
        SettingFragment fragment = (SettingFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertShowsVersion(fragment);
        assertTrue(randomSwitch(fragment).isChecked());
    }
}
