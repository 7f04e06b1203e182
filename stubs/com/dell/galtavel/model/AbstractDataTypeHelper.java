// Stand-in for the maker's model library, which can't be had: only what the generator calls.
package com.dell.galtavel.model;

/** The data types of one database system, supplied by its plug-in. */
public abstract class AbstractDataTypeHelper {
    public abstract IDataType getType(String typeName);
}
