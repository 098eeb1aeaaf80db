/*
 * Hands out one cached instance per BaseDao subclass, keyed by class name in a static ArrayMap. A
 * missing or mismatched entry is built through the no-argument constructor and then stored.
 */
package com.dalverix.android.common.db.manager;

import android.util.ArrayMap;

import com.dalverix.android.common.db.beandao.BaseDao;

public class AccessDbManager {
    private static final ArrayMap<String, BaseDao> mDBMap = new ArrayMap();

    public AccessDbManager() {
    }

    public static <T extends BaseDao> T create(Class<T> objClass) {
        String key = objClass.getName();
        BaseDao objDao = mDBMap.get(key);
        // A cached entry of another class under the same name is also rebuilt. If reflection
        // fails, the trace is printed and null is returned when nothing was cached.
        if (objDao == null || !objClass.isInstance(objDao)) {
            try {
                Object obj = objClass.newInstance();
                if (obj instanceof BaseDao) {
                    objDao = (BaseDao)obj;
                    mDBMap.put(key, objDao);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }

        return (T) objDao;
    }
}
