/*
 * Base activity that switches among loading, empty, success and error views found in the window.
 * It binds ButterKnife fields when content is set, registers with EventBus when a subclass opts
 * in, and reports pause and resume to MobclickAgent when App enables it. Subclasses pick features
 * by overriding usesButterKnife and usesEventBus, and onDestroy releases what setContentView set
 * up.
 */
package com.sc.app.wallpaper.ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sc.app.baseapp.App;
import com.umeng.analytics.MobclickAgent;

import app.ui.ids.ViewIds;
import app.ui.ids.core.util.MainThread;

import org.greenrobot.eventbus.EventBus;

/**
 * 这是一个封装了状态视图的基本活动 {@link androidx.appcompat.app.AppCompatActivity}
 */
public abstract class BaseActivity2 extends AppCompatActivity {
    BaseFragment.ViewState viewState;
    Unbinder unbinder;

    /**
     * Makes only the targetState view visible and hides every other state view found under
     * rootView, skipping states whose view id is absent. With a non-null root, an unchanged state
     * returns early; a null root does nothing.
     */
    public static void switchState(View rootView, BaseFragment.ViewState viewState, BaseFragment.ViewState targetState) {
        if (rootView != null && viewState == targetState) {
            return;
        }
        if (null != rootView) {
            for (BaseFragment.ViewState stateInfo : BaseFragment.ViewState.values()) {
                View childView = rootView.findViewById(stateInfo.viewId);
                if (childView == null) {
                    continue;
                }

                if (stateInfo == targetState) {
                    childView.setVisibility(View.VISIBLE);
                    if (stateInfo == BaseFragment.ViewState.LOADING) {
                        // 加载状态无需额外处理
                    }
                } else {
                    childView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The stored state is what the next call compares against, so repeated calls with the same
     * state skip the view walk.
     */
    public void setViewState(BaseFragment.ViewState viewState) {
        switchState(getRootView(), this.viewState, viewState);
        this.viewState = viewState;
    }

    /**
     * Shows the empty view and wires its retry control: a click switches to loading and runs retry
     * on the main thread 500 ms later.
     */
    public void showEmpty(final Runnable retry) {
        setViewState(BaseFragment.ViewState.EMPTY);
        View rootView = getRootView().findViewById(BaseFragment.ViewState.EMPTY.viewId);
        View clickRetry = rootView.findViewById(ViewIds.clickview_retry);
        if (clickRetry != null) {
            clickRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setViewState(BaseFragment.ViewState.LOADING);
                    MainThread.getHandler().postDelayed(retry, 500);
                }
            });
        }
    }

    public boolean usesButterKnife() {
        return true;
    }

    public boolean usesEventBus() {
        return false;
    }

    /**
     * True while the activity is neither finishing nor destroyed; isReady and isDead are derived
     * from it.
     */
    public boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    public boolean isReady() {
        return isAlive();
    }

    public boolean isDead() {
        return !isAlive();
    }

    public Context asContext() {
        return this;
    }

    public Activity asActivity() {
        return this;
    }

    /**
     * Releases the ButterKnife binding held in unbinder and, for EventBus subclasses, removes this
     * subscriber.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (usesButterKnife()) {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }
        if (usesEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * State views are looked up from the window's decor view, so they can sit anywhere in the
     * layout.
     */
    public View getRootView() {
        return asActivity().getWindow().getDecorView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are reported to MobclickAgent only when App enables Umeng.
        if (App.isUmengEnabled()) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (App.isUmengEnabled()) {
            MobclickAgent.onResume(this);
        }
    }

    /**
     * Binding happens inside setContentView, so fields are bound as soon as subclasses call it.
     * Only the View overload also calls register(this).
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (usesButterKnife()) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if (usesButterKnife()) {
            unbinder = ButterKnife.bind(this);
        }
        if (usesEventBus()) {
            EventBus.getDefault().register(this);
        }
    }
}
