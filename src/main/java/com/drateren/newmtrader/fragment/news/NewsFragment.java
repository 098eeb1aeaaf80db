/*
 * Shows the stored notifications of one type in a vertical list with pull-to-refresh and an
 * empty-state layout. The type comes from the argument newInstance puts under TYPE. data() is the
 * single reload path: it queries NotificationDao for that type, refills the list the adapter
 * shares, and shows either the list or the empty layout. It runs once in initView, on every
 * pull-to-refresh after the news feed login calls, and on every NotificationBean event delivered
 * on the main thread. Tapping a row recolours its texts and opens NewsDetailsActivity with that
 * bean.
 */
package com.drateren.newmtrader.fragment.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.news.NewsDataFeedFactory;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.view.rvadapter.MultiItemTypeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.NewsDetailsActivity;
import com.drateren.newmtrader.adapter.NewsAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息页面
 *
 */
public class NewsFragment extends BaseFragment {
    private SmartRefreshLayout srlRefresh;
    private RecyclerView recycleerView;
    /**
     * Bundle key for the notification type. data() and onRefresh read it back through
     * getArguments(), so the fragment must be built with newInstance or given arguments in the
     * same form.
     */
    private static String TYPE = "type";
    private List<NotificationBean> list;
    private NewsAdapter adapter;
    private LinearLayout ivEmptyLayout;


    //系统信息
    public static String SYSTEM = "0";
    //及时消息
    public static String FORTHWITH = "1";
    /**
     * Type code with no label here; on refresh it goes down the else branch like every type other
     * than PERSONAGE and SYSTEM.
     */
    public static String KNOW = "C";
    //成交消息
    public static String FILLED_MAIL = "D";
    //私人消息
    public static String PERSONAGE = "P";
    //股票订阅
    public static String STOCK_SUBSCRIBE = "Y";

    /**
     * Stores the type code in the arguments bundle so it survives re-creation. For example,
     * newInstance(PERSONAGE) gives a fragment whose data() queries type "P".
     */
    public static NewsFragment newInstance(String mType) {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, mType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindView must run before initView, because initView uses recycleerView, srlRefresh and,
        // through data(), ivEmptyLayout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        initView();
        return view;
    }

    private void initView() {
        // The adapter keeps this same list object. data() clears and refills it in place, so the
        // field must not be reassigned after the adapter is built.
        list = new ArrayList<>();
        ActivityUtils.setRecyclerViewVertical4(this.getActivity(), recycleerView);
        adapter = new NewsAdapter(getActivity(), list);
        recycleerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the clicked holder's views are recoloured; the bean itself is not changed
                // here.
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
                TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
                tvTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.new_text_title));
                tvContent.setTextColor(ContextCompat.getColor(getContext(),R.color.new_text_title));
                tvTime.setTextColor(ContextCompat.getColor(getContext(),R.color.new_text_title));
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                // The position indexes the same list the adapter shows. The cast needs
                // NotificationBean to implement Serializable, or this throws ClassCastException at
                // runtime.
                intent.putExtra("msg",(Serializable)list.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // For PERSONAGE or SYSTEM, two feed logins are sent, one with each notification
                // account held in Global; any other type sends one login with an empty string. A
                // null type would throw on equals.
                String notification_type = getArguments().getString(TYPE);
                if (notification_type.equals(NewsFragment.PERSONAGE) || notification_type.equals(NewsFragment.SYSTEM)){
                    NewsDataFeedFactory.getInstances().sendLogin(Global.notificationAccount);
                    NewsDataFeedFactory.getInstances().sendLogin(Global.stockNotificationAccount);
                }else {
                    NewsDataFeedFactory.getInstances().sendLogin("");
                }
                // The list is reread from the database right away and the refresh indicator is
                // closed at once, without waiting for any feed reply; a later NotificationBean
                // event reloads it again.
                data();
                refreshlayout.finishRefresh(true);
            }
        });
        // Load-more is turned off because data() always fetches the whole list for the type in one
        // query.
        srlRefresh.setEnableLoadmore(false);
        data();
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, so data() may touch views.
     * The event's contents are ignored and the whole list is reread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotificationBean(NotificationBean event) {
        data();
    }

    /**
     * 数据
     */
    private void data() {
        String notification_type = getArguments().getString(TYPE);
        // Clearing first means an empty or null query result leaves no stale rows behind.
        list.clear();
        List<NotificationBean> allList = AccessDbManager.create(NotificationDao.class).getAllList(notification_type);
        // For example, three rows found show the list and hide the empty layout; zero rows or null
        // does the reverse.
        if (allList != null && allList.size() > 0) {
            list.addAll(allList);
            ivEmptyLayout.setVisibility(View.GONE);
            recycleerView.setVisibility(View.VISIBLE);
        } else {
            ivEmptyLayout.setVisibility(View.VISIBLE);
            recycleerView.setVisibility(View.GONE);
        }
        // Runs in both branches, so the adapter always matches the refilled list.
        adapter.notifyDataSetChanged();
    }

    private void bindView(View view) {
        recycleerView = view.findViewById(R.id.recycleerView);
        srlRefresh = view.findViewById(R.id.srl_refresh);
        ivEmptyLayout = view.findViewById(R.id.iv_empty_layout);
    }
}
