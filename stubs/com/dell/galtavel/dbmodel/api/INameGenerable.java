// Stand-in for the maker's database model library, which can't be had: only what the generator calls.
package com.dell.galtavel.dbmodel.api;

/** A name that the database may have generated rather than the user given. */
public interface INameGenerable {
    String getName();

    boolean isGeneratedName();
}
