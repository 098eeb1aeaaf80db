/*
 * Lists the YingSun entries from the futures trader data feed whose status and traceFlag are both
 * not "1", in a RecyclerView. The list is built when the view is created, again each time the
 * fragment becomes visible to the user, and again after YingSun status-change or load
 * notifications from the feed. Those notifications build a filtered copy and send it through
 * MyHandler, which is created on the main thread during onCreateView and swaps the copy into the
 * list shared with the adapter. onDestroyView removes the feed observer that initView adds.
 */
package com.drateren.newmtrader.fragment.zhiyingsun;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.view.MyDividerItemDecoration;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.YingSunListResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.YingsunHasTriggerAdapter;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class YingsunHasTriggerFragment extends BaseFragment implements Observer {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && rvYingsunHasTrigger != null) {

            mYingSunHasTriggerList.clear();
            ArrayList<YingSunListResponseInfo> loaded = loadYingSunHasTriggerList();
            if (loaded != null) {
                mYingSunHasTriggerList.addAll(loaded);
            }
            if (adapter == null) {
                adapter = new YingsunHasTriggerAdapter(getActivity(), R.layout.yingsun_has_trigger_content, mYingSunHasTriggerList);
                rvYingsunHasTrigger.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

    }

    //已触发RecyclerView
    private RecyclerView rvYingsunHasTrigger;
    private YingsunHasTriggerAdapter adapter;

    private ArrayList<YingSunListResponseInfo> mYingSunHasTriggerList;


    private MyHandler handler;
    private TraderDataFeed traderDataFeed;

    public static YingsunHasTriggerFragment newInstance() {
        return new YingsunHasTriggerFragment();
    }

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        initView();
        // initData relies on the list and feed created in initView. setAdapter then rebinds,
        // replacing whatever adapter was there.
        initData();
        setAdapter();
        setViewsColor();
        return view;
    }

    private void initView() {
        rvYingsunHasTrigger.setLayoutManager(new LinearLayoutManager
                (getActivity(), LinearLayoutManager.VERTICAL, false));
        rvYingsunHasTrigger.setHasFixedSize(true);
        rvYingsunHasTrigger.setItemAnimator(new DefaultItemAnimator());
        rvYingsunHasTrigger.addItemDecoration(new MyDividerItemDecoration
                (getActivity(), 1));
        handler = new MyHandler();
        mYingSunHasTriggerList = new ArrayList<>();
        // The application context keeps the factory lookup from holding on to this fragment's
        // activity.
        traderDataFeed = TraderDataFeedFactory.getInstances(getActivity().getApplicationContext());
        traderDataFeed.addObserver(this);
    }

    private void initData() {
        if (loadYingSunHasTriggerList() != null) {
            mYingSunHasTriggerList.addAll(loadYingSunHasTriggerList());
        }
    }

    private void setAdapter() {
        adapter = new YingsunHasTriggerAdapter(getActivity(), R.layout.yingsun_has_trigger_content,
                mYingSunHasTriggerList);
        rvYingsunHasTrigger.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        try {
            if (arg instanceof MarketInfo) {

            } else {
                TraderTag object = (TraderTag) arg;
                if (object == null) {
                    return;
                }

                if (object.mType == TraderTag.TRADER_TYPE_YINGSUN_STATUS_CHANGE || object.mType == TraderTag.TRADER_TYPE_YINGSUN_LOAD) {
                    if (handler != null && getUserVisibleHint()) {
                        // A fresh list is built here so the handler receives a copy that later
                        // feed changes do not touch.
                        ArrayList<YingSunListResponseInfo> arrayList = new ArrayList<>();
                        if (loadYingSunHasTriggerList() != null) {
                            arrayList.addAll(loadYingSunHasTriggerList());
                        }
                        Message msg = handler.obtainMessage();
                        msg.what = 0;
                        msg.obj = arrayList;
                        handler.sendMessage(msg);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定控件
     */
    private void bindView(View view) {
        rvYingsunHasTrigger = (RecyclerView) view.findViewById(R.id.rv_yingsun_has_trigger);
    }

    /**
     * Returns a new list that keeps only entries whose status and traceFlag are both not "1". For
     * example, status "2" with traceFlag "0" is kept, while status "1" or traceFlag "1" is
     * dropped. If the feed is missing, or filtering throws (for example on a null list or field),
     * it returns null, and every caller treats null as an empty result.
     */
    private ArrayList<YingSunListResponseInfo> loadYingSunHasTriggerList() {
        try {
            if (traderDataFeed == null) return null;
            ArrayList<YingSunListResponseInfo> yingSunHasTriggerList = traderDataFeed.getYingSunInfoList();

            ArrayList<YingSunListResponseInfo> yingSunHasTriggerList2 = new ArrayList<>();
            for (YingSunListResponseInfo info : yingSunHasTriggerList) {
                if (!info.status.equals("1") && !info.traceFlag.equals("1")) {

                    yingSunHasTriggerList2.add(info);
                }
            }
            return yingSunHasTriggerList2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void setViewsColor() {


    }


    /**
     * Runs on the main looper, so the list and the adapter are changed only on the UI thread.
     * Message 0 carries a filtered list. The first such message creates the adapter over the
     * shared list, and later ones replace its contents in place and notify the adapter.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (adapter == null) {
                        mYingSunHasTriggerList.addAll((ArrayList<YingSunListResponseInfo>) msg.obj);
                        adapter = new YingsunHasTriggerAdapter(getActivity(), R.layout.yingsun_has_trigger_content,
                                mYingSunHasTriggerList);
                        rvYingsunHasTrigger.setAdapter(adapter);
                    } else {
                        mYingSunHasTriggerList.clear();
                        mYingSunHasTriggerList.addAll((ArrayList<YingSunListResponseInfo>) msg.obj);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_yingsun_hastrigger;
    }

}
