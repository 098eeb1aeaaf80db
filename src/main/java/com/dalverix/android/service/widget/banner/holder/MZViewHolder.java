/*
 * Contract for one banner page: createView builds its view, and onBind fills it with one item.
 */
package com.dalverix.android.service.widget.banner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
