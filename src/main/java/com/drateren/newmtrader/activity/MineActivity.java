/*
 * Shows a single Tab3Fragment in the fl_mine container. If the fragment manager already holds a
 * fragment for that container, for example after the activity is recreated, that instance is
 * reused instead of adding a second copy.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalverix.android.common.base.BaseActivity;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.fragment.Tab3Fragment;

public class MineActivity extends BaseActivity {


    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Tab3Fragment tab3Fragment;


    @Override
    protected int layoutId() {
        return R.layout.activity_mine;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentManager = getSupportFragmentManager();
        tab3Fragment = (Tab3Fragment) fragmentManager.findFragmentById(R.id.fl_mine);
        if (tab3Fragment == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            tab3Fragment = Tab3Fragment.newInstance();
            // The fragment is added only when the fragment manager has not restored one.
            fragmentTransaction.add(R.id.fl_mine, tab3Fragment);
            // commitAllowingStateLoss lets the add proceed even if the activity state has already
            // been saved, accepting that the add may then be missing from that saved state.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
