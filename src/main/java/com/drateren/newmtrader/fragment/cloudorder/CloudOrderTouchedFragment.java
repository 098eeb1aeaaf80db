/*
 * Lists every condition order whose tjStatus is not "1", sorted, with a loading or empty overlay.
 * onCreateView binds the views, registers this fragment with the shared TraderDataFeed, fills
 * infoList, and then wraps it in the adapter. Feed events for a successful list fetch or a delete
 * are forwarded through MyHandler, which reruns the filter on the handler's looper thread. Set
 * events are not handled here, so they cause no refresh. Horizontal scroll callbacks change each
 * cached row's placeholder width by the scroll offset.
 */
package com.drateren.newmtrader.fragment.cloudorder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.business.sortutils.SortByTjLocalNo;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.loadsir.callback.Callback;
import com.dalverix.android.common.utils.loadsir.core.LoadService;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.ConditionResponseInfo;
import com.drateren.loadSir.EmptyCallback;
import com.drateren.loadSir.LoadingCallback;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.CloudOrderTouchedAdapter;
import com.drateren.newmtrader.customview.CloudOrderHoriScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 *       已触发
 */
public class CloudOrderTouchedFragment extends BaseFragment implements CloudOrderHoriScrollView.IOnTouchedHoriViewScroll, Observer {
    private RecyclerView rvCloudorder;
    private CloudOrderHoriScrollView hsvCloudorder;

    private TraderDataFeed traderDataFeed;
    /**
     * Shared with the adapter as one instance; getInfoList empties and refills it rather than
     * replacing it.
     */
    private List<ConditionResponseInfo> infoList;

    private CloudOrderTouchedAdapter adapter;
    /**
     * Base placeholder width captured after the adapter is created; every scroll offset is applied
     * to this value, not to the current width.
     */
    private int prePlaceHolderViewWidth;

    private LoadService loadService;
    private View fakeContent;

    /**
     * This fragment's own handler field; update posts to it only once initView has set it.
     */
    private MyHandler myHandler;

    public static CloudOrderTouchedFragment newInstance() {
        return new CloudOrderTouchedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from layoutId. bindView has to come first because
        // initView reads the bound views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        initView();
        setViewsColor();
        return view;
    }

    private void initView() {
        loadService = LoadService.register(fakeContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        // The loading overlay stays until getInfoList below replaces it with success or empty.
        loadService.showCallback(LoadingCallback.class);

        ActivityUtils.setRecyclerViewVertical(getActivity(), rvCloudorder);
        //要监听hsvCloudorder的滑动
        hsvCloudorder.setiOnTouchedHoriViewScroll(this);
        // Built on the thread running onCreateView, so its messages are handled on that thread's
        // looper.
        myHandler = new MyHandler(this);

        infoList = new ArrayList<>();

        traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        traderDataFeed.addObserver(this);

        // The adapter is still null here, so no notify happens; the adapter is built afterwards
        // over the filled list.
        getInfoList();

        adapter = new CloudOrderTouchedAdapter(getActivity(), R.layout.item_cloudorder_touched, infoList, traderDataFeed);

        rvCloudorder.setAdapter(adapter);

        prePlaceHolderViewWidth = adapter.getPlaceHolderViewWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (traderDataFeed != null) {
            // Unsubscribes from the shared feed when the view is destroyed, so later feed events
            // stop queueing refreshes.
            traderDataFeed.deleteObserver(this);
        }
    }

    /**
     * 滑动时更改所有view_placeholder的宽度
     */
    @Override
    public void onTouchedHoriViewScroll(int offset) {
        // For example, a base width of 80 and an offset of 45 set every cached placeholder to 125.
        // Rows not held in holdTable are left as they are.
        if (adapter == null) return;

        Hashtable<Integer, ViewHolder> holdTable = adapter.getHoldTable();

        if (holdTable == null || holdTable.size() == 0) return;

        for (ViewHolder holder : holdTable.values()) {
            View view = holder.getView(R.id.view_placeholder);
            ViewGroup.LayoutParams params = view.getLayoutParams();

            //取出每次滚动时的增量值 加上预先的 viewPlaceHolder的宽度 就实现Touched时，view移动的效果
            params.width = prePlaceHolderViewWidth + offset;

            view.setLayoutParams(params);

            LogUtils.i("onViewScroll....   prePlaceHolderViewWidth:" + prePlaceHolderViewWidth + "   offset:" + offset);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof TraderTag) {

            switch (((TraderTag) arg).mType) {
                // A fetch success posts message 0 and a delete posts message 1; both lead to the
                // same refresh.
                case TraderTag.CONDITION_ORDER_GET_LIST_SUCCESS:
                    if (myHandler != null) {
                        myHandler.sendEmptyMessage(0);
                    }
                    break;

                case TraderTag.CONDITION_ORDER_DEL:
                    if (myHandler != null) {
                        myHandler.sendEmptyMessage(1);
                    }
                    break;
            }
        }
    }

    private void bindView(View view) {
        rvCloudorder = view.findViewById(R.id.rv_cloudorder);
        hsvCloudorder = view.findViewById(R.id.hsv_cloudorder);
        fakeContent = view.findViewById(R.id.fakeContent);
    }

    private void getInfoList() {
        if (traderDataFeed == null) return;

        infoList.clear();

        // Rebuilt from the feed's complete list on each call; every entry needs a non-null
        // tjStatus for the equals test below.
        ArrayList<ConditionResponseInfo> tempList = traderDataFeed.getConditionResponseInfoList();

        if (tempList.size() > 0) {
            for (int i = 0; i < tempList.size(); i++) {
                // Keeps every entry whose tjStatus is anything other than "1", which is the
                // complement of the not-touched tab's filter.
                if (!tempList.get(i).tjStatus.equals("1"))
                    infoList.add(tempList.get(i));
            }
        }

        // Re-sorted on each refresh, so the row order holds after a delete.
        Collections.sort(infoList, new SortByTjLocalNo());

        // No remaining rows shows the empty callback; otherwise the list content is shown.
        if (infoList.size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Skipped when the scroll view was not found; otherwise the horizontal scroll returns to
        // the start.
        if (hsvCloudorder != null) {
            hsvCloudorder.scrollTo(0, 0);
        }
    }

    private void setViewsColor() {
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_cloud_order_touched;
    }

    private static class MyHandler extends Handler {

        /**
         * A weak reference, so a pending message does not hold the fragment in memory.
         */
        private WeakReference<CloudOrderTouchedFragment> weakReference;

        MyHandler(CloudOrderTouchedFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message if the fragment has been garbage-collected; otherwise either code
            // reruns getInfoList.
            if (weakReference.get() == null) return;

            switch (msg.what) {
                case 0:
                    weakReference.get().getInfoList();
                    break;

                case 1:
                    weakReference.get().getInfoList();
                    break;
            }
        }
    }
}
