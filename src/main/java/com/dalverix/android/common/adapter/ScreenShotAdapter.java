/*
 * Lists bitmaps as images sized to the window width less 40dp. Each image view's height is set so
 * the bitmap keeps its aspect ratio.
 */
package com.dalverix.android.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;

import java.util.List;

/**
 * @description: 截屏列表适配器
 */
public class ScreenShotAdapter extends CommonAdapter<Bitmap> {


    public ScreenShotAdapter(Context context, List<Bitmap> datas) {
        super(context, R.layout.screen_shot_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Bitmap bitmap, int position, List payloads) {
        ImageView imageView = holder.getView(R.id.screen_shot_item_image);
        // The image view's layout params have to be RecyclerView.LayoutParams, which holds when
        // the image view is the item's root view.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) imageView.getLayoutParams();
        // Integer math, multiplying before dividing. A 1000x2000 bitmap on a 1080px window, with
        // 40dp at 120px, gives 2000*960/1000 = 1920. A bitmap of width 0 throws
        // ArithmeticException.
        params.height = bitmap.getHeight() * (DensityUtil.getWindowWidth(mContext) - DensityUtil.dp2px(mContext,40)) / bitmap.getWidth();
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(bitmap);
    }
}
