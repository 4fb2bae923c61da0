package com.norveto.ppscale.BleManager.Model;

/** Passed with BleDataProtocoInterface's calls; it carries no fields. */
public class LFPeopleGeneral {
}
