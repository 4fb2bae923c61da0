/*
 * Shows the details of one body-composition record. In onResume the record is loaded, either by
 * the "bodyId" intent extra or as the user's latest record. It is turned into a PPBodyFatModel by
 * DataUtil and expanded by BodyDetailHelper into sixteen BodyItems, which fill a three-column
 * grid. The slide bar opens on the body-fat item, and tapping a grid cell redraws the bar and its
 * texts for that item. The toolbar share button asks for storage permission. Once it is granted,
 * havePermissionCallBack captures the grid area, saves the image to storage and hands its Uri to
 * the share intent.
 */
package com.norbera.home.bodydetail;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbera.dblibrary.entity.BodyFat;
import com.norbera.dblibrary.entity.User;
import com.norbera.dblibrary.service.BodyFatService;
import com.norbera.dblibrary.service.UserService;
import com.norbera.device.DataUtil;
import com.norbera.home.R;
import com.norbera.home.bodydetail.view.SlideLineBarView;
import com.norbera.tools.DateUtil;
import com.norbera.tools.MyUtil;
import com.norbera.tools.ToastUtil;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.activity.BasePermmissionActivity;
import com.norbera.tools.image.Tools;
import com.norbera.tools.user.SettingManager;
import com.norveto.ppscale.vo.PPBodyFatModel;

import java.util.List;

public class BodyDetailActivity extends BasePermmissionActivity {

    private TextView body_detail_id_date;
    private TextView mTextTitle;
    private SlideLineBarView slideLineBarView;
    private RecyclerView body_detail_id_recycleview;
    private BodyDetailAdapter bodyDetailAdapter;
    /**
     * Rebuilt on every onResume from the current record; its list index equals each item's id,
     * because the helper adds items in id order.
     */
    private List<BodyItem> bodyItems;
    /**
     * The record on screen, reloaded in each onResume and read by grid taps; it stays null when no
     * record is found, and taps then change nothing.
     */
    BodyFat bodyFat;
    /** The algorithm's results for bodyFat, worked out once in onResume. */
    private PPBodyFatModel ppBodyFatModel;
    private TextView body_detail_id_data_title;
    private TextView body_detail_id_level_text;
    private TextView body_detail_id_level_content;
    private LinearLayout ll_share;
    /**
     * Captured on the first granted share and reused for every later share in this activity
     * instance.
     */
    Bitmap bitmap = null;

    @Override
    protected int getLayoutId() {
        return R.layout.body_detail_layout;
    }

    @Override
    protected boolean isDark() {
        return false;
    }

    @Override
    protected BasePresenter creatPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        body_detail_id_date = findViewById(R.id.body_detail_id_date);
        body_detail_id_level_text = findViewById(R.id.body_detail_id_level_text);
        body_detail_id_level_content = findViewById(R.id.body_detail_id_level_content);
        body_detail_id_data_title = findViewById(R.id.body_detail_id_data_title);

