/*
 * Hosts a single Tab4Fragment in the fl_news container on first creation, passing the launching
 * intent's "showPage" extra through to Tab4Fragment.newInstance.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dalverix.android.common.base.BaseActivity;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.fragment.Tab4Fragment;

public class NewsActivity extends BaseActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment already added, so adding it
        // again here would stack a second copy in fl_news.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // When the intent carries no "showPage" extra, -1 is passed.
        transaction.add(R.id.fl_news, Tab4Fragment.newInstance(getIntent().getIntExtra("showPage", -1)));
        transaction.commitAllowingStateLoss();
    }
}
