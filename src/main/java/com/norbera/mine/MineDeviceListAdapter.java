/*
 * Binds each bound-device entry to a mine_device_item row: the row shows the entry's title, and
 * its bind and buy buttons are registered as child-click targets so the hosting screen's
 * item-child listener receives their taps.
 */
package com.norbera.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbera.device.DeviceBindVo;

public class MineDeviceListAdapter extends BaseQuickAdapter<DeviceBindVo, BaseViewHolder> {

    public MineDeviceListAdapter() {
        super(R.layout.mine_device_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DeviceBindVo item) {

        baseViewHolder.setText(R.id.mine_device_id_devicename, item.getTitleName());

        baseViewHolder.addOnClickListener(R.id.mine_device_list_id_start_bind);
        baseViewHolder.addOnClickListener(R.id.mine_device_list_id_start_buy);
    }

}
