package com.norbera.tools.weight;

/**
 * A weight in kg as stones (1 st = 6.35029318 kg).
 */
public class UnitSwapStImpl {
    public static final double KG_PER_STONE = 6.35029318;
    private final double kg;

    public UnitSwapStImpl(double kg) {
        this.kg = kg;
    }

    public double getValue() {
        return kg / KG_PER_STONE;
    }
}
