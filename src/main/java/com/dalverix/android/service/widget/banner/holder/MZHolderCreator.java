/*
 * Factory for banner page holders; TabServiceProxyview passes one returning a new
 * BannerViewHolder.
 */
package com.dalverix.android.service.widget.banner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
