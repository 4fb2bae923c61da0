/*
 * Keeps its own list of items for a RecyclerView and turns each change into animated updates.
 * refresh, loadMore and clear replace or extend that list. Each append builds a new combined list,
 * runs DiffUtil between it and the current list through DiffUtilCallbackImpl, and sends the result
 * to this adapter. Items implementing DiffResult decide identity and content themselves, and other
 * items fall back to equals. Subclasses supply holders through createViewHolderImpl, and binding
 * hands each holder its item and position.
 */
package com.norbera.tools.component4.adapter.b2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norbera.android.jdk.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class B2ViewAdapter<T> extends RecyclerView.Adapter<B2ViewAdapter.B2ViewHolder<T>> {
    private List<T> mData;

    public B2ViewAdapter() {
        this(new ArrayList<T>());
    }


    public B2ViewAdapter(List<T> dataSet) {
        // Copies the given items into a list of its own, so later adds or removes on the caller's
        // list do not reach the adapter.
        mData = new ArrayList<>();
        mData.addAll(dataSet);
    }

    /**
     * 刷新数据
     */
    public void refresh(List<T> dataSet) {
        // Clearing first empties mData, so the diff that follows runs against an empty list and
        // reports every new item as an insertion.
        clear();
        pushData(dataSet);
    }

    /**
     * 加载更多数据
     */
    public void loadMore(List<T> dataSet) {
        pushData(Lists.notNull(dataSet));
    }

    public void loadMore(T item) {
        pushData(Collections.singletonList(item));
    }

    private void pushData(List<T> data) {
        List<T> tmp = new ArrayList<>();
        tmp.addAll(mData);
        tmp.addAll(data);
        // The diff compares the current mData with the combined list, so it has to run before
        // mData is replaced; with 3 items held and 2 appended, the old size is 3 and the new size
        // is 5.
        dispatchDataWithAnimator(tmp).dispatchUpdatesTo(this);
        mData = new ArrayList<>(tmp);
    }

    /**
     * 清空数据
     */
    public void clear() {
        // The count is taken before clearing because notifyItemRangeRemoved needs the old size; on
        // an empty list it reports a removal of zero items.
        int size = mData.size();
        mData.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * 差异化刷新数据
     */
    protected DiffUtil.DiffResult dispatchDataWithAnimator(List<T> data) {
        // Protected so subclasses can change how the diff is computed; DiffUtil.calculateDiff runs
        // on the calling thread.
        return DiffUtil.calculateDiff(new DiffUtilCallbackImpl(mData, data));
    }

    @Override
    public B2ViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolderImpl(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull B2ViewHolder<T> holder, int position) {
        // The holder gets the item together with its position, which becomes the index argument of
        // invalidateData.
        holder.invalidateData(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * 获取数据
     */
    public List<T> getAll() {
        return Lists.notNull(mData);
    }

    /**
     * Called from onCreateViewHolder for every new holder, with viewType passed on unchanged.
     */
    public abstract B2ViewHolder<T> createViewHolderImpl(ViewGroup viewGroup, int viewType);

    public static abstract class B2ViewHolder<T> extends RecyclerView.ViewHolder {


        public B2ViewHolder(ViewGroup parent, int layoutId) {
            // Passes the parent for layout parameters but does not attach the view, since
            // RecyclerView attaches item views itself.
            this(LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false));
        }

        public B2ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void invalidateData(T data, int index);

        /**
         * Searches only inside this holder's item view and casts the result to the type the caller
         * expects.
         */
        public <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }


    }

    static class DiffUtilCallbackImpl<T> extends DiffUtil.Callback {
        private List<T> mNew;
        private List<T> mOld;

        DiffUtilCallbackImpl(List<T> old, List<T> next) {
            mOld = old;
            mNew = next;
        }

        @Override
        public int getOldListSize() {
            return mOld.size();
        }

        @Override
        public int getNewListSize() {
            return mNew.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            T tOld = mOld.get(oldItemPosition);
            T tNew = mNew.get(newItemPosition);
            // The old item's type chooses the comparison: an old item that is a DiffResult
            // compares itself with the new one, and any other item uses equals.
            if (tOld instanceof DiffResult) {
                return (((DiffResult) tOld)).areItemsTheSame(tNew);
            } else {
                return tOld.equals(tNew);
            }
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            T tOld = mOld.get(oldItemPosition);
            T tNew = mNew.get(newItemPosition);
            if (tOld instanceof DiffResult) {
                // DiffUtil calls this only for pairs it has already reported as the same item.
                return ((DiffResult) tOld).areContentsTheSame(tNew);
            } else {
                return tOld.equals(tNew);
            }
        }
    }

    /**
     * Implemented by list items that need identity and content checks other than equals; the
     * receiver is always the old item.
     */
    public interface DiffResult<T> {
        /**
         * 是否相同的item
         *
         * @param item 新的item，老的item是实现了该接口的item
         */
        boolean areItemsTheSame(T item);

        /**
         * 是否相同的内容，只有在areItemsTheSame为true时才会调用
         *
         * @param item 新的item，老的item是实现了该接口的item
         */
        boolean areContentsTheSame(T item);
    }
}
