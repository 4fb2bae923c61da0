/*
 * Callback for each decoded blood-pressure frame, whatever its state byte, with the device it came
 * from.
 */
package com.norveto.ppscale.business.devicelist.blood;

import com.norveto.ppscale.vo.PPDeviceModel;

public interface BleBloodDataInterface {
    void bloodData(PPBloodModel bloodModel, PPDeviceModel deviceModel);
}
