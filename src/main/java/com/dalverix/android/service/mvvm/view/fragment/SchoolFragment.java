/*
 * Lists one type of school classes in a three-column grid, fetched page by page from the server,
 * and opens a web page for a tapped class. The type comes from the fragment arguments. The index
 * field holds the page to request: onRefresh sets it to 1 and onLoadmore raises it, each before
 * calling getClasses. A reply for page 1 replaces the list and a later page is appended. Every
 * reply, success or failure, posts "tab_service_finish_refresh" on EventBus so the host screen can
 * stop its refresh and load-more indicators.
 */
package com.dalverix.android.service.mvvm.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.ClassesBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.SchoolBean;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.view.rvadapter.MultiItemTypeAdapter;
import com.dalverix.android.service.R;
import com.dalverix.android.service.mvvm.view.adapter.SchoolAdapter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>Description: [学校]</p>
 *
 */
public class SchoolFragment extends BaseFragment {
    private static final String PARAM = "param";
    private String type;
    private HttpAPI httpAPI;
    private RecyclerView rvView;
    private SchoolAdapter adapter;
    private List<ClassesBean> list;
    /**
     * Page number of the most recent request, starting at 1.
     */
    private int index = 1;

    public static SchoolFragment newInstance(String param) {
        SchoolFragment fragment = new SchoolFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The type stays null when no arguments were set, and is sent as it is with each
            // request.
            type = getArguments().getString(PARAM);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_school;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {

        httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        rvView = view.findViewById(R.id.rv_view);
        // Three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rvView.setLayoutManager(layoutManager);
        list = new ArrayList<>();
        // The adapter and the click listener share this one list object, so it is cleared and
        // refilled in place rather than replaced.
        adapter = new SchoolAdapter(getContext(), list);
        rvView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Passes the tapped ClassesBean to the web page route as a Serializable extra.
                ARouter.getInstance()
                        .build("/common/WebViewActivity")
                        .withSerializable("classbean", (Serializable) list.get(position))
                        .navigation();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        getClasses();
    }

    private void getClasses() {
        // The page value remembers which page this call asked for, because another refresh or
        // load-more may change index before the reply comes back.
        final int page = index;

        // Asks for 15 items per page; the numbers are sent as strings.
        httpAPI.schoolClassesList(BaseUrl.HTTP_HOST_LIVE + BaseUrl.SCHOOL_CLASSES_LIST, type, index + "", "15")
            .enqueue(new BaseCallback<BaseBean<SchoolBean>>() {
                @Override
                public void onSuccess(BaseBean<SchoolBean> schoolBeanBaseBean) {
                    if (schoolBeanBaseBean.getCode() == 0) {
                        // A first page replaces the old items; any later page is appended below
                        // them.
                        if (index == 1) {
                            list.clear();
                        }

                        list.addAll(schoolBeanBaseBean.getData().getRecords());
                        adapter.notifyDataSetChanged();
                    } else if (page > 1 && index == page) {
                        index--;
                    }
                    // Posted on both the success and failure paths so the indicator is always told
                    // to stop.
                    EventBus.getDefault().post("tab_service_finish_refresh");
                }

                @Override
                public void onFail(String message) {
                    if (page > 1 && index == page) {
                        index--;
                    }
                    EventBus.getDefault().post("tab_service_finish_refresh");
                }
            });
    }

    public void onLoadmore() {
        // The page is advanced before the request and rolled back in getClasses on failure, so a
        // failed load-more asks for the same page on the next try.
        index++;
        getClasses();
    }

    //刷新
    public void onRefresh() {
        // Resets paging so the reply clears the list before adding items.
        index = 1;
        getClasses();
    }
}
