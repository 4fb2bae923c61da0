/*
 * Turns a weight in kg into display text for the scale's unit, each non-metric unit using its own
 * converter and suffix.
 */
package com.norbera.device;

import com.norbera.tools.MyUtil;
import com.norbera.tools.UtilTooth;
import com.norveto.ppscale.business.device.PPUnitType;

import java.util.Locale;

/**
 * Weight text in a scale's unit, with the unit's symbol.
 */
public class PPUtil {
    public static String getWeight(PPUnitType unitType, double kg) {
        if (unitType == PPUnitType.Unit_LB) {
            return UtilTooth.kgToLB_ForFatScale(kg) + "lb";
        } else if (unitType == PPUnitType.Unit_JIN) {
            return UtilTooth.kgToJin(kg) + "斤";
        } else if (unitType == PPUnitType.Unit_ST_LB) {
            return MyUtil.getST_LB(kg) + "st:lb";
        }
        // A null or unmatched unit also ends here; Locale.UK keeps the decimal mark a dot whatever
        // the device locale.
        return String.format(Locale.UK, "%.1f", UtilTooth.keep1Point3(kg)) + "kg";
    }
}
