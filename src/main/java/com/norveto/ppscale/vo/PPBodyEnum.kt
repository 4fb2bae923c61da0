/*
 * Groups body-composition enums whose entries each carry an integer code: body-fat calculation
 * errors, body-type grades, fat grades and health assessment levels; the outer class holds nothing
 * else.
 */
package com.norveto.ppscale.vo

class PPBodyEnum {

    /**
     * Codes run 0 to 11 in declaration order, so errorType equals ordinal; 0 means no error.
     */
    public enum class PPBodyfatErrorType(val errorType: Int) {
        PPBodyfatErrorTypeNone(0) //没有错误

        , PPBodyfatErrorTypePoinitNull(1) //测量点为空

        , PPBodyfatErrorTypeAge_L(2) //年龄范围太小

        , PPBodyfatErrorTypeAge_H(3) //年龄范围太大

        , PPBodyfatErrorTypeHeight_L(4) //身高范围太小

        , PPBodyfatErrorTypeHeight_H(5) //身高范围太大

        , PPBodyfatErrorTypeWeight_L(6) //体重范围太小

        , PPBodyfatErrorTypeWeight_H(7) //体重范围太大

        , PPBodyfatErrorTypeImpedance_L(8) //阻抗太小

        , PPBodyfatErrorTypeImpedance_H(9) //阻抗太大

        , PPBodyfatErrorTypeBmi(10) //BMI计算过程中出错

        , PPBodyfatErrorTypeInputErr(11)

    }

    public enum class PPBodyGrade(val bodyGrade: Int) {

        PPBodyGradeThin(0) //偏瘦

        , PPBodyGradeLThinMuscle(1) //偏瘦型肌肉

        , PPBodyGradeMuscular(2) //健美肌肉

        , PPBodyGradeLackofexercise(3) //缺乏锻炼

    }

    /**
     * Codes don't match ordinal, since the fourth entry is -1, so map by bodyGrade rather than
     * ordinal.
     */
    public enum class PPBodyFatGrade(val bodyGrade: Int) {

        PPBodyGradeFatOne(0)

        , PPBodyGradeLFatTwo(1)

        , PPBodyGradeFatThree(2)

        , PPBodyGradeFatFour(-1)

    }

    /**
     * The error entry uses -1, apart from the 0 to 4 levels.
     */
    public enum class PPBodyHealthAssessment(val bodyGrade: Int) {

        PPBodyAssessment1(0)

        , PPBodyAssessment2(1)

        , PPBodyAssessment3(2)

        , PPBodyAssessment4(3)

        , PPBodyAssessment5(4)

        , PPBodyAssessmentError(-1) //error

    }

}
