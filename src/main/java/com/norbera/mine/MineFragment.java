/*
 * Drives the profile tab: it wires the tab's rows to their screens, lists devices that can be
 * bound, and refreshes user details and the device list each time the tab resumes or is shown
 * again. initView looks up views and builds the adapter, and onResume then fills them from
 * UserService and DeviceHelper. onHiddenChanged routes re-showing through onResume. Taps on the
 * shop row and on a device's buy button share one confirmation dialog, and confirming it hands off
 * to ShopUtil.
 */
package com.norbera.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbera.dblibrary.entity.User;
import com.norbera.dblibrary.service.UserService;
import com.norbera.device.DeviceBindVo;
import com.norbera.device.DeviceHelper;
import com.norbera.device.blood.DeviceBloodHelper;
import com.norbera.device.oximeter.DeviceOximeterHelper;
import com.norbera.device.scale.DeviceScaleHelper;
import com.norbera.device.temp.DeviceTempHelper;
import com.norbera.mine.about.AboutActivity;
import com.norbera.mine.language.MineLanguageSwitchActivity;
import com.norbera.mine.private_commisure.PrivateActivity;
import com.norbera.mine.unit.MineUnitSwitchActivity;
import com.norbera.mine.userinfo.UserinfoActivity;
import com.norbera.tools.TimeUtils;
import com.norbera.tools.ToastUtil;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.fragment.BaseMvpFragment;
import com.norbera.tools.glide.GlideUtil;
import com.norbera.tools.layout.WrapContentLinearLayoutManager;
import com.norbera.tools.startPager.StartPager;
import com.norbera.tools.user.SettingManager;
import com.norbera.widget.shop.ShopUtil;
import com.lanlalin.glide4.Glide4;

import java.util.List;

public class MineFragment extends BaseMvpFragment {

    private LinearLayout mine_id_add_device;
    private RecyclerView device_list_recycle;

    private ImageView mine_id_userhead;
    private TextView mine_id_username;
    private TextView mine_id_usersex_age;
    private TextView mine_id_account_main_tag;
    private TextView mine_id_language;
    /**
     * Holds the last dialog shown by showDialog, so that a second one is not stacked while it is
     * still showing.
     */
    private AlertDialog alertDialog;


    public MineFragment() {
        // Required empty public constructor
    }


    @Override
    protected void initData() {
    }


    @Override
    protected void initView(View layoutView) {
        super.initView(layoutView);

        RelativeLayout mine_id_user_info = layoutView.findViewById(R.id.mine_id_user_info);
        mine_id_add_device = layoutView.findViewById(R.id.mine_id_add_device);
        LinearLayout mine_id_unit_set = layoutView.findViewById(R.id.mine_id_unit_set);
        LinearLayout mine_id_language_set = layoutView.findViewById(R.id.mine_id_language_set);
        LinearLayout mine_id_about = layoutView.findViewById(R.id.mine_id_about);
        LinearLayout mine_id_private = layoutView.findViewById(R.id.mine_id_private);
        // All rows and the shop text share onClick, which dispatches on the view id.
        mine_id_user_info.setOnClickListener(view -> onClick(view));
        mine_id_add_device.setOnClickListener(view -> onClick(view));
        mine_id_unit_set.setOnClickListener(view -> onClick(view));
        mine_id_language_set.setOnClickListener(view -> onClick(view));
        mine_id_about.setOnClickListener(view -> onClick(view));
        mine_id_private.setOnClickListener(view -> onClick(view));

        mine_id_username = layoutView.findViewById(R.id.mine_id_username);
        mine_id_usersex_age = layoutView.findViewById(R.id.mine_id_usersex_age);
        mine_id_account_main_tag = layoutView.findViewById(R.id.mine_id_account_main_tag);
        mine_id_userhead = layoutView.findViewById(R.id.mine_id_userhead);
        TextView mine_id_start_shop = layoutView.findViewById(R.id.mine_id_start_shop);
        mine_id_start_shop.setOnClickListener(view -> onClick(view));
        initRecycleView(layoutView);
        mine_id_language = layoutView.findViewById(R.id.mine_id_language);
        // An empty cached language means the user follows the system setting, so the label falls
        // back to the system-language string; otherwise the cached label itself, such as English,
        // is shown.
        String cache = SettingManager.get().getLanguageCache();
        if (cache.equals("")) {
            mine_id_language.setText(R.string.flow_system_language);
        } else {
            mine_id_language.setText(SettingManager.get().getLanguageCache());
        }
    }

