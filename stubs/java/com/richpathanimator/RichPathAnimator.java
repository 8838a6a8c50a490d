package com.richpathanimator;

import android.animation.ValueAnimator;

import com.richpath.RichPath;

/**
 * Stand-in for RichPath's RichPathAnimator (the library is not served): a running animation of
 * some paths, made by animate(...).start(); cancel stops it where it is.
 */
public class RichPathAnimator {
    private final ValueAnimator animator;

    RichPathAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    public static AnimationBuilder animate(RichPath... paths) {
        return new AnimationBuilder(paths);
    }

    public void cancel() {
        animator.cancel();
    }
}
