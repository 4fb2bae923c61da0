package com.norbera.android.jdk;

/**
 * Holds no fields or methods; only the default constructor exists.
 */
public class Common {
}
