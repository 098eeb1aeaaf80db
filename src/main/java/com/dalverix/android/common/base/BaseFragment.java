/*
 * Turns three separate Android signals into one visible/hidden state: onResume/onPause,
 * setUserVisibleHint from a pager, and onHiddenChanged from show/hide. Every "may now be visible"
 * signal goes to lazyLoad, and every "no longer visible" signal goes to onHide if the page is
 * showing. isViewCreated, isFirstLoad, isPause and isShowing are the shared state. lazyLoad checks
 * the whole parent chain, and dispatchChildVisibility pushes a parent's change down to nested
 * BaseFragments. Signals that arrive before the view exists are ignored and picked up by the
 * following onResume.
 */
package com.dalverix.android.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalverix.android.common.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's fragments.
 * <ul>
 * <li>The view comes from layoutId(), or from layoutView(container) when layoutId() returns 0;
 * init(view, savedInstanceState) runs from onViewCreated.</li>
 * <li>Visibility: lazyLoad() runs whenever the fragment becomes visible to the user (not hidden,
 * its pager page selected, and every parent fragment visible too). The first time it calls
 * onLoadData(), then, once resumed, every time onShow(). When it stops being visible onHide() is
 * called.
 * isPause is true between onPause and onResume; a parent whose onHide comes from its own onPause
 * leaves its children alone, because they get their own onPause.</li>
 * <li>Fragments with {@code @Subscribe} methods are registered with EventBus from onCreate to
 * onDestroy.</li>
 * </ul>
 */
public abstract class BaseFragment extends Fragment {

    protected String TAG = getClass().getSimpleName();

    /**
     * Set by subclasses that need a handler; its pending messages are dropped in onDestroy.
     */
    protected Handler baseHandler;

    /**
     * True from onPause until the next onResume, and before the first onResume.
     */
    protected boolean isPause = true;

    /**
     * Set in onViewCreated and reset in onDestroyView; until it is true, every visibility signal
     * is ignored because the page's views do not exist yet.
     */
    private boolean isViewCreated = false;
    /**
     * Limits onLoadData to once per created view.
     */
    private boolean isFirstLoad = true;

    /**
     * True between onShow and the following onHide, i.e. while the page is the one on screen.
     */
    protected boolean isShowing = false;

    private CompositeDisposable compositeDisposable;

    /**
     * 布局id; return 0 to use layoutView(container) instead.
     */
    protected abstract int layoutId();

    /**
     * View used when layoutId() returns 0, typically a view binding's root inflated into
     * container without attaching.
     */
    protected View layoutView(ViewGroup container) {
        return null;
    }

    /**
     * Called from onViewCreated with the fragment's root view.
     */
    public void init(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows onCreate/onDestroy rather than the view, so a pager page whose view
        // was destroyed still receives events.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // The fragment declares no @Subscribe method; nothing to receive.
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = layoutId();
        if (layoutId != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            return inflater.inflate(layoutId, container, false);
        }
        // If this is null the fragment has no view and onViewCreated is not called. isViewCreated
        // then stays false and lazyLoad never shows the page.
        return layoutView(container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // lazyLoad is not called here; the first show comes from the onResume that follows.
        isViewCreated = true;
        init(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPause is cleared before lazyLoad; otherwise lazyLoad would load data but stop before
        // onShow.
        isPause = false;
        lazyLoad();
    }

    @Override
    public void onPause() {
        // Set before onHide so that any lazyLoad during the pause only loads. Children are not
        // dispatched to, because they receive their own onPause.
        isPause = true;
        if (isShowing) {
            onHide();
        }
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set the hint on a page before its view exists. The hint is then only stored,
        // and onResume's lazyLoad reads it later.
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser) {
            lazyLoad();
        } else if (isShowing) {
            onHide();
        }
        // Nested BaseFragments get no hint of their own when their parent page changes, so the
        // change is pushed down the whole tree.
        dispatchChildVisibility(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (isShowing) {
                onHide();
            }
        } else {
            lazyLoad();
        }
        dispatchChildVisibility(!hidden);
    }

    /**
     * Recurses into every added BaseFragment below. A child that is hidden itself is still
     * reached, but its lazyLoad rejects it through isVisibleToUser.
     */
    private void dispatchChildVisibility(boolean visible) {
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment && child.isAdded()) {
                BaseFragment fragment = (BaseFragment) child;
                if (visible) {
                    fragment.lazyLoad();
                } else if (fragment.isShowing) {
                    fragment.onHide();
                }
                fragment.dispatchChildVisibility(visible);
            }
        }
    }

    /**
     * Shows the fragment if it is visible to the user: onLoadData() the first time, then onShow().
     * A page selected while its screen is paused loads at once and is shown on onResume.
     *
     * @return true when the fragment was shown, false when it is not visible (yet)
     */
    protected boolean lazyLoad() {
        // Example: a page is selected while its activity is paused. It is visible and isFirstLoad
        // is true, so onLoadData runs and the flag becomes false. isPause is true, so it returns
        // false. The later onResume calls lazyLoad again, which skips loading and calls onShow.
        if (!isViewCreated || !isVisibleToUser()) {
            return false;
        }
        if (isFirstLoad) {
            isFirstLoad = false;
            onLoadData();
        }
        if (isPause) {
            return false;
        }
        onShow();
        return true;
    }

    private boolean isVisibleToUser() {
        // getUserVisibleHint is true by default, so a fragment outside a pager counts as visible
        // whenever it is added and not hidden.
        if (!isAdded() || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        // A child of a hidden parent, or of an unselected parent page, is not visible.
        while (parent != null) {
            if (parent.isHidden() || !parent.getUserVisibleHint()) {
                return false;
            }
            parent = parent.getParentFragment();
        }
        return true;
    }

    /**
     * 加载数据; called once, the first time the fragment is shown. Parents may call it again to
     * reload.
     */
    public void onLoadData() {
        LogUtils.d(TAG, "onLoadData");
    }

    /**
     * 页面显示
     */
    public void onShow() {
        // Overrides must call super: if isShowing stays false, onPause and the hide signals never
        // call onHide.
        isShowing = true;
        LogUtils.d(TAG, "onShow");
    }

    /**
     * 页面隐藏
     */
    public void onHide() {
        // Overrides must call super so that isShowing is reset; otherwise every later hide signal
        // calls onHide again.
        isShowing = false;
        LogUtils.d(TAG, "onHide");
    }

    /**
     * Tag of the page within its pager; subclasses that serve several markets return their key.
     */
    public String getPageTag() {
        return TAG;
    }

    /**
     * The fragment's simple class name, e.g. "MarketHKStockFragment".
     */
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    /**
     * The host activity, or the activity in front when this fragment is not attached.
     */
    public Activity getBaseActvity() {
        // getActivity is null before attach and after detach; the fallback may then return a
        // different screen.
        Activity activity = getActivity();
        if (activity != null) {
            return activity;
        }
        return AppManager.getInstance().currentActivity();
    }

    /**
     * Keeps the subscription until this fragment is destroyed.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroyView() {
        isViewCreated = false;
        // Reset without calling onHide.
        isShowing = false;
        // A view created again (e.g. a pager page coming back) needs its data again.
        isFirstLoad = true;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Events keep arriving after onDestroyView, so subscribers must not assume the view
        // exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        if (baseHandler != null) {
            baseHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
