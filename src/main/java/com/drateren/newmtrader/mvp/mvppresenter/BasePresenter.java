package com.drateren.newmtrader.mvp.mvppresenter;

import android.os.Bundle;

import com.drateren.newmtrader.mvp.mvpview.IBaseView;

import java.lang.ref.WeakReference;

/**
 * Keeps the view only weakly so the presenter does not hold a destroyed view alive.
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {
    private WeakReference<V> mvpView;   //缓存的View接口

    /**
     * Get the attached view. You should always call {@link #isViewAttached()} to check if the view
     * is attached to avoid NullPointerExceptions.
     *
     * @return view interface
     */
    protected V getView() {
        // Throws NullPointerException if no view was ever attached or it was detached, since
        // mvpView is then null.
        return mvpView.get();
    }

    /**
     * @return whether a view is attached to this presenter. Calling {@link #getView()} when the
     * view is detached will result in an {@code Exception} being thrown
     */
    protected boolean isViewAttached() {
        // False both before attach and after the view has been collected.
        return mvpView != null && mvpView.get() != null;
    }

    /**
     * Set or attach the view to this presenter.
     * <p>
     * NOTE: only keep a weak reference to the view here
     *
     * @param view           the {@link IBaseView} view
     * @param savedInstState to help determine if mvpView is being re-created or not
     */
    private void attachView(V view, Bundle savedInstState) {
        // savedInstState is not used; a new attach replaces any previous view.
        mvpView = new WeakReference<>(view);
    }

    /**
     * Called when the view is being detached
     *
     * @param retainInstance state of fragment/rxFragment
     */
    private void detachView(boolean retainInstance) {
        // Safe to call repeatedly; retainInstance is ignored.
        if (mvpView != null) {
            mvpView.clear();
            mvpView = null;
        }
    }


    @Override
    public void onMvpAttachView(V view, Bundle savedInstanceState) {
        attachView(view, savedInstanceState);
    }

    @Override
    public void onMvpDetachView(boolean retainInstance) {
        detachView(retainInstance);
    }

    /**
     * Lifecycle hooks do nothing here; subclasses override the ones they need.
     */
    @Override
    public void onMvpDestroy() {
    }

    @Override
    public void onMvpPause() {
    }

    @Override
    public void onMvpResume() {
    }

    @Override
    public void onMvpSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onMvpStart() {
    }

    @Override
    public void onMvpStop() {
    }
}
