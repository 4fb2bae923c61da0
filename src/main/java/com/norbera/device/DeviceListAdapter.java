/*
 * Binds each DeviceBindVo to the device_list_item layout through BaseQuickAdapter, and a row's
 * text depends only on whether its device is null. The two action views are registered as child
 * clicks so the hosting fragment's OnItemChildClickListener receives taps on them.
 */
package com.norbera.device;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbera.dblibrary.entity.Device;

public class DeviceListAdapter extends BaseQuickAdapter<DeviceBindVo, BaseViewHolder> {

    public DeviceListAdapter() {
        super(R.layout.device_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBindVo item) {
        TextView titleName = helper.getView(R.id.device_list_id_device_name);
        TextView addState = helper.getView(R.id.device_list_id_add_state);
        TextView bindState = helper.getView(R.id.device_list_id_bind_state);
        TextView startMeasure = helper.getView(R.id.device_list_id_start_measure);
        ImageView iv = helper.getView(R.id.device_list_id_device_icon);

        Device device = item.getDevice();
        titleName.setText(item.getTitleName());
        iv.setImageResource(item.getDeviceIcon());
        // A bound row shows added, offers unbind, and labels the action start measure, with that
        // action marked selected.
        if (device != null) {
            addState.setText(R.string.added);
            bindState.setText(R.string.unbind);
            startMeasure.setText(R.string.start_measure);
            bindState.setSelected(false);
            startMeasure.setSelected(true);
        } else {
            bindState.setText(R.string.bind);
            addState.setText(R.string.unadd);
            startMeasure.setText(R.string.buy);
            bindState.setSelected(true);
            startMeasure.setSelected(false);
        }
        // These are registered on every bind; without them the fragment's child-click listener
        // would never fire for these views.
        helper.addOnClickListener(R.id.device_list_id_start_measure);
        helper.addOnClickListener(R.id.device_list_id_bind_state);
    }
}
