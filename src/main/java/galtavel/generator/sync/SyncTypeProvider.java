/*
 * Lazily built singleton that maps each model difference kind to the sync category used for it.
 * The first getInstance call fills the static lookup table and only then publishes the instance;
 * later calls just read the table. Table and column name changes map to renames, the temporary
 * flag maps to table creation, other table options map to ALTER_TABLE, and column or data type
 * attributes map to MODIFY_COLUMN.
 */
package galtavel.generator.sync;

import com.dell.galtavel.dbmodel.impl.differrence.DifferenceType;

import java.util.HashMap;
import java.util.Map;

public class SyncTypeProvider {
    /**
     * Volatile so a thread reading it without the lock sees a fully built instance, and the write
     * also publishes the map entries made before it.
     */
    private static volatile SyncTypeProvider instance;
    /**
     * Shared by all callers and filled once by initDiffMap; it is reachable only through
     * getSyncType after getInstance returns, so no writes happen after that point.
     */
    private static final Map<DifferenceType, SyncType> typeMap = new HashMap<>();

    /**
     * Private so getInstance is the only way to obtain the provider.
     */
    private SyncTypeProvider() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance is built, and the
     * inner check stops a thread that waited on the lock from filling the map a second time.
     * Because the map is filled before the instance is assigned, a non-null instance means the
     * table is complete.
     */
    public static SyncTypeProvider getInstance() {
        if (instance == null) {
            synchronized (SyncTypeProvider.class) {
                if (instance == null) {
                    initDiffMap();
                    instance = new SyncTypeProvider();
                }
            }
        }

        return instance;
    }

    /**
     * Plain map lookup: a difference kind not listed in initDiffMap, or null, yields null, so
     * callers must handle a missing category. For example, DATA_TYPE_SCALE returns MODIFY_COLUMN.
     */
    public SyncType getSyncType(DifferenceType differenceType) {
        return typeMap.get(differenceType);
    }

    /**
     * Called only from getInstance under the class lock, so it runs once. Each put replaces any
     * earlier value for the same key, so a duplicated key would keep its last mapping.
     */
    private static void initDiffMap() {
        // A temporary-flag difference is grouped with creation, not with ALTER_TABLE.
        typeMap.put(DifferenceType.TABLE_TEMPORARY, SyncType.CREATE_TABLE);

        typeMap.put(DifferenceType.TABLE_NAME, SyncType.RENAME_TABLE);

        typeMap.put(DifferenceType.TABLE_OPTIONS, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_CHARSET, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_COLLATION, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_COMMENT, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_CONNECTION, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_DATA_DIRECTRY, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_INDEX_DIRECTORY, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_INSERT_METHOD, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_PACK_KEYS, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_PASSWORD, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_TABLESPACE, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_TABLESPACE_STORAGE, SyncType.ALTER_TABLE);

        typeMap.put(DifferenceType.TABLE_KEY_BLOCK_SIZE, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_MAX_ROW, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_MIN_ROW, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_DELAY_KEY_WRITE, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_CHECKSUM, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_AUTO_INCREMENT, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_AVG_ROW_LENGTH, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_ENGINE, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_ROW_FORMAT, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_UNION, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_STATS_AUTO_RECALC, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_STATS_PERSISTENT, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_STATS_SAMPLE_PAGES, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_COMPRESSION, SyncType.ALTER_TABLE);
        typeMap.put(DifferenceType.TABLE_ENCRYPTION, SyncType.ALTER_TABLE);

        // Only the column name difference yields RENAME_COLUMN; every other column attribute below
        // maps to MODIFY_COLUMN.
        typeMap.put(DifferenceType.COLUMN_NAME, SyncType.RENAME_COLUMN);

        typeMap.put(DifferenceType.COLUMN_NULLABLE, SyncType.MODIFY_COLUMN);
        typeMap.put(DifferenceType.COLUMN_STORAGE, SyncType.MODIFY_COLUMN);
        typeMap.put(DifferenceType.COLUMN_AUTO_INCREMENT, SyncType.MODIFY_COLUMN);
        typeMap.put(DifferenceType.COLUMN_FORMAT, SyncType.MODIFY_COLUMN);
        typeMap.put(DifferenceType.COLUMN_COLLATION, SyncType.MODIFY_COLUMN);
        typeMap.put(DifferenceType.COLUMN_COMMENT, SyncType.MODIFY_COLUMN);
        typeMap.put(DifferenceType.COLUMN_DEFAULT_VALUE, SyncType.MODIFY_COLUMN);

        // Data type attributes are also treated as column modifications, so
        // getSyncType(DATA_TYPE_LENGTH) returns MODIFY_COLUMN.
        typeMap.put(DifferenceType.DATA_TYPE_NAME, SyncType.MODIFY_COLUMN);
        typeMap.put(DifferenceType.DATA_TYPE_PRECISION, SyncType.MODIFY_COLUMN);
        typeMap.put(DifferenceType.DATA_TYPE_LENGTH, SyncType.MODIFY_COLUMN);

        typeMap.put(DifferenceType.DATA_TYPE_FSP, SyncType.MODIFY_COLUMN);

        typeMap.put(DifferenceType.DATA_TYPE_UNSIGNED, SyncType.MODIFY_COLUMN);
        typeMap.put(DifferenceType.DATA_TYPE_ZEROFILL, SyncType.MODIFY_COLUMN);
        typeMap.put(DifferenceType.DATA_TYPE_CHARACTER_SET, SyncType.MODIFY_COLUMN);
        typeMap.put(DifferenceType.DATA_TYPE_COLLATION, SyncType.MODIFY_COLUMN);
        typeMap.put(DifferenceType.DATA_TYPE_ENUM, SyncType.MODIFY_COLUMN);
        typeMap.put(DifferenceType.DATA_TYPE_SCALE, SyncType.MODIFY_COLUMN);
    }
}
