// Stand-in for the maker's database model library, which can't be had: only what the generator calls.
package com.dell.galtavel.dbmodel.api;

import com.dell.galtavel.model.DatabaseSystem;

public interface IPlatformFamily {
    DatabaseSystem getId();
}
