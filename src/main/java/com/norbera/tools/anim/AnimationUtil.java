/*
 * Static helpers that each build one view animation and start it at once on the given Android
 * View. The effects are a rotation about the view's centre, an endless pulse that grows and
 * shrinks, an endless slide down and back, and a delayed fade-in with growth. No state is shared
 * between calls.
 */
package com.norbera.tools.anim;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    /**
     * 旋转动画
     */
    public static void showRotateAnimation(View view, int start, int end) {
        // Drops any animation still attached, such as an endless one from the methods below,
        // before this rotation starts.
        view.clearAnimation();
        // The pivot uses the measured size in pixels, so a 100x60 view turns about (50, 30); a
        // view not yet measured turns about its top-left corner.
        float x = view.getMeasuredWidth() / 2.0f;
        float y = view.getMeasuredHeight() / 2.0f;
        RotateAnimation rotateAnimation = new RotateAnimation(start, end, x, y);
        rotateAnimation.setDuration(300);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        // Fill-after holds the end angle once the 300 ms run ends, so the view stays rotated.
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    /**
     * 旋转动画
     */
    public static void hideRotateAnimation(View view, int start, int end) {
        // Same steps as showRotateAnimation; only the angles the caller passes differ.
        view.clearAnimation();
        float x = view.getMeasuredWidth() / 2.0f;
        float y = view.getMeasuredHeight() / 2.0f;
        RotateAnimation rotateAnimation = new RotateAnimation(start, end, x, y);
        rotateAnimation.setDuration(300);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    /**
     * 以中心缩放 1 - 1.3 往复，重量上升动画
     */
    public static void showWeightTopAnimation(View view) {
        view.clearAnimation();
        ScaleAnimation animation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        // With reverse mode, each one-second pass grows from 1 to 1.3 or shrinks back, and this
        // repeats until the view's animation is cleared.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    /**
     * 沿 Y 轴滑动 0 - 0.3 往复，重量下降动画
     */
    public static void showWeightBottomAnimation(View view) {
        view.clearAnimation();
        // Offsets are fractions of the view's own size, so the Y target is 0.3 times its height:
        // 30 px for a 100 px tall view.
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0.3f);
        translateAnimation.setDuration(1000);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translateAnimation);
    }

    /**
     * 淡入并从中心放大
     */
    public static void showZoomAnimation(View view) {
        // Passing true makes both child animations share the linear interpolator set below.
        AnimationSet set = new AnimationSet(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        set.addAnimation(alphaAnimation);

        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(animation);

        set.setInterpolator(new LinearInterpolator());
        set.setDuration(500);
        set.setFillAfter(true);
        set.setStartOffset(200);
        view.startAnimation(set);
    }

}
