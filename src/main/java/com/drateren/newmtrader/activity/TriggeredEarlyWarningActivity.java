/*
 * Lists triggered push warnings fetched through TuiSongHttpUtil and lets the user delete one by
 * swiping a row, or all of them from the action bar. Loading is driven by the refresh layout:
 * onStart calls autoRefresh, whose listener calls getWarnList and fills dataBeanList. The adapter
 * was built on that same list, so changing the list and then calling notifyDataSetChanged updates
 * the view. Deleting one warning or all of them edits the list only after the server reports
 * success. bindView must run before initView, which uses the views it fills.
 */
package com.drateren.newmtrader.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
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

/**
 * 已触发预警
 */
public class TriggeredEarlyWarningActivity extends BaseActivity {

    private TriggeredEarlyWarningAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced
     * with a new list.
     */
    private List<TuiSongGetWarnList.DataBean> dataBeanList;

    private LinearLayout llTriggerEarlyWarning;
    private ConstraintLayout clActionbar;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private TextView tvActionbarRight;
    private LinearLayout llTriggerEarlyWarningTitle;
    private TextView llTriggerEarlyWarningName;
    private TextView llTriggerEarlyWarningReason;
    private TextView llTriggerEarlyWarningTime;
    private RecyclerView rvTriggeredwarning;
    private SmartRefreshLayout srlRefresh;
    private View mIvActionbarLeft;
    private View mTvActionbarRight;

    @Override
    protected int layoutId() {
        return R.layout.activity_triggered_early_warning;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        initView();
        setViewsColor();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible again, not only on creation, so the list is
        // reloaded on each return.
        srlRefresh.autoRefresh();
    }

