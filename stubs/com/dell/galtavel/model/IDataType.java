// Stand-in for the maker's model library, which can't be had: only what the generator calls.
package com.dell.galtavel.model;

public interface IDataType {
    /** The type name as written in a create script. */
    String getSqlGeneratingName();
}
