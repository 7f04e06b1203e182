// Stand-in for the maker's database model library, which can't be had: only what the generator calls.
package com.dell.galtavel.dbmodel.api;

public interface IConnector {
    IPlatform getPlatform();
}
