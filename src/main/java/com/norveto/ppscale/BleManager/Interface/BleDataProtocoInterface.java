/*
 * Data callbacks: in-progress readings, history records with a more-flag and URL, device info, and
 * locked readings with device and impedance flag.
 */
package com.norveto.ppscale.BleManager.Interface;

import com.norveto.ppscale.BleManager.Model.LFPeopleGeneral;
import com.norveto.ppscale.vo.PPDeviceModel;

public interface BleDataProtocoInterface {

    void progressData(final LFPeopleGeneral peopleGeneral);

    void historyData(final boolean more, final LFPeopleGeneral peopleGeneral, final String url);

    void deviceInfo(PPDeviceModel ppDeviceModel);

    void lockedData(LFPeopleGeneral peopleGeneral, PPDeviceModel ppDeviceModel, boolean isImpedance);

}
