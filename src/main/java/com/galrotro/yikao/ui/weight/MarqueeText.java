/*
 * Scrolls the text sideways by posting the view itself as a Runnable: each tick moves the scroll
 * offset by speed pixels and jumps back to firstScrollX once it passes endX. A text change cancels
 * the pending tick, resets the offset and restarts after SCROLL_DELAYED. The next draw remeasures
 * the text and the view width. onDraw also times the gaps between draws and calls the listener
 * when one gap is much longer than the first gap it measured.
 */
package com.galrotro.yikao.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class MarqueeText  extends TextView implements Runnable {
	private String TAG = getClass().getSimpleName();
	private int textWidth;
	private int mTextWidth;
	private int endX;		//滚动结束的位置
	public int mCoordinateX;
	private int currentScrollX = 0;  //当前滚动的位置
	private int firstScrollX = 0;  //初始位置
	private boolean isStop = false; //是否停止滚动
	private static final int SCROLL_DELAYED = 1100;  //开始滚动前的延迟
	private int mWidth = 0;
	private int speed = 2;   //步长
	private int delayed = SCROLL_DELAYED;  //每次移动的时间间隔,移动间隔刷新时间
	private boolean isFirstDraw = true;  //是否第一次绘制
	private long mTime = 0;//用于存储循环计算的第上次计算的时间
	private long longs = 0; //用于记录一次绘制的间隔时间

	private OnMarqueeCompleteListener marqueeCompleteListener;

	public MarqueeText(Context context) {
		super(context);
	}

	public MarqueeText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean isFocused() {
		return true;
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {

	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {

	}

	/**
	 * One second later this arms the draw timer: with mTime and longs at -1, the next draw records
	 * a start time and the draw after it records the baseline interval.
	 */
	public void setOnMarqueeCompleteListener(OnMarqueeCompleteListener marqueeCompleteListener) {
		this.marqueeCompleteListener = marqueeCompleteListener;
		postDelayed(new Runnable() {
			@Override
			public void run() {
				mTime = -1;
				longs = -1;
			}
		}, 1000);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mTextWidth = (int) Math.abs(getPaint().measureText(getText().toString()));
		// Example: text 300 px wide in a view 200 px wide gives endX = 0 + 300 - 100 = 200, which
		// takes 100 steps of 2 px.
		endX = firstScrollX + textWidth - mWidth / 2;

		if (mTime == -1) {
			mTime = System.currentTimeMillis();
		} else if (longs == -1) {
			long time = System.currentTimeMillis();
			longs = time - mTime;
			mTime = time;
		} else if (longs != 0) {
			long time = System.currentTimeMillis();
			long thisLong = time - mTime;
			mTime = time;
			// 绘制间隔远大于正常间隔时，认为滚动已完成
			if (thisLong > 10 * longs) {
				if (marqueeCompleteListener != null) {
					Log.e("MarqueeText", "onDraw: MarqueeCompleteListener onMarqueeComplete");
					marqueeCompleteListener.onMarqueeComplete();
				}
			}
		}
		if (isFirstDraw) {
			getTextWidth();
			mWidth = getWidth();
			endX = firstScrollX + textWidth - mWidth / 2;
			Log.d(TAG, "endX========" + endX);
			isFirstDraw = false;
		}
	}

	// 这块主要是获得文字宽度：
	public void getTextWidth() {
		// A fresh Paint at the view's text size, so endX follows the text as drawn.
		Paint paint = new Paint();

		paint.setTextSize(getTextSize());
		textWidth = (int) paint.measureText(getText().toString());
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		Log.d(TAG, "onTextChanged");
		isStop = true;  //停止滚动
		// Drops any pending tick, so only one scroll loop runs when it restarts from the start
		// offset.
		removeCallbacks(this);
		currentScrollX = firstScrollX;
		scrollTo(currentScrollX, 0);
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		isFirstDraw = true;
		isStop = false;  //开始
		postDelayed(this, SCROLL_DELAYED);
	}

	@Override
	public void run() {
		Log.d(TAG, "run");
		// The step happens before the isStop check, so a stopped loop still moves once and is then
		// not posted again.
		currentScrollX += speed;
		scrollTo(currentScrollX, 0);
		if (isStop) {
			return;
		}
		if (currentScrollX >= endX) {
			scrollTo(firstScrollX, 0);
			currentScrollX = firstScrollX;
			// 走完一个循环后立即重新开始滚动
			postDelayed(this, 0);
		} else {
			// delayed equals SCROLL_DELAYED, so each 2 px step waits 1100 ms.
			postDelayed(this, delayed);
		}
	}

	/**
	 * 开始滚动
	 */
	public void startScroll() {
		isStop = false;  //开始
		removeCallbacks(this);
		postDelayed(this, SCROLL_DELAYED);
	}

	public interface OnMarqueeCompleteListener {
		void onMarqueeComplete();
	}

}
