/*
 * Null-tolerant list helpers: notNull swaps null for a new empty ArrayList, and isEmpty treats
 * null as empty.
 */
package com.norbera.android.jdk;

import java.util.ArrayList;
import java.util.List;

public class Lists {

    public static <T> List<T> notNull(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
