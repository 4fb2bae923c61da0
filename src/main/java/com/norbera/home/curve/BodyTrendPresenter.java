/*
 * Loads the current user's body-fat records for a period and style and passes them, with a target
 * weight of -1, to the attached view. Day queries use a separate service call that takes no style.
 */
package com.norbera.home.curve;

import com.norbera.dblibrary.entity.BodyFat;
import com.norbera.dblibrary.service.BodyFatService;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.user.SettingManager;

import java.util.List;

public class BodyTrendPresenter extends BasePresenter<BabyTrendView> {

    public void queryRecordWithPeriodAndStyleType(int mPeriodType, int mStyleType) {
        double targetWeight = -1;
        List<BodyFat> records;
        if (mPeriodType == 0) {
            records = BodyFatService.queryBodyFatTo(SettingManager.get().getUid());
        } else {
            records = BodyFatService.queryBodyFatAll(SettingManager.get().getUid(), mPeriodType, mStyleType);
        }
        // Records go back within the same call that requested them, so a query from the fragment
        // leads straight into its chart load.
        mViewRef.get().queryRecordWithPeriodAndStyleTypeSuccess(records, targetWeight);
    }
}
