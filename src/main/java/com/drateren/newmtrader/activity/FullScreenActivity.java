/*
 * Shows the current user's stored avatar in a zoomable image view; the back icon and a tap on the
 * image both end the screen. onCreate reads binding right after super.onCreate, so it relies on
 * layoutView having filled that field by then.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.View;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.PreferenceManager;
import com.drateren.newmtrader.databinding.ActivityFullScreenBinding;

/**
 * Shows the member's avatar full screen, zoomable; the back icon or a tap on the picture closes
 * it.
 */
public class FullScreenActivity extends BaseActivity {

    private ActivityFullScreenBinding binding;

    @Override
    protected int layoutId() {
        return 0;
    }

    @Override
    protected View layoutView() {
        binding = ActivityFullScreenBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivActionbarLeft.setVisibility(View.VISIBLE);
        binding.ivActionbarLeft.setOnClickListener(v -> finish());
        binding.ivHead.setZoomEnabled(true);
        binding.ivHead.setOnClickListener(v -> finish());
        String imageUrl = PreferenceManager.getInstance().getCurrentUserAvatar();
        // With no stored avatar address nothing is loaded, and the image view keeps what its
        // layout gives it.
        if (!CommonUtils.isEmpty(imageUrl)) {
            binding.ivHead.displayImage(imageUrl);
        }
    }
}
