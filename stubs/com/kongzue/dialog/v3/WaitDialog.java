// Stand-in for the Kongzue DialogV3 library (not served by any registry): the loading dialog,
// built but not shown until showNoAutoDismiss.
package com.kongzue.dialog.v3;

import androidx.appcompat.app.AppCompatActivity;

public class WaitDialog extends TipDialog {

    private WaitDialog(AppCompatActivity activity, String message) {
        super(activity, message, null);
    }

    public static TipDialog show(AppCompatActivity activity, String message) {
        return new WaitDialog(activity, message);
    }
}
