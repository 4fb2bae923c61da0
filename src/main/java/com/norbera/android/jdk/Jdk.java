/*
 * Reads the java.specification.version and java.version system properties as strings. isVersion1_8
 * is true only when the specification version is exactly "1.8".
 */
package com.norbera.android.jdk;

public class Jdk {

    public static final String JAVA_SPECIFICATION_VERSION = "java.specification.version";

    /**
     * 获得JDK的版本信息（单一版本信息，如1.6或1.8等）
     */
    public static String getJavaSpecificationVersion() {
        return System.getProperty(JAVA_SPECIFICATION_VERSION);
    }

    /**
     * 获得JDK的版本信息（详细版本信息，如jdk1.8.0_25等）
     */
    public static String getJDKVersion() {
        return System.getProperty("java.version");
    }

    /**
     * 比较版本为8.
     */
    public static boolean isVersion1_8() {
        return getJavaSpecificationVersion().equals("1.8");
    }
}
