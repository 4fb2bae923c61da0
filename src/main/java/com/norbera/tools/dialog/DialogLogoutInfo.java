/*
 * Shows a message in a dialog that only its single button can close. Pressing the button cancels
 * the dialog and then calls the listener set through setOnCancelListener2. The text is kept in
 * mContent so that show(String) works before the layout exists: onCreate runs on the first show,
 * and onStart applies the text again while sizing the window to full width and wrap-content
 * height.
 */
package com.norbera.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.norbera.android.jdk.Strings;
import com.norbera.tools.R;
import com.norbera.tools.component4.activity.A4xxHelper;

public class DialogLogoutInfo extends Dialog {

    private TextView textView;
    private A4xxHelper.OnDismissListener mOnDismissListener;
    private String mContent = "";

    public DialogLogoutInfo(Context context) {
        super(context, R.style.App_tools_dialog_alpha);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout_info);
        // With both set to false, neither the back key nor a tap outside closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        textView = findViewById(R.id.dialog_logout_info_id_content);
        Button action = findViewById(R.id.dialog_logout_info_id_action);
        action.setOnClickListener(v -> {
            // cancel() runs before the listener, so the dialog is already closing when onDismiss
            // fires.
            cancel();
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
    }

    public void show(String content) {
        mContent = Strings.stringNotNull(content);
        // textView stays null until the first show runs onCreate; onStart then sets the text from
        // mContent.
        if (textView != null) {
            textView.setText(mContent);
        }
        super.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any exception here, including a null window, is printed rather than thrown.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This sits in finally, so the text is still applied when the window sizing fails.
            textView.setText(mContent);
        }
    }

    @Override
    public void show() {
        // Unlike show(String), this leaves mContent as it is, so onStart shows the last text that
        // was set.
        super.show();
    }

    public void setOnCancelListener2(A4xxHelper.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }
}
