/*
 * Lifecycle contract for presenters: attaching and detaching a view, plus the start, resume,
 * pause, stop, save-state and destroy callbacks that the host forwards.
 */
package com.drateren.newmtrader.mvp.mvppresenter;

import android.os.Bundle;

import com.drateren.newmtrader.mvp.mvpview.IBaseView;

public interface IBasePresenter<V extends IBaseView> {

    void onMvpAttachView(V view, Bundle savedInstanceState);

    void onMvpDetachView(boolean retainInstance);

    void onMvpDestroy();

    void onMvpPause();

    void onMvpResume();

    void onMvpSaveInstanceState(Bundle outState);

    void onMvpStart();

    void onMvpStop();
}
