package com.norbera.tools.jdk2;

import androidx.arch.core.util.Function;

import java.util.Collection;

/**
 * 集合操作的工具类
 */
public class Lists2 {

    /**
     * Joins non-null elements with "," using their toString().
     */
    public static <T> String join(final Collection<T> list) {
        return join(list, Object::toString);
    }

    public static <T> String join(final Collection<T> list, final Function<T, String> f) {
        return join(list, ",", f);
    }

    /**
     * A null list gives null and an empty list, or one of only nulls, gives "". Null elements are
     * skipped. For [a, b] and ",", the builder holds ",a,b" and the separator's length 1 is cut
     * off, giving "a,b".
     */
    public static <T> String join(final Collection<T> list, final String s,final Function<T, String> f) {
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        for (final T o : list) {
            if (o != null) {
                builder.append(s).append(f.apply(o));
            }
        }
        // 去掉开头的分隔符
        return builder.length() == 0 ? "" : builder.substring(String.valueOf(s).length());
    }
}
