/*
 * Checks the mapping from a model difference type to the kind of sync statement. Table properties
 * map to an alter or a recreate, name changes to renames, and column properties, data type length
 * included, to a column modify. A null difference yields null.
 */
package galtavel.generator.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dell.galtavel.dbmodel.impl.differrence.DifferenceType;

import org.junit.Test;

public class SyncTypeProviderTest {

    @Test
    public void mapsDifferenceToSyncKind() {
        // Shared instance from getInstance.
        SyncTypeProvider provider = SyncTypeProvider.getInstance();
        assertEquals(SyncType.ALTER_TABLE, provider.getSyncType(DifferenceType.TABLE_ENGINE));
        assertEquals(SyncType.CREATE_TABLE, provider.getSyncType(DifferenceType.TABLE_TEMPORARY));
        assertEquals(SyncType.RENAME_TABLE, provider.getSyncType(DifferenceType.TABLE_NAME));
        assertEquals(SyncType.RENAME_COLUMN, provider.getSyncType(DifferenceType.COLUMN_NAME));
        assertEquals(SyncType.MODIFY_COLUMN, provider.getSyncType(DifferenceType.COLUMN_NULLABLE));
        assertEquals(SyncType.MODIFY_COLUMN, provider.getSyncType(DifferenceType.DATA_TYPE_LENGTH));
        assertNull(provider.getSyncType(null));
    }
}
