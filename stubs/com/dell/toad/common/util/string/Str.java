// Stand-in for the maker's string utility library, which can't be had: only what the generator calls.
package com.dell.toad.common.util.string;

public final class Str {

    public static final String NEW_LINE = "\n";

    private Str() {
    }

    /** True for null or an empty string. */
    public static boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
