/*
 * isNull tests for null; isNullThrow throws NullPointerException on null and otherwise returns
 * false.
 */
package com.norbera.android.jdk;

public class ObjNull {

    public static boolean isNullThrow(final Object o) {
        if(isNull(o)) {
            throw new NullPointerException();
        }
        return false;
    }

    public static boolean isNull(Object o) {
        return o == null;
    }
}
