package com.norveto.ppscale.business.device;

/**
 * Weight units. The ordinals are the app's stored weight-unit codes (SettingManager's weight unit:
 * 0 kg, 1 lb, 3 jin, 9 st:lb), so the order must not change.
 */
public enum PPUnitType {
    Unit_KG,
    Unit_LB,
    Unit_ST,
    Unit_JIN,
    Unit_G,
    Unit_LBOZ,
    Unit_OZ,
    Unit_MLWATER,
    Unit_MLMILK,
    Unit_ST_LB
}
