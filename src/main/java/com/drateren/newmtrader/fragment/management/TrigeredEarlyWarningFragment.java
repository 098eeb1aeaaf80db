/*
 * Lists triggered early-warning messages fetched through TuiSongHttpUtil in a pull-to-refresh
 * RecyclerView, and lets the user delete one entry by swiping or all entries at once. Every start
 * fires an automatic refresh, whose listener requests the list and refills dataBeanList in place.
 * The adapter, the swipe button and both delete paths all read that one list, so list positions
 * line up with adapter positions. Deletions change the local list only after the server reports
 * success, and newInstance hands out one cached static instance.
 */
package com.drateren.newmtrader.fragment.management;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.businessmodel.http.jsonbean.TuiSongGetWarnList;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.tuisong.TuiSongHttpUtil;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.dragrecyclerview.SwipeHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.TriggeredEarlyWarningAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrigeredEarlyWarningFragment extends BaseFragment {

    /**
     * Created on the first newInstance call and reused afterwards, so every caller shares one
     * fragment.
     */
    private static TrigeredEarlyWarningFragment innstance;

    /**
     * Backing list shared by the adapter, the swipe handler and the delete requests; after
     * initView it is only cleared, filled or shrunk, never reassigned.
     */
    private List<TuiSongGetWarnList.DataBean> dataBeanList;

    public static TrigeredEarlyWarningFragment newInstance() {
        if (innstance == null) {
            innstance = new TrigeredEarlyWarningFragment();
        }
        return innstance;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_triggered_early_warning;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // bindView must run first because initView uses every view field it sets.
        bindView(view);
        initView();
        return view;
    }

    private void initView() {
        // The layout's own action bar is hidden, so deleting everything goes through the public
        // deleteAll instead.
        clActionbar.setVisibility(View.GONE);
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadmore(false);

        tvActionbarRight.setText(getString(R.string.text_deleteall));

        // Created before the adapter so the adapter receives this exact list object.
        dataBeanList = new ArrayList<>();

        ActivityUtils.setRecyclerViewVertical(getActivity(), rvTriggeredwarning);
        //开启滑动删除
        openSlideDelete();

        adapter = new TriggeredEarlyWarningAdapter(getActivity(), R.layout.item_triggered_earlywarn, dataBeanList);
        rvTriggeredwarning.setAdapter(adapter);

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reqTriggeredWarning();
                // Schedules the refresh to end as failed after 5000 ms; tuisongOnFail never
                // finishes it, so this stops the spinner on failure. If success comes first,
                // finishRefresh(true) ends it earlier.
                srlRefresh.finishRefresh(5000, false);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // autoRefresh fires the listener set in initView, so the list is reloaded every time the
        // fragment starts.
        srlRefresh.autoRefresh();
    }

    private RecyclerView rvTriggeredwarning;
    private TextView tvActionbarRight;
    private ConstraintLayout clActionbar;
    private TriggeredEarlyWarningAdapter adapter;
    private SmartRefreshLayout srlRefresh;


    private void openSlideDelete() {
        //实例化对象，同时重写抽象方法，实现点击事件
        SwipeHelper swipeHelper = new SwipeHelper(getActivity(), rvTriggeredwarning) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                underlayButtons.add(new SwipeHelper.UnderlayButton(
                        getString(R.string.text_shanchu),
                        0,
                        Color.parseColor("#FF3C30"),
                        new SwipeHelper.UnderlayButtonClickListener() {
                            @Override
                            public void onClick(final int pos) {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle(R.string.text_shanchutixing)
                                        .setMessage(String.format(
                                                getActivity().getString(R.string.text_shanchumessage),
                                                ""))
                                        .setPositiveButton(R.string.text_queding, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The id is read at confirm time from the current
                                                // list, so pos must still point to the swiped row.
                                                reqDeleteTriggeredWarning(dataBeanList.get(pos).getSubscribeId(), pos);
                                            }
                                        })
                                        .setNegativeButton(R.string.text_quxiao, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .show();
                            }
                        }
                ));
            }
        };
        // The SwipeHelper only takes effect once wrapped in an ItemTouchHelper and attached to the
        // list.
        ItemTouchHelper touchHelper = new ItemTouchHelper(swipeHelper);
        touchHelper.attachToRecyclerView(rvTriggeredwarning);
    }

    /**
     * 请求触发消息列表
     */
    private void reqTriggeredWarning() {
        TuiSongHttpUtil.getWarnList("1", new TuiSongHttpUtil.AfterTuiSongLogin() {
            @Override
            protected void tuisongOnSuccess(Object str) {
                // Any other result type is ignored, but the refresh is still finished below.
                if (str instanceof TuiSongGetWarnList) {
                    TuiSongGetWarnList bean = (TuiSongGetWarnList) str;

                    ArrayList<TuiSongGetWarnList.DataBean> data = (ArrayList<TuiSongGetWarnList.DataBean>) bean.getData();
                    // A null data field keeps the previous entries on screen instead of emptying
                    // the list.
                    if (data != null) {
                        dataBeanList.clear();
                        dataBeanList.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                }

                // Guarded because the 5000 ms fallback may already have ended the refresh.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.finishRefresh(true);//传入false表示刷新失败
                }
            }

            @Override
            protected void tuisongOnFail(String str) {
                ToastUtil.showShort(str);
            }
        });
    }

    /**
     * 请求删除所有触发消息
     */
    private void reqDeleteAllTriggeredWarning() {
        // Checked again here because the list may have been emptied between opening the
        // confirmation dialog and pressing confirm.
        if (dataBeanList.isEmpty()) {
            return;
        }

        TuiSongHttpUtil.deleteAllWarnList("1", new TuiSongHttpUtil.AfterTuiSongLogin() {
            @Override
            protected void tuisongOnSuccess(Object str) {
                // On success the local list is cleared directly, without fetching it again.
                dataBeanList.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void tuisongOnFail(String str) {
                ToastUtil.showShort(str);
            }
        });
    }

    /**
     * 请求删除触发消息列表
     */
    private void reqDeleteTriggeredWarning(String subscribeId, int pos) {
        // The entry is captured now so that removal on success goes by this object, not by pos,
        // which may no longer refer to it once the response arrives.
        final TuiSongGetWarnList.DataBean dataBean = dataBeanList.get(pos);
        JSONArray array = new JSONArray();
        array.put(subscribeId);
        JSONObject jsonObject = new JSONObject();
        try {
            // Builds the body {"subscribeIds":[subscribeId]}, a one-element array.
            jsonObject.put("subscribeIds", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent as a JSON body with a UTF-8 charset.
        TuiSongHttpUtil.deleteWarnList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()), new TuiSongHttpUtil.AfterTuiSongLogin() {
            @Override
            protected void tuisongOnSuccess(Object str) {
                dataBeanList.remove(dataBean);
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void tuisongOnFail(String str) {

            }
        });
    }

    /**
     * 删除所有
     */
    public void deleteAll() {
        // With nothing to delete, a toast is shown and no dialog or request is made.
        if (dataBeanList.isEmpty()) {
            ToastUtil.showShort(getString(R.string.text_warning_alert4));
            return;
        }
        // Only the dialog's confirm button leads to reqDeleteAllTriggeredWarning, which sends the
        // actual deletion.
        AccessDialog.getInstance()
                .build(getActivity())
                .message(getString(R.string.text_warning_alert5))
                .setConfirmBtnListener(this::reqDeleteAllTriggeredWarning)
                .show();
    }


    private void bindView(View view) {
        // All four views are used by initView and the refresh code, so each id must exist in the
        // layout.
        clActionbar = (ConstraintLayout) view.findViewById(R.id.cl_actionbar);
        tvActionbarRight = (TextView) view.findViewById(R.id.tv_actionbar_right);

        rvTriggeredwarning = (RecyclerView) view.findViewById(R.id.rv_triggeredwarning);
        srlRefresh = (SmartRefreshLayout) view.findViewById(R.id.srl_refresh);
    }
}
