package com.norbera.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norbera.tools.R;

public class DialogUtils extends Dialog {

    /**
     * Each create call builds a new dialog around the given view. create uses the App_tools_dialog
     * theme, the overload takes any theme, and create_match also fills the height.
     */
    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public DialogUtils create(View view) {
            DialogUtils dialog = new DialogUtils(context, R.style.App_tools_dialog);
            // The view is added with these params first and only then set as the content, with the
            // params it now holds (setContentView(view) alone would fill the height). In the
            // reverse order addContentView would fail, because the view would already have a
            // parent.
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(view, view.getLayoutParams());
            return dialog;
        }

        public DialogUtils create(View view, int resourceId) {
            DialogUtils dialog = new DialogUtils(context, resourceId);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(view, view.getLayoutParams());
            return dialog;
        }

        public DialogUtils create_match(View view) {
            DialogUtils dialog = new DialogUtils(context, R.style.App_tools_dialog);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setContentView(view);
            return dialog;
        }
    }

    /**
     * This is the context given to the constructor, kept as passed.
     */
    Context context;

    public DialogUtils(Context context) {
        super(context);
        this.context = context;
    }

    public DialogUtils(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }
}
