package com.norbera.home.bodydetail;

import android.content.Context;

import com.norbera.home.R;
import com.norbera.home.bodydetail.util.StripedStand;
import com.norbera.home.bodydetail.vo.BMIEntity;

import java.util.ArrayList;

/**
 * Reference ranges of each metric as range-bar segments: ascending upper thresholds, the last one
 * being the bar's end, each with the level name (and its colour) of the values below it.
 */
public class BodyLevelUtils {

    private static ArrayList<BMIEntity> list(Context context, double[] thresholds, int... levels) {
        ArrayList<BMIEntity> list = new ArrayList<>();
        for (int i = 0; i < thresholds.length; i++) {
            list.add(new BMIEntity(context.getResources().getColor(StripedStand.getLevelColor(levels[i])), thresholds[i], context.getString(levels[i])));
        }
        return list;
    }

    /** Around the standard weight (height − 80) × 0.7 for men, (height − 70) × 0.6 for women. */
    public static ArrayList<BMIEntity> getWeightList(Context context, int sex, int heightCm) {
        double std = sex == 1 ? (heightCm - 80) * 0.7 : (heightCm - 70) * 0.6;
        return list(context, new double[]{std * 0.9, std * 1.1, std * 1.2, std * 1.5},
                R.string.slim, R.string.standard, R.string.overWeight, R.string.obesity);
    }

    /** Chinese adult BMI cut-offs 18.5, 24 and 28. */
    public static ArrayList<BMIEntity> getBMIList(Context context) {
        return list(context, new double[]{18.5, 24, 28, 40},
                R.string.slim, R.string.standard, R.string.overWeight, R.string.obesity);
    }

    /** Body-fat % by sex and age (Gallagher et al. 2000). */
    public static ArrayList<BMIEntity> getFatList(Context context, int age, int sex) {
        int band = age < 40 ? 0 : age < 60 ? 1 : 2;
        double[][] limits = sex == 1
                ? new double[][]{{8, 20, 25}, {11, 22, 28}, {13, 25, 30}}
                : new double[][]{{21, 33, 39}, {23, 34, 40}, {24, 36, 42}};
        double[] l = limits[band];
        return list(context, new double[]{l[0], l[1], l[2], 50},
                R.string.lower, R.string.standard, R.string.overHeight, R.string.obesity);
    }

    public static ArrayList<BMIEntity> getWaterList(Context context, int sex) {
        return list(context, sex == 1 ? new double[]{55, 65, 75} : new double[]{45, 60, 70},
                R.string.lower, R.string.standard, R.string.superior);
    }

    /** Standard bone mass by sex and weight band, ±0.1 kg. */
    public static ArrayList<BMIEntity> getBoneList(Context context, double weightKg, int sex) {
        double std = sex == 1 ? (weightKg < 65 ? 2.66 : weightKg <= 95 ? 3.29 : 3.69)
                : (weightKg < 50 ? 1.95 : weightKg <= 75 ? 2.40 : 2.95);
        return list(context, new double[]{std - 0.1, std + 0.1, std + 1},
                R.string.lower, R.string.standard, R.string.superior);
    }

    /** Standard muscle mass by sex and height band. */
    public static ArrayList<BMIEntity> getMuscleList(Context context, int sex, int heightCm) {
        double[] l = sex == 1
                ? (heightCm < 160 ? new double[]{38.5, 46.5} : heightCm <= 170 ? new double[]{44, 52.4} : new double[]{49.4, 59.4})
                : (heightCm < 150 ? new double[]{21.9, 34.7} : heightCm <= 160 ? new double[]{32.9, 37.5} : new double[]{36.5, 42.5});
        return list(context, new double[]{l[0], l[1], l[1] * 1.3},
                R.string.lower, R.string.standard, R.string.superior);
    }

    public static ArrayList<BMIEntity> getProteinList(Context context) {
        return list(context, new double[]{16, 20, 30},
                R.string.lower, R.string.standard, R.string.superior);
    }

    /** Visceral fat level: 1-12 healthy, 13 and above excess. */
    public static ArrayList<BMIEntity> getVFALList(Context context) {
        return list(context, new double[]{13, 20, 30},
                R.string.standard, R.string.overHeight, R.string.tooHigh);
    }
}
