/*
 * Supplies the preloader with the list item at each requested position and builds an image request
 * for that item's path. The list is held by reference and swapped through updateData, so the
 * preloader always reads whichever list was last set. The context is fixed at construction and
 * reused for every request.
 */
package com.lanlalin.glide4.recyclerview;

import android.content.Context;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Preconditions;
import com.lanlalin.glide4.Glide4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppPreloadModelProvider <T extends AppPreLoadBeanImpl> implements ListPreloader.PreloadModelProvider <T> {

    private Context mContext;

    private List<T> mData;

    public AppPreloadModelProvider(Context context) {
        this(context, new ArrayList<T>());
    }

    public AppPreloadModelProvider(Context context, List<T> data) {
        // A null context is rejected here rather than at the first preload request.
        mContext = Preconditions.checkNotNull(context);
        updateData(data);
    }

    /**
     * 更新RecyclerView的最新数据源
     * @param data 数据源
     */
    public void updateData(List<T> data) {
        // Null becomes an empty list, so the size checks below never meet null; a non-null list is
        // stored as given, not copied.
        mData = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public List<T> getPreloadItems(int position) {
        // Only positions below the size yield an item, e.g. size 5 and position 5 gives an empty
        // list.
        if (!mData.isEmpty() && mData.size() > position) {
            T item = mData.get(position);
            return Collections.singletonList(item);
        }
        return Collections.emptyList();
    }

    /**
     * 提前加载图片的路径
     *
     * @param item 当前position下的item数据
     */
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(T item) {
        return Glide4.with(mContext ,item.getPreLoadImagePath());
    }
}
