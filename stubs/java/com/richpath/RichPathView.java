package com.richpath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RichPath's RichPathView (the library is not served). Instead of reading a vector
 * drawable it holds a fixed set of eight leaves, part1leaf1 ... part4leaf2, two per quarter around
 * the centre, each drawn as a solid oval in its own colour and rotated about the view's centre.
 */
public class RichPathView extends View {
    private static final int[] COLORS = {
            Color.rgb(46, 125, 50), Color.rgb(102, 187, 106),
            Color.rgb(21, 101, 192), Color.rgb(100, 181, 246),
            Color.rgb(198, 40, 40), Color.rgb(239, 154, 154),
            Color.rgb(249, 168, 37), Color.rgb(255, 241, 118)};

    private final List<RichPath> paths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int part = 1; part <= 4; part++) {
            for (int leaf = 1; leaf <= 2; leaf++) {
                RichPath path = new RichPath("part" + part + "leaf" + leaf, COLORS[paths.size()]);
                path.view = this;
                paths.add(path);
            }
        }
    }

    public RichPath findRichPathByName(String name) {
        for (RichPath path : paths) {
            if (path.getName().equals(name)) {
                return path;
            }
        }
        return null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cx = w / 2f;
        float cy = h / 2f;
        float radius = Math.min(w, h) / 2f;
        for (int i = 0; i < paths.size(); i++) {
            RichPath path = paths.get(i);
            // quarter i/2 points up, right, down or left; its two leaves lean 25 degrees apart
            double angle = Math.toRadians(90 * (i / 2) + (i % 2 == 0 ? -25 : 25) - 90);
            float x = cx + (float) Math.cos(angle) * radius * 0.55f;
            float y = cy + (float) Math.sin(angle) * radius * 0.55f;
            float r = radius * 0.25f;
            path.reset();
            path.addOval(x - r, y - r, x + r, y + r, android.graphics.Path.Direction.CW);
            path.setPivot(cx, cy);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (RichPath path : paths) {
            paint.setColor(path.getFillColor());
            canvas.save();
            canvas.rotate(path.getRotation(), path.getPivotX(), path.getPivotY());
            canvas.drawPath(path, paint);
            canvas.restore();
        }
    }
}
