/*
 * Generic list helpers that each build a new ArrayList or value: map applies a ListMapper to each
 * element, filter keeps the elements a ListFilter accepts, and reduce folds the elements in order
 * into an accumulator. The nested classes are sample String, Integer and Integer-to-String
 * implementations of these interfaces.
 */
package com.dalverix.android.me.utils;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtils {

    public interface ListMapper<E, K> {
        K mapper(E e);
    }

    /**
     * 映射方法
     */
    public static <E, K> List<K> map(List<E> from, ListMapper<E, K> mapper) {
        // The input list is not modified and order is kept; an empty input gives an empty list.
        List<K> result = new ArrayList<>();
        for (E item : from) {
            result.add(mapper.mapper(item));
        }

        return result;
    }

    public interface ListFilter<E> {
        boolean filter(E e);
    }

    /**
     * 过滤方法
     */
    public static <E> List<E> filter(List<E> from, ListFilter<E> filter) {
        // Kept elements are the same objects as in the input, in their original order.
        List<E> result = new ArrayList<>();
        for (E item : from) {
            if (filter.filter(item)) {
                result.add(item);
            }
        }

        return result;
    }


    public interface ListReducer<E, K> {
        K reduce(K initValue, E item);
    }


    /**
     * The fold starts from initValue and runs in list order, so an empty list returns initValue
     * unchanged.
     */
    public static <E, K> K reduce(List<E> from, ListReducer<E, K> reducer, K initValue) {
        K temp = initValue;
        for (E item : from) {
            temp = reducer.reduce(temp, item);
        }
        return temp;
    }

    public static class CollectionUtilsForString implements ListMapper<String, String>, ListFilter<String>, ListReducer<String, String> {
        @Override
        public String mapper(String s) {
            return s.toUpperCase();
        }

        @Override
        public boolean filter(String s) {
            return s.length() == 5;
        }

        @Override
        public String reduce(String initValue, String item) {
            // Each item is appended with a trailing space; e.g. reducing ["AB","CD"] from "" gives
            // "AB CD ".
            return initValue + item + " ";
        }
    }


    public static class CollectionUtilsForInteger implements ListMapper<Integer, Integer>, ListFilter<Integer>, ListReducer<Integer, Integer> {


        @Override
        public Integer mapper(Integer integer) {
            // Used with the filter and reduce below, [1, 2] maps to [5, 10], filters to [10]
            // because 5 is not above 5, and reduces from 0 to 10.
            return integer*5;
        }

        @Override
        public boolean filter(Integer integer) {
            return integer>5;
        }

        @Override
        public Integer reduce(Integer initValue, Integer item) {
            return initValue+item;
        }
    }

    public static class CollectionUtilsForIntegerToString implements ListMapper<Integer, String>, ListReducer<Integer, String> {


        @Override
        public String mapper(Integer integer) {
            return "hello number "+integer;
        }

        @Override
        public String reduce(String initValue, Integer item) {
            // Appends the bare number, so reducing [1, 2] from "" gives "12".
            return initValue+item;
        }
    }
}
