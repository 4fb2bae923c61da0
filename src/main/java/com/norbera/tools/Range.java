package com.norbera.tools;

/**
 * 范围
 */
public class Range {
    /**
     * 包含最小值
     */
    private final long mMin;
    /**
     * 包含最大值
     */
    private final long mMax;

    public Range(long min, long max) {
        mMin = Math.max(0,min);
        mMax = Math.min(Math.max(mMin,max),Long.MAX_VALUE);
    }

    /**
     * 判断是否在范围内
     *
     * @param m 待判断值
     * @return 是否在范围内
     */
    public boolean cross(long m) {
        return maxOrEqualMin(m) && minOrEqualMax(m);
    }

    /**
     * 判断最小值<=m
     *
     * @param m 待判断值
     * @return 最小值<=m
     */
    public boolean maxOrEqualMin(long m) {
        return mMin <= m;
    }

    /**
     * 判断最大值>=m
     *
     * @param m 待判断值
     * @return 最大值>=m
     */
    public boolean minOrEqualMax(long m) {
        return mMax >= m;
    }

    /**
     * 最小值
     *
     * @return 包含最小值
     */
    public long min() {
        return mMin;
    }

    /**
     * 最大值
     *
     * @return 包含最大值
     */
    public long max() {
        return mMax;
    }
}
