/*
 * Builds XHBodyFatModel for a 200 cm, 34-year-old man with impedance 500, at two weights just
 * inside both ends of the normal BMI band. It expects each weight to be graded
 * PPBodyGradeLThinMuscle, so neither edge slips into a neighbouring grade.
 */
package com.norveto.ppscale.vo;

import static org.junit.Assert.assertEquals;

import com.norveto.ppscale.xhscale.vo.XHBodyFatModel;

import org.junit.Test;

public class PPBodyBaseModelTest {

    @Test
    public void aBmiAtTheEdgesOfNormalIsGradedNormal() {
        PPUserModel user = new PPUserModel.Builder().setSex(PPUserSex.PPUserSexMale).setHeight(200).setAge(34).build();
        // 200 cm: 74.2 kg is BMI 18.55 and 99.8 kg is BMI 24.95
        for (double kg : new double[]{74.2, 99.8}) {
            assertEquals(PPBodyEnum.PPBodyGrade.PPBodyGradeLThinMuscle,
                    new XHBodyFatModel(kg, 500, "", user, "C8:00:00:00:00:01").getPpBodyHealth());
        }
    }
}
