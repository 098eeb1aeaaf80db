/*
 * Separate click and long-click callbacks for a list item, each given the item's position.
 */
package com.dalverix.android.common.listener;

public interface OnRecyclerViewItemClickListener {
    public void OnRvItemClickListener(int position);

    public void OnRvItemLongClickListener(int position);
}
