/*
 * Checks that stripTrailingZeros gives both a double and a float their shortest decimal text.
 */
package com.norbera.android.jdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumbersTest {

    @Test
    public void stripTrailingZerosOfNumberKeepsItsShortDecimal() {
        assertEquals("0.1", Numbers.stripTrailingZeros(0.1));
        assertEquals("1.5", Numbers.stripTrailingZeros(1.50f));
    }
}
