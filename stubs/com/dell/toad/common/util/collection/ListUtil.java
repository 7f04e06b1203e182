// Stand-in for the maker's collection utility library, which can't be had: only what the generator calls.
package com.dell.toad.common.util.collection;

import java.lang.reflect.Array;
import java.util.Collection;

public final class ListUtil {

    private ListUtil() {
    }

    /** The elements, in iteration order, as an array of the given class. */
    public static <T> T[] listToArray(Collection<? extends T> list, Class<T> type) {
        @SuppressWarnings("unchecked")
        T[] array = (T[]) Array.newInstance(type, list.size());
        return list.toArray(array);
    }

    /** The function applied to each item, in order, as an array of the given class. */
    public static <F, T> T[] map(F[] items, Class<T> type, HighOrderFunctions.Map<F, T> function) {
        @SuppressWarnings("unchecked")
        T[] array = (T[]) Array.newInstance(type, items.length);
        for (int i = 0; i < items.length; i++) {
            array[i] = function.map(items[i]);
        }
        return array;
    }
}
