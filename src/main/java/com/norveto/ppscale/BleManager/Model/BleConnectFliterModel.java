package com.norveto.ppscale.BleManager.Model;

/** Passed with BleConnectFliterInterface's calls; it carries no fields. */
public class BleConnectFliterModel {
}
