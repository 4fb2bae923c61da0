/*
 * Fills the body metrics inherited from PPBodyBaseModel by overriding the hook that the base
 * constructor calls, so the metrics are ready once construction ends. With a positive impedance,
 * it sends the user, weight and impedance to BodyFatHelper.getBodyFat, keeps the returned error
 * flag and BMI, and copies the remaining metrics only when that flag is 0, scaling most of them
 * down by 100. With no impedance, only BMI is set, from the stored weight and height. toString
 * dumps the fields for logging.
 */
package com.norveto.ppscale.vo;

import com.app.sicbiaalg.SicBiaAlgOutInfJClass;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.sicbia.BodyFatHelper;

/**
 * @Description 体脂
 */
public class PPBodyFatModel extends PPBodyBaseModel {

    /**
     * Set while the super constructor runs; it has no initialiser, so that value survives the rest
     * of construction.
     */
    public int errorType;      //错误类型

    public PPBodyFatModel(double weightKg, String scaleType, PPUserModel user, String scaleName) {
        super(weightKg, scaleType, user, scaleName);
    }

    public PPBodyFatModel(double weightKg, String scaleType, String scaleName, PPUnitType unit) {
        super(weightKg, scaleType, scaleName, unit);
    }

    public PPBodyFatModel(double weightKg, int impedance, String scaleType, PPUserModel user, String scaleName) {
        super(weightKg, impedance, scaleType, user, scaleName, PPUnitType.Unit_KG);
    }


    public PPBodyFatModel(double weightKg, int impedance, String scaleType, PPUserModel user, String scaleName, PPUnitType unit) {
        super(weightKg, impedance, scaleType, user, scaleName, unit);
    }

    @Override
    public void getBodyfatParameters()  {
        // Zero or negative impedance, as given by the constructors without an impedance argument,
        // skips the helper and leaves only BMI set.
        if (impedance > 0) {
            SicBiaAlgOutInfJClass bodyFat = BodyFatHelper.getBodyFat(userModel, ppWeightKg, impedance);
            errorType = bodyFat.getErrFlag();
            // BMI and the error type are set before the flag is checked, so they are filled even
            // when the helper reports an error.
            ppBMI = bodyFat.getBMI()/100.0;
            ppBodyfatErrorType = initErrorParams(errorType);
            // On any non-zero flag every composition field keeps its Java default of 0.
            if (errorType == 0) {
                // Most helper values are divided by 100.0, so a raw 2150 becomes 21.5.
                ppBodyfatPercentage = bodyFat.getBFR()/100.0;
                ppLoseFatWeightKg = bodyFat.getLBM()/100.0;
                ppWaterPercentage = bodyFat.getBWR()/100.0;
                ppBoneKg = bodyFat.getBMC()/100.0;
                ppMuscleKg = bodyFat.getSLM()/100.0;
                ppBodyBoneKg = bodyFat.getSMC()/100.0;
                // The result is a share of total weight on a 0 to 100 scale: 28 kg of 70 kg gives
                // 40.0.
                ppBonePercentage = ppBodyBoneKg/ppWeightKg * 100.0;
                ppProteinPercentage = bodyFat.getBPR()/100.0;
                // Both operands are integers because the int field accepts the result, so the
                // division truncates: 950 gives 9. The heart rate below is truncated the same way.
                ppVFAL = bodyFat.getVFR()/100;
                ppBodystandard = bodyFat.getSBW()/100.0;
                // BMR, body age, score and body type are stored as the helper returns them,
                // without scaling.
                ppBMR = bodyFat.getBMR();
                ppHeartRate = bodyFat.getBPM()/100;
                ppFatPercentage = bodyFat.getBOD()/100.0;
                ppControlWeightKg = bodyFat.getWTC()/100.0;
                ppFatControlKg = bodyFat.getFTC()/100.0;
                ppBodyMuscleControlKg = bodyFat.getMTC()/100.0;
                ppBodyAge = bodyFat.getPhyAge();
                ppBodyScore = bodyFat.getSCORE();
                ppBodyType = bodyFat.getBodyType();
            }

        }else {
            // Height is the user's value or the default model's, copied in the base constructor
            // before this hook runs.
            ppBMI = countLfBmi(getPpWeightKg(), getPpHeightCm());
        }
    }

    /**
     * Flag n maps to the enum constant at index n, whose code is n, so flag 0 (success) yields
     * PPBodyfatErrorTypeNone. Negative flags and flags past the end throw, are caught and fall
     * back to PPBodyfatErrorTypePoinitNull.
     */
    private PPBodyEnum.PPBodyfatErrorType initErrorParams(int errorType) {
        PPBodyEnum.PPBodyfatErrorType  type = PPBodyEnum.PPBodyfatErrorType .PPBodyfatErrorTypePoinitNull;
        try {
            type = PPBodyEnum.PPBodyfatErrorType.values()[errorType];
        }catch (Exception e){
            e.printStackTrace();
        }
        return type;
    }

    /**
     * Prints the raw stored fat percentage rather than the filtered value returned by
     * getPpBodyfatPercentage, so the two can differ.
     */
    @Override
    public String toString() {
        return  "   impedance=" + impedance + "\n" +
                "   ppWeightKg=" + ppWeightKg + "\n" +
                "   ppHeartRate=" + ppHeartRate + "\n" +
                "   scaleName='" + scaleName + "\'" + "\n" +
                "   scaleType=" + scaleType + "\n" +
                "   ppSex=" + ppSex + "\n" +
                "   ppHeightCm=" + ppHeightCm + "\n" +
                "   ppAge=" + ppAge + "\n" +
                "   ppBMI=" + ppBMI + "\n" +
                "   ppBodyfatPercentage=" + ppBodyfatPercentage + "\n" +
                "   ppLoseFatWeightKg=" + ppLoseFatWeightKg + "\n" +
                "   ppWaterPercentage=" + ppWaterPercentage + "\n" +
                "   ppBoneKg=" + ppBoneKg + "\n" +
                "   ppMuscleKg=" + ppMuscleKg + "\n" +
                "   ppBodyBoneKg=" + ppBodyBoneKg + "\n" +
                "   ppProteinPercentage=" + ppProteinPercentage + "\n" +
                "   ppVFAL=" + ppVFAL + "\n" +
                "   ppBodystandard=" + ppBodystandard + "\n" +
                "   ppBMR=" + ppBMR + "\n" +
                "   ppBMR=" + ppBMR + "\n" +
                "   ppFatPercentage=" + ppFatPercentage + "\n" +
                "   ppControlWeightKg=" + ppControlWeightKg + "\n" +
                "   ppFatControlKg=" + ppFatControlKg + "\n" +
                "   ppBodyMuscleControlKg=" + ppBodyMuscleControlKg + "\n" +
                "   ppBodyAge=" + ppBodyAge + "\n" +
                "   ppBodyScore=" + ppBodyScore + "\n" +
                "   ppBodyType=" + ppBodyType + "\n" +
                "   isHeartRateEnd=" + isHeartRateEnd + "\n" +
                "   ppBodyfatErrorType=" + ppBodyfatErrorType + "\n" +
                "   errorType='" + errorType ;
    }
}
