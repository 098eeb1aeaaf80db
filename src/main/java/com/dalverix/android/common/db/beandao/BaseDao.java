package com.dalverix.android.common.db.beandao;

/**
 * Common parent type of the DAO classes; it holds no state.
 */
public abstract class BaseDao {

}
