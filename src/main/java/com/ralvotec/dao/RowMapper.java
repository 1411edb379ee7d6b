package com.ralvotec.dao;

import android.database.Cursor;

/**
 * Maps the row the cursor is on. Implementations must not move or close the cursor, because the
 * caller loops over it and closes it.
 */
public interface RowMapper<T> {

    /**
     * Maps the current row of the cursor
     */
    T mapRow(Cursor cursor);
}
