/*
 * Callback through which a view receives queried body-fat records and a target weight for the
 * trend chart.
 */
package com.norbera.home.curve;

import com.norbera.dblibrary.entity.BodyFat;
import com.norbera.tools.component4.IBaseView;

import java.util.List;

public interface BabyTrendView extends IBaseView {
    void queryRecordWithPeriodAndStyleTypeSuccess(List<BodyFat> records, double targetWeight);
}
