/*
 * Base class with empty onStart, onStop and onDestroy hooks that subclasses may override.
 */
package com.dalverix.android.common.businessmodel.http;

public class BaseModel {
    public void onStart() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }

}
