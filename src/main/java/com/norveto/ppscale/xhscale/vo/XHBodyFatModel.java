/*
 * Body-composition model for one weighing: the CSBias v236 routine receives sex, age, height and
 * weight in tenths, and impedance. Its outputs fill fields inherited from PPBodyBaseModel, after
 * which the base class's count methods derive the rest. A failed result or non-positive impedance
 * sets only BMI.
 */
package com.norveto.ppscale.xhscale.vo;

import chipsea.bias.v236.CSBiasAPI;

import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.util.UserUtil;
import com.norveto.ppscale.vo.PPBodyBaseModel;
import com.norveto.ppscale.vo.PPUserModel;

public class XHBodyFatModel extends PPBodyBaseModel {

    /**
     * The unit is fixed to kilograms, matching the kg weight argument.
     */
    public XHBodyFatModel(double ppWeightKg, int impedance, String deviceId, PPUserModel ppUserModel, String macAddress){
        super(ppWeightKg, impedance, deviceId, ppUserModel, macAddress, PPUnitType.Unit_KG);
    }

    @Override
    protected void getBodyfatParameters() {
        // Height and weight are scaled by ten and truncated, so 172.5 cm becomes 1725 and 68.36 kg
        // becomes 683.
        CSBiasAPI.CSBiasV236Resp resp = CSBiasAPI.cs_bias_v236(UserUtil.getEnumSex(getPpSex()), getPpAge(), (int)(getPpHeightCm() * 10.0), (int)(getPpWeightKg() * 10.0) , impedance);
        StringBuilder sb = new StringBuilder();
        // Impedance of zero or less takes the else branch even when the call succeeded.
        if (resp.result == 0 && impedance > 0) {
            CSBiasAPI.CSBiasDataV236 body = resp.data;
            try {
                ppBodyAge = resp.data.MA;
                ppBMR = body.BMR;
                ppBMI = countLfBmi(getPpWeightKg(),getPpHeightCm());
                ppVFAL = (int) body.VFR;
                ppBoneKg = body.BMC;
                ppBodyfatPercentage = body.BFP;
                ppWaterPercentage = body.BWP;
                ppMuscleKg = body.SLM;
                ppProteinPercentage = body.PP;
                ppBodyScore = body.SBC;
                // Muscle mass over weight: 50 kg at 68.3 kg gives about 0.732.
                ppMusclePercentage = body.SLM / getPpWeightKg();
                ppBodyfatKg = getPpWeightKg() * body.BFP;

                setPpBodystandard(countStandWeightKg());
                setPpLoseFatWeightKg(countLoseFatWeightKg());
                setPpControlWeightKg(countControlWeightKg());
                setPpFatControlKg(countFatControlKg());
                setPpBonePercentage(countBonePercentage());
                setPpBodyMuscleControlKg(countBodyMuscleControlKg());
                setPpVFPercentage(countVFPercentage());
                setPpBodyHealth(countBodyHealth());
                setPpFatGrade(countFatGrade());
                setPpBodyHealthGrade(countBodyHealthGrade());

            } catch (Exception e) {
                sb.append("输入错误，错误码：" + e.getLocalizedMessage());
            }
        } else {
            sb.append("输入错误，错误码：" + resp.result);
            // BMI needs only weight and height, so it is still filled.
            ppBMI = countLfBmi(getPpWeightKg(),getPpHeightCm());
        }

    }
}
