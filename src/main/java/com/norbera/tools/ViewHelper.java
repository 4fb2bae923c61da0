/*
 * Shows one shared loading dialog and success or warning tips through the kongzue dialog library,
 * falling back to ToastUtil toasts. initialization sets global DialogSettings styles for later
 * dialogs. showLoading, hiddenLoading and isShowLoading share the static kProgressHUD and
 * tipTextView. While a loading dialog is showing, further showLoading calls only update its text,
 * and hiddenLoading dismisses it and clears the reference. Dialogs need a Context that resolves to
 * an AppCompatActivity.
 */
package com.norbera.tools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norbera.android.jdk.Strings;
import com.norbera.android.utils.Contexts;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

public class ViewHelper {
    private static View kProgressSpinner;
    /**
     * The current loading dialog, or null after hiddenLoading.
     */
    private static TipDialog kProgressHUD;
    /**
     * Message view captured when the custom layout is bound. It is reused to change the text of a
     * dialog that is already showing.
     */
    private static TextView tipTextView;

    /**
     * The settings are static fields on DialogSettings, so they apply to dialogs shown after this
     * call.
     */
    public static void initialization(boolean debugMode) {
        DialogSettings.init();
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.DARK;

        DialogSettings.tipTheme = DialogSettings.THEME.DARK;
        DialogSettings.DEBUGMODE = debugMode;
        DialogSettings.autoShowInputKeyboard = true;
        DialogSettings.modalDialog = true;
    }

    public static void showLoading(Context context) {
        showLoading(context, "");
    }

    public static void showLoading(Context context, String content) {
        Activity activity = Contexts.findActivity(context);
        // When the resolved activity is not an AppCompatActivity, including null, no loading
        // dialog is shown and nothing is reported.
        if (!(activity instanceof AppCompatActivity)) return;

        // A new dialog is built only when none exists or the last one is no longer showing;
        // otherwise the existing one is reused.
        if (kProgressHUD == null || !kProgressHUD.isShow) {
            kProgressHUD = WaitDialog.show(((AppCompatActivity) activity), "")
                    .setCustomView(R.layout.mdroid_load_dialog, new TipDialog.OnBindView() {
                        @Override
                        public void onBind(TipDialog dialog, View v) {
                            tipTextView = v.findViewById(R.id.tipTextView);
                            // Null or empty content hides the message line.
                            if (!Strings.isEmptyOrNull(content)) {
                                tipTextView.setText(content);
                                tipTextView.setVisibility(View.VISIBLE);
                            } else {
                                tipTextView.setVisibility(View.GONE);
                            }

                            ViewParent viewParent = v.getParent();
                            if (viewParent != null) {
                                ViewGroup viewGroup = (ViewGroup) viewParent;
                                // The parent is shrunk to wrap its content; the cast assumes the
                                // parent is a ViewGroup.
                                viewGroup.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                viewGroup.requestLayout();
                            }
                        }
                    })
                    .setBackgroundResId(0);
            // hiddenLoading is the path that dismisses this dialog and clears kProgressHUD.
            kProgressHUD.showNoAutoDismiss();
        } else if (tipTextView != null) {
            if (!Strings.isEmptyOrNull(content)) {
                tipTextView.setText(content);
                tipTextView.setVisibility(View.VISIBLE);
            } else {
                tipTextView.setVisibility(View.GONE);
            }
        }
    }

    public static void hiddenLoading() {
        // If the dialog closed by other means, isShow is false and the stale reference stays until
        // the next showLoading replaces it.
        if (kProgressHUD != null && kProgressHUD.isShow) {
            try {
                if (kProgressSpinner != null && kProgressSpinner.getParent() != null)
                    ((ViewGroup) kProgressSpinner.getParent()).removeView(kProgressSpinner);

                TipDialog.dismiss();
            } catch (Exception ignored) {
            } finally {
                // The reference is cleared even when dismissal throws, so the next showLoading
                // always builds a fresh dialog.
                kProgressHUD = null;
            }
        }
    }

    public static boolean isShowLoading() {
        return kProgressHUD != null && kProgressHUD.isShow;
    }

    public static void showSuccess(Context context, String content) {
        Activity activity = Contexts.findActivity(context);
        if (!(activity instanceof AppCompatActivity)) {
            // Without an AppCompatActivity the tip becomes a toast, and ToastUtil.show repeats its
            // previous toast when the text is empty.
            ToastUtil.show(context, Strings.stringNotNull(content));
            return;
        }

        TipDialog.show(((AppCompatActivity) activity), content, TipDialog.TYPE.SUCCESS);
    }

    public static void showWarning(Context context, String content) {
        Activity activity = Contexts.findActivity(context);
        if (!(activity instanceof AppCompatActivity)) {
            ToastUtil.show(context, Strings.stringNotNull(content));
            return;
        }

        TipDialog.show(((AppCompatActivity) activity), content, TipDialog.TYPE.WARNING);
    }

    public static void showError(Context context, String content) {
        // Errors always use a toast, even inside an AppCompatActivity.
        ToastUtil.show(context, Strings.stringNotNull(content));
    }

    private static RotateAnimation createRotateAnimation() {
        // Makes one full turn around the view's centre every 300 ms at constant speed, repeating
        // without end.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        rotate.setDuration(300);//设置动画持续周期
        rotate.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        rotate.setRepeatMode(RotateAnimation.RESTART);//设置重复模式
        rotate.setRepeatCount(RotateAnimation.INFINITE);//循环次数
        return rotate;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Only views whose layout params support margins change; others are left as they are.
        // Values are in pixels, and requestLayout makes the new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
