package com.norbera.tools;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Java8 {
    /**
     * 过滤
     *
     * @param src    需要过滤的列表
     * @param filter 过滤条件
     * @param <D>    列表类型
     * @return 过滤结果
     */
    public static <D> List<D> filter(final List<D> src, Filter<D> filter) {
        List<D> result = new ArrayList<>();
        for (int i = 0; i < src.size(); i++) {
            D d = src.get(i);
            if (filter.filter(d)) {
                result.add(d);
            }
        }
        return result;
    }

    /**
     * 过滤
     *
     * @param src    需要过滤的列表
     * @param filter 过滤条件
     * @param <D>    列表类型
     * @return 过滤结果
     */
    public static <D> List<D> filter(final List<D> src, Filter2<D> filter) {
        List<D> result = new ArrayList<>();
        for (int i = 0; i < src.size(); i++) {
            D d = src.get(i);
            if (filter.filter(i, d)) {
                result.add(d);
            }
        }
        return result;
    }

    public interface Filter<D> {
        /**
         * 过滤
         *
         * @param t 元素
         * @return 满足条件返回true
         */
        boolean filter(D t);
    }

    public interface Filter2<D> {
        /**
         * 过滤
         *
         * @param p 位置
         * @param t 元素
         * @return 满足条件返回true
         */
        boolean filter(int p, D t);
    }

    /**
     * 过滤NUll
     */
    public static class FilterNotNUll<D> implements Filter<D> {
        @Override
        public boolean filter(D t) {
            return t != null;
        }
    }

    /**
     * 分组
     *
     * @param src      需要分组的列表
     * @param groupBy  分组依据
     * @param <T>      分组后key类型
     * @param <D>      列表元素类型
     * @return 分组map
     */
    public static <T, D> Map<T, List<D>> groupBy(final List<D> src, GroupBy<T, D> groupBy){
        Map<T, List<D>> result = new LinkedHashMap<>();
        for (D d : src) {
            T key = groupBy.groupBy(d);
            if (!result.containsKey(key) || result.get(key) == null) {
                List<D> sons = new ArrayList<>();
                sons.add(d);
                result.put(key, sons);
            } else {
                result.get(key).add(d);
            }
        }
        return result;
    }

    public interface GroupBy<T, D> {
        T groupBy(D t);
    }

    /**
     * 映射
     *
     * @param src     需要映射的列表
     * @param mapping 映射规则
     * @param <T>     映射后的类型
     * @param <D>     需要映射的类型
     * @return 映射后新列表
     */
    public static <T, D> List<T> map(final List<D> src, Mapping<T, D> mapping) {
        List<T> result = new ArrayList<>();
        for (D d : src) {
            result.add(mapping.map(d));
        }
        return result;
    }
    /**
     * 映射
     *
     * @param src     需要映射的列表
     * @param mapping 映射规则
     * @param <T>     映射后的类型
     * @param <D>     需要映射的类型
     * @return 映射后新列表
     */
    public static <T, D> List<T> map(final List<D> src, MappingIndex<T, D> mapping) {
        List<T> result = new ArrayList<>();
        for (int i=0;i<src.size();i++) {
            result.add(mapping.map(i,src.get(i)));
        }
        return result;
    }
    /**
     * 映射
     *
     * @param src     需要映射的列表
     * @param mapping 映射规则
     * @param <T>     映射后的类型
     * @param <D>     需要映射的类型
     * @return 映射后新列表
     */
    public static <K, T, D> Map<K, T> map(final Map<K, D> src, Mapping<T, D> mapping) {
        Map<K, T> result = new LinkedHashMap<>();
        for (Map.Entry<K, D> entry : src.entrySet()) {
            result.put(entry.getKey(), mapping.map(entry.getValue()));
        }
        return result;
    }

    public interface Mapping<T, D> {
        /**
         * 映射
         *
         * @param d 需要映射的类型
         * @return 映射后的类型
         */
        T map(D d);
    }
    public interface MappingIndex<T, D> {
        /**
         * 映射
         *
         * @param d 需要映射的类型
         * @return 映射后的类型
         */
        T map(int index, D d);
    }

}
