/*
 * Shows a page in an AgentWebViewFragment below an action bar. onCreate picks the title, adds the
 * fragment only when none was restored, and registers a title listener that updates the bar unless
 * a fixed title was chosen. The back icon and the Back key both go to the fragment's
 * onBackPressed, while the close icon ends the activity.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dalverix.android.common.base.BaseActivity;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.databinding.AppActivityCommonWebviewBinding;
import com.drateren.newmtrader.module.contractdetail.agentwebview.AgentWebViewFragment;

/**
 * A web page in AgentWebViewFragment: the online account opening page ("type" 0) or the online
 * customer service ("type" 1). "url" is the page; "title", when given, is the fixed title,
 * otherwise the page's own title is shown.
 */
public class AgentWebActivity extends BaseActivity {

    private AppActivityCommonWebviewBinding binding;
    private AgentWebViewFragment webViewFragment;

    @Override
    protected int layoutId() {
        return 0;
    }

    @Override
    protected View layoutView() {
        binding = AppActivityCommonWebviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        int type = getIntent().getIntExtra("type", 0);
        // A type 0 page without a title gets the account-opening title; a type 1 page without one
        // keeps an empty title and shows the page's own.
        if (TextUtils.isEmpty(title) && type == 0) {
            title = getString(R.string.tab3_fragment_open_online_account);
        }
        // Decided once and captured by the listener below, so a later page title never replaces a
        // given or default title.
        final boolean fixedTitle = !TextUtils.isEmpty(title);
        binding.tvActionbarTitle.setText(title);
        binding.ivActionbarLeft.setVisibility(View.VISIBLE);
        binding.ivActionbarRight.setVisibility(View.GONE);
        binding.ivAddCollect.setVisibility(View.GONE);
        binding.ivActionbarLeft.setOnClickListener(v -> webViewFragment.onBackPressed());
        binding.ivClose.setOnClickListener(v -> finish());

        webViewFragment = (AgentWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.flWebViewHolder);
        // After a recreation the fragment manager brings the fragment back, so a new one is added
        // only the first time; otherwise a second fragment would be added to the holder.
        if (webViewFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putLong("clickTime", System.currentTimeMillis());
            bundle.putString(AgentWebViewFragment.URL_KEY, url);
            webViewFragment = AgentWebViewFragment.getInstance(bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flWebViewHolder, webViewFragment)
                    .commitAllowingStateLoss();
        }
        // Registered in every onCreate, also for a restored fragment, so the listener always
        // updates this activity's binding.
        webViewFragment.setOnReceiveTitleListener(pageTitle -> {
            if (!fixedTitle) {
                binding.tvActionbarTitle.setText(pageTitle);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The fragment's result decides whether the key press counts as handled.
            return webViewFragment.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
