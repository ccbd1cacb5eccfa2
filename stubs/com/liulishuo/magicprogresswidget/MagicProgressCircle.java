// Stand-in for the MagicProgressCircle widget, which is not served here: a view that draws the
// given share of a ring.
package com.liulishuo.magicprogresswidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MagicProgressCircle extends View {

    private float percent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    /**
     * This stub reads none of the widget's own XML attributes, such as its percent or colors,
     * unlike the library widget, which applies them.
     */
    public MagicProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ring.set(4, 4, getWidth() - 4, getHeight() - 4);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(0xFF1976D2);
        canvas.drawArc(ring, -90, 360 * percent, false, paint);
    }
}
