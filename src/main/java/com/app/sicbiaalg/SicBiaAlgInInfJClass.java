package com.app.sicbiaalg;

/**
 * 算法输入参数: what SicBiaAlgJCLinker.SicBiaAlgJCLink reads, field by field through JNI, so the
 * field names and types must stay as they are. Sex 0 female, 1 male; age in years; height in cm;
 * weight in 0.1 kg; impedance in ohm; location 0 for a foot-to-foot measurement.
 */
public class SicBiaAlgInInfJClass {
    private byte Sex;
    private byte Age;
    private short Height;
    private short Weight;
    private int Impedance;
    private byte Location;

    public SicBiaAlgInInfJClass(byte sex, byte age, short height, short weight, int impedance, byte location) {
        Sex = sex;
        Age = age;
        Height = height;
        Weight = weight;
        Impedance = impedance;
        Location = location;
    }

    public byte getSex() {
        return Sex;
    }

    public byte getAge() {
        return Age;
    }

    public short getHeight() {
        return Height;
    }

    public short getWeight() {
        return Weight;
    }

    public int getImpedance() {
        return Impedance;
    }

    public byte getLocation() {
        return Location;
    }
}
