/*
 * Renders the personal centre rows from PersonalListItemModel entries and wires their clicks. A
 * row with a clickUrl jumps by schema. A row of type "login" or "logout" expands a sublist of four
 * account buttons, whose look comes from the static login flags in Global. Button taps go to a
 * PersonalListClickCallback set by the owner. Expand state is kept in each model's showList field,
 * so a rebound row reopens the way it was left.
 */
package com.dalverix.android.me.mvvm.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.dalverix.android.me.R;
import com.dalverix.android.me.mvvm.model.PersonalListItemModel;

import java.util.List;

public class PersonalListAdapter extends CommonAdapter<PersonalListItemModel> {

    /**
     * Gets the sublist button taps; it is null until setOnPersonalCallback is called, and every
     * tap checks for null, so taps before then only change the sublist state.
     */
    private PersonalListClickCallback callback;

    public void setOnPersonalCallback(PersonalListClickCallback callback) {
        this.callback = callback;
    }

    public PersonalListAdapter(Context context, List<PersonalListItemModel> datas) {
        super(context, R.layout.fragment_personal_list_item, datas);
    }

    /**
     * Replaces the contents of mDatas with the given entries, then redraws every row.
     */
    public void refreshAll(List<PersonalListItemModel> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, PersonalListItemModel data, int position, List<Object> payloads) {

        View gap = holder.getView(R.id.fragment_personal_list_item_gap);
        View layout = holder.getView(R.id.fragment_personal_list_item_layout);
        TextView name = holder.getView(R.id.fragment_personal_list_item_name);
        View sublist = holder.getView(R.id.fragment_personal_list_item_sublist);
        TextView futures = holder.getView(R.id.fragment_personal_list_item_tv_globalFutures);
        TextView stock = holder.getView(R.id.fragment_personal_list_item_tv_globalStock);
        TextView chinaFutures = holder.getView(R.id.fragment_personal_list_item_tv_chinaFutures);
        TextView unifiedAccount = holder.getView(R.id.fragment_personal_list_item_tv_unifiedAccount);
        TextView count = holder.getView(R.id.fragment_personal_list_item_count);

        // The count badge shows only for a non-empty number other than the literal "0"; e.g. "3"
        // shows "(3)", while "0" or an empty value hides it.
        if (StringUtils.isNotEmpty(data.number)&&!TextUtils.equals("0",data.number)){
            count.setVisibility(View.VISIBLE);
            count.setText("(" + data.number + ")");
        }else{
            count.setVisibility(View.GONE);
        }
        name.setText(StringUtils.getString(mContext, data.tabName));
        gap.setVisibility(data.showGap ? View.VISIBLE : View.GONE);
        layout.setClickable(data.canClick);
        layout.setVisibility(data.show ? View.VISIBLE : View.GONE);
        // Text colour follows data.canClick, the same flag passed to setClickable above: grey for
        // rows that can't be clicked, base text colour otherwise.
        name.setTextColor(data.canClick ? mContext.getResources().getColor(R.color.new_base_text_color) : mContext.getResources().getColor(R.color.colorGray_999999));
        // Sublist visibility is restored from data.showList on every bind, and the branches below
        // read it back with getVisibility() to decide whether to fill the buttons right away.
        sublist.setVisibility(data.showList ? View.VISIBLE : View.GONE);


        // 直接点击跳转分支
        if (StringUtils.isNotEmpty(data.clickUrl)) {
            // When canClick is false no listener is set here, and setClickable(false) above stops
            // the row from reacting.
            if (data.canClick) {
                layout.setOnClickListener(view -> {
                    // mContext is cast to Activity, so the adapter must be built with an Activity
                    // context, or this tap throws ClassCastException.
                    AccessJumper.innerJumpBySchema((Activity) mContext, data.clickUrl);
                });
            }
        }
        // 是否显示子列表分支
        else if (TextUtils.equals("login", data.tabType)) {
            // 加载子列表状态
            if (sublist.getVisibility() == View.VISIBLE) {
                // Buttons are filled at bind time only if the saved state already shows the
                // sublist; otherwise they are filled when the row is tapped open.
                loadLoginSubListState(futures, stock, chinaFutures, unifiedAccount);
            }
            // 点击外汇全球商品
            futures.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onLoginFuture();
                }
            });
            // 点击外汇全球股票
            stock.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onLoginStock();
                }
            });
            // 点击中国期货
            chinaFutures.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onLoginCFuture();
                }
            });
            // 点击统一账号
            unifiedAccount.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onLoginUnified();
                }
            });
            // Tapping the row toggles the sublist and stores the new state in data.showList so a
            // rebind keeps it; opening also refreshes the buttons from the current Global flags.
            layout.setOnClickListener(view -> {
                if (!data.showList) {
                    data.showList = true;
                    sublist.setVisibility(View.VISIBLE);

                    loadLoginSubListState(futures, stock, chinaFutures, unifiedAccount);
                } else {
                    data.showList = false;
                    sublist.setVisibility(View.GONE);
                }
            });
        } else if (TextUtils.equals("logout", data.tabType)) {
            // 加载子列表状态
            if (sublist.getVisibility() == View.VISIBLE) {
                // Same bind-time fill as the login row, but with the logout rules, where only
                // logged-in accounts get a button.
                loadLogoutSubListState(futures, stock, chinaFutures, unifiedAccount);
            }
            // 点击外汇全球商品
            futures.setOnClickListener(v -> {
                // Each logout button collapses the sublist and clears showList before calling
                // back, so the row closes whether or not a callback is set.
                data.showList = false;
                sublist.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onLogoutFuture();
                }
            });
            // 点击外汇全球股票
            stock.setOnClickListener(v -> {
                data.showList = false;
                sublist.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onLogoutStock();
                }
            });
            // 点击中国期货
            chinaFutures.setOnClickListener(v -> {
                data.showList = false;
                sublist.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onLogoutCFuture();
                }
            });
            // 点击统一账号
            unifiedAccount.setOnClickListener(v -> {
                data.showList = false;
                sublist.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onLogoutUnified();
                }
            });

            layout.setOnClickListener(view -> {
                // If none of the four accounts is logged in, a tap only shows a toast and the row
                // never opens; otherwise it toggles like the login row.
                if (!Global.isLogin && !Global.isStockLogin && !Global.isChinaFuturesLogin && !Global.isUnifiedLogin) {
                    ToastUtil.showShort(mContext.getString(R.string.tab2fragment_toast_login_alert1));
                } else if (!data.showList) {
                    data.showList = true;
                    sublist.setVisibility(View.VISIBLE);

                    loadLogoutSubListState(futures, stock, chinaFutures, unifiedAccount);
                } else {
                    data.showList = false;
                    sublist.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Each button shows only when its account's Global flag is true; e.g. with only isStockLogin
     * true, just the stock button appears.
     */
    private void loadLogoutSubListState(TextView futures, TextView stock, TextView chinaFutures, TextView unAccount) {
        futures.setVisibility(Global.isLogin ? View.VISIBLE : View.GONE);
        stock.setVisibility(Global.isStockLogin ? View.VISIBLE : View.GONE);
        chinaFutures.setVisibility(Global.isChinaFuturesLogin ? View.VISIBLE : View.GONE);
        unAccount.setVisibility(Global.isUnifiedLogin ? View.VISIBLE : View.GONE);
    }

    /**
     * All four buttons are shown and styled by their flags: logged in gives the true background
     * and new_text_optional colour, and logged out gives the false background and futures item
     * colour.
     */
    private void loadLoginSubListState(TextView futures, TextView stock, TextView chinaFutures, TextView unAccount) {
        futures.setVisibility(View.VISIBLE);
        stock.setVisibility(View.VISIBLE);
        chinaFutures.setVisibility(View.VISIBLE);
        unAccount.setVisibility(View.VISIBLE);
        futures.setBackgroundResource(Global.isLogin ? R.drawable.shape_columu_true_v2 : R.drawable.shape_columu_false_v2);
        futures.setTextColor(Global.isLogin ? mContext.getResources().getColor(R.color.new_text_optional) : mContext.getResources().getColor(R.color.new_market_futures_item_text));
        stock.setBackgroundResource(Global.isStockLogin ? R.drawable.shape_columu_true_v2 : R.drawable.shape_columu_false_v2);
        stock.setTextColor(Global.isStockLogin ? mContext.getResources().getColor(R.color.new_text_optional) : mContext.getResources().getColor(R.color.new_market_futures_item_text));
        chinaFutures.setBackgroundResource(Global.isChinaFuturesLogin ? R.drawable.shape_columu_true_v2 : R.drawable.shape_columu_false_v2);
        chinaFutures.setTextColor(Global.isChinaFuturesLogin ? mContext.getResources().getColor(R.color.new_text_optional) : mContext.getResources().getColor(R.color.new_market_futures_item_text));
        unAccount.setBackgroundResource(Global.isUnifiedLogin ? R.drawable.shape_columu_true_v2 : R.drawable.shape_columu_false_v2);
        unAccount.setTextColor(Global.isUnifiedLogin ? mContext.getResources().getColor(R.color.new_text_optional) : mContext.getResources().getColor(R.color.new_market_futures_item_text));

        // This runs after the buttons are made visible, so when onlyFutureAccount is set, the
        // stock and unified buttons end up hidden, while their styling above is still applied.
        if (AccessConfig.onlyFutureAccount){
            stock.setVisibility(View.GONE);
            unAccount.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the list's owner. The four onLogin methods fire from the login row's buttons
     * and the four onLogout methods from the logout row's, matching the buttons for global
     * futures, global stock, China futures and the unified account.
     */
    public interface PersonalListClickCallback {

        void onLoginFuture();

        void onLoginStock();

        void onLoginCFuture();

        void onLoginUnified();

        void onLogoutFuture();

        void onLogoutStock();

        void onLogoutCFuture();

        void onLogoutUnified();

    }
}
