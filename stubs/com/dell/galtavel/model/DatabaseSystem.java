// Stand-in for the maker's model library, which can't be had: only what the generator calls.
package com.dell.galtavel.model;

/** One database system; providers and models are matched by identity. */
public class DatabaseSystem {
}
