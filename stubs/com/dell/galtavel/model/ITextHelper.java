// Stand-in for the maker's model library, which can't be had: only what the generator calls.
package com.dell.galtavel.model;

/** Quoting rules of one database system, supplied by its plug-in. */
public interface ITextHelper {
    String getQuotation();

    String makeScriptName(String name);

    String makeQuotedLiteral(String literal);
}
