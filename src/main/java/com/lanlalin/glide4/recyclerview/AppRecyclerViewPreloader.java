package com.lanlalin.glide4.recyclerview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.recyclerview.RecyclerToListViewScrollListener;
import com.lanlalin.glide4.Glide4;

import java.util.List;

/**
 * Register with RecyclerView.addOnScrollListener, and call updateData whenever the adapter data
 * changes.
 */
public final class AppRecyclerViewPreloader <T extends AppPreLoadBeanImpl> extends RecyclerView.OnScrollListener {

    private final AppPreloadModelProvider<T> modelProvider;
    private final RecyclerToListViewScrollListener recyclerScrollListener;

    /**
     * 构造方法
     * @param context 上下文引用
     */
    public AppRecyclerViewPreloader(Context context) {
        // The default size is 360 x 360, not the size provider's 360 x 640.
        this(context,360, 360);
    }

    /**
     * @param context    Your context, used to load the url.
     * @param maxWidth   The maximum width of your thumbnail, this can be greater than the actual width if
     *                   you have multiple thumbnail sizes
     * @param maxHeight  The maximum height of your thumbnail, this can be greater than the actual height if
     *                   you have multiple thumbnail sizes.
     */
    public AppRecyclerViewPreloader(@NonNull Context context,int maxWidth, int maxHeight) {
        // At most 10 preload requests start per scroll event.
        this(Glide4.with(context),
                new AppPreloadModelProvider<T>(context),
                new AppPreloadSizeProvider<T>(maxWidth,maxHeight),
                10);
    }

    /**
     * 更新最新的数据源
     *
     * @param data 数据源
     */
    public void updateData(List<T> data){
        // Keep this list in step with the adapter, since the preloader looks up items by adapter
        // position.
        modelProvider.updateData(data);
    }

    /**
     * @param requestManager          Your {@link RequestManager}, used to load items.
     * @param modelProvider           Your {@link AppPreloadModelProvider}, used to get items to download.
     * @param preloadSizeProvider     Your {@link AppPreloadSizeProvider}, used to get the size of a thumbnail.
     * @param maxPreload              The maximum number of thumbnail requests to retrieve and start loads
     *                                for each scroll event.
     */
    public AppRecyclerViewPreloader(
            @NonNull RequestManager requestManager,
            @NonNull AppPreloadModelProvider<T> modelProvider,
            @NonNull AppPreloadSizeProvider<T> preloadSizeProvider,
            int maxPreload) {
        this.modelProvider = modelProvider;
        // The model and size providers share T, so every item handed to the size provider comes
        // from this model provider.
        ListPreloader listPreloader = new ListPreloader(requestManager, modelProvider, preloadSizeProvider, maxPreload);
        // ListPreloader works with list-view scroll callbacks, and this listener converts
        // RecyclerView scrolls into them.
        recyclerScrollListener = new RecyclerToListViewScrollListener(listPreloader);
    }

    /**
     * 滚动监听onScrolled，以在滚动时回调动态预加载
     * @param recyclerView 当前滚动的RecyclerView
     * @param dx 水平滚动距离
     * @param dy 垂直滚动距离
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Only onScrolled is forwarded, and each call may start new preloads.
        recyclerScrollListener.onScrolled(recyclerView, dx, dy);
    }
}
