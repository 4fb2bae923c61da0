package com.norbera.tools.component4.adapter.baseadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder for adapter-style lists: the row view, its child views cached by id, the item
 * listeners and the position the row shows now. Subclasses create the row view.
 */
public class BaseViewHolder {

    protected Context mContext;
    protected SparseArray<View> mViews;
    protected View mConvertView;
    protected OnItemClickListener mOnItemClickListener;
    protected OnItemLongClickListener mOnItemLongClickListener;
    protected OnItemTouchListener mOnItemTouchListener;
    private int mPosition;

    /**
     * @param parent the list the row belongs to
     */
    public BaseViewHolder(ViewGroup parent) {
    }

    public void setMyPosition(int position) {
        mPosition = position;
    }

    public int getAdapterPosition() {
        return mPosition;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * The child with this id, looked up once and then taken from the cache.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemTouchListener(OnItemTouchListener listener) {
        mOnItemTouchListener = listener;
    }
}
