/*
 * Generic container that creates one fragment from the class name in the launching intent, passes
 * it the intent's bundle as arguments, and adds it to the content container on first creation
 * only.
 */
package com.dalverix.android.common.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.databinding.ActivityCommonLayoutBinding;
import com.dalverix.android.common.utils.LogUtils;

/**
 * Hosts any fragment opened through AccessJumper: "class_name" is the fragment's class name and
 * "class_bundle" its arguments.
 */
public class CommonActivity extends BaseActivity {

    private ActivityCommonLayoutBinding binding;

    @Override
    protected int layoutId() {
        // The view comes from the binding built in layoutView; this id stays 0.
        return 0;
    }

    @Override
    protected View layoutView() {
        binding = ActivityCommonLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState != null) {
            return;
        }
        String className = getIntent().getStringExtra("class_name");
        if (className == null) {
            // Without a class name there is nothing to show, so the empty activity closes at once.
            finish();
            return;
        }
        // The fragment factory creates the class through its no-argument constructor. A name that
        // is not a loadable fragment class throws here.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), className);
        // If the "class_bundle" extra is missing, the fragment gets null arguments.
        fragment.setArguments(getIntent().getBundleExtra("class_bundle"));
        LogUtils.d(TAG, "show " + className);
        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_common_layout_content, fragment)
                .commitAllowingStateLoss();
    }
}
