// Stand-in for the Kongzue DialogV3 library (not served by any registry): a tip or loading dialog
// over android.app.Dialog, showing either a custom layout or the message text. One shows at a time.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.DialogSettings;

public class TipDialog {
    public enum TYPE {WARNING, SUCCESS}

    public interface OnBindView {
        void onBind(TipDialog dialog, View v);
    }

    private static TipDialog current;

    public boolean isShow;
    protected final AppCompatActivity activity;
    protected final String message;
    protected final TYPE type;
    private int customLayout;
    private OnBindView onBindView;
    private Dialog dialog;

    protected TipDialog(AppCompatActivity activity, String message, TYPE type) {
        this.activity = activity;
        this.message = message;
        this.type = type;
    }

    /**
     * DialogV3 shows the type's icon and closes itself after a short time; this stub ignores type
     * and the dialog stays open.
     */
    public static TipDialog show(AppCompatActivity activity, String message, TYPE type) {
        TipDialog tip = new TipDialog(activity, message, type);
        tip.showNoAutoDismiss();
        return tip;
    }

    public TipDialog setCustomView(int layoutResId, OnBindView onBindView) {
        this.customLayout = layoutResId;
        this.onBindView = onBindView;
        return this;
    }

    /**
     * This stub ignores the resource, while DialogV3 uses it as the dialog's background.
     */
    public TipDialog setBackgroundResId(int resId) {
        return this;
    }

    public void showNoAutoDismiss() {
        dismiss();
        View view;
        if (customLayout != 0) {
            view = LayoutInflater.from(activity).inflate(customLayout, null);
        } else {
            TextView text = new TextView(activity);
            text.setText(message);
            view = text;
        }
        dialog = new Dialog(activity);
        dialog.setCancelable(!DialogSettings.modalDialog);
        dialog.setContentView(view);
        if (onBindView != null) {
            onBindView.onBind(this, view);
        }
        dialog.show();
        isShow = true;
        current = this;
    }

    /** Closes the dialog that shows, if any. */
    public static void dismiss() {
        if (current != null) {
            current.dialog.dismiss();
            current.isShow = false;
            current = null;
        }
    }
}
