/*
 * Pager that stays inert until scrolling is enabled, and then decides for each gesture whether to
 * take the touch away from its children. dispatchTouchEvent records the time of each finger-up,
 * and a page-change listener tracks the scroll state. onInterceptTouchEvent combines the two so
 * that a quick new tap on a pager that is still moving goes to the children. Direction is judged
 * once per gesture from the DOWN position, and onTouchEvent only feeds ViewPager when that
 * judgement or the scroll state allows it.
 */
package com.norbera.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * ViewPager that only takes over clearly horizontal drags and can have scrolling switched off.
 */
public class ViewPagerImpl2 extends ViewPager {
    /**
     * Window in milliseconds after the last finger-up during which a DOWN on a moving pager is
     * left to the children.
     */
    private static final long QUICK_CLICK_DELAY_TIME = 1000;
    /**
     * Starts false, so a new pager neither intercepts nor handles touches until
     * setScrollEnable(true) is called.
     */
    private boolean isScrollable = false;
    private int mCurrentScrollState, mPosition, mHeight = 0;
    private Method completeScroll;
    private Field mScrollStateField;
    /**
     * Position of the last DOWN, the origin used to judge a drag's direction.
     */
    private float mX, mY;
    private int minTouchSlop;
    /**
     * True once the current gesture is judged horizontal; from then on onInterceptTouchEvent
     * returns true for the rest of the gesture.
     */
    private boolean mScrollXAble;
    /**
     * Whether a direction has been decided for this gesture; while both are false, each MOVE tests
     * again from the DOWN point.
     */
    private boolean isX, isY;
    /**
     * Set on every UP or CANCEL by dispatchTouchEvent, which sees events before any interception.
     */
    private long lastUpTime = 0;

    public ViewPagerImpl2(Context context) {
        super(context);
        init(context);
    }

    public ViewPagerImpl2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minTouchSlop = configuration.getScaledTouchSlop();
        // The listener keeps mCurrentScrollState current; the touch handlers compare it with
        // SCROLL_STATE_IDLE and SCROLL_STATE_SETTLING.
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mCurrentScrollState = state;
            }

        });
    }

    public boolean isScrollable() {
        return isScrollable;
    }

    public void setScrollEnable(boolean enable) {
        isScrollable = enable;
        postInvalidateOnAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Looks up, by reflection, a one-argument completeScroll method and the mScrollState field
        // on the direct superclass of the runtime class. Any failure is printed and leaves the
        // handles not yet found as null.
        try {
            Class classz = this.getClass().getSuperclass();
            for (Method method : classz.getDeclaredMethods()) {
                Class[] params = method.getParameterTypes();
                if (method.getName().equals("completeScroll")
                        && params.length == 1) {
                    completeScroll = method;
                    completeScroll.setAccessible(true);
                }
            }
            mScrollStateField = classz.getDeclaredField("mScrollState");
            mScrollStateField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the reflective handles; onAttachedToWindow looks them up again on the next attach.
        if (completeScroll != null)
            completeScroll = null;
        if (mScrollStateField != null)
            mScrollStateField = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the height after ViewPager has measured itself.
        mHeight = getMeasuredHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastUpTime = System.currentTimeMillis();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling disabled, nothing is intercepted and children receive every event.
        if (!isScrollable) return false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastUpTime = System.currentTimeMillis();
                break;
        }
        // a new touch shortly after the last one while the pager is still moving is left to the children
        if (mCurrentScrollState != SCROLL_STATE_IDLE && ev.getAction() == MotionEvent.ACTION_DOWN && (System.currentTimeMillis() - lastUpTime) <= QUICK_CLICK_DELAY_TIME) {
            // Clearing the flags here stops a horizontal decision left over from the earlier
            // gesture from intercepting this one.
            mScrollXAble = isY = isX = false;
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mX = ev.getX();
            mY = ev.getY();
            mScrollXAble = isY = isX = false;
        }

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!isX && !isY) {
                float xl = ev.getX() - mX;
                float yl = ev.getY() - mY;
                // Horizontal needs the x distance to be more than twice the y distance and beyond
                // touch slop. For example, with a slop of 16, dx 30 and dy 10 give isX, while dx
                // 30 and dy 20 give neither, so the next MOVE tests again.
                isX = Math.abs(xl) * 0.5f > Math.abs(yl) && (Math.abs(xl) > minTouchSlop);
                isY = Math.abs(yl) * 0.5f > Math.abs(xl) && (Math.abs(yl) > minTouchSlop);
                if (isX && !isY) {
                    mScrollXAble = true;
                } else {
                    mScrollXAble = false;
                }
            }
        }
        // Even without a horizontal decision, ViewPager's own intercept logic may still take the
        // gesture.
        return mScrollXAble || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unconsumed, so it goes back up to the parent.
        if (!isScrollable) return false;
        // Events are passed to ViewPager after a horizontal drag was recognised, and also when no
        // child took the touch, unless the pager is still settling (a new touch then is left alone).
        return isScrollable && (mScrollXAble || mCurrentScrollState != SCROLL_STATE_SETTLING) ? super.onTouchEvent(ev) : false;
    }
}
