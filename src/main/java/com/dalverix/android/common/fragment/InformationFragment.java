/*
 * Loads and shows a paged list of news articles in a RecyclerView: the signed-in user's collected
 * news when no id argument was given, otherwise the dynamic news for the id passed to newInstance.
 * onLoadData, onRefresh and onLoadmore all go through getNews, which sets the page index and then
 * either replaces or appends rows in the list the adapter renders. Cancelling collected items goes
 * through collection, which calls the cancel-collect endpoint and then either removes one row or
 * reloads from page one. setSwipe, remove, setAll and setCancel use the adapter built in initView,
 * so they need onViewCreated to have run first.
 */
package com.dalverix.android.common.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.adapter.InformationAdapter;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.businessmodel.http.entity.NewsLiveEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.NewsBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.NewsCollectionBean;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PreferenceManager;
import com.dalverix.android.common.view.CustomDialog;
import com.dalverix.android.common.view.rvadapter.MultiItemTypeAdapter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InformationFragment extends BaseFragment {
    /**
     * 1-based number of the page last requested; onRefresh sets it to 1, onLoadmore increments it
     * before requesting, and a failed later page rolls it back.
     */
    private int index = 1;
    private RecyclerView rvView;
    private InformationAdapter adapter;
    /**
     * Shared by reference with the adapter, so every change here must be followed by an adapter
     * notify call; click positions index straight into it.
     */
    private List<NewsBean> list;
    /**
     * Mirrors the adapter's report of whether every row is selected, and is reset to false after
     * each collected-list load.
     */
    private boolean isAll = false;

    public boolean isSwipe() {
        return isSwipe;
    }

    /**
     * While swipe mode is on, row taps do not open articles; this dereferences the adapter, so it
     * throws if called before initView.
     */
    public void setSwipe(boolean swipe) {
        isSwipe = swipe;
        adapter.setManagement(isSwipe);
    }

    public boolean isAll() {
        return isAll;
    }

    private boolean isSwipe;
    private HttpAPI httpAPI;
    private Dialog dialog;

    private static final String PARAM = "param";
    // null shows the user's collected news
    private String nId;

    public InformationFragment() {
        // Required empty public constructor
    }

    /**
     * The id is stored in the arguments bundle so it survives fragment recreation; onCreate reads
     * it back, and passing null selects the collected-news mode.
     */
    public static InformationFragment newInstance(String nid) {
        InformationFragment fragment = new InformationFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, nid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            nId = getArguments().getString(PARAM);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(@NonNull View view) {
        dialog = new CustomDialog(getActivity()).createLoadDialog(getString(R.string.loading), false);
        httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        // Collected mode is chosen only by a null nId, and the adapter receives the same flag.
        boolean isCollect = false;
        if (nId == null) {
            isCollect = true;
        }
        rvView = view.findViewById(R.id.rv_view);
        rvView.setLayoutManager(new LinearLayoutManager(getContext()));
        list = new ArrayList<>();
        adapter = new InformationAdapter(getContext(), list, isCollect);
        rvView.setAdapter(adapter);
        // A tap opens the article page and passes the NewsBean object itself, looked up by adapter
        // position in the shared list.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (isSwipe) {
                    return;
                }

                ARouter.getInstance().build("/common/WebViewActivity")
                        .withString("WebActivityTitle", getString(R.string.app_article_details))
                        .withSerializable("news", list.get(position))
                        .navigation();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Any finger-up inside the list closes an open swiped row; returning false lets the
        // RecyclerView still scroll and dispatch clicks.
        rvView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    adapter.closeItem();
                }
                return false;
            }
        });
        // The adapter's per-row action cancels the collection of that one uuid with isOne true, so
        // success removes just that row without reloading.
        adapter.setListener(new InformationAdapter.OnClickListener() {
            @Override
            public void onClick(View view, String uuid, int position) {
                List<String> uuids = new ArrayList<>();
                uuids.add(uuid);
                List<Integer> positions = new ArrayList<>();
                positions.add(position);
                collection(uuids, positions, true);

            }

            @Override
            public void isAll(boolean isAll) {
                setAllText(isAll);
            }
        });
    }

    private void setAllText(boolean isAll) {
        this.isAll = isAll;
    }

    /**
     * Selected entries map row position to uuid; isOne is false, so success reloads from page one
     * instead of removing rows, which avoids the index shifts that removing several positions in
     * turn would cause. An empty selection still sends an empty uuid array.
     */
    public void cancelCollection() {
        Map<Integer, String> selectedItem = adapter.getSelectedItem();
        List<String> uuids = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        for (Integer key : selectedItem.keySet()) {
            uuids.add(selectedItem.get(key));
            positions.add(key);
        }
        collection(uuids, positions, false);
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        getNews();
    }

    private void collection(List<String> uuids, final List<Integer> positions, final boolean isOne) {
        // NewsLiveEntity takes an array, so the uuid list is copied into one of the same length.
        String[] strings = new String[uuids.size()];
        for (int i = 0; i < uuids.size(); i++) {
            strings[i] = uuids.get(i);
        }
        // The loading dialog is dismissed in both callbacks, so it never stays up after the
        // request ends.
        dialog.show();
        String currentToken = PreferenceManager.getInstance().getCurrentToken();
        httpAPI.cancelCollectNews(BaseUrl.HTTP_HOST_LIVE + BaseUrl.NEWS_CANCEL_COLLECT, "bearer " + currentToken, new NewsLiveEntity(strings)).enqueue(new BaseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                LogUtils.e("teset", response);
                dialog.dismiss();
                // A non-zero code only dismisses the dialog and leaves the list unchanged.
                if (response.getCode() == 0) {
                    if (isOne) {

                        for (int i = 0; i < positions.size(); i++) {
                            remove(positions.get(i));
                        }

                    } else {
                        // The qualifier is required: inside this BaseCallback subclass an
                        // unqualified onRefresh would call BaseCallback.onRefresh, which logs the
                        // user out.
                        InformationFragment.this.onRefresh();
                    }
                }
            }

            @Override
            public void onFail(String error) {
                dialog.dismiss();
                LogUtils.e("teset", error);
            }
        });
    }


    private void getNews() {
        // The page is captured at request time. Callbacks roll index back only if it still equals
        // this page, so a newer refresh or load-more is not undone. Example: load-more moves index
        // from 2 to 3, the request fails, index 3 equals page 3, so index returns to 2 and the
        // next load-more asks for page 3 again. Page 1 is never rolled back.
        final int page = index;
        if (nId == null) {
            String currentToken = PreferenceManager.getInstance().getCurrentToken();
            // The collected list needs the bearer token and always asks for 20 rows per page.
            httpAPI.collectNewsList(BaseUrl.HTTP_HOST_LIVE + BaseUrl.NEWS_COLLEC_LIST, "bearer " + currentToken, "" + index, "20").enqueue(new BaseCallback<BaseBean<NewsCollectionBean>>() {
                @Override
                public void onSuccess(BaseBean<NewsCollectionBean> response) {
                    if (response.getCode() == 0) {
                        // Page 1 replaces the rows and later pages append, so a refresh drops
                        // stale items.
                        if (index == 1) {
                            list.clear();
                        }
                        list.addAll(response.getData().getRecords());
                        adapter.notifyDataSetChanged();
                        // Only the collected list clears isAll and calls adapter.cancel after
                        // loading.
                        setAllText(false);
                        setCancel();
                    } else if (page > 1 && index == page) {
                        index--;
                    }
                    // The event is posted after success, server error and network failure alike,
                    // so listeners get exactly one event per request.
                    EventBus.getDefault().post("tab_service_finish_refresh");
                }

                @Override
                public void onFail(String error) {
                    if (page > 1 && index == page) {
                        index--;
                    }
                    EventBus.getDefault().post("tab_service_finish_refresh");
                }
            });
        } else {
            // The dynamic list sends no token and filters by nId, again 20 rows per page.
            httpAPI.dynamicNewsList(BaseUrl.HTTP_HOST_LIVE + BaseUrl.DYNAMIC_NEWS_LIST, nId, "" + index, "20").enqueue(new BaseCallback<BaseBean<NewsCollectionBean>>() {
                @Override
                public void onSuccess(BaseBean<NewsCollectionBean> response) {
                    if (response.getCode() == 0) {
                        if (index == 1) {
                            list.clear();
                        }
                        list.addAll(response.getData().getRecords());
                        adapter.notifyDataSetChanged();
                    } else if (page > 1 && index == page) {
                        index--;
                    }
                    EventBus.getDefault().post("tab_service_finish_refresh");
                }

                @Override
                public void onFail(String error) {
                    if (page > 1 && index == page) {
                        index--;
                    }
                    EventBus.getDefault().post("tab_service_finish_refresh");
                }
            });
        }
    }

    /**
     * The adapter's own state and the shared list are both shrunk at the same position before
     * notifying. Example: with 5 rows, removing position 2 leaves 4 rows, and rows 2 to 3 are
     * rebound so their stored positions match again.
     */
    public void remove(int position) {
        adapter.remove(position);
        list.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, list.size() - position);
    }

    public void setAll() {
        adapter.all();
    }

    public void setCancel() {
        adapter.cancel();
    }

    /**
     * The page is advanced before the request; getNews undoes this if that page fails.
     */
    public void onLoadmore() {
        index++;
        getNews();
    }

    /**
     * Restarting at page 1 makes getNews clear the list before adding rows.
     */
    public void onRefresh() {
        index = 1;
        getNews();
    }
}
