/*
 * Hosts a one-tab pager holding a single InformationFragment and drives that fragment's selection
 * mode from the action bar and the bottom bar. The right action-bar text toggles isManagement
 * through showManagement. Leaving management clears the fragment's selection, while the select-all
 * and remove buttons forward straight to the fragment. The newsFragment field is shared by the
 * pager adapter and those buttons, so the adapter keeps it pointing at the instance the fragment
 * manager actually attaches.
 */
package com.dalverix.android.me.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.fragment.InformationFragment;
import com.dalverix.android.me.R;
import com.dalverix.android.me.databinding.ActivityCollectionBinding;

/**
 * 我的收藏: the news articles the member collected. "Manage" switches the list to selection mode,
 * where articles can be selected (all at once too) and removed from the collection.
 */
public class CollectionActivity extends BaseActivity {

    private ActivityCollectionBinding binding;
    // A null column id makes the fragment list the member's collected articles.
    private InformationFragment newsFragment = InformationFragment.newInstance(null);
    private boolean isManagement;

    @Override
    protected int layoutId() {
        return 0;
    }

    @Override
    protected View layoutView() {
        // onCreate uses binding right after super.onCreate, so BaseActivity must have called
        // layoutView by then.
        binding = ActivityCollectionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvActionbarTitle.setText(R.string.personal_collection);
        binding.ivActionbarLeft.setVisibility(View.VISIBLE);
        binding.ivActionbarLeft.setOnClickListener(v -> finish());
        binding.tvActionbarRight.setVisibility(View.VISIBLE);

        binding.tlView.addTab(binding.tlView.newTab().setText(getString(R.string.collection_tab_news)));
        binding.vpView.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return newsFragment;
            }

            @Override
            public int getCount() {
                // There is only one page, so getItem ignores position and always returns
                // newsFragment.
                return 1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // After a recreation the fragment manager can hand back a restored fragment
                // without calling getItem, so the field is repointed to the attached one;
                // otherwise the buttons would drive the detached instance created at field
                // initialisation.
                newsFragment = (InformationFragment) item;
                return item;
            }
        });

        // At this point the fragment is not attached yet, so only the bar text and visibility
        // change; the isAdded check in showManagement skips the fragment calls.
        showManagement(false);
        binding.tvActionbarRight.setOnClickListener(v -> showManagement(!isManagement));
        binding.tvAll.setOnClickListener(v -> {
            // This toggles: when everything is already selected it deselects all, otherwise it
            // selects all.
            if (newsFragment.isAll()) {
                newsFragment.setCancel();
            } else {
                newsFragment.setAll();
            }
        });
        binding.tvCancel.setOnClickListener(v -> newsFragment.cancelCollection());
    }

    /**
     * In management mode rows show their check boxes and the bottom bar offers select-all and
     * removal.
     */
    private void showManagement(boolean management) {
        isManagement = management;
        binding.tvActionbarRight.setText(management ? R.string.collection_done : R.string.collection_manage);
        binding.llManagement.setVisibility(management ? View.VISIBLE : View.GONE);
        // The fragment may have no view yet, as on the first call from onCreate, so its methods
        // are called only once it is added and has a view.
        if (newsFragment.isAdded() && newsFragment.getView() != null) {
            newsFragment.setSwipe(management);
            // Leaving management clears any selection, so hidden checks do not carry over into the
            // next time the mode is opened.
            if (!management) {
                newsFragment.setCancel();
            }
        }
    }
}
