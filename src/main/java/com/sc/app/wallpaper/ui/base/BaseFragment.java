/*
 * Base fragment with the same four-state view switching as the activity base, limited to the
 * fragment's own view. It keeps the Context given to onAttach and returns it from getContext until
 * onDetach. It binds ButterKnife fields in onViewCreated, registers with EventBus there when
 * usesEventBus returns true, and undoes both in onDestroyView. showError and showEmpty look up
 * children of getView(), so they have to be called while the view exists.
 */
package com.sc.app.wallpaper.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.ids.ViewIds;
import app.ui.ids.core.util.MainThread;

import org.greenrobot.eventbus.EventBus;

/**
 * 这是一个封装了状态视图的基本片段 {@link androidx.fragment.app.Fragment}
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Last state set, compared in switchState to skip repeats; null until the first setViewState
     * call.
     */
    ViewState viewState;
    /**
     * Set in onAttach and cleared in onDetach, so getContext returns null outside that span.
     */
    Context hostContext;
    Unbinder unbinder;

    /**
     * Same logic as BaseActivity2.switchState: the targetState view becomes visible and every
     * other state view found under rootView is hidden.
     */
    public static void switchState(View rootView, ViewState viewState, ViewState targetState) {
        if (rootView != null && viewState == targetState) {
            return;
        }
        if (null != rootView) {
            for (ViewState stateInfo : ViewState.values()) {
                View childView = rootView.findViewById(stateInfo.viewId);
                if (childView == null) {
                    continue;
                }

                if (stateInfo == targetState) {
                    childView.setVisibility(View.VISIBLE);
                    if (stateInfo == ViewState.LOADING) {
                        // 加载状态无需额外处理
                    }
                } else {
                    childView.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setViewState(ViewState viewState) {
        switchState(getView(), this.viewState, viewState);

        this.viewState = viewState;
    }

    /**
     * Shows the error view with errorHint in its text view; a retry click switches to loading and,
     * when retry is non-null, runs it on the main thread 500 ms later.
     */
    public void showError(String errorHint, final Runnable retry) {
        setViewState(ViewState.ERROR);
        View rootView = getView().findViewById(ViewState.ERROR.viewId);
        TextView textView = rootView.findViewById(ViewIds.txtv);
        View clickRetry = rootView.findViewById(ViewIds.clickview_retry);
        if (textView != null) {
            textView.setText(errorHint);
        }
        if (clickRetry != null) {
            clickRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setViewState(ViewState.LOADING);
                    if (retry != null) {
                        MainThread.getHandler().postDelayed(retry, 500);
                    }
                }
            });
        }
    }

    /**
     * True only while the fragment is added and its activity is neither finishing nor destroyed.
     */
    public boolean isReady() {
        return isAdded() && isActivityAlive();
    }

    /**
     * Like showError but with no text to set; a retry click switches to loading and posts retry to
     * the main thread after 500 ms.
     */
    public void showEmpty(final Runnable retry) {
        setViewState(ViewState.EMPTY);
        View rootView = getView().findViewById(ViewState.EMPTY.viewId);
        View clickRetry = rootView.findViewById(ViewIds.clickview_retry);
        if (clickRetry != null) {
            clickRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setViewState(ViewState.LOADING);
                    MainThread.getHandler().postDelayed(retry, 500);
                }
            });
        }
    }

    /**
     * Returns the stored hostContext instead of the framework's value, so the result follows
     * onAttach and onDetach.
     */
    @Override
    public Context getContext() {
        return hostContext;
    }

    public boolean isActivityAlive() {
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed();
    }

    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (usesEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.hostContext = null;
    }

    /**
     * Binding and register(this) here pair with unbind and unregister(this) in onDestroyView, once per view
     * lifetime.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (usesEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Each state holds the id of its container view; a layout only needs the ones it uses, because
     * switchState skips ids it cannot find.
     */
    public static enum ViewState {
        LOADING(ViewIds.state_view_loading),
        EMPTY(ViewIds.state_view_empty),
        SUCCESS(ViewIds.state_view_success),
        ERROR(ViewIds.state_view_error);
        public int viewId;

        ViewState(int resId) {
            this.viewId = resId;
        }
    }
}
