/*
 * Shows the shop screen: a two-column grid of goods inside a pull-to-refresh layout, under a
 * toolbar titled 心选商城. initView finds the views and wires the refresh header, footer and
 * listeners. initData reads the gridView field that initView sets, so initView must run first. The
 * refresh and load-more callbacks close their indicators straight away.
 */
package com.norbera.shop;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 商城Fragment
 *
 */

public class ShopGoodsFragment extends BaseMvpFragment implements OnRefreshListener, OnLoadMoreListener {

    private RecyclerView gridView;
    private ShopGoodsAdapter shopGoodsAdapter;


    @Override
    protected BasePresenter creatPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The title view comes from the shared toolbar layout, so its id is taken from
        // com.norbera.tools.R.
        TextView textView = view.findViewById(com.norbera.tools.R.id.app_toolbar_title);
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
        textView.setText("心选商城");
        gridView = view.findViewById(R.id.gridView);
        gridView.setFocusable(false);

        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext).setDrawableSize(20));
        // The fragment is its own listener, so pulling down calls onRefresh and pulling up calls
        // onLoadMore below.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        shopGoodsAdapter = new ShopGoodsAdapter();
        // A span count of 2 gives two columns. For example, five goods fill three rows, and the
        // last row holds one cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridView.setLayoutManager(gridLayoutManager);
        gridView.setAdapter(shopGoodsAdapter);
        // View.setNestedScrollingEnabled exists from API 21 (Lollipop), so older devices skip the
        // call. With it off, the grid does not take part in nested scrolling with its parent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            gridView.setNestedScrollingEnabled(false);
        }

        shopGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rejects positions outside the list, such as -1 (RecyclerView.NO_POSITION)
                // captured when the holder had no adapter position, or an index past the end after
                // items were removed.
                if (position < 0 || position >= adapter.getItemCount())
                    return;
                GoodsBean data = (GoodsBean) adapter.getData().get(position);

            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the footer's loading state at once, and no items are added.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the header's refreshing state at once, and the data is left as it was.
        refreshLayout.finishRefresh();
    }
}
