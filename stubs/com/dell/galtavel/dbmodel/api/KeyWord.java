// Stand-in for the maker's database model library, which can't be had: only what the generator calls.
package com.dell.galtavel.dbmodel.api;

/** One keyword, kept as its own object so that its place in a script can be recorded. */
public class KeyWord {
    private final String value;

    public KeyWord(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
