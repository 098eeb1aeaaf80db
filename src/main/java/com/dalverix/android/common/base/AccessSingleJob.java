/*
 * Base job for AccessJobManager; call returns null unless a subclass overrides it.
 */
package com.dalverix.android.common.base;

import java.util.concurrent.Callable;

/**
 * @Description: 必须继承后，才能使用
 */

public class AccessSingleJob implements Callable<Object> {

    @Override
    public Object call() throws Exception {
        return null;
    }
}
