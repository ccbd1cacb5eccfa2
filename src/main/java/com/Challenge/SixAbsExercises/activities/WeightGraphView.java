/*
 * Custom View that plots a list of weights as dots joined by lines, spaced evenly from left to
 * right with a margin of 10 pixels on each side. The vertical scale runs from the smallest weight
 * at the bottom to the largest at the top. setWeights stores the list and calls invalidate, which
 * makes onDraw run again with the new list.
 */
package com.Challenge.SixAbsExercises.activities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Draws the saved weights as a line graph, oldest on the left, scaled between the lightest and
 * the heaviest.
 */
public class WeightGraphView extends View {

    /**
     * Set only through setWeights; null means there is nothing to draw.
     */
    List<Float> weights;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WeightGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1976D2);
        paint.setStrokeWidth(6);
    }

    void setWeights(List<Float> weights) {
        this.weights = weights;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (weights == null) {
            return;
        }
        float min = Collections.min(weights);
        // The floor of 1 keeps the division finite when every weight is equal, which puts all
        // points on the bottom line.
        float range = Math.max(Collections.max(weights) - min, 1);
        // With one weight the divisor is 1 and the point sits at x=10. Width 420 with 5 weights
        // gives stepX 100, so x runs 10, 110, 210, 310, 410.
        float stepX = (getWidth() - 20f) / Math.max(weights.size() - 1, 1);
        float lastX = 0, lastY = 0;
        for (int i = 0; i < weights.size(); i++) {
            float x = 10 + i * stepX;
            // Screen y grows downward, so the offset from min is subtracted. Height 220 with
            // weights 70 and 68.5 gives range 1.5: 68.5 lands at y=210 and 70 at
            // 220-10-1.5/1.5*200=10.
            float y = getHeight() - 10 - (weights.get(i) - min) / range * (getHeight() - 20);
            canvas.drawCircle(x, y, 8, paint);
            // A line needs the previous point, so the first point gets only its dot.
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            lastX = x;
            lastY = y;
        }
    }
}
