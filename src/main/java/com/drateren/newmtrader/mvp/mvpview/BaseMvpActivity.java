/*
 * Ties a presenter's life to the activity's: onCreate builds and attaches it, and each later
 * lifecycle callback forwards to the matching onMvp method when a presenter exists.
 */
package com.drateren.newmtrader.mvp.mvpview;

import android.os.Bundle;

import com.dalverix.android.common.base.BaseActivity;
import com.drateren.newmtrader.mvp.mvppresenter.BasePresenter;

/**
 * Activity with a presenter: createPresenter() is called in onCreate, the presenter is attached
 * to this view there and gets the activity's lifecycle calls until onDestroy detaches it.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IBaseView {

    /**
     * Null when createPresenter returns null; every forward checks for that, so an activity may go
     * without one.
     */
    protected P presenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before the base class sets the content view, so the subclass's own onCreate
        // can use it straight away.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onMvpAttachView(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        // Start and resume are passed on after the base class runs, while pause, stop and destroy
        // are passed on before it, so the presenter's active span lies inside the activity's.
        super.onStart();
        if (presenter != null) {
            presenter.onMvpStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onMvpResume();
        }
    }

    @Override
    protected void onPause() {
        if (presenter != null) {
            presenter.onMvpPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (presenter != null) {
            presenter.onMvpStop();
        }
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            // Runs after the base class has saved its state, so the presenter adds to the same
            // bundle.
            presenter.onMvpSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Detached with false, then destroyed; the field still holds the presenter afterwards.
            presenter.onMvpDetachView(false);
            presenter.onMvpDestroy();
        }
        super.onDestroy();
    }
}
