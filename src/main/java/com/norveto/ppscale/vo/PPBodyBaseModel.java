/*
 * Holds one weighing result: the weight, impedance, heart rate and scale details passed to the
 * constructors, the sex, height and age copied from a PPUserModel (or from a default-built one
 * when none is given), and a set of derived body-composition values. Every constructor funnels
 * into the seven-argument one, which ends by calling the getBodyfatParameters hook so that a
 * subclass can fill the metric fields. The protected count and cal helpers read the fields through
 * the getters, so the fields they read must be set before they are called. The body-fat percentage
 * is stored raw and is only adjusted when read, by filterBodyfatPercentage.
 */
package com.norveto.ppscale.vo;

import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.util.UserUtil;

public class PPBodyBaseModel {

    /**
     * Together with ppHeightCm and ppAge, copied once in the constructor; later changes to
     * userModel do not reach these fields.
     */
    protected PPUserSex ppSex;

    protected double ppHeightCm;

    protected int ppAge;

    /**
     * Raw value as set; getPpBodyfatPercentage never returns it directly but passes it through
     * filterBodyfatPercentage first.
     */
    protected double ppBodyfatPercentage; //体脂率

    protected double ppBodyfatKg; //脂肪量

    protected double ppProteinPercentage; //蛋白率

    protected double ppIdealWeightKg; //标准体重

    protected double ppBMI;   //Body Mass Index

    protected int ppBMR;   //基础代谢率

    protected int ppVFAL;     //Visceral Fat Area Level

    protected double ppBoneKg;  //骨量

    protected double ppWaterPercentage;  //水分率

    protected double ppBodyBoneKg;  //骨骼肌

    protected double ppMuscleKg; //肌肉量

    protected int ppBodyType;   //身體類型

    protected int ppBodyScore;  //體型得分

    protected double ppMusclePercentage; //肌肉率

    protected double ppBodystandard;     //标准体重

    protected double   ppLoseFatWeightKg;        //去脂体重

    protected double   ppControlWeightKg;        //控制体重

    protected double   ppFatControlKg;           //脂肪控制

    protected double   ppBonePercentage;         //骨量占比

    protected double   ppBodyMuscleControlKg;    //肌肉控制

    protected double     ppVFPercentage;         //内脏脂肪占比

    protected PPBodyEnum.PPBodyGrade  ppBodyHealth;

    protected PPBodyEnum.PPBodyFatGrade  ppFatGrade;

    protected PPBodyEnum.PPBodyHealthAssessment  ppBodyHealthGrade;

    protected PPBodyEnum.PPBodyfatErrorType ppBodyfatErrorType;

    protected int   ppBodyAge;                   //身体年龄

    protected double   ppFatPercentage;           //基础脂肪

    /**
     * Starts as true, so it stays true unless setHeartRateEnd is called.
     */
    protected boolean isHeartRateEnd = true;      //是否测得心率

    protected double ppWeightKg;                 //重量kg

    protected int impedance;                    //阻抗

    protected String scaleType;                //秤型号

    protected String scaleName;                //秤名称

    protected PPUserModel userModel;           //用户model

    protected PPUnitType unit;                //秤当前显示单位

    protected int thanZero;                   //0.05大于0

    protected int ppHeartRate;               //心率

    public PPBodyEnum.PPBodyfatErrorType getPpBodyfatErrorType() {
        return ppBodyfatErrorType;
    }

    public void setPpBodyfatErrorType(PPBodyEnum.PPBodyfatErrorType ppBodyfatErrorType) {
        this.ppBodyfatErrorType = ppBodyfatErrorType;
    }

    public PPUnitType getUnit() {
        return unit;
    }

    public void setUnit(PPUnitType unit) {
        this.unit = unit;
    }

    public int getThanZero() {
        return thanZero;
    }

    public void setThanZero(int thanZero) {
        this.thanZero = thanZero;
    }

    public String getScaleName() {
        return scaleName;
    }

    public void setScaleName(String scaleName) {
        this.scaleName = scaleName;
    }

    public int getPpHeartRate() {
        return ppHeartRate;
    }

    public void setPpHeartRate(int ppHeartRate) {
        this.ppHeartRate = ppHeartRate;
    }

    public boolean isHeartRateEnd() {
        return isHeartRateEnd;
    }