    private void initView() {
        srlRefresh.setEnableRefresh(true);
        // Load-more is off, and each refresh replaces the whole list with whatever the request
        // returns.
        srlRefresh.setEnableLoadmore(false);
        tvActionbarTitle.setText(getString(R.string.text_triggeredwarn));
        tvActionbarRight.setText(getString(R.string.text_deleteall));
        ivActionbarLeft.setVisibility(View.VISIBLE);
        dataBeanList = new ArrayList<>();
        ActivityUtils.setRecyclerViewVertical(this, rvTriggeredwarning);
        openSlideDelete();
        adapter = new TriggeredEarlyWarningAdapter(this, R.layout.item_triggered_earlywarn, dataBeanList);
        rvTriggeredwarning.setAdapter(adapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reqTriggeredWarning();
                // Sets a fallback that ends the refresh as failed after 5000 ms. A successful
                // reply ends it sooner as succeeded, while a failed reply only shows a toast and
                // leaves this timeout to stop the spinner.
                srlRefresh.finishRefresh(5000, false);
            }
        });
    }

    private void openSlideDelete() {
        // SwipeHelper draws a red delete button under a swiped row. Tapping that button asks for
        // confirmation before reqDeleteTriggeredWarning runs for that row's position.
        SwipeHelper swipeHelper = new SwipeHelper(this, rvTriggeredwarning) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                underlayButtons.add(new UnderlayButton(
                        getString(R.string.text_shanchu),
                        0,
                        Color.parseColor("#FF3C30"),
                        new UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int position) {
                                // The message is formatted with an empty string, so the dialog
                                // does not name the warning. dataBeanList.get(position) is
                                // evaluated only when OK is pressed, so the row at that index at
                                // that moment is the one sent.
                                new AlertDialog.Builder(TriggeredEarlyWarningActivity.this).setTitle(R.string.text_shanchutixing).setMessage(String.format(getString(R.string.text_shanchumessage), "")).setPositiveButton(R.string.text_queding, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        reqDeleteTriggeredWarning(dataBeanList.get(position).getSubscribeId(), position);
                                    }
                                }).setNegativeButton(R.string.text_quxiao, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                            }
                        }
                ));
            }
        };
        new ItemTouchHelper(swipeHelper).attachToRecyclerView(rvTriggeredwarning);
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_actionbar_left) {
            finish();
        } else if (id == R.id.tv_actionbar_right) {
            // An empty list shows a toast instead of the dialog. reqDeleteAllTriggeredWarning
            // checks for emptiness again when the delete is confirmed.
            if (dataBeanList.isEmpty()) {
                ToastUtil.showShort(getString(R.string.text_warning_alert4));
            } else {
                AccessDialog.getInstance().build(this).message(getString(R.string.text_warning_alert5)).setConfirmBtnListener(this::reqDeleteAllTriggeredWarning).show();
            }
        }
    }

    private void reqTriggeredWarning() {
        TuiSongHttpUtil.getWarnList("1", new TuiSongHttpUtil.AfterTuiSongLogin() {

            @Override
            protected void tuisongOnSuccess(Object obj) {
                // Only a TuiSongGetWarnList reply with non-null data replaces the rows. Any other
                // reply keeps the current rows but still ends the refresh below.
                if (obj instanceof TuiSongGetWarnList) {
                    List<TuiSongGetWarnList.DataBean> data = ((TuiSongGetWarnList) obj).getData();
                    if (data != null) {
                        dataBeanList.clear();
                        dataBeanList.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Ends the spinner as succeeded, ahead of the 5000 ms fallback set in onRefresh.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.finishRefresh(true);
                }
            }

            @Override
            protected void tuisongOnFail(String str) {
                ToastUtil.showShort(str);
            }
        });
    }

    private void reqDeleteAllTriggeredWarning() {
        if (dataBeanList.isEmpty()) {
            return;
        }
        TuiSongHttpUtil.deleteAllWarnList("1", new TuiSongHttpUtil.AfterTuiSongLogin() {

            @Override
            protected void tuisongOnSuccess(Object obj) {
                // Clears the list locally without fetching it again; the reply object is not
                // inspected.
                dataBeanList.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void tuisongOnFail(String str) {
                ToastUtil.showShort(str);
            }
        });
    }

    private void reqDeleteTriggeredWarning(String subscribeId, final int position) {
        // Captured before the request, so the callback removes this object using DataBean's equals
        // rather than by an index that may be out of date by then.
        final TuiSongGetWarnList.DataBean dataBean = dataBeanList.get(position);
        // The body sent is {"subscribeIds":[id]}, a one-element array holding the id passed in by
        // the swipe handler.
        JSONArray subscribeIds = new JSONArray();
        subscribeIds.put(subscribeId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subscribeIds", subscribeIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the OkHttp 3 RequestBody.create(MediaType, String) form to send the object as UTF-8
        // JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        TuiSongHttpUtil.deleteWarnList(requestBody, new TuiSongHttpUtil.AfterTuiSongLogin() {
            @Override
            protected void tuisongOnSuccess(Object obj) {
                // Removes the row that was confirmed, wherever it now is. A failure leaves the
                // list unchanged and shows nothing.
                dataBeanList.remove(dataBean);
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void tuisongOnFail(String str) {
            }

        });
    }

    /**
     * The ivActionbarLeft/mIvActionbarLeft and tvActionbarRight/mTvActionbarRight pairs each look
     * up the same view. The click listeners go on the m-prefixed fields and are sorted by view id
     * in onViewClicked.
     */
    private void bindView() {
        llTriggerEarlyWarning = findViewById(R.id.ll_trigger_early_warning);
        clActionbar = findViewById(R.id.cl_actionbar);
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        tvActionbarRight = findViewById(R.id.tv_actionbar_right);
        llTriggerEarlyWarningTitle = findViewById(R.id.ll_trigger_early_warning_title);
        llTriggerEarlyWarningName = findViewById(R.id.tv_trigger_early_warning_name);
        llTriggerEarlyWarningReason = findViewById(R.id.tv_trigger_early_warning_reason);
        llTriggerEarlyWarningTime = findViewById(R.id.tv_trigger_early_warning_time);
        rvTriggeredwarning = findViewById(R.id.rv_triggeredwarning);
        srlRefresh = findViewById(R.id.srl_refresh);
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mTvActionbarRight = findViewById(R.id.tv_actionbar_right);
        mIvActionbarLeft.setOnClickListener(view -> {
            onViewClicked(view);
        });
        mTvActionbarRight.setOnClickListener(view -> {
            onViewClicked(view);
        });
    }

    private void setViewsColor() {
    }
}
