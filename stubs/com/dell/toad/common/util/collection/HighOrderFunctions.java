// Stand-in for the maker's collection utility library, which can't be had: only what the generator calls.
package com.dell.toad.common.util.collection;

public final class HighOrderFunctions {

    private HighOrderFunctions() {
    }

    /** A function from one item of type F to a value of type T, applied by ListUtil.map. */
    public abstract static class Map<F, T> {
        protected abstract T map(F item);
    }
}
