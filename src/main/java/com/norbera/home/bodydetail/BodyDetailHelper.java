/*
 * Expands one PPBodyFatModel into the sixteen detail items shown in the grid, with ids 0 to 15
 * added in order. Because of that order the list index equals the id, which the activity relies on
 * for its opening item and its switch. Masses are converted by MyUtil.getWeight_ and carry
 * MyUtil.getWeightUnit() as their unit, the value the activity checks to avoid parsing mass text.
 * Level strings from StripedStand fill bodyIndex for ids 0, 1, 2, 4, 5, 6, 8, 9, 14 and 15, and
 * the adapter's colour follows that field.
 */
package com.norbera.home.bodydetail;

import android.content.Context;

import com.norbera.home.R;
import com.norbera.home.bodydetail.util.StripedStand;
import com.norbera.tools.MyUtil;
import com.norveto.ppscale.util.UserUtil;
import com.norveto.ppscale.vo.PPBodyFatModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BodyDetailHelper {

    /**
     * Builds a new list on each call from the model's values and the context's strings. Items 3, 7
     * and 10 to 13 get no level, so the adapter shows them in grey. Items 7, 11, 12 and 13 also
     * get no description, so the activity shows an empty one for them.
     */
    public static List<BodyItem> initBodyDetailData(Context context, PPBodyFatModel ppBodyFatModel) {
        List<BodyItem> bodyItems = new ArrayList<>();
        BodyItem bodyItem = new BodyItem();
        bodyItem.setId(0);
        bodyItem.setItemName(context.getString(R.string.weight));
        bodyItem.setUnit(MyUtil.getWeightUnit());
        // Mass text is in the user's unit, while the level is still computed from kilograms.
        bodyItem.setValue(MyUtil.getWeight_(ppBodyFatModel.getPpWeightKg()));
        bodyItem.setDescribe(context.getString(R.string.weight_describe));
        // Sex is mapped to the library's enum, and height is cast to float for this call only.
        String weightRange = StripedStand.weightLevel(context, UserUtil.getEnumSex(ppBodyFatModel.getPpSex()), (float) ppBodyFatModel.getPpHeightCm(), ppBodyFatModel.getPpWeightKg());
        bodyItem.setBodyIndex(weightRange);
        bodyItems.add(bodyItem);

        BodyItem bmi = new BodyItem();
        bmi.setItemName(context.getString(R.string.bmi));
        bmi.setId(1);
        bmi.setUnit("");
        // One decimal with a '.' separator, for example 23.46 becomes "23.5", which the activity
        // can parse back.
        bmi.setValue(String.format(Locale.US, "%.1f", ppBodyFatModel.getPpBMI()));
        bmi.setDescribe(context.getString(R.string.bmi_describe));
        String bmiRange = StripedStand.bmiLevel(context, ppBodyFatModel.getPpBMI());
        bmi.setBodyIndex(bmiRange);
        bodyItems.add(bmi);

        BodyItem bodyfat = new BodyItem();
        bodyfat.setId(2);
        bodyfat.setItemName(context.getString(R.string.bodyfat));
        bodyfat.setUnit("%");
        bodyfat.setValue(String.format(Locale.US, "%.1f", ppBodyFatModel.getPpBodyfatPercentage()));
        bodyfat.setDescribe(context.getString(R.string.fat_describe));
        String bfrRange = StripedStand.bftLevel(context, UserUtil.getEnumSex(ppBodyFatModel.getPpSex()), ppBodyFatModel.getPpAge(), ppBodyFatModel.getPpBodyfatPercentage());
        bodyfat.setBodyIndex(bfrRange);
        bodyItems.add(bodyfat);

        // Lean mass has a description but no level, so its cell is grey and its bar is hidden.
        BodyItem noFat = new BodyItem();
        noFat.setId(3);
        noFat.setItemName(context.getString(R.string.lean_body_mass));
        noFat.setUnit(MyUtil.getWeightUnit());
        noFat.setValue(MyUtil.getWeight_(ppBodyFatModel.getPpLoseFatWeightKg()));
        noFat.setDescribe(context.getString(R.string.noFatWeight_describe));
        bodyItems.add(noFat);

        BodyItem water = new BodyItem();
        water.setId(4);
        water.setItemName(context.getString(R.string.water_rate));
        water.setUnit("%");
        water.setValue(String.format(Locale.US, "%.1f", ppBodyFatModel.getPpWaterPercentage()));
        water.setDescribe(context.getString(R.string.water_describe));
        String waterRange = StripedStand.waterLevel(context, UserUtil.getEnumSex(ppBodyFatModel.getPpSex()), ppBodyFatModel.getPpWaterPercentage());
        water.setBodyIndex(waterRange);
        bodyItems.add(water);

        BodyItem bone = new BodyItem();
        bone.setId(5);
        bone.setItemName(context.getString(R.string.bone_mass));
        bone.setUnit(MyUtil.getWeightUnit());
        bone.setValue(MyUtil.getWeight_(ppBodyFatModel.getPpBoneKg()));
        bone.setDescribe(context.getString(R.string.boneAge_describe));
        String boneRange = StripedStand.boneLevel(context, UserUtil.getEnumSex(ppBodyFatModel.getPpSex()), ppBodyFatModel.getPpWeightKg(),  ppBodyFatModel.getPpBoneKg());
        bone.setBodyIndex(boneRange);
        bodyItems.add(bone);

        BodyItem muscle = new BodyItem();
        muscle.setId(6);
        muscle.setItemName(context.getString(R.string.muscle_mass));
        muscle.setUnit(MyUtil.getWeightUnit());
        muscle.setValue(MyUtil.getWeight_(ppBodyFatModel.getPpMuscleKg()));
        muscle.setDescribe(context.getString(R.string.muscle_describe));
        String muscleRange = StripedStand.muscleLevel(context, UserUtil.getEnumSex(ppBodyFatModel.getPpSex()), ppBodyFatModel.getPpHeightCm(), ppBodyFatModel.getPpMuscleKg());
        muscle.setBodyIndex(muscleRange);
        bodyItems.add(muscle);

        // Skeletal rate has neither description nor level.
        BodyItem skeletal = new BodyItem();
        skeletal.setId(7);
        skeletal.setItemName(context.getString(R.string.skeletal_rate));
        skeletal.setUnit("%");
        skeletal.setValue(String.format(Locale.US, "%.1f", ppBodyFatModel.getPpBonePercentage()));
        bodyItems.add(skeletal);

        BodyItem pro = new BodyItem();
        pro.setId(8);
        pro.setItemName(context.getString(R.string.protein));
        pro.setUnit("%");
        // Locale.UK also writes '.' as the decimal separator, so this value parses like the other
        // percentages.
        pro.setValue(String.format(Locale.UK, "%.1f", ppBodyFatModel.getPpProteinPercentage()));
        pro.setDescribe(context.getString(R.string.protein_describe));
        pro.setBodyIndex(StripedStand.getProtein(context,ppBodyFatModel.getPpProteinPercentage()));
        bodyItems.add(pro);

        BodyItem VFAL = new BodyItem();
        VFAL.setId(9);
        VFAL.setItemName(context.getString(R.string.visceral_fat));
        VFAL.setUnit("");
        // Appended to an empty string without formatting, so the activity parses the number as the
        // model gives it.
        VFAL.setValue(ppBodyFatModel.getPpVFAL() + "");
        VFAL.setDescribe(context.getString(R.string.visceralFat_describe));
        VFAL.setBodyIndex(StripedStand.visceralLevel(context, ppBodyFatModel.getPpVFAL()));
        bodyItems.add(VFAL);

        // Items 10 to 13 are masses without a level; the activity hides the bar for them.
        BodyItem bodystandard = new BodyItem();
        bodystandard.setId(10);
        bodystandard.setItemName(context.getString(R.string.standard_weight));
        bodystandard.setUnit(MyUtil.getWeightUnit());
        bodystandard.setValue(MyUtil.getWeight_(ppBodyFatModel.getPpBodystandard()));
        bodystandard.setDescribe(context.getString(R.string.standardWeight_describe));
        bodyItems.add(bodystandard);

        BodyItem controlWeight = new BodyItem();
        controlWeight.setId(11);
        controlWeight.setItemName(context.getString(R.string.weght_control));
        controlWeight.setUnit(MyUtil.getWeightUnit());
        controlWeight.setValue(MyUtil.getWeight_(ppBodyFatModel.getPpControlWeightKg()));
        bodyItems.add(controlWeight);

        BodyItem fatControl = new BodyItem();
        fatControl.setId(12);
        fatControl.setItemName(context.getString(R.string.fat_control));
        fatControl.setUnit(MyUtil.getWeightUnit());
        fatControl.setValue(MyUtil.getWeight_(ppBodyFatModel.getPpFatControlKg()));
        bodyItems.add(fatControl);

        BodyItem muscleControl = new BodyItem();
        muscleControl.setId(13);
        muscleControl.setItemName(context.getString(R.string.muscle_control));
        muscleControl.setUnit(MyUtil.getWeightUnit());
        muscleControl.setValue(MyUtil.getWeight_(ppBodyFatModel.getPpBodyMuscleControlKg()));
        bodyItems.add(muscleControl);

        BodyItem bodyAge = new BodyItem();
        bodyAge.setId(14);
        bodyAge.setItemName(context.getString(R.string.body_age));
        bodyAge.setUnit("");
        bodyAge.setValue(ppBodyFatModel.getPpBodyAge() + "");
        bodyAge.setDescribe(context.getString(R.string.bodyAge_describe));
        // The body-age level is derived from both the user's actual age and the computed body age.
        bodyAge.setBodyIndex(StripedStand.bodyAgeLevel(context, ppBodyFatModel.getPpAge(), ppBodyFatModel.getPpBodyAge()));
        bodyItems.add(bodyAge);

        BodyItem bodyScore = new BodyItem();
        bodyScore.setId(15);
        bodyScore.setItemName(context.getString(R.string.body_scole));
        bodyScore.setUnit("");
        bodyScore.setValue(ppBodyFatModel.getPpBodyScore() + "");
        bodyScore.setDescribe(context.getString(R.string.bodyGrade_describe));
        bodyScore.setBodyIndex(StripedStand.bodyScoreLevel(context, ppBodyFatModel.getPpBodyScore()));
        bodyItems.add(bodyScore);


        // Returns sixteen items, ids 0 to 15 in order.
        return bodyItems;
    }


}
