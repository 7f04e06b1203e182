/*
 * Categories that SyncTypeProvider assigns to model differences: table creation, rename or
 * alteration, and column rename or modification.
 */
package galtavel.generator.sync;

public enum SyncType {
    CREATE_TABLE,

    MODIFY_COLUMN,
    RENAME_COLUMN,

    RENAME_TABLE,
    ALTER_TABLE
}