        slideLineBarView = findViewById(R.id.slideLineBarView);
        ll_share = findViewById(R.id.ll_share);
        slideLineBarView.setShowTipText(true);
        // The toolbar's menu text view serves as the share button; a tap only asks for storage
        // permission, and the sharing happens in havePermissionCallBack.
        TextView share = findViewById(R.id.app_toolbar_menu);
        share.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.home_ic_menu_share, 0);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkReadWritSdcardPermission();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initTitleView();
    }

    /**
     * Runs from onPostCreate, which Android calls before onResume, so the nickname set here is
     * replaced by the record's date once onResume finds a record; without a record the nickname
     * stays.
     */
    private void initTitleView() {
        User user = UserService.getInstance().getUser(SettingManager.get().getUid());
        Toolbar toolBar = getToolBar();
        if (toolBar != null) {
            toolBar.setNavigationIcon(R.mipmap.app_navigation_back_white);
        }
        toolBar.setSubtitle("");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTextTitle = findViewById(R.id.app_toolbar_title);
        // Colour 0 is fully transparent ARGB, so the layout background shows through the toolbar.
        toolBar.setBackgroundColor(0);
        if (user != null) {
            mTextTitle.setText(user.getUserNickName());
            mTextTitle.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void initRecycleView() {
        body_detail_id_recycleview = findViewById(R.id.body_detail_id_recycleview);
        // Three columns, the count that BodyDetailAdapter's column rule for its decrideView
        // assumes.
        body_detail_id_recycleview.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        bodyDetailAdapter = new BodyDetailAdapter();
        body_detail_id_recycleview.setAdapter(bodyDetailAdapter);
        bodyDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps whose position falls outside the adapter's items, such as a stale
                // position during a data change.
                if (position < 0 || adapter.getItemCount() <= position) {
                    return;
                }
                BodyItem item = (BodyItem) adapter.getItem(position);
                // Uses the bodyFat field as loaded by the latest onResume, not a copy taken when
                // the list was built.
                updateSlideLineBar(item, bodyFat);
            }
        });


    }


    @Override
    protected void initData() {
        // bodyDetailAdapter must exist before onResume calls setNewData on it.
        initRecycleView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty "bodyId" extra selects that record; otherwise the current user's latest
        // record is shown.
        String bodyId = getIntent().getStringExtra("bodyId");
        if (!TextUtils.isEmpty(bodyId)) {
            bodyFat = BodyFatService.getInstance().getBodyData(bodyId);
        } else {
            bodyFat = BodyFatService.getInstance().getLastData(SettingManager.get().getUid());
        }
        // With no record, the grid, date and bar keep whatever they showed before.
        if (bodyFat != null) {
            ppBodyFatModel = DataUtil.getPpBodyFatModel(bodyFat);
            body_detail_id_date.setText(DateUtil.stampToDate(bodyFat.getBodyTime()));
            bodyItems = BodyDetailHelper.initBodyDetailData(this, ppBodyFatModel);
            bodyDetailAdapter.setNewData(bodyItems);
            if (mTextTitle != null) {
                mTextTitle.setText(DateUtil.stampToDate(bodyFat.getBodyTime()));
            }

            // Index 2 holds the body-fat item because the helper adds items in id order 0 to 15,
            // so the bar opens on body fat.
            updateSlideLineBar(bodyItems.get(2), bodyFat);
        }
    }

    /**
     * Fills the name, level and description texts, then picks the bar's range list and value by
     * item id; ids 3, 7 and 10 to 15 hide the bar. Bone and muscle read ppBodyFatModel, which
     * onResume sets whenever bodyFat is non-null, so the null return at the start also keeps that
     * field from being read unset. An id outside 0 to 15 matches no case and leaves the bar
     * visible with its previous data.
     */
    private void updateSlideLineBar(BodyItem item, BodyFat bodyFat) {
        if (bodyFat == null) {
            return;
        }
        int height = bodyFat.getUserHeight();
        int sex = bodyFat.getUserGrander();
        int age = bodyFat.getUserAge();

        if (slideLineBarView == null) {
            return;
        }
        Context context = slideLineBarView.getContext();
        // An empty value reads as 0. Percentage values are formatted with a '.' decimal separator,
        // so they parse here under any device locale. Masses are shown in the user's unit (st:lb as
        // "13:9.6"), so their bars take the record's kilograms instead and their text is not parsed.
        double data = TextUtils.isEmpty(item.getValue()) || MyUtil.getWeightUnit().equals(item.getUnit()) ? 0 : Double.parseDouble(item.getValue());
        // Missing name, level or description shows as an empty string rather than the previous
        // item's text.
        body_detail_id_data_title.setText(TextUtils.isEmpty(item.getItemName()) ? "" : item.getItemName());
        body_detail_id_level_text.setText(TextUtils.isEmpty(item.getBodyIndex()) ? "" : item.getBodyIndex());
        body_detail_id_level_content.setText(TextUtils.isEmpty(item.getDescribe()) ? "" : item.getDescribe());

        // Made visible first so that a bar hidden for an earlier item comes back when the next
        // item has ranges.
        slideLineBarView.setVisibility(View.VISIBLE);
        switch (item.getId()) {
            case 0: {
                // Weight ranges depend on sex and height; the value is the record's own weight,
                // not the unit-formatted text.
                slideLineBarView.setBMIData(BodyLevelUtils.getWeightList(context, sex, height), bodyFat.getBodyWeight(), 1);
                break;
            }
            case 1: {
                // Example: a BMI item with value "22.5" puts 22.5 on the bar.
                slideLineBarView.setBMIData(BodyLevelUtils.getBMIList(context), data, 0);
                break;
            }
            case 2: {
                slideLineBarView.setBMIData(BodyLevelUtils.getFatList(context, age, sex), data, 2);
                break;
            }
            case 3: {
                slideLineBarView.setVisibility(View.GONE);
                break;
            }
            case 4: {
                slideLineBarView.setBMIData(BodyLevelUtils.getWaterList(context, sex), data, 2);
                break;
            }
            case 5: {
                // Bone ranges are derived from the record's body weight and sex.
                slideLineBarView.setBMIData(BodyLevelUtils.getBoneList(context, bodyFat.getBodyWeight(), sex), ppBodyFatModel.getPpBoneKg(), 1);
                break;
            }
            case 6: {
                slideLineBarView.setBMIData(BodyLevelUtils.getMuscleList(context, sex,height), ppBodyFatModel.getPpMuscleKg(), 1);
                break;
            }
            case 7: {
                slideLineBarView.setVisibility(View.GONE);
                break;
            }
            case 8: {
                slideLineBarView.setBMIData(BodyLevelUtils.getProteinList(context), data, 2);
                break;
            }
            case 9: {
                slideLineBarView.setBMIData(BodyLevelUtils.getVFALList(context), data, 0);
                break;
            }
            case 10: {
                slideLineBarView.setVisibility(View.GONE);
                break;
            }
            case 11: {
                slideLineBarView.setVisibility(View.GONE);
                break;
            }
            case 12: {
                slideLineBarView.setVisibility(View.GONE);
                break;
            }
            case 13: {
                slideLineBarView.setVisibility(View.GONE);
                break;
            }
            case 14:
            case 15: {
                slideLineBarView.setVisibility(View.GONE);
                break;
            }
        }

    }

    @Override
    protected void havePermissionCallBack(String permissionName) {
        // Only the storage write grant leads to sharing; other granted permissions are ignored.
        if (permissionName.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if(bitmap==null)
            {
                bitmap = MyUtil.getScreenshotFromRecyclerView(body_detail_id_recycleview,ll_share,body_detail_id_date);
            }
            if (bitmap!=null) {
                // A null bitmap, or a null Uri from saving, ends the share with no message to the
                // user.
                Uri uri = Tools.saveImageToSdCard(BodyDetailActivity.this, bitmap);
                if (uri!=null) {
                    MyUtil.sharePic(BodyDetailActivity.this,uri);
                }
            }
        }
    }

    @Override
    protected void noHavePermissionCallBack(String permissionName) {
        // Every refused permission gets the same storage-permission toast.
        ToastUtil.showShort(this,getString(R.string.please_open_sdcard_permission));
    }
}
