// Stand-in for the maker's enum utility library, which can't be had: only what the generator calls.
package com.dell.toad.common.util;

public final class EnumHelper {

    private EnumHelper() {
    }

    /** The constant written as a keyword: its name with underscores as spaces, e.g. NOT_NULL gives "NOT NULL". */
    public static String enumToString(Enum<?> value) {
        return value.name().replace('_', ' ');
    }
}
