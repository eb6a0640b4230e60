/*
 * Draws a slide-to-verify bar with a square thumb. onTouchEvent moves thumbX with the finger,
 * within the track. On release it either sets completed and calls the listener, or sends thumbX
 * back to 0. Once completed, touches are refused and onDraw shows the thumb at the far end with
 * 验证通过; nothing here clears completed again.
 */
package com.galrotro.yikao.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide to verify: the thumb follows the finger; dragging it to the end locks it there and tells the
 * listener, letting go earlier sends it back to the start.
 */
public class CustomSwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float thumbX;
    /**
     * Once set it is never cleared, so the listener fires at most once per view.
     */
    private boolean completed;
    private ScrollCompletedListener listener;

    public CustomSwitchView(Context context) {
        this(context, null);
    }

    public CustomSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollCompletedListener(ScrollCompletedListener listener) {
        this.listener = listener;
    }

    /**
     * The thumb is a square as wide as the view is tall.
     */
    private float thumbWidth() {
        return getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 48 dp of height, for example 144 px at density 3, unless the parent's spec
        // decides otherwise; the width follows the spec.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false once done means no later gesture is handled by this view.
        if (completed) {
            return false;
        }
        float end = getWidth() - thumbWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The thumb centres on the finger, limited to 0..end. For example, width 600 and
                // height 100 give end 500, and a touch at x 320 puts thumbX at 270.
                thumbX = Math.max(0, Math.min(end, event.getX() - thumbWidth() / 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a release with the thumb held at end completes; any release short of it
                // sends the thumb back to 0.
                if (thumbX >= end) {
                    completed = true;
                    if (listener != null) {
                        listener.scrollCompleted();
                    }
                } else {
                    thumbX = 0;
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(completed ? Color.rgb(129, 199, 132) : Color.rgb(224, 224, 224));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.rgb(33, 33, 33));
        paint.setTextSize(getHeight() / 3f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(completed ? "验证通过" : "向右滑动验证", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
        paint.setColor(Color.rgb(30, 111, 217));
        // Once completed, the thumb is drawn at the end regardless of thumbX.
        float x = completed ? getWidth() - thumbWidth() : thumbX;
        canvas.drawRect(x, 0, x + thumbWidth(), getHeight(), paint);
    }

    public interface ScrollCompletedListener {
        void scrollCompleted();
    }
}
