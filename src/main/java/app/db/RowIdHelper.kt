@file:JvmName("RowIdHelper")

package app.db

/**
 * Gets the most probable row ID that was inserted using IGNORE conflict resolution,
 * considering both the database record count before the insert and the rowId returned from the insert fun.
 *
 * @param prevDbCount The number of records in the database before the insert operation.
 * @param returnedRowId The row ID returned by the insert operation.
 * @return The most probable row ID that was inserted.
 */
fun getInsertedRowIdForConflictIgnore(prevDbCount: Long, returnedRowId: Long): Long {
    // Worked example: with 5 rows before, a returned id of 3 gives -1, while 6 is kept; an empty
    // table always keeps the returned id.
    return when {
        /*
         * 1) The database was empty before the operation
         */
        prevDbCount <= 0L -> returnedRowId

        /*
         * 2) If there had been no conflict,
         * rowId would be at least `prevDbRecordsCount + 1`
         */
        returnedRowId in 0L..prevDbCount -> {
            // A conflict likely occurred and the insert was ignored.
            // Return -1 to indicate no new row was inserted.
            -1L
        }

        else -> {
            // Negative ids and ids beyond the previous count are returned as they are.
            returnedRowId
        }
    }
}
