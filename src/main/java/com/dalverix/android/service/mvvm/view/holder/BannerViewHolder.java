/*
 * Builds and fills one banner page. createView inflates the item layout and keeps its image view,
 * which onBind then sizes, loads with the picture URL and wires to a click handler that opens the
 * banner's target through the in-app schema jumper. A link starting with http is wrapped in a
 * commonWeb schema URL. A link starting with zdgj is used as it is. Any other link, or an empty
 * one, does nothing on click.
 */
package com.dalverix.android.service.mvvm.view.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dalverix.android.common.businessmodel.http.jsonbean.BannerBean;
import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.utils.FrescoUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.service.R;
import com.dalverix.android.service.widget.banner.holder.MZViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class BannerViewHolder implements MZViewHolder<BannerBean> {

    /**
     * Set only by createView, so onBind must run after createView on the same holder or this is
     * null.
     */
    private SimpleDraweeView mImageView;
    /**
     * Same value TabServiceProxyview multiplies by the screen width to size the banner container.
     */
    private static final float BANNER_RATIO = 0.37037036F;

    @Override
    public View createView(Context context) {
        // Inflated with no parent, so the view is returned unattached for the banner widget to
        // place.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        mImageView = view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(Context context, int position, BannerBean data) {
        mImageView.setAspectRatio(BANNER_RATIO);
        FrescoUtils.showThumb(mImageView, data.picUrl);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNotEmpty(data.jumpUrl)) {
                    if (data.jumpUrl.startsWith("http") || data.jumpUrl.startsWith("https")) {
                        StringBuilder otherUrl = new StringBuilder("zdgj://commonWeb?url=");
                        otherUrl.append(data.jumpUrl);
                        if (TextUtils.equals("1", data.jumpType)) {
                            otherUrl.append("&customTitle=");
                            otherUrl.append(data.advertTopic);
                        }
                        // Casts the bound context to Activity, so onBind must be given an Activity
                        // context.
                        AccessJumper.innerJumpBySchema((Activity) context, otherUrl.toString());
                    } else if (data.jumpUrl.startsWith("zdgj")) {
                        // A zdgj link keeps its own form; the title parameter is appended directly
                        // after it.
                        StringBuilder otherUrl = new StringBuilder(data.jumpUrl);
                        if (TextUtils.equals("1", data.jumpType)) {
                            otherUrl.append("&customTitle=");
                            otherUrl.append(data.advertTopic);
                        }
                        AccessJumper.innerJumpBySchema((Activity) context, otherUrl.toString());
                    }
                }
            }
        });
    }
}
