/*
 * A LinearLayout that takes part in nested scrolling as a parent. It accepts any nested scroll
 * that includes the vertical axis and records it through NestedScrollingParentHelper. It consumes
 * no distance before or after the child scrolls, so the child keeps all of it. Measuring and
 * layout are plain LinearLayout.
 */
package com.norbera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

public class NetscrollLinearLayout extends LinearLayout implements NestedScrollingParent2 {
    public NetscrollLinearLayout(Context context) {
        this(context,null);
    }

    public NetscrollLinearLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public NetscrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context,attrs,defStyleAttr,0);
    }

    public NetscrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Every constructor chains here, so the helper always exists before nested-scroll
        // callbacks arrive.
        parentHelper = new NestedScrollingParentHelper(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    private NestedScrollingParentHelper parentHelper;

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Bit test on the axes mask: vertical, or vertical plus horizontal, returns true.
        // Horizontal only returns false, and no further nested callbacks then come for that
        // scroll.
        if ((axes & ViewCompat.SCROLL_AXIS_VERTICAL)!=0){
            return true;
        }
        return false;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    /**
     * consumed is left untouched, so the child scrolls by the whole dy.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {

    }

    /**
     * Distance the child could not use is dropped rather than scrolled here.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
    }

    /**
     * Reports the axes stored by onNestedScrollAccepted and cleared again by onStopNestedScroll.
     */
    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }
}
