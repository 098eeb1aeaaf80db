/*
 * Drop-down popup that lists saved trade accounts in a RecyclerView and lets the user delete them.
 * Its width is either passed in or set to three fifths of the window width. Its height comes from
 * the item count and is recomputed, and applied live if the popup is showing, after every list
 * change. `deleteAccount` removes the account from the database, then from the shared list. It
 * also clears the remember-name flag for that user in three JSON lists kept in shared preferences,
 * and finally refreshes the adapter and height. The adapter receives both the click listener and a
 * reference to this popup.
 */
package com.dalverix.android.common.view.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.adapter.SelTradeAccountPopAdapter;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.zhiwen.ZhiWenUtils;
import com.dalverix.android.common.businessmodel.db.TradeAccountBean;
import com.dalverix.android.common.db.beandao.TradeAccountDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.view.MyDividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SelTradeAccountPop extends PopupWindow {

    private RecyclerView rvSearch;
    private SelTradeAccountPopAdapter popAdapter;
    private Context context;
    /**
     * The same list object is given to the adapter, and deleteAccount removes entries from it in
     * place.
     */
    private List<TradeAccountBean> tradeAccountBeanList;
    private SelTradeAccountPopAdapter.IAccountPopClickedListener accountPopClickedListener;
    /**
     * 0 means no width was given, and init then derives one.
     */
    private int popWidth;

    /**
     * Leaves popWidth at 0, so init uses three fifths of the window width.
     */
    public SelTradeAccountPop(Context context, List<TradeAccountBean> tradeAccountBeanList, SelTradeAccountPopAdapter.IAccountPopClickedListener accountPopClickedListener){
        this.context=context;
        this.tradeAccountBeanList = tradeAccountBeanList;
        this.accountPopClickedListener = accountPopClickedListener;
        init();
    }

    public SelTradeAccountPop(Context context, List<TradeAccountBean> tradeAccountBeanList, SelTradeAccountPopAdapter.IAccountPopClickedListener accountPopClickedListener, int popWidth){
        this.context=context;
        this.tradeAccountBeanList = tradeAccountBeanList;
        this.accountPopClickedListener = accountPopClickedListener;
        // Must be assigned before init runs, because init reads it.
        this.popWidth = popWidth;
        init();
    }

    private void init() {
        View popup = LayoutInflater.from(context).inflate(R.layout.pop_search_orderpage, null);

        setContentView(popup);

        //设置弹出窗体的宽，未指定时取屏幕宽度的3/5
        if(popWidth==0)
            popWidth = DensityUtil.getWindowWidth(context)*3/5;
        // For example, with no width given, a 1080 px window gives 1080*3/5 = 648 px; the integer
        // division truncates.
        this.setWidth(popWidth);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setTouchable(true);
        // Not focusable, so the popup does not take focus from the window beneath it, while taps
        // outside still reach it.
        this.setFocusable(false);
        this.setOutsideTouchable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background is set so that outside touches can dismiss the popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        rvSearch = (RecyclerView)popup.findViewById(R.id.rv_search);
        rvSearch.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvSearch.setHasFixedSize(true);
        rvSearch.setItemAnimator(new DefaultItemAnimator());
        rvSearch.addItemDecoration(new MyDividerItemDecoration(context,1));
        popAdapter = new SelTradeAccountPopAdapter(context,R.layout.item_pop_seltradeaccount, tradeAccountBeanList);
        popAdapter.setAccountPopClickedListener(accountPopClickedListener);
        popAdapter.setTradeAccountPop(this);
        rvSearch.setAdapter(popAdapter);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Replaces the WRAP_CONTENT height set above whenever the list is non-null.
        setPopHeight();
    }

    /**
     * Replaces the list reference. The adapter always exists after construction, so the adapter
     * data and the height are refreshed as well.
     */
    public void setList(List<TradeAccountBean> tradeAccountBeanList){
        this.tradeAccountBeanList = tradeAccountBeanList;
        if(popAdapter!=null) {
            popAdapter.setDatas(tradeAccountBeanList);
            popAdapter.notifyDataSetChanged();
            setPopHeight();
        }
    }

    // 超过5条时固定200dp，否则每条40dp
    private void setPopHeight(){
        // A null list leaves the height unchanged.
        if(tradeAccountBeanList!=null) {
            if (tradeAccountBeanList.size() > 5) {
                // Because the test is size > 5, six or more accounts get 200dp and the list
                // scrolls. Three accounts give 3*40 = 120dp, and an empty list gives a height of
                // 0.
                setHeight(DensityUtil.dip2px(context, 200));
            } else {
                setHeight(DensityUtil.dip2px(context, tradeAccountBeanList.size() * 40));
            }
            // Applied at once only while the popup is visible; otherwise the new height takes
            // effect on the next show.
            if (isShowing())
                update(getWidth(), getHeight());
        }
    }

    /**
     * Does nothing if the list is null. The list and the preferences change only when the database
     * delete reports success.
     */
    public void deleteAccount(TradeAccountBean account){
        if(tradeAccountBeanList!=null){
            boolean rtn = AccessDbManager.create(TradeAccountDao.class).deleteAllAccount(account);
            if(rtn) {
                // Removes only the first entry whose name matches exactly, then stops.
                for(int i=0;i<tradeAccountBeanList.size();i++){
                    if(tradeAccountBeanList.get(i).getAccountName().equals(account.getAccountName())){
                        tradeAccountBeanList.remove(i);
                        break;
                    }
                }
                final String userName = account.getAccountName();
                // An empty name skips the preference updates, but the adapter is still refreshed
                // below.
                if(!CommonUtils.isEmpty(userName)){
                    // 将该账户在已保存登录信息中的记住账号标记置为false
                    Gson gson = new Gson();
                    // 期货
                    String infoFutureString = SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_login_info_future");
                    // The same steps run for the future, stock and unified keys. A null or empty
                    // parsed list leaves that stored value unchanged.
                    List<ZhiWenUtils.LoginInfo> infoFutureList = gson.fromJson(infoFutureString,new TypeToken<List<ZhiWenUtils.LoginInfo>>(){}.getType());
                    if(infoFutureList!=null && !infoFutureList.isEmpty()){
                        for(ZhiWenUtils.LoginInfo mLoginInfo: infoFutureList){
                            // Names are compared after trimming both sides, and every matching
                            // entry is cleared, not just the first.
                            if(userName.trim().equals(mLoginInfo.getUserName().trim())){
                                mLoginInfo.setIsRemeberName(false);
                            }
                        }
                        // The whole list is written back to the same key after the flags are
                        // changed.
                        String str = gson.toJson(infoFutureList);
                        SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_future",str);
                    }

                    // 股票
                    String infoStockString = SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_login_info_stock");
                    List<ZhiWenUtils.LoginInfo> infoStockList = gson.fromJson(infoStockString,new TypeToken<List<ZhiWenUtils.LoginInfo>>(){}.getType());
                    if(infoStockList!=null && !infoStockList.isEmpty()){
                        for(ZhiWenUtils.LoginInfo mLoginInfo: infoStockList){
                            if(userName.trim().equals(mLoginInfo.getUserName().trim())){
                                mLoginInfo.setIsRemeberName(false);
                            }
                        }
                        String str = gson.toJson(infoStockList);
                        SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_stock",str);
                    }
                    // 统一
                    String infoUnifiedString = SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_login_info_unified");
                    List<ZhiWenUtils.LoginInfo> infoUnifiedList = gson.fromJson(infoUnifiedString,new TypeToken<List<ZhiWenUtils.LoginInfo>>(){}.getType());
                    if(infoUnifiedList!=null && !infoUnifiedList.isEmpty()){
                        for(ZhiWenUtils.LoginInfo mLoginInfo: infoUnifiedList){
                            if(userName.trim().equals(mLoginInfo.getUserName().trim())){
                                mLoginInfo.setIsRemeberName(false);
                            }
                        }
                        String str = gson.toJson(infoUnifiedList);
                        SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_unified",str);
                    }


                }
                // Refreshes after removal so the row disappears and the height shrinks; for
                // example, going from 6 to 5 accounts keeps 200dp.
                if(popAdapter!=null) {
                    popAdapter.setDatas(tradeAccountBeanList);
                    popAdapter.notifyDataSetChanged();
                    setPopHeight();
                }
            }
        }
    }
}
