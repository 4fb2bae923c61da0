/*
 * Checks that a Pager created with 0 and 30 reports offset 30 after one next call, a single step
 * of 30.
 */
package com.norbera.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PagerTest {

    @Test
    public void pagesFromZeroStepByTheirSize() {
        Pager pager = new Pager(0, 30);
        pager.next();
        assertEquals(30, pager.getOffset());
    }
}
