// Stand-in for the maker's language library, which can't be had: handed on by the generator, never read.
package com.dell.galtavel.qp5;

/** The script language of a generator helper. */
public class Language {
}