    private void initRecycleView(View layoutView) {
        device_list_recycle = layoutView.findViewById(R.id.mine_id_device_list_recycle);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        device_list_recycle.setLayoutManager(linearLayoutManager);
        mineDeviceListAdapter = new MineDeviceListAdapter();
        device_list_recycle.setAdapter(mineDeviceListAdapter);
        // Handles the two child buttons registered in MineDeviceListAdapter.convert.
        mineDeviceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against positions outside the current data, which setNewData replaces on
                // every resume.
                if (position >= 0 && adapter.getItemCount() > position) {
                    DeviceBindVo deviceVo = (DeviceBindVo) adapter.getItem(position);
                    if (view.getId() == R.id.mine_device_list_id_start_bind) {
                        // The device type picks which helper's pager opens: 0 scale, 1 blood, 2
                        // temp, 3 oximeter; any other type does nothing.
                        if (deviceVo.getDeviceType() == 0) {
                            DeviceScaleHelper.startDeviceScalePager(getActivity(), 0);
                        } else if (deviceVo.getDeviceType() == 1) {
                            DeviceBloodHelper.startDeviceBloodPager(getActivity(), 0);
                        } else if (deviceVo.getDeviceType() == 2) {
                            DeviceTempHelper.startDeviceTempPager(getActivity(), 0);
                        } else if (deviceVo.getDeviceType() == 3) {
                            DeviceOximeterHelper.startDeviceOximeterPager(getActivity(), 0);
                        }
                    } else if (view.getId() == R.id.mine_device_list_id_start_buy) {
                        showDialog();
                    }
                }
            }
        });
    }

    private MineDeviceListAdapter mineDeviceListAdapter;

    @Override
    protected BasePresenter creatPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment;
    }

    private void startShop() {
        // Opens the shop with a fixed id string; if the required shop app is not installed, the
        // listener shows a short toast instead.
        ShopUtil.openShopInTaobao(this, "594137216", 1, new ShopUtil.OpenTaobaoListener() {
            @Override
            public void unInstallTaobao() {
                ToastUtil.showShort(getContext(), getString(R.string.unistall_taobao));
            }
        });
    }

    private void onClick(View v) {
        if (v.getId() == R.id.mine_id_user_info) {
            // Rows that lead to editable settings are started for a result with the codes below;
            // the about and privacy pages are started plainly.
            StartPager.startActivityForResult(this, UserinfoActivity.class, requestCode_user_info);
        } else if (v.getId() == R.id.mine_id_add_device) {
            DeviceScaleHelper.startDeviceScalePagerForResult(this, 0, 2);
        } else if (v.getId() == R.id.mine_id_unit_set) {
            StartPager.startActivityForResult(this, MineUnitSwitchActivity.class, requestCode_unit_layout);
        } else if (v.getId() == R.id.mine_id_language_set) {
            StartPager.startActivityForResult(this, MineLanguageSwitchActivity.class, requestCode_language_switch);
        } else if (v.getId() == R.id.mine_id_about) {
            StartPager.startActivity(getActivity(), AboutActivity.class, false);
        } else if (v.getId() == R.id.mine_id_private) {
            StartPager.startActivity(getActivity(), PrivateActivity.class, false);
        } else if (v.getId() == R.id.mine_id_start_shop) {
            showDialog();
        }
    }

    /**
     * Request codes passed to startActivityForResult; the data is re-read in onResume when the
     * fragment returns, so onActivityResult does not inspect the results.
     */
    int requestCode_user_info = 0x0001;
    int requestCode_unit_layout = 0x0003;
    int requestCode_language_switch = 0x0004;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments shown or hidden through a transaction do not get onResume, so becoming visible
        // again calls it to refresh user and device data.
        if (hidden == false) {
            onResume();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both refreshes run on every resume, so changes made in the started screens appear on
        // return.
        initUserInfo();
        initDeviceInfo();
    }

    private void initDeviceInfo() {
        // The adapter exists only after initRecycleView has run; until then this skips filling the
        // list.
        if (mineDeviceListAdapter != null) {
            List<DeviceBindVo> deviceBindList = DeviceHelper.getNormalDeviceList(getContext());
            // setNewData replaces the whole list rather than appending to it.
            mineDeviceListAdapter.setNewData(deviceBindList);
        }
    }

    private void initUserInfo() {
        UserService userService = UserService.getInstance();
        // Looks up the user for the current uid; when none is found, the views keep whatever they
        // showed before.
        User user = userService.getUser(SettingManager.get().getUid());
        if (user != null) {
            String nickName = user.getUserNickName();
            if (TextUtils.isEmpty(nickName)) {
                // Without a nickname, the last six characters of the user id follow IT: id
                // abc123456 gives IT123456. This needs an id of at least six characters.
                nickName = "IT" + user.getUserId().substring(user.getUserId().length() - 6, user.getUserId().length());
            }

            mine_id_username.setText(nickName);

            String sex;
            // Gender 0 maps to the ms string; every other value maps to the men string.
            if (user.getUserGrander() == 0) {
                sex = getString(R.string.ms);
            } else {
                sex = getString(R.string.men);

            }
            int age = TimeUtils.getAgeByBirth(user.getUserBirthday());
            // For age 30 the text is the sex label, a comma and a space, then 30 directly followed
            // by the year-old suffix.
            mine_id_usersex_age.setText(String.format("%s, %d%s", sex, age, getString(R.string.year_old)));

            // The tag text is chosen but the view stays invisible; main versus sub account depends
            // on whether the current uid equals the main uid.
            mine_id_account_main_tag.setVisibility(View.INVISIBLE);
            mine_id_account_main_tag.setText(getString(TextUtils.equals(SettingManager.get().getMainUid(), SettingManager.get().getUid()) ? R.string.mian_account : R.string.sub_account));

            //设置头像
            Glide4.with(getContext()).load(user.getUserHead()).apply(GlideUtil.getHeadOptions()).into(mine_id_userhead);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.mine_taobao_auth_dialog_title);
        builder.setPositiveButton(R.string.corfirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // startShop runs whether or not the stored permission flag was already set, and
                // the flag is then saved as true.
                if (!SettingManager.get().isAuthTaobaoPermission()) {
                    startShop();
                } else {
                    startShop();
                }
                SettingManager.get().setIs_authTaobao_permission(true);
            }
        });

        builder.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // A dialog needs a live window, so nothing is shown once the activity is finishing or
        // destroyed, and no new dialog replaces one that is still showing.
        if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
            if (alertDialog == null || !alertDialog.isShowing()) {
                alertDialog = builder.show();
            }
        }
    }

}
