/*
 * Shows the user's bound devices in a vertical RecyclerView and routes taps on each row's two
 * actions. initView creates the adapter and initData only attaches the click listener. The rows
 * themselves are loaded by initDeviceData on every onResume and whenever the fragment is shown
 * again, so devices bound on another screen appear on return. Start measure opens the kind's pager
 * with 1 when a device is bound, or shows a buy toast when none is. The bind view either unbinds
 * the device by MAC and reloads, or opens the kind's pager with 0.
 */
package com.norbera.device;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbera.dblibrary.entity.Device;
import com.norbera.dblibrary.service.DeviceService;
import com.norbera.device.blood.DeviceBloodHelper;
import com.norbera.device.oximeter.DeviceOximeterHelper;
import com.norbera.device.scale.DeviceScaleHelper;
import com.norbera.device.temp.DeviceTempHelper;
import com.norbera.tools.ToastUtil;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.fragment.BaseMvpFragment;
import com.norbera.tools.layout.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DeviceListFragment extends BaseMvpFragment {
    private DeviceListAdapter deviceListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.device_list_fragment;
    }

    @Override
    protected void initView(View view) {
        RecyclerView rv = view.findViewById(R.id.device_list_recycleview);
        initRecyclerView(rv);
        deviceListAdapter = new DeviceListAdapter();
        rv.setAdapter(deviceListAdapter);
    }

    @Override
    protected void initData() {
        deviceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions outside the current data, such as a click delivered after the
                // list shrank.
                if (position < 0 || adapter.getItemCount() <= position) {
                    return;
                }
                DeviceBindVo bindVo = (DeviceBindVo) adapter.getItem(position);
                if (view.getId() == R.id.device_list_id_start_measure) {
                    if (bindVo.getDevice() != null) {
                        // The deviceType values follow DeviceHelper's order: 0 scale, 1 blood
                        // pressure, 2 temperature, 3 oximeter; any other value does nothing.
                        if (bindVo.deviceType == 0) {
                            DeviceScaleHelper.startDeviceScalePager(getActivity(), 1);
                        } else if (bindVo.deviceType == 1) {
                            DeviceBloodHelper.startDeviceBloodPager(getActivity(), 1);
                        } else if (bindVo.deviceType == 3) {
                            DeviceOximeterHelper.startDeviceOximeterPager(getActivity(), 1);
                        } else if (bindVo.deviceType == 2) {
                            DeviceTempHelper.startDeviceTempPager(getActivity(), 1);
                        }
                    } else {
                        ToastUtil.showShort(view.getContext(), getString(R.string.device_please_buy_device));
                    }
                } else if (view.getId() == R.id.device_list_id_bind_state) {
                    if (bindVo.getDevice() != null) {
                        // Deletes the row's device by its MAC. It then reloads the list so the
                        // unbound row disappears.
                        List<Device> list = DeviceService.getInstance().queryByType(bindVo.getDevice().getDeviceType());
                        // Only a null result from queryByType blocks the unbind; an empty but
                        // non-null list still goes on to delete.
                        if (list != null) {
                            DeviceService.getInstance().deleteDeviceByMac(bindVo.getDevice().getDeviceMac());
                            ToastUtil.showShort(view.getContext(), getString(R.string.unbind_success));
                            initDeviceData();
                        } else {
                            ToastUtil.showShort(view.getContext(), getString(R.string.the_multipe_device));
                        }
                    } else {
                        // No device is bound, so the same per-kind pager opens with 0 instead of
                        // 1.
                        if (bindVo.deviceType == 0) {
                            DeviceScaleHelper.startDeviceScalePager(getActivity(), 0);
                        } else if (bindVo.deviceType == 1) {
                            DeviceBloodHelper.startDeviceBloodPager(getActivity(), 0);
                        } else if (bindVo.deviceType == 3) {
                            DeviceOximeterHelper.startDeviceOximeterPager(getActivity(), 0);
                        } else if (bindVo.deviceType == 2) {
                            DeviceTempHelper.startDeviceTempPager(getActivity(), 0);
                        }
                    }
                }
            }
        });
    }

    private void initDeviceData() {
        List<Device> deviceList = DeviceService.getInstance().getBindDeviceList();
        List<DeviceBindVo> data = new ArrayList<>();
        // A null or empty device list leaves data empty, and the adapter then shows no rows at
        // all.
        if (deviceList != null && !deviceList.isEmpty()) {
            for (Device device : deviceList) {
                // Each device takes its own entry from a fresh getNormalDeviceList, indexed by
                // deviceType. A value outside 0 to 3 throws IndexOutOfBoundsException. Kinds with
                // nothing bound get no row.
                List<DeviceBindVo> deviceBindVoList = DeviceHelper.getNormalDeviceList(getContext());
                // Because each iteration takes a fresh list, two bound devices of one kind become
                // two separate rows instead of one row being overwritten.
                DeviceBindVo vo = deviceBindVoList.get(device.getDeviceType());
                vo.setDevice(device);
                data.add(vo);
            }
        }
        // setNewData replaces the adapter's entire data set, so rows for deleted devices drop out.
        deviceListAdapter.setNewData(data);
    }

    private void initRecyclerView(RecyclerView rv) {
        rv.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt from DeviceService on every resume.
        initDeviceData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Fragments shown again by a show/hide transaction get onHiddenChanged rather than
            // onResume, so onResume is called here to reload the list.
            onResume();
        }
    }

    @Override
    protected BasePresenter creatPresenter() {
        // No presenter is used; this fragment calls DeviceService and the helpers directly.
        return null;
    }

}
