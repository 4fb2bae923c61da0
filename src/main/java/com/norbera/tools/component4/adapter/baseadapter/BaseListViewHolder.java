/*
 * Builds a holder for reused item views, storing the holder as the inflated view's tag so get can
 * recover it when a recycled view comes back. The constructor inflates the layout and sends
 * clicks, long clicks and touches on that view to whichever listeners from BaseViewHolder are set,
 * passing the current position.
 */
package com.norbera.tools.component4.adapter.baseadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class BaseListViewHolder extends BaseViewHolder {

    public BaseListViewHolder(Context context, int layoutId, ViewGroup parent) {
        super(parent);
        mContext = context;
        mViews = new SparseArray<View>();

        //create convert view
        mConvertView = View.inflate(context, layoutId, null);
        // get reads this tag back for a reused convertView; without it no holder would be found
        // there.
        mConvertView.setTag(this);

        mConvertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(BaseListViewHolder.this, parent, v, getAdapterPosition());
                }
            }
        });
        mConvertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    return mOnItemLongClickListener.onItemLongClick(BaseListViewHolder.this, parent, v, getAdapterPosition());
                } else {
                    // Returning false leaves the long click unconsumed when no listener is set.
                    return false;
                }
            }
        });
        mConvertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mOnItemTouchListener != null) {
                    return mOnItemTouchListener.onItemTouch(BaseListViewHolder.this, v, event, getAdapterPosition());
                } else {
                    // Returning false lets the touch go on to the view's normal handling, so the
                    // click listener above still fires.
                    return false;
                }
            }
        });
    }

    public static BaseListViewHolder get(Context context, int layoutId, int position, View convertView, ViewGroup parent) {
        BaseListViewHolder holder = null;
        // A null convertView leaves nothing to reuse, so a new holder is inflated; otherwise
        // convertView must be a view this class created, or the cast fails.
        if (convertView == null) {
            holder = new BaseListViewHolder(context, layoutId, parent);
        } else {
            holder = (BaseListViewHolder) convertView.getTag();
        }
        // The position is set on both paths because a reused holder still carries the position of
        // its previous row.
        holder.setMyPosition(position);

        return holder;
    }
}
