package com.richpath;

import android.graphics.Path;

/**
 * Stand-in for RichPath's RichPath (the library is not served): a named path with a fill colour
 * and a rotation about its pivot; a change of rotation redraws the view that holds it.
 */
public class RichPath extends Path {
    private final String name;
    /**
     * Fixed at construction, unlike RichPath, which changes it through setFillColor.
     */
    private final int fillColor;
    private float rotation;
    private float pivotX;
    private float pivotY;
    RichPathView view;

    RichPath(String name, int fillColor) {
        this.name = name;
        this.fillColor = fillColor;
    }

    public String getName() {
        return name;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        if (view != null) {
            view.invalidate();
        }
    }

    public float getPivotX() {
        return pivotX;
    }

    public float getPivotY() {
        return pivotY;
    }

    void setPivot(float pivotX, float pivotY) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }
}
