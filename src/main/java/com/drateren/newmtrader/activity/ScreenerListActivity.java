/*
 * Lists saved screeners read from StockPickDao, in reverse of the order the DAO returns, and lets
 * each row be renamed, edited or deleted through a small popup. screenerList is one list object
 * shared by the activity, the adapter and each popup, so changing it in place and then calling
 * notifyDataSetChanged is how every change reaches the screen. onCreate must run bindView before
 * initView and setAdapter, because both use rvScreener. The right action-bar icon opens
 * ScreenerActivity for a result. When an OK result returns, or a new intent arrives, the list is
 * reloaded from the DAO, and the activity finishes if nothing is stored.
 */
package com.drateren.newmtrader.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.businessmodel.db.StockPickBean;
import com.dalverix.android.common.db.beandao.StockPickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.RegexUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.gson.Gson;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.ScreenerListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScreenerListActivity extends BaseActivity implements ScreenerListAdapter.ItemClick {

    /**
     * Matched in onActivityResult; only results from this request trigger a reload.
     */
    private final int REQUEST_CODE_ONE = 1;
    /**
     * Filled from the "name" extra by ScreenerListActivity$$ARouter$$Autowired.inject, and
     * forwarded unchanged to ScreenerActivity.
     */
    @Autowired
    String name;

    private boolean type;

    /**
     * The same instance is handed to the adapter and to each SPopupWindow, so it must only be
     * cleared and refilled, never reassigned.
     */
    private List<StockPickBean> screenerList;

    private ScreenerListAdapter adapter;

    /**
     * Replaced on every item click, so it always refers to the most recently tapped row.
     */
    private SPopupWindow popupWindow;

    private Gson gson;

    private LinearLayout llScreenerList;
    private RelativeLayout rlActionbar;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private NestedScrollView nsvScreenerList;
    private RecyclerView rvScreener;

    //视图ViewBinding    Begin
    private View mIvActionbarLeft;
    private View mTvActionbarTitle;
    private View mIvActionbarRight;
    //视图ViewBinding    End

    @Override
    protected int layoutId() {
        return R.layout.activity_screener_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        initView();
        setAdapter();
        setViewsColor();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initView() {
        // A null list from the DAO leaves screenerList empty, so the adapter simply starts with no
        // rows.
        List<StockPickBean> beanList = AccessDbManager.create(StockPickDao.class).getBeanList();
        gson = new Gson();
        screenerList = new ArrayList<>();
        if (beanList != null) {
            // Reverses the DAO's list in place: for example, a stored order of [A, B, C] is shown
            // as C, B, A.
            Collections.reverse(beanList);
            screenerList.addAll(beanList);
        }
        ActivityUtils.setRecyclerViewVerticalNoDivider(this, rvScreener);
    }

    private void setAdapter() {
        adapter = new ScreenerListAdapter(this, R.layout.item_screener_list, screenerList);
        adapter.setItemClick(this);
        rvScreener.setAdapter(adapter);
    }

    /**
     * Title clicks are routed here too but match neither branch, so they do nothing.
     */
    private void onViewClicked(@NonNull View view) {
        int id = view.getId();
        if (id == R.id.iv_actionbar_left) {
            finish();
        } else if (id == R.id.iv_actionbar_right) {
            Intent intent = new Intent(this, ScreenerActivity.class);
            intent.putExtra("name", name);
            startActivityForResult(intent, REQUEST_CODE_ONE);
        }
    }


    @Override
    public void onItemClick(ViewHolder holder, int position) {
        // A fresh window is built per click so that it binds the bean at the tapped position.
        popupWindow = new SPopupWindow(this, holder, position, adapter, screenerList);
        popupWindow.setStringArray(getResources().getStringArray(R.array.screener_list));
        popupWindow.setFocusable(true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Drops the window below the row's iv_more icon, shifted 30 px down, and dims the
            // activity to half alpha; the window's dismiss listener restores full alpha.
            popupWindow.showAsDropDown(holder.getView(R.id.iv_more), 0, 30);
            CommonUtils.backgroundAlpha(this, 0.5f);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setViewsColor() {
        // Only tints when the layout root was found, which shows bindView ran against the expected
        // layout.
        if (llScreenerList != null) {
            ivActionbarRight.setImageDrawable(generateDrawable(R.mipmap.icon_cloudorder_add));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindView() {
        llScreenerList = (LinearLayout) findViewById(R.id.ll_screener_list);
        rlActionbar = (RelativeLayout) findViewById(R.id.rl_actionbar);
        ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = (ImageView) findViewById(R.id.iv_actionbar_right);
        nsvScreenerList = (NestedScrollView) findViewById(R.id.nsv_screener_list);
        rvScreener = (RecyclerView) findViewById(R.id.rv_screener);

        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mTvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        mIvActionbarRight = findViewById(R.id.iv_actionbar_right);
        mIvActionbarLeft.setOnClickListener((View v) -> onViewClicked(v));
        mTvActionbarTitle.setOnClickListener((View v) -> onViewClicked(v));
        mIvActionbarRight.setOnClickListener((View v) -> onViewClicked(v));

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK, or any other request code, leaves the list
        // untouched.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_ONE:
                        List<StockPickBean> beanList = AccessDbManager.create(StockPickDao.class).getBeanList();
                        // With no screeners left there is nothing to list, so the screen closes.
                        if (beanList == null || beanList.isEmpty()) {
                            finish();
                        } else {
                            // The guard makes sure initView and setAdapter have already run. The
                            // reversal matches the order that initView uses.
                            if (screenerList != null && adapter != null) {
                                screenerList.clear();
                                Collections.reverse(beanList);
                                screenerList.addAll(beanList);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        break;
                }
                break;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats the onActivityResult reload, for when the activity receives a new intent instead
        // of a result.
        List<StockPickBean> beanList = AccessDbManager.create(StockPickDao.class).getBeanList();
        if (beanList == null || beanList.isEmpty()) {
            finish();
        } else {
            if (screenerList != null && adapter != null) {
                screenerList.clear();
                Collections.reverse(beanList);
                screenerList.addAll(beanList);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Row action popup that holds the tapped row's holder, its position, the adapter and the
     * shared list. setStringArray must be called before it is shown, because that call builds the
     * content view. bt_1 renames the row through a dialog, bt_2 opens ScreenerActivity to edit it,
     * and bt_3 deletes it.
     */
    public static class SPopupWindow extends PopupWindow {

        private Context context;
        private ViewHolder holder;
        private int position;
        private ScreenerListAdapter adapter;
        private List<StockPickBean> screenerList;
        private StockPickBean stockPickBean;

        private View line1;
        private View line2;
        private View line3;
        private View line4;
        private View line5;

        private Button bt_1;
        private Button bt_2;
        private Button bt_3;
        private Button bt_4;
        private Button bt_5;
        private Button bt_6;

        private String[] stringArray;

        private Handler handler;

        /**
         * Stays null until the edit field's text first changes: the field is prefilled before its
         * watcher is attached.
         */
        private String nicknameToEdit;

        SPopupWindow(Context context, ViewHolder holder, int position, ScreenerListAdapter adapter, List<StockPickBean> screenerList) {
            this.context = context;
            this.holder = holder;
            this.position = position;
            this.adapter = adapter;
            this.screenerList = screenerList;
            // Captures the bean once, so later actions work on this object even if the list is
            // reordered afterwards.
            stockPickBean = screenerList.get(position);
        }

        /**
         * The array needs at least three entries, because indexes 0 to 2 are read as the three
         * button labels.
         */
        private void setStringArray(@NonNull String[] stringArray) {
            this.stringArray = stringArray;
            initView();
        }

        private void initView() {
            View view = LayoutInflater.from(context).inflate(R.layout.popup_screener_select, null);
            setContentView(view);
            LinearLayout select_lin = view.findViewById(R.id.ll_popup_screener);
            bt_1 = view.findViewById(R.id.bt_1);
            bt_2 = view.findViewById(R.id.bt_2);
            bt_3 = view.findViewById(R.id.bt_3);
            bt_4 = view.findViewById(R.id.bt_4);
            bt_5 = view.findViewById(R.id.bt_5);
            bt_6 = view.findViewById(R.id.bt_6);
            line1 = view.findViewById(R.id.line1);
            line2 = view.findViewById(R.id.line2);
            line3 = view.findViewById(R.id.line3);
            line4 = view.findViewById(R.id.line4);
            line5 = view.findViewById(R.id.line5);

            bt_1.setVisibility(View.VISIBLE);
            bt_2.setVisibility(View.VISIBLE);
            bt_3.setVisibility(View.VISIBLE);
            bt_4.setVisibility(View.VISIBLE);
            bt_5.setVisibility(View.VISIBLE);
            bt_6.setVisibility(View.VISIBLE);

            bt_1.setText(stringArray[0]);
            bt_2.setText(stringArray[1]);
            bt_3.setText(stringArray[2]);
            bt_3.setTextColor(ThemeChangeUtil.getColor("new_bg_open", false));

            //不需要显示
            bt_4.setVisibility(View.GONE);
            bt_5.setVisibility(View.GONE);
            bt_6.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);

            // The row's current title, used to prefill the rename field.
            TextView textView = (TextView) holder.getView(R.id.tv_title);

            // A fixed 90 dp width, converted to pixels for this device's density.
            setWidth(DensityUtil.dip2px(context, 90));
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setTouchable(true);
            setFocusable(false);
            setOutsideTouchable(true);
            // A non-null background is what lets outside touches and the back key dismiss a
            // PopupWindow on older platform versions.
            setBackgroundDrawable(new BitmapDrawable());
            // Buttons consume their own touches, so this listener only sees touches on the bare
            // content area; a release there closes the window.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        dismiss();
                    }
                    return true;
                }
            });
            setOnDismissListener(() -> {
                if (handler == null) {
                    handler = new Handler();
                }
                // Full alpha is restored 200 ms after dismissal, and only when the context is an
                // Activity.
                handler.postDelayed(() -> {
                    if (context instanceof Activity) {
                        CommonUtils.backgroundAlpha((Activity) context, 1f);
                    }
                }, 200);
            });

            bt_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();

                    AccessDialog.getInstance().build(context)
                            .title(context.getResources().getString(R.string.stockpick_alert8))
                            .setCustomView(generateEditView(context, textView.getText().toString()))
                            .setConfirmBtnListener(() -> {
                                // A nickname is accepted only when it is non-empty, passes
                                // checkNuZhEg and is at most 10 characters long: a 10-character
                                // name is saved, while an 11-character name shows the tip instead.
                                if (!RegexUtils.isEmpty(nicknameToEdit) && RegexUtils.checkNuZhEg(nicknameToEdit) && nicknameToEdit.length() < 11) {
                                    stockPickBean.setPickname(nicknameToEdit);
                                    // The renamed bean is written back through the DAO's add call,
                                    // and the shared list is then refilled from storage.
                                    AccessDbManager.create(StockPickDao.class).add(stockPickBean);
                                    if (adapter != null && screenerList != null) {
                                        screenerList.clear();
                                        List<StockPickBean> beanList = AccessDbManager.create(StockPickDao.class).getBeanList();
                                        if (beanList != null && !beanList.isEmpty()) {
                                            screenerList.addAll(AccessDbManager.create(StockPickDao.class).getBeanList());
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    ToastUtil.showShort(context.getResources().getString(R.string.app_screener_dialog_edit_tips));
                                }
                            })
                            .show();
                }
            });

            bt_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    Intent intent = new Intent(context, ScreenerActivity.class);
                    // false marks this launch as editing an existing screener rather than creating
                    // a new one; the bean itself travels as an extra.
                    intent.putExtra("type", false); //type 代表是新建还是编辑
                    intent.putExtra("stockPickBean", stockPickBean);
                    context.startActivity(intent);

                }
            });

            bt_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes the bean from storage, then removes that same object from the shared
                    // list so the row disappears after the notify.
                    AccessDbManager.create(StockPickDao.class).deleteScreener(stockPickBean);
                    screenerList.remove(stockPickBean);

                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    dismiss();
                }
            });
        }

        /**
         * Builds the rename dialog body, prefilled with the current title. The cursor is placed at
         * the trimmed length: for "Alpha " (6 characters) it sits at 5, before the trailing space.
         */
        private View generateEditView(Context context, String nickname) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_nickname_v2, null);
            EditText nicknameEt = inflate.findViewById(R.id.dialog_nickname_et);
            nicknameEt.setHint(context.getResources().getString(R.string.app_screener_dialog_edit_hint));
            TextView edit_tips = inflate.findViewById(R.id.dialog_nickname_tips);
            edit_tips.setText(context.getResources().getString(R.string.app_screener_dialog_edit_tips));
            nicknameEt.setText(nickname);
            nicknameEt.setSelection(nicknameEt.getText().toString().trim().length());
            nicknameEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit overwrites the candidate nickname that the confirm button
                    // validates.
                    nicknameToEdit = s.toString();
                }
            });
            return inflate;
        }


    }


}
