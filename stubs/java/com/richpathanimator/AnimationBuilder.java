package com.richpathanimator;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import com.richpath.RichPath;

/**
 * Stand-in for RichPath's AnimationBuilder (the library is not served): animates the rotation of
 * its paths. One rotation value animates from the first path's current rotation to it.
 */
public class AnimationBuilder {
    private final RichPath[] paths;
    private float[] rotation;
    private Interpolator interpolator;
    private int repeatCount;
    private long duration = 300;

    AnimationBuilder(RichPath[] paths) {
        this.paths = paths;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public AnimationBuilder rotation(float... values) {
        this.rotation = values;
        return this;
    }

    public AnimationBuilder repeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public RichPathAnimator start() {
        ValueAnimator animator = rotation.length == 1
                ? ValueAnimator.ofFloat(paths[0].getRotation(), rotation[0])
                : ValueAnimator.ofFloat(rotation);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.setRepeatCount(repeatCount);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                for (RichPath path : paths) {
                    path.setRotation(value);
                }
            }
        });
        animator.start();
        return new RichPathAnimator(animator);
    }
}
