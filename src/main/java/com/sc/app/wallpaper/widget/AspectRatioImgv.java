/*
 * Image view that derives its height from its measured width and an integer width:height pair, and
 * clips its drawing to a rounded rectangle when a corner radius is set. The ratio and radius come
 * from XML attributes or from the setters. onLayout keeps the clip bounds equal to the view size,
 * and draw uses those bounds together with the two paints prepared by initPaints.
 */
package com.sc.app.wallpaper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.wallpaper.lib.core.R;

public class AspectRatioImgv extends AppCompatImageView {

    /**
     * Clip area in view coordinates, refreshed in onLayout; draw reads it, so it stays empty until
     * the first layout.
     */
    private final RectF bounds = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint shapePaint = new Paint();
    private int cornerRadius = 0;
    /**
     * A 0 in either aspect field turns ratio sizing off, and onMeasure then defers to the base
     * class.
     */
    int aspectWidth;
    int aspectHeight;

    public AspectRatioImgv(Context context) {
        super(context);
    }

    public AspectRatioImgv(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImgv);
        String aspectRatioStr = a.getString(R.styleable.AspectRatioImgv_ar_aspect_ratio);
        setAspectRatio(aspectRatioStr);
        cornerRadius = a.getDimensionPixelOffset(R.styleable.AspectRatioImgv_ar_corner_radius, 0);
        initPaints();
        setCornerRadius(cornerRadius);
        a.recycle();
    }

    /**
     * Only stores the values; it requests neither a new layout nor a redraw, so they take effect
     * at the next measure pass.
     */
    public void setAspectValues(int aspectWidth, int aspectHeight) {
        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws a white rounded rectangle into an offscreen layer, then renders the image in a
        // nested layer whose SRC_IN paint keeps only pixels where that rectangle is opaque; the
        // two restores composite the inner layer, then the outer one.
        if (cornerRadius > 0) {
            canvas.saveLayer(bounds, shapePaint, Canvas.ALL_SAVE_FLAG);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shapePaint);
            canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            canvas.restore();
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    public float getAspectRatio() {
        return aspectWidth * 1.0f / aspectHeight;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        bounds.set(
                0,
                0,
                width,
                height);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectWidth == 0 || aspectHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            // Height follows width: for example ratio 9:16 at width 1080 gives 1080 * 16 / 9 =
            // 1920, and integer division truncates any remainder.
            int height = width * aspectHeight / aspectWidth;
            setMeasuredDimension(width, height);
        }
    }

    private void initPaints() {
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        shapePaint.setAntiAlias(true);
        shapePaint.setColor(Color.WHITE);
    }

    public void setAspectRatio(String aspectRatio) {
        if (aspectRatio != null) {
            // For example " 16:9 " trims to "16:9" and splits into "16" and "9"; "16" alone or
            // "a:b" throws IllegalArgumentException, and null keeps the current values.
            String[] trim = aspectRatio.trim().split(":");
            if (trim.length != 2) {
                throw new IllegalArgumentException("aspectRatio must be \"x:y\"");
            }
            try {
                aspectWidth = Integer.parseInt(trim[0]);
                aspectHeight = Integer.parseInt(trim[1]);
            } catch (Exception e) {
                throw new IllegalArgumentException("aspectRatio must be \"x:y\"");
            }
        }
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        // Paints are re-initialised and the view invalidated so the next draw uses the new radius;
        // 0 or less draws without clipping.
        initPaints();
        invalidate();
    }
}
