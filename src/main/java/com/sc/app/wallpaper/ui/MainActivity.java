/*
 * Hosts four tab fragments under a bottom navigation bar and keeps each added fragment alive,
 * toggling visibility instead of replacing it. A bar selection goes through navListener to
 * switchTab, which adds a fragment on the first switch and afterwards hides the current one and
 * shows or adds the target, recording its tag in currentFragTag. Taps on the tab that is already
 * shown are counted by countClick and clickHandler, and a quick burst of them refreshes that
 * fragment. currentFragTag is saved in the instance state bundle, and on recreation restoreTab
 * re-shows the restored fragment that carries that tag.
 */
package com.sc.app.wallpaper.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.wallpaper.lib.core.R;
import app.ui.ids.ViewIds;
import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.ScreenUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sc.app.wallpaper.ui.base.BaseActivity2;
import com.sc.app.wallpaper.ui.base.BaseFragment;
import com.sc.app.wallpaper.ui.modules.favorite.FavoritesFragment;
import com.sc.app.wallpaper.ui.modules.home.HomeFragment;
import com.sc.app.wallpaper.ui.modules.random.RandomFragment;
import com.sc.app.wallpaper.utils.app.ImageTools;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity2 {
    BottomNavigationView bottomNav;
    /**
     * Tag (a Tab name) of the visible fragment; it stays null until the first fragment is added,
     * which is how switchTab tells the first switch from later ones.
     */
    String currentFragTag = null;
    /**
     * Starts at 1 and is reset to 1 after each timer run, so it is one more than the number of
     * repeat taps in the current burst.
     */
    private int clickTimes = 1;
    /**
     * Built without a Looper argument, so it uses the looper of the thread creating the activity,
     * the main thread; message 1000 marks the end of a tap burst.
     */
    Handler clickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Example: two quick repeat taps take clickTimes 1→2→3, so 250 ms after the last
                // one 3 > 2 triggers a refresh; a single repeat tap leaves 2 and only resets the
                // count.
                case 1000:
                    Logger.debug("clickTimes=" + clickTimes);
                    // Repeated taps on the current tab refresh its fragment
                    if (clickTimes > 2) {
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentFragTag);
                        refreshFragment(fragment);
                    }
                    clickTimes = 1;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Maps a bar item id to its Tab; returning true lets the bar show the item as selected, and an
     * unmatched id is accepted without switching anything.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            Logger.debug("getItemId=" + item.getItemId() + ",home=" + ViewIds.navigation_home);
            if (item.getItemId() == ViewIds.navigation_home) {
                switchTab(Tab.HOME);
            } else if (item.getItemId() == ViewIds.navigation_favorite) {
                switchTab(Tab.FAVORITE);
            } else if (item.getItemId() == ViewIds.navigation_random) {
                switchTab(Tab.RANDOM);
            } else if (item.getItemId() == ViewIds.navigation_setting) {
                switchTab(Tab.SETTING);
            }
            return true;
        }
    };

    /**
     * Gives each fragment type its own reload action; null and any fragment that is not a
     * BaseFragment return at the first check, which includes the settings fragment, since it
     * extends BasePreferenceFragment.
     */
    private void refreshFragment(Fragment fragment) {
        if (fragment == null || !(fragment instanceof BaseFragment)) {
            return;
        }
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).scrollToTopAndRefresh();
        } else if (fragment instanceof FavoritesFragment) {
            ((FavoritesFragment) fragment).refreshFavorites();
        } else if (fragment instanceof RandomFragment) {
            ((RandomFragment) fragment).onPathClicked();
        }
    }

    /**
     * Builds a new instance on every call; switchTab calls it only when no fragment with the
     * target tag exists, so each tab gets one instance.
     */
    private Fragment createFragment(Tab tab) {
        switch (tab) {
            case HOME:
                return new HomeFragment();
            case FAVORITE:
                return new FavoritesFragment();
            case SETTING:
                return new SettingFragment();
            case RANDOM:
                return new RandomFragment();
            default:
                return null;
        }
    }

    /**
     * Used after recreation, when the FragmentManager has re-added the fragments under their
     * tab-name tags: in one transaction it shows the fragment for tab and hides every other tab's
     * fragment that exists. It expects a fragment tagged tab.name() to be present.
     */
    private void restoreTab(Tab tab) {
        Logger.debug("");
        prepareSwitch();
        if (tab != null) {
            List<Tab> otherTab = new ArrayList<>();
            for (Tab tp : Tab.values()) {
                if (tab != tp) {
                    otherTab.add(tp);
                }
            }
            Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(tab.name());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(targetFragment);
            for (Tab tp : otherTab) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tp.name());
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    // Hook before a tab switch; currently does nothing
    private void prepareSwitch() {
    }

    /**
     * Each constant ties a bottom bar item id to a fragment, and name() serves as both the
     * fragment tag and the saved-state value.
     */
    public static enum Tab {
        HOME(ViewIds.navigation_home),
        FAVORITE(ViewIds.navigation_favorite),
        RANDOM(ViewIds.navigation_random),
        SETTING(ViewIds.navigation_setting);
        public int resId;

        Tab(int resId) {
            this.resId = resId;
        }

        /**
         * Reverses name(); null or an unrecognised tag falls back to HOME, so it never returns
         * null.
         */
        public static Tab fromTag(String tag) {
            if (tag != null) {
                for (Tab tab : values()) {
                    if (tab.name().equals(tag)) {
                        return tab;
                    }
                }
            }
            return HOME;
        }
    }

    /**
     * Only one tab fragment is visible at a time, and hidden ones keep their views and state.
     * commitAllowingStateLoss lets a switch made after onSaveInstanceState go through without
     * throwing, and currentFragTag is updated right after the commit.
     */
    private void switchTab(Tab tab) {
        prepareSwitch();
        final String targetTag = tab.name();
        Logger.debug("currentFragTag=" + currentFragTag + ", targetTag=" + targetTag);
        FragmentTransaction trans = null;
        // First switch: there is nothing to hide, so the new fragment is simply added.
        if (currentFragTag == null) {
            Fragment targetFragment = createFragment(tab);
            Logger.debug("targetFragment==null?" + (null == targetFragment));
            trans = getSupportFragmentManager().beginTransaction()
                    .add(getContainerId(), targetFragment, targetTag);
        } else {
            // Re-selecting the visible tab builds no transaction and only feeds the tap counter.
            if (currentFragTag != null && currentFragTag.equals(targetTag)) {
                countClick();
                return;
            }
            Fragment lastFragment = getSupportFragmentManager().findFragmentByTag(currentFragTag);
            Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(targetTag);
            // The target was visited before, so it is shown again rather than recreated.
            if (targetFragment != null) {
                trans = getSupportFragmentManager().beginTransaction()
                        .hide(lastFragment)
                        .show(targetFragment);
            } else {
                targetFragment = createFragment(tab);
                trans = getSupportFragmentManager().beginTransaction()
                        .hide(lastFragment)
                        .add(getContainerId(), targetFragment, targetTag);
            }
        }

        trans.commitAllowingStateLoss();
        currentFragTag = targetTag;
    }

    private int getContainerId() {
        return ViewIds.container;
    }

    /**
     * Debounce: each tap cancels the pending 1000 message and schedules a new one, so the check
     * runs once per burst, 250 ms after the last tap.
     */
    private void countClick() {
        clickTimes++;
        clickHandler.removeMessages(1000);
        clickHandler.sendEmptyMessageDelayed(1000, 250);
    }

    /**
     * Selects through the bottom bar so that navListener performs the switch and the bar's
     * highlight matches the tab shown.
     */
    public void selectTab(Tab tab) {
        bottomNav.setSelectedItemId(tab.resId);
        prepareSwitch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        Logger.debug("signature=" + ScreenUtils.getSignature(this));
        ImageTools.isSignatureValid();
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // DENSITY_DEFAULT is 160, so a density of 2.75 gives 440 here; the value is only logged.
        int densityDpi = (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
        Logger.debug("densityDpi=" + densityDpi + ",metrics.density=" + metrics.density);
        Logger.debug("densityDpi=" + densityDpi + ",metrics.densityDpi=" + metrics.densityDpi);
        bottomNav = findViewById(ViewIds.navigation);
        bottomNav.setOnNavigationItemSelectedListener(navListener);
        // A fresh start shows HOME. On recreation the saved tag picks the tab, restoreTab reuses
        // the restored fragments instead of adding new ones, and the early return skips selectTab.
        if (savedInstanceState == null) {
            Logger.debug("111");
        } else {
            currentFragTag = savedInstanceState.getString("BUNDLE_KEY_FRAGMENT_TAG");
            Logger.debug("222 currentFragTag=" + currentFragTag);
            Tab tab = Tab.fromTag(currentFragTag);
            if (tab != null) {
                restoreTab(tab);
                return;
            }
        }
        selectTab(Tab.HOME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending burst check so no refresh runs against a destroyed activity.
        clickHandler.removeMessages(1000);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the same key that onCreate reads; this callback runs after onCreate, so the value
        // matches the one restoreTab used.
        currentFragTag = savedInstanceState.getString("BUNDLE_KEY_FRAGMENT_TAG");
        Logger.debug("currentFragTag=" + currentFragTag);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the visible tab's name for onCreate and onRestoreInstanceState to read back.
        outState.putString("BUNDLE_KEY_FRAGMENT_TAG", currentFragTag);
        super.onSaveInstanceState(outState);
    }
}
