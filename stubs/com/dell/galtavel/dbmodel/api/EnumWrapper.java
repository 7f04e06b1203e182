// Stand-in for the maker's database model library, which can't be had: only what the generator calls.
package com.dell.galtavel.dbmodel.api;

import com.dell.toad.common.util.EnumHelper;

/** Wraps one enum constant of a model attribute, so that its place in a script can be recorded. */
public class EnumWrapper<T extends Enum<?>> {
    private final T value;

    public EnumWrapper(T value) {
        this.value = value;
    }

    /** The constant as keyword text. */
    public String getScript() {
        return EnumHelper.enumToString(value);
    }
}
