// Stand-in for the mylhyl CircleDialog library (com.mylhyl.circledialog, not served by any
// registry): a list dialog with a negative button, shown as an androidx DialogFragment.
package com.mylhyl.circledialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class CircleDialog {

    public static class Builder {
        private final FragmentActivity activity;
        private final CircleDialogFragment fragment = new CircleDialogFragment();

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /** items: an array of the texts to list; a tap closes the dialog and reaches the listener. */
        public Builder setItems(Object items, AdapterView.OnItemClickListener listener) {
            fragment.items = (Object[]) items;
            fragment.itemListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            fragment.negativeText = text;
            fragment.negativeListener = listener;
            return this;
        }

        public DialogFragment show() {
            fragment.show(activity.getSupportFragmentManager(), "circleDialog");
            return fragment;
        }
    }

    /**
     * The dialog is a plain framework AlertDialog holding a ListView, without the library's
     * rounded card styling.
     */
    public static class CircleDialogFragment extends DialogFragment {
        Object[] items = new Object[0];
        AdapterView.OnItemClickListener itemListener;
        String negativeText;
        View.OnClickListener negativeListener;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ListView listView = new ListView(requireContext());
            listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, items));
            listView.setOnItemClickListener((parent, view, position, id) -> {
                dismiss();
                if (itemListener != null) {
                    itemListener.onItemClick(parent, view, position, id);
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setView(listView);
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, (dialog, which) -> {
                    if (negativeListener != null) {
                        negativeListener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                });
            }
            return builder.create();
        }
    }
}
