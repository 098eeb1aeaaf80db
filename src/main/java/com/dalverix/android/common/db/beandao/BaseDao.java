package com.dalverix.android.common.db.beandao;

import android.text.TextUtils;

import java.util.List;

/**
 * Common parent type of the DAO classes; it holds no state.
 */
public abstract class BaseDao {

    /** What tells two rows of a search apart. */
    protected interface SearchKey<T> {
        String of(T bean);
    }

    /**
     * Adds the rows of a search's second query that the first query has not returned already,
     * until the list holds 20.
     */
    protected static <T> void addNew(List<T> list, List<T> more, SearchKey<T> key) {
        for (T bean : more) {
            boolean found = false;
            for (T had : list) {
                found |= TextUtils.equals(key.of(had), key.of(bean));
            }
            if (!found && list.size() < 20) {
                list.add(bean);
            }
        }
    }
}