    public void setHeartRateEnd(boolean heartRateEnd) {
        isHeartRateEnd = heartRateEnd;
    }

    public int getImpedance() {
        return impedance;
    }

    public void setImpedance(int impedance) {
        this.impedance = impedance;
    }

    public double getPpWeightKg() {
        return ppWeightKg;
    }

    public void setPpWeightKg(double ppWeightKg) {
        this.ppWeightKg = ppWeightKg;
    }

    public String getScaleType() {
        return scaleType;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    public PPUserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(PPUserModel userModel) {
        this.userModel = userModel;
    }

    public PPUserSex getPpSex() {
        return ppSex;
    }

    public void setPpSex(PPUserSex ppSex) {
        this.ppSex = ppSex;
    }

    public double getPpHeightCm() {
        return ppHeightCm;
    }

    public void setPpHeightCm(double ppHeightCm) {
        this.ppHeightCm = ppHeightCm;
    }

    public int getPpAge() {
        return ppAge;
    }

    public void setPpAge(int ppAge) {
        this.ppAge = ppAge;
    }

    public double getPpProteinPercentage() {
        return ppProteinPercentage;
    }

    public void setPpProteinPercentage(double ppProteinPercentage) {
        this.ppProteinPercentage = ppProteinPercentage;
    }

    public double getPpIdealWeightKg() {
        return ppIdealWeightKg;
    }

    public void setPpIdealWeightKg(double ppIdealWeightKg) {
        this.ppIdealWeightKg = ppIdealWeightKg;
    }

    public double getPpBMI() {
        return ppBMI;
    }

    public void setPpBMI(double ppBMI) {
        this.ppBMI = ppBMI;
    }

    public int getPpBMR() {
        return ppBMR;
    }

    public void setPpBMR(int ppBMR) {
        this.ppBMR = ppBMR;
    }

    public int getPpVFAL() {
        return ppVFAL;
    }

    public void setPpVFAL(int ppVFAL) {
        this.ppVFAL = ppVFAL;
    }

    public double getPpBoneKg() {
        return ppBoneKg;
    }

    public void setPpBoneKg(double ppBoneKg) {
        this.ppBoneKg = ppBoneKg;
    }

    public double getPpWaterPercentage() {
        return ppWaterPercentage;
    }

    public void setPpWaterPercentage(double ppWaterPercentage) {
        this.ppWaterPercentage = ppWaterPercentage;
    }

    public double getPpBodyBoneKg() {
        return ppBodyBoneKg;
    }

    public void setPpBodyBoneKg(double ppBodyBoneKg) {
        this.ppBodyBoneKg = ppBodyBoneKg;
    }

    public double getPpMuscleKg() {
        return ppMuscleKg;
    }

    public void setPpMuscleKg(double ppMuscleKg) {
        this.ppMuscleKg = ppMuscleKg;
    }

    public int getPpBodyType() {
        return ppBodyType;
    }

    public void setPpBodyType(int ppBodyType) {
        this.ppBodyType = ppBodyType;
    }

    public int getPpBodyScore() {
        return ppBodyScore;
    }

    public void setPpBodyScore(int ppBodyScore) {
        this.ppBodyScore = ppBodyScore;
    }

    public double getPpMusclePercentage() {
        return ppMusclePercentage;
    }

    public void setPpMusclePercentage(double ppMusclePercentage) {
        this.ppMusclePercentage = ppMusclePercentage;
    }

    public double getPpBodystandard() {
        return ppBodystandard;
    }

    public void setPpBodystandard(double ppBodystandard) {
        this.ppBodystandard = ppBodystandard;
    }

    public double getPpLoseFatWeightKg() {
        return ppLoseFatWeightKg;
    }

    /**
     * The other constructors end up here with impedance 0, heart rate 0 or a null user where they
     * lack one. The hook getBodyfatParameters runs last, after weight, impedance, user, sex,
     * height and age are set, so an override can read all of these. It runs before any subclass
     * field initialisers, so an override must not depend on those.
     */
    public PPBodyBaseModel(double weightKg, int impedance, String scaleType, PPUserModel user, int heartRate, String name, PPUnitType unit) {
        ppWeightKg = weightKg;
        this.impedance = impedance;
        this.scaleType = scaleType;
        this.scaleName = name;
        this.userModel = user;
        this.unit = unit;
        if (userModel != null) {
            ppSex = user.sex;
            ppHeightCm = user.userHeight;
            ppAge = user.age;
        } else {
            // With no user, sex, height and age take whatever the default-built PPUserModel holds,
            // so the BMI and fat formulas still get values to work with.
            PPUserModel model = new PPUserModel.Builder().build();
            ppSex = model.sex;
            ppHeightCm = model.userHeight;
            ppAge = model.age;
        }
        ppHeartRate = heartRate;
        scaleName = name;
        getBodyfatParameters();
    }

    /**
     * Uses impedance 0, no user and kilograms, so a subclass that needs a positive impedance gets
     * none.
     */
    public PPBodyBaseModel(double weightKg, String scaleType, String scaleName) {
        this(weightKg, 0, scaleType, null, scaleName, PPUnitType.Unit_KG);
    }

    public PPBodyBaseModel(double weightKg, String scaleType, String scaleName, PPUnitType unit) {
        this(weightKg, 0, scaleType, null, scaleName, unit);
    }

    public PPBodyBaseModel(double weightKg, String scaleType, PPUserModel userModel, String scaleName) {
        this(weightKg, 0, scaleType, userModel, scaleName, PPUnitType.Unit_KG);
    }

    public PPBodyBaseModel(double weightKg, int impedance, String scaleType, PPUserModel userModel, String scaleName, PPUnitType unit) {
        this(weightKg, impedance, scaleType, userModel, 0, scaleName, unit);
    }

    /**
     * Takes height in centimetres. 70 kg at 175 cm gives 70 / 1.75² ≈
     * 22.86.
     */
    protected double countLfBmi(double weight, double heightCm) {
        double newHeight = heightCm / 100 ;
        // Any result below 10, or NaN (as from zero weight over zero height), is raised to 10: 30
        // kg at 175 cm gives about 9.8, which becomes 10. Zero height with a positive weight gives
        // Infinity, which passes through unchanged.
        double bmi = weight / Math.pow(newHeight,2);
        
        // also catches NaN
        if (!(bmi >= 10)) {
            bmi = 10;
        }
        return bmi;
    }

    /**
     * Squares the height in metres and multiplies by 21.75: 175 cm gives 1.75² × 21.75 ≈ 66.61 kg.
     */
    protected double countStandWeightKg() {
        double heightM = getPpHeightCm() * 0.01;
        return Math.pow(heightM, 2) * 21.75;
    }

    /**
     * Uses the filtered percentage from the getter, not the raw field. With 70 kg and a filtered
     * 17 %, the result is 70 × 0.83 = 58.1 kg.
     */
    protected double countLoseFatWeightKg() {
        return getPpWeightKg()*(1 - getPpBodyfatPercentage() /100);
    }

    /**
     * Weight minus ppBodystandard, so ppBodystandard must be set first. 70 kg against 66.61 gives
     * 3.39; a weight below the standard gives a negative result.
     */
    protected double countControlWeightKg() {
        return getPpWeightKg() - getPpBodystandard();
    }

    protected double countFatControlKg() {
        // A sex code of 1 selects the male formula; any other code, including whatever the util
        // returns for other inputs, selects the female one.
        int sex = UserUtil.getEnumSex(getPpSex());
        return sex == 1 ? calMaleBodyFatControl() : calFemaleBodyFatControl() ;
    }

    /**
     * Lean weight times 0.56 (sex code 1) or 0.54 (any other code), over total weight: 58.1 × 0.56
     * / 70 ≈ 0.465. Here ppLoseFatWeightKg must be set first, and zero weight gives NaN or
     * Infinity.
     */
    protected double countBonePercentage() {
        double bonePercentage ;
        int sex = UserUtil.getEnumSex(getPpSex());
        if (sex == 1) {
            bonePercentage = getPpLoseFatWeightKg() * 0.56 / getPpWeightKg();
        }else {
             bonePercentage = getPpLoseFatWeightKg() * 0.54 / getPpWeightKg();
        }
        return bonePercentage;
    }

    protected double countBodyMuscleControlKg() {
        int sex = UserUtil.getEnumSex(getPpSex());
        return sex == 1 ? calMaleBodyMuscleControl() : calFemaleBodyMuscleControl() ;
    }

    protected double countVFPercentage() {
        // Writing 2.0 keeps the division in floating point; integer 2 / 3 would be 0 and zero the
        // result. A filtered 17 % gives about 11.33.
        return getPpBodyfatPercentage() * (2.0 / 3);
    }

    /**
     * 脂肪控制
     * BMI<=22.5
     *     脂肪公斤数<8.5,为两者差值(标准脂肪重量)-脂肪公斤数否则为0
     * BMI>22.5
     *  FBC=-0.6282*AGE+24.1589-0.5865*BMI+9.8772*AGE/BMI-0.368*BMI*BMI/AGE
     * AGE 年龄
     * BMI
     * @return
     */
    protected double calMaleBodyFatControl(){

        // Reads BMI, fat mass and age through the getters, so ppBMI and the body-fat percentage
        // must already be set.
        double bmi = getPpBMI();
        double fat = getPpBodyfatKg();
        int  age = getPpAge();
        double standFat = 0.0;
        // With BMI up to 22.5, fat under 8.5 kg gives 9.0 minus fat (6 kg gives 3.0), otherwise 0.
        if ( bmi <= 22.5 ) {
            standFat = fat < 8.5 ? (9.0 - fat) : 0;
            return standFat;
        }else{

            // Age 30 and BMI 25 give about −5.16. An age of 0 divides by zero in the last term and
            // yields an infinite result.
            standFat = -0.6282 * age + 24.1589 + -0.5865 * bmi + 9.8772 * age / bmi + -0.368 * bmi * bmi / age;
            return standFat;
        }
    }
    protected double calFemaleBodyFatControl(){

        double bmi = getPpBMI();
        double fat = getPpBodyfatKg();
        int  age = getPpAge();
        double standFat = 0.0;
        // With BMI up to 21, fat under 10.5 kg gives 10.2 minus fat (8 kg gives 2.2), otherwise 0.
        if ( bmi <= 21 ) {
            standFat = fat < 10.5 ? (10.2 - fat) : 0;
            return standFat;
        }else{

            // Age 30 and BMI 25 give about −7.19; as in the male formula, an age of 0 makes the
            // last term infinite.
            standFat = 0.6351 * age + 67.2037 + -2.6706 * bmi + -18.1146 * age / bmi + -0.2374 * bmi * bmi / age;
            return standFat;
        }
    }

    /**
     * 肌肉控制
     * 标准体重*0.797-肌肉公斤数
     * @return
     */
    protected double calMaleBodyMuscleControl(){

        double stand = getPpBodystandard();
        double muscle = getPpMuscleKg();

        // A standard weight of 66.61 gives 66.61 × 0.797 ≈ 53.09, so 50 kg of muscle gives 3.09
        // and 55 kg gives 0 after the clamp.
        double control = stand * 0.797 - muscle;
        return control < 0 ? 0 : control;
    }
    protected double calFemaleBodyMuscleControl(){

        double stand = getPpBodystandard();
        double muscle = getPpMuscleKg();

        // Same as the male version with factor 0.724: 66.61 × 0.724 ≈ 48.23 before the muscle mass
        // is subtracted and the result clamped at 0.
        double control = stand * 0.724 - muscle;
        return control < 0 ? 0 : control;
    }

    protected PPBodyEnum.PPBodyGrade countBodyHealth() {
        double bmi = getPpBMI();
        PPBodyEnum.PPBodyGrade  health;
        // Bands are half-open: 18.5 falls in the second band and 25 in the third. A negative BMI,
        // NaN, or any BMI of 29.9 or more reaches the final else.
        if (0 <= bmi && bmi < 18.5 ) {
            health = PPBodyEnum.PPBodyGrade.PPBodyGradeThin;
        }else if (18.5 <= bmi && bmi < 25 ){
            health = PPBodyEnum.PPBodyGrade.PPBodyGradeLThinMuscle;
        }else if (25 <= bmi && bmi < 29.9) {
            health = PPBodyEnum.PPBodyGrade.PPBodyGradeMuscular;
        }else {
            health = PPBodyEnum.PPBodyGrade.PPBodyGradeLackofexercise;
        }
        return health;
    }
    protected PPBodyEnum.PPBodyFatGrade countFatGrade(){
        double bmi = getPpBMI();

        PPBodyEnum.PPBodyFatGrade  health;
        // Only BMI from 30 up to 40, and from 40 up to 90, get the first three grades. Any BMI
        // below 30, at 90 or above, or NaN falls to the final else, so 22 yields
        // PPBodyGradeFatFour.
        if (30 <= bmi && bmi < 35 ) {
            health = PPBodyEnum.PPBodyFatGrade.PPBodyGradeFatOne;
        }else if (35 <= bmi && bmi < 40 ){
            health = PPBodyEnum.PPBodyFatGrade.PPBodyGradeLFatTwo;
        }else if (40 <= bmi && bmi < 90) {
            health = PPBodyEnum.PPBodyFatGrade.PPBodyGradeFatThree;
        }else {
            health = PPBodyEnum.PPBodyFatGrade.PPBodyGradeFatFour;
        }
        return health;
    }

    protected PPBodyEnum.PPBodyHealthAssessment countBodyHealthGrade(){
        int score = getPpBodyScore();

        PPBodyEnum.PPBodyHealthAssessment health;
        // Upper bounds are inclusive, so 60 maps to the first grade and 75 to the third. Scores
        // below 0 or above 100 give PPBodyAssessmentError.
        if ( 0 <= score && score <= 60) {
            health = PPBodyEnum.PPBodyHealthAssessment.PPBodyAssessment1;
        }else if (60 < score && score <= 70 ){
            health = PPBodyEnum.PPBodyHealthAssessment.PPBodyAssessment2;
        }else if (70 < score && score <= 80) {
            health = PPBodyEnum.PPBodyHealthAssessment.PPBodyAssessment3;
        }else if ( 80 < score && score <= 90) {
            health = PPBodyEnum.PPBodyHealthAssessment.PPBodyAssessment4;
        }else if ( 90 < score && score <= 100){
            health = PPBodyEnum.PPBodyHealthAssessment.PPBodyAssessment5;
        }else {
            health = PPBodyEnum.PPBodyHealthAssessment.PPBodyAssessmentError;
        }
        return health;
    }

    public double getPpBodyMuscleControlKg() {
        return ppBodyMuscleControlKg;
    }

    public void setPpBodyMuscleControlKg(double ppBodyMuscleControlKg) {
        this.ppBodyMuscleControlKg = ppBodyMuscleControlKg;
    }

    public double getPpVFPercentage() {
        return ppVFPercentage;
    }

    public void setPpVFPercentage(double ppVFPercentage) {
        this.ppVFPercentage = ppVFPercentage;
    }

    public double getPpControlWeightKg() {
        return ppControlWeightKg;
    }

    public void setPpControlWeightKg(double ppControlWeightKg) {
        this.ppControlWeightKg = ppControlWeightKg;
    }

    public double getPpFatControlKg() {
        return ppFatControlKg;
    }

    public void setPpFatControlKg(double ppFatControlKg) {
        this.ppFatControlKg = ppFatControlKg;
    }

    public double getPpBonePercentage() {
        return ppBonePercentage;
    }

    public void setPpBonePercentage(double ppBonePercentage) {
        this.ppBonePercentage = ppBonePercentage;
    }

    public void setPpLoseFatWeightKg(double ppLoseFatWeightKg) {
        this.ppLoseFatWeightKg = ppLoseFatWeightKg;
    }

    public PPBodyEnum.PPBodyGrade getPpBodyHealth() {
        return ppBodyHealth;
    }

    public void setPpBodyHealth(PPBodyEnum.PPBodyGrade ppBodyHealth) {
        this.ppBodyHealth = ppBodyHealth;
    }

    public PPBodyEnum.PPBodyFatGrade getPpFatGrade() {
        return ppFatGrade;
    }

    public void setPpFatGrade(PPBodyEnum.PPBodyFatGrade ppFatGrade) {
        this.ppFatGrade = ppFatGrade;
    }

    public PPBodyEnum.PPBodyHealthAssessment getPpBodyHealthGrade() {
        return ppBodyHealthGrade;
    }

    public void setPpBodyHealthGrade(PPBodyEnum.PPBodyHealthAssessment ppBodyHealthGrade) {
        this.ppBodyHealthGrade = ppBodyHealthGrade;
    }

    public int getPpBodyAge() {
        return ppBodyAge;
    }

    public void setPpBodyAge(int ppBodyAge) {
        this.ppBodyAge = ppBodyAge;
    }

    public double getPpFatPercentage() {
        return ppFatPercentage;
    }

    public void setPpFatPercentage(double ppFatPercentage) {
        this.ppFatPercentage = ppFatPercentage;
    }

    /**
     * Empty hook called by the seven-argument constructor; subclasses override it to fill the
     * metric fields.
     */
    protected void getBodyfatParameters() {}

    protected int getPhysicAge (double bmi, int age) {
        double phyAge = 0;
        // Below BMI 22 the age is shifted by −5 plus 1.4285714626312256 per BMI point under 22.
        // Age 30 at BMI 20 gives 25 + 2.86 = 27.86, returned as 27. A shift of 5 or more, as at
        // BMI 15 (exactly 35), becomes age + 5.
        if (bmi < 22) {
            phyAge = age - 5 + (22 -bmi) * 1.4285714626312256 ;
            if (Math.abs(phyAge - age) >= 5) {
                phyAge = age + 5;
            }
        }else if (bmi == 22) {
            phyAge = age - 5;
        }else if (bmi > 22) {
            // Above 22 the rate is 1.7241381406784058 per point: age 30 at BMI 25 gives 25 + 5.17
            // = 30.17, returned as 30. A shift of 8 or more becomes age + 8.
            phyAge = age - 5 + (bmi -22) * 1.7241381406784058;
            if (Math.abs(phyAge - age) >= 8) {
                phyAge = age + 8;
            }
        }
        // A NaN BMI matches none of the branches and returns 0. The cast truncates toward zero.
        return (int) phyAge;
    }

    /**
     * Zero or negative input returns 0. Otherwise it subtracts an offset that grows with the raw
     * percentage, using one table for sex code 0 and another for any other code or a null sex.
     */
    private double filterBodyfatPercentage () {
        if (ppBodyfatPercentage <= 0) {
            return 0;
        }
        int offset = 3;
        if (ppSex != null && UserUtil.getEnumSex(ppSex) == 0) {

            // Sex code 0: a raw 28 % lies in the fourth band, so the offset is 3 and the result
            // 25.
            if (ppBodyfatPercentage < 14) {
                offset = 0;
            }else if (ppBodyfatPercentage < 21){
                offset = 1;
            }else if (ppBodyfatPercentage < 25){
                 offset = 2;
            }else if (ppBodyfatPercentage < 32){
                 offset = 3;
            }else{
                offset = 4;
            }
        }else {

            // Other codes: a raw 20 % lies in the fourth band, offset 3, result 17; a raw 4 % has
            // offset 0 but is raised to 5 by the floor below.
            if (ppBodyfatPercentage < 6) {
                offset = 0;
            }else if (ppBodyfatPercentage < 14){
                offset = 1;
            }else if (ppBodyfatPercentage < 18){
                offset = 2;
            }else if (ppBodyfatPercentage < 26){
                offset = 3;
            }else{
                offset = 4;
            }
        }
        double fatPercentage;
        // Only an exact "Electronic Scale" name returns the raw value without offset or floor. A
        // null or empty name, or any other name, gets the offset and a floor of 5, so a raw 2 %
        // becomes 5.
        if (scaleName != null && !scaleName.isEmpty()) {
             if (scaleName.equals("Electronic Scale")) {
                 fatPercentage = ppBodyfatPercentage;
             }else {
                 fatPercentage = Math.max(ppBodyfatPercentage - offset, 5);
             }
        } else {
            fatPercentage = Math.max(ppBodyfatPercentage - offset, 5);
        }
        return fatPercentage;
    }

    /**
     * The filter runs on every call and leaves the stored field as it is, so repeated reads do not
     * subtract the offset twice.
     */
    public double getPpBodyfatPercentage() {

        return filterBodyfatPercentage();
    }

    public void setPpBodyfatPercentage(double ppBodyfatPercentage) {

        this.ppBodyfatPercentage = ppBodyfatPercentage;
    }

    public double getPpBodyfatKg() {

        // Filtered percentage over 100 times the stored weight: 17 % of 70 kg gives 11.9 kg.
        return getPpBodyfatPercentage() / 100 * ppWeightKg;
    }

    public void setPpBodyfatKg(double ppBodyfatKg) {

        this.ppBodyfatKg = ppBodyfatKg;
    }
}
