/*
 * Returns the runs of characters other than Latin letters, digits, CJK ideographs and common
 * punctuation; empty or null input gives null.
 */
package com.norbera.tools;

import com.norbera.android.jdk.Strings;

public class RegexUtils {

    /**
     * 返回除去标点符号之外的多余字符
     * */
    public static String isContainsSpecialCompile(String requestDto) {
        if (Strings.isEmptyOrNull(requestDto)) return null;
        return Strings.matchWithRegex(requestDto, "[^,.!?，。？！0-9a-zA-Z\\u4e00-\\u9fa5]+").toString();
    }
}
