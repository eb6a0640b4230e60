/*
 * Draws progress as a ring with its percentage in the middle. setProgress and setMaxProgress store
 * values and invalidate. onDraw computes the percentage through getPercent, then draws a grey full
 * ring, a blue arc for the progress and the text.
 */
package com.galrotro.yikao.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress, and the percentage in its middle.
 */
public class CustomCircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    /**
     * Starts at 100, so by default progress reads directly as a percentage.
     */
    private int maxProgress = 100;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public int getPercent() {
        // Widened to long so 100 × progress cannot overflow; a max of 0 or less gives 0. For
        // example, progress 30 of max 120 gives 3000 / 120 = 25. Progress above the max is not
        // capped.
        return maxProgress <= 0 ? 0 : (int) (100L * progress / maxProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width and the oval is inset by that much; for example,
        // 120 px wide gives a 10 px stroke on the oval from 10 to 110.
        float stroke = getWidth() / 12f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(30, 111, 217));
        // Starts at −90 degrees, the top, and sweeps clockwise; 25 % sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * getPercent() / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() / 5f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Adding a third of the text size to the centre line sets the digits roughly in the
        // vertical middle.
        canvas.drawText(getPercent() + "%", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}
