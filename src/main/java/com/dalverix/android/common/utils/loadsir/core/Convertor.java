/*
 * Maps a value of type T to a Callback subclass.
 */
package com.dalverix.android.common.utils.loadsir.core;

import com.dalverix.android.common.utils.loadsir.callback.Callback;

public interface Convertor<T> {
    Class<? extends Callback> map(T code);
}
