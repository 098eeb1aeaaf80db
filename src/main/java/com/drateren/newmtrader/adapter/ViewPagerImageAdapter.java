/*
 * Feeds a classic ViewPager a fixed set of full-page guide images. Each ImageView is built when
 * its page is needed and removed when the pager drops it. The view itself is the page key, which
 * is why isViewFromObject compares by identity.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.drateren.newmtrader.R;

/**
 * The four guide images shown on first start; the last page carries the start button of
 * WelcomeActivity.
 */
public class ViewPagerImageAdapter extends PagerAdapter {
    /**
     * Order here is page order, and getCount follows the array length, so adding or removing an
     * entry needs no other edit.
     */
    private static final int[] IMAGES = {R.drawable.image_guide1, R.drawable.image_guide2,
            R.drawable.image_guide3, R.drawable.image_guide4};

    private final Context context;

    public ViewPagerImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(IMAGES[position]);
        // The view must be added to the container here because the pager keeps only the returned
        // key, and destroyItem later removes this same view.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
