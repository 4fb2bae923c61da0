/*
 * Names the level a body metric falls in by reading it against the same segment lists
 * BodyLevelUtils builds for the range bars, so the text always matches the bar. Each metric method
 * builds its list and hands it to level(), while body age and score use fixed rules instead.
 * LEVEL_COLORS is the one table that both colour lookups scan, one by string id and one by
 * displayed text.
 */
package com.norbera.home.bodydetail.util;

import android.content.Context;

import com.norbera.home.R;
import com.norbera.home.bodydetail.BodyLevelUtils;
import com.norbera.home.bodydetail.vo.BMIEntity;

import java.util.List;

/**
 * The level text of each metric, read off the same ranges as the range bar, and its colour.
 */
public class StripedStand {

    /**
     * Pairs of level string id and colour resource id; several levels share a colour, and any
     * level missing here gets the grey fallback.
     */
    private static final int[][] LEVEL_COLORS = {
            {R.string.slim, R.color.col_4FACFE}, {R.string.lower, R.color.col_4FACFE},
            {R.string.standard, R.color.col_58BC23}, {R.string.superior, R.color.col_1AA274},
            {R.string.overWeight, R.color.col_F8AE41}, {R.string.overHeight, R.color.col_F8AE41},
            {R.string.obesity, R.color.col_EF5350}, {R.string.tooHigh, R.color.col_EF5350}};

    public static int getLevelColor(int level) {
        for (int[] lc : LEVEL_COLORS) {
            if (lc[0] == level) return lc[1];
        }
        return R.color.col_707070;
    }

    /**
     * Matches by the displayed text, so it works on a level name already resolved in the current
     * locale, and it returns a colour value rather than a resource id.
     */
    public static int getRangeColor(String range, Context context) {
        for (int[] lc : LEVEL_COLORS) {
            if (context.getString(lc[0]).equals(range)) return context.getResources().getColor(lc[1]);
        }
        return context.getResources().getColor(R.color.col_707070);
    }

    /** The name of the first segment whose threshold is above the value, else of the last. */
    private static String level(List<BMIEntity> list, double value) {
        // Segments are ascending, so the first threshold above the value wins: BMI 25 passes 18.5
        // and 24 and stops at 28, giving overWeight. A value exactly on a threshold belongs to the
        // next segment.
        for (BMIEntity e : list) {
            if (value < e.wight) return e.bmiName;
        }
        // Values at or above the bar's end still take the last segment's level.
        return list.get(list.size() - 1).bmiName;
    }

    public static String weightLevel(Context context, int sex, float heightCm, double weightKg) {
        // Height is cut to whole centimetres before the standard weight is derived.
        return level(BodyLevelUtils.getWeightList(context, sex, (int) heightCm), weightKg);
    }

    public static String bmiLevel(Context context, double bmi) {
        return level(BodyLevelUtils.getBMIList(context), bmi);
    }

    public static String bftLevel(Context context, int sex, int age, double fat) {
        return level(BodyLevelUtils.getFatList(context, age, sex), fat);
    }

    public static String waterLevel(Context context, int sex, double water) {
        return level(BodyLevelUtils.getWaterList(context, sex), water);
    }

    public static String boneLevel(Context context, int sex, double weightKg, double boneKg) {
        return level(BodyLevelUtils.getBoneList(context, weightKg, sex), boneKg);
    }

    public static String muscleLevel(Context context, int sex, double heightCm, double muscleKg) {
        return level(BodyLevelUtils.getMuscleList(context, sex, (int) heightCm), muscleKg);
    }

    public static String getProtein(Context context, double protein) {
        return level(BodyLevelUtils.getProteinList(context), protein);
    }

    public static String visceralLevel(Context context, int vfal) {
        return level(BodyLevelUtils.getVFALList(context), vfal);
    }

    /** A body age not above the real age is excellent. */
    public static String bodyAgeLevel(Context context, int age, int bodyAge) {
        return context.getString(bodyAge <= age ? R.string.superior : R.string.overHeight);
    }

    public static String bodyScoreLevel(Context context, int score) {
        return context.getString(score >= 90 ? R.string.superior : score >= 70 ? R.string.standard : R.string.lower);
    }
}
