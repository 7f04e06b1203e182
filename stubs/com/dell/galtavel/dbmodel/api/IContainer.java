// Stand-in for the maker's database model library, which can't be had: only what the generator calls.
package com.dell.galtavel.dbmodel.api;

/** The schema or database that holds objects. */
public interface IContainer {
    String getName();

    IDbModel getDbModel();
}
