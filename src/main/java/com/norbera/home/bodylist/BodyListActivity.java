/*
 * Lists the current user's weighings with their date and their weight in the chosen unit. The
 * adapter is built once in initView and refilled from the database on every onResume, so records
 * changed on other screens show on return. Tapping a row opens that record's detail by its id, and
 * the toolbar text opens the curve screen for the same user.
 */
package com.norbera.home.bodylist;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbera.dblibrary.entity.BodyFat;
import com.norbera.dblibrary.service.BodyFatService;
import com.norbera.home.R;
import com.norbera.home.bodydetail.BodyDetailActivity;
import com.norbera.home.curve.BodyCurveActivity;
import com.norbera.tools.DateUtil;
import com.norbera.tools.MyUtil;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.activity.BaseMvpActivity;
import com.norbera.tools.user.SettingManager;

/**
 * The current user's weighings, newest first, each with its date and weight. A tap opens that
 * record's detail; the toolbar's menu opens the user's curve.
 */
public class BodyListActivity extends BaseMvpActivity {

    private BaseQuickAdapter<BodyFat, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.body_list_layout;
    }

    @Override
    protected BasePresenter creatPresenter() {
        // No presenter is used; the screen reads the database directly.
        return null;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.weight_data));
        TextView curve = findViewById(R.id.app_toolbar_menu);
        curve.setText(R.string.curve);
        // The uid is read when the toolbar text is tapped, so the curve screen gets whichever user
        // is current at that moment.
        curve.setOnClickListener(v -> startActivity(new Intent(this, BodyCurveActivity.class)
                .putExtra(BodyCurveActivity.EXTRA_UID, SettingManager.get().getUid())));
        RecyclerView recyclerView = findViewById(R.id.body_list_id_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<BodyFat, BaseViewHolder>(R.layout.body_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, BodyFat item) {
                helper.setText(R.id.body_list_id_date, DateUtil.stampToDate(item.getBodyTime()));
                // Weight is formatted for display and the unit text appended on each bind.
                helper.setText(R.id.body_list_id_weight, MyUtil.getWeight_(item.getBodyWeight()) + MyUtil.getWeightUnit());
            }
        };
        // The item is looked up when the row is tapped, so the id matches the data shown at that
        // moment, even after a reload.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(this, BodyDetailActivity.class)
                .putExtra("bodyId", adapter.getItem(position).getBodyId())));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume while initData stays empty; replacing the whole data set
        // refreshes the list.
        adapter.setNewData(BodyFatService.queryBodyFatTo(SettingManager.get().getUid()));
    }
}
