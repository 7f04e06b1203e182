// Stand-in for the maker's compare library, which can't be had: handed on by the generator, never read.
package com.dell.galtavel.dbmodel.compare.settings;

public class CompareSettings {
}
