/*
 * Manages price alerts for contracts. It opens the add and modify dialog, stores alert records
 * through RemindContractDao and mirrors them in Global.remindMap. It also keeps the futures and
 * stock quote-request lists in step, so the market feeds subscribe to every alerted contract.
 * Records are keyed by the exchange number combined with the contract number, and a main contract
 * is keyed by its main-contract code instead. Alerts from the push server are merged one row per
 * trigger type into the high, low and order-count slots of a single record. The dialog and the
 * isShowing flag are static, so every caller shares them.
 */
package com.dalverix.android.common.business.remind;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.RemindContractBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.TuiSongGetWarnList;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.RemindContractDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.RemindEvent;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.tuisong.TuiSongHttpUtil;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.dialog.EarlyWarningDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A static-only helper; the private constructor keeps it from being created.
 */
public class RemindUtils {

    /**
     * Flipped by showOrHide and cleared by the dialog's dismiss listener, so after the user closes
     * the dialog the next showOrHide opens it rather than trying to hide it.
     */
    private static boolean isShowing;

    private RemindUtils(){}

    /**
     * Reloads the stored record for the contract, or starts a new one, then refreshes its
     * identifying fields from info. For type "00" it is an option when a strike price is present;
     * for "10", when the contract type is "1". Other types keep whatever option flag the record
     * already had.
     */
    private static void showAddRemind(Context context, View parent, ContractInfo info, KeyContentPopupWindow keyboard) {
        // Uses the same key as isHave(ContractInfo), so reopening the dialog finds the existing
        // record with its thresholds.
        RemindContractBean remindContractBean = get(MarketUtils.isMainContract(info) ? StringUtils.combineString(info.getExchangeNo(), MarketUtils.getMainContractCode(info))
                : StringUtils.combineString(info.getExchangeNo(), info.getContractNo()));
        if (remindContractBean == null){
            remindContractBean = new RemindContractBean();
        }
        // These overwrite the loaded record's fields, and the contract number is taken from info
        // even when the key was built from the main-contract code.
        remindContractBean.setExchangeNo(info.getExchangeNo());
        remindContractBean.setContractNo(info.getContractNo());
        remindContractBean.setContractName(info.getContractName());
        remindContractBean.setCommodityType(info.getCommodityType());
        if (info.getCommodityType().equals("00")){
            if (CommonUtils.isCurrPriceEmpty(info.getStrickPrice())){
                remindContractBean.setOption(false);
            }else {
                remindContractBean.setOption(true);
            }
        }else if(info.getCommodityType().equals("10")){
            if (info.getContractType().equals("1")){
                remindContractBean.setOption(true);
            }else{
                remindContractBean.setOption(false);
            }
        }
        showAddRemind(context, parent, remindContractBean, keyboard);

    }

    /**
     * Holds the last dialog obtained from getInstances; hideAddRemind and getRemindDialog read it,
     * and it is null until the first show.
     */
    private static EarlyWarningDialog dialog;

    /**
     * After getInstances, the setters apply the current parent, record and keyboard again. Each
     * listener hides the numeric keyboard if it is still visible.
     */
    private static void showAddRemind(Context context, View parent, RemindContractBean remindContractBean, KeyContentPopupWindow keyboard) {
        dialog = EarlyWarningDialog.getInstances(parent, remindContractBean, keyboard);
        dialog.setShowView(parent);
        dialog.setRemindContractBean(remindContractBean);
        dialog.setKeyContentPopupWindow(keyboard);
        dialog.setEventListener(new EarlyWarningDialog.EventListener() {
            @Override
            public void onCancel() {
                if(keyboard.isShowing()){
                    keyboard.dismiss();
                }
            }

            @Override
            public void onConfirm() {
                if(keyboard.isShowing()){
                    keyboard.dismiss();
                }
            }
        });
        // Resetting isShowing here keeps showOrHide in step when the dialog is closed by any
        // means, and the window is restored to full opacity.
        dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowing = false;
                if(keyboard.isShowing()){
                    keyboard.dismiss();
                }
                if (context instanceof Activity){
                    CommonUtils.backgroundAlpha((Activity)context, 1.0f);
                }
            }
        });
        // Dims the window to half opacity while the dialog is up, and onDismiss undoes it; this is
        // done only when the context is an Activity.
        if(context instanceof Activity){
            CommonUtils.backgroundAlpha((Activity)context, 0.5f);//0.0-1.0
        }

        dialog.show();

    }

    /**
     * The context must be an Activity, since the cast throws otherwise. A null keyboard is
     * replaced by getInstances(context, null) before the toggle.
     */
    public static void showOrHide(Context context, ContractInfo info, KeyContentPopupWindow keyboard) {
        Activity activity = (Activity) context;
        View rootView = activity.getWindow().getDecorView();
        if (keyboard == null) {
            keyboard = KeyContentPopupWindow.getInstances(context, null);
        }
        if (isShowing) {
            isShowing = false;
            // isShowing is true only after showAddRemind has assigned dialog, so dialog is set
            // when this branch runs.
            hideAddRemind();
        } else {
            isShowing = true;
            showAddRemind(context, rootView, info, keyboard);
        }
    }

    /**
     * Dismissing fires the onDismiss listener, which also resets isShowing and the background
     * alpha.
     */
    private static void hideAddRemind() {
        if(dialog.isShowing()){
            dialog.dismiss();
        }
    }

    //本地删除
    public static void delete(String key) {
        // Acts only when the key is in the in-memory map. The stored row is read through get(key)
        // to rebuild the quote code before the row is deleted, because deleting first would leave
        // nothing to read.
        if (Global.remindMap.containsKey(key)) {
            Global.remindMap.remove(key);
            ContractInfo contractInfo = MarketUtils.getContractInfo(get(key));
            Global.reqMarketRemindList.remove(MarketUtils.getReqContractCode(contractInfo));
            AccessDbManager.create(RemindContractDao.class).delete(key);
            ToastUtil.showShort(R.string.text_yishanchuyujing);
        }
    }

    /**
     * Looks the record up by primary key; callers treat a null result as no alert set.
     */
    public static RemindContractBean get(String key) {
        return AccessDbManager.create(RemindContractDao.class).get(key);
    }

    /**
     * Returns false for a null contract; otherwise it uses the same key rule as showAddRemind.
     */
    public static boolean isHave(ContractInfo contractInfo) {
        if (contractInfo == null){
            return false;
        }
        String key = MarketUtils.isMainContract(contractInfo) ?
                                                             StringUtils.combineString(contractInfo.getExchangeNo(), MarketUtils.getMainContractCode(contractInfo))
                : StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo());
        return isHave(key);
    }

    /**
     * Returns true only when a row exists and not all three conditions have fired. A record with
     * one or two fired conditions still counts as set.
     */
    private static boolean isHave(String key) {
        boolean isHave = false;
        RemindContractBean bean = get(key);
        if (bean != null) {
            if(!isWarningAllTriggered(bean)){
                isHave = true;
            }
        }
        return isHave;
    }


    /**
     * With hasEmpty true the write is skipped but the event is still posted. The event key here is
     * plain concatenation, not combineString.
     */
    public static void update(RemindContractBean bean, boolean hasEmpty) {
        if(!hasEmpty){
            AccessDbManager.create(RemindContractDao.class).add(bean);
        }
        EventBus.getDefault().post(new RemindEvent(bean.getExchangeNo() + bean.getContractNo()));
    }

    /**
     * The quote code is taken from the contract as picked, before any main-contract conversion. So
     * the quote subscription follows that contract, while the stored key uses the main code.
     */
    public static void add(RemindContractBean bean) {
        ContractInfo conInfo = MarketUtils.getContractInfo(bean);
        String quoteKey = MarketUtils.getReqContractCode(conInfo);
        String key = StringUtils.combineString(conInfo.getExchangeNo(), conInfo.getContractNo());
        //合约转换
        if (MarketUtils.isMainContract(conInfo)) {
            key = StringUtils.combineString(conInfo.getExchangeNo(), MarketUtils.getMainContractCode(conInfo));
            // If the main contract is missing from FuturesDao, the method stops with a toast
            // before anything is stored or subscribed.
            ContractInfo info = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(key);
            if (info == null) {
                ToastUtil.showShort(R.string.error_no_maininfo);
                return;
            }
            bean.setContractName(info.getContractName());
            bean.setContractNameEn(info.getContractNameEn());
            bean.setExchangeNo(info.getExchangeNo());
            bean.setContractNo(info.getContractNo());
        }else{
            bean.setContractNameEn(conInfo.getContractNameEn());
        }

        // The primary key equals the map key, so later get(key) and delete(key) find this row.
        bean.setPrimaryKey(key);
        Global.remindMap.put(key, bean);

        // Type "10" goes to the stock quote list and every other type to the futures list; unlike
        // addWarnList, nothing checks for duplicates here.
        if("10".equals(bean.getCommodityType())){
            Global.reqStockMarketRemindList.add(quoteKey);
        }else{
            Global.reqMarketRemindList.add(quoteKey);
        }
        // Global.userNewMarket selects the "+T" single-type request for the futures feed; the
        // stock feed is always re-requested.
        if (Global.userNewMarket) {
            MarketDataFeedFactory.getInstances().doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
        } else {
            MarketDataFeedFactory.getInstances().doreqMarket(Global.MARKETTIMEINTERVAL);
        }
        StockMarketDataFeedFactory.getInstances().doreqMarket(Global.MARKETTIMEINTERVAL);

        // The row is saved only after the subscriptions are requested, then the toast is shown and
        // a RemindEvent is posted with the same key.
        AccessDbManager.create(RemindContractDao.class).add(bean);
        ToastUtil.showShort(R.string.text_yitianjiayujing);
        EventBus.getDefault().post(new RemindEvent(key));
    }

    /**
     * The record is saved and then checked. checkWarningState may delete the row just written when
     * all conditions are empty or all have fired, while the map entry put above stays.
     */
    public static void modifyWarning(RemindContractBean bean) {
        String key = StringUtils.combineString(bean.getExchangeNo(), bean.getContractNo());
        Global.remindMap.put(key, bean);
        AccessDbManager.create(RemindContractDao.class).add(bean);
        checkWarningState(bean);
        ToastUtil.showShort(R.string.text_yixiugaiyujing);
        EventBus.getDefault().post(new RemindEvent(key));
    }


    /**
     * Each server row carries one trigger type for one contract, and rows for the same contract
     * merge into one record. For example, a "price-low" row first creates and saves the record; a
     * later "price-hight" row then finds it through isHave and get, and fills the high slot.
     */
    public static void addWarnList(List<TuiSongGetWarnList.DataBean> warnList) {
        if (warnList == null || warnList.isEmpty())
            return;
        for (int i = 0; i < warnList.size(); i++) {
            TuiSongGetWarnList.DataBean warnBean = warnList.get(i);
            RemindContractBean remindBean = null;
            String key = StringUtils.combineString(warnBean.getExchangeNo(), warnBean.getContractNo());
            // An existing record is reused only if not every condition has fired; a fully fired
            // one is treated as absent.
            if (isHave(key)) {
                //该品种已设置预警
                remindBean = get(key);
            } else {
                //没有设置过预警时，只添加未触发的预警
                if (!CommonUtils.isEmpty(warnBean.getTriggerTime())){
                    continue;
                }
                remindBean = new RemindContractBean();
                remindBean.setContractName(warnBean.getContractName());
                remindBean.setContractNo(warnBean.getContractNo());
                remindBean.setExchangeNo(warnBean.getExchangeNo());

                // An empty type is decided by MarketUtils.isStock. "FUTURE" becomes "00" and
                // "STOCK" becomes "10". Any other value is kept as it is and is later routed to
                // the futures list.
                String commodityType = warnBean.getCommodityType();
                if(CommonUtils.isEmpty(commodityType)){
                    if(MarketUtils.isStock(warnBean.getExchangeNo(), warnBean.getContractNo())){
                        commodityType = "10";
                    }else{
                        commodityType = "00";
                    }
                }else{
                    if(commodityType.equals("FUTURE")){
                        commodityType = "00";
                    }else if(commodityType.equals("STOCK")){
                        commodityType = "10";
                    }
                }
                remindBean.setCommodityType(commodityType);

                remindBean.setPrimaryKey(StringUtils.combineString(warnBean.getExchangeNo(), warnBean.getContractNo()));
                remindBean.setTriggerPrice(warnBean.getTriggerPrice());
                remindBean.setTriggerTime(warnBean.getTriggerTime());
            }
            if (remindBean != null) {
                // Fills only the slot named by this row's trigger type; the other slots keep what
                // earlier rows set.
                checkTriggerType(remindBean, warnBean);
                Global.remindMap.put(StringUtils.combineString(warnBean.getExchangeNo(), warnBean.getContractNo()), remindBean);
                // This tests the bean's normalized type, not the raw server one, so a row sent as
                // "STOCK" or with no type is routed by its local code.
                if ("10".equals(remindBean.getCommodityType())){
                    // The contains check stops duplicate "exchange,contract" codes when several
                    // rows share a contract.
                    if (!Global.reqStockMarketRemindList.contains(warnBean.getExchangeNo() + "," + warnBean.getContractNo())) {
                        Global.reqStockMarketRemindList.add(warnBean.getExchangeNo() + "," + warnBean.getContractNo());
                    }
                }else {
                    if (!Global.reqMarketRemindList.contains(warnBean.getExchangeNo() + "," + warnBean.getContractNo())) {
                        Global.reqMarketRemindList.add(warnBean.getExchangeNo() + "," + warnBean.getContractNo());
                    }
                }
                // Saving on every row lets the next row for the same contract find this record
                // through get(key).
                AccessDbManager.create(RemindContractDao.class).add(remindBean);
            }
        }
    }

    /**
     * Asks the push server to delete alerts for the given state. Only for state "0" does success
     * also clear the local table, the map and the futures quote list; other states change nothing
     * locally. On failure, the server's error text is shown.
     */
    public static void deleteAll(final String state) {
        TuiSongHttpUtil.deleteAllWarnList(state, new TuiSongHttpUtil.AfterTuiSongLogin() {
            @Override
            protected void tuisongOnSuccess(Object json) {
                if (state.equals("0")) {
                    AccessDbManager.create(RemindContractDao.class).deleteAll();
                    ToastUtil.showShort(R.string.text_yishanchuquanbuyujing);
                    Global.remindMap.clear();
                    Global.reqMarketRemindList.clear();
                }
            }

            @Override
            protected void tuisongOnFail(String error) {
                ToastUtil.showShort(error);
            }
        });
    }


    public static List<RemindContractBean> getAll() {
        return AccessDbManager.create(RemindContractDao.class).getAll();
    }

    /**
     * Clears only the database table; Global.remindMap and the quote lists are left as they are.
     */
    public static void deleteAllLocale() {
        AccessDbManager.create(RemindContractDao.class).deleteAll();
    }

    /**
     * Rebuilds the map and both quote lists from the stored rows. Map keys use combineString, as
     * delete and get do, and quote codes use the same "exchange,contract" form as addWarnList.
     */
    public static void initGlobalRemindMap() {
        Global.remindMap.clear();
        Global.reqMarketRemindList.clear();
        Global.reqStockMarketRemindList.clear();
        List<RemindContractBean> infoList = getAll();
        for (int i = 0; i < infoList.size(); i++) {
            RemindContractBean bean = infoList.get(i);
            Global.remindMap.put(StringUtils.combineString(bean.getExchangeNo(), bean.getContractNo()), bean);
            String code = bean.getExchangeNo() + "," + bean.getContractNo();
            if("10".equals(bean.getCommodityType())){
                Global.reqStockMarketRemindList.add(code);
            }else{
                Global.reqMarketRemindList.add(code);
            }
        }
    }

    /**
     * Returns null until a dialog has been shown at least once.
     */
    public static EarlyWarningDialog getRemindDialog(){
        return dialog;
    }

    /**
     * The context must be an Activity. A keyboard is always taken from getInstances, and the
     * dialog opens on the window's decor view.
     */
    public static void showModifyEarlyWarningDialog(Context context, RemindContractBean remindContractBean) {
        Activity activity = (Activity) context;
        View rootView = activity.getWindow().getDecorView();
        KeyContentPopupWindow keyboard = KeyContentPopupWindow.getInstances(context, null);
        showAddRemind(context, rootView, remindContractBean, keyboard);
    }

    /**
     * Returns true and deletes the stored row when all three conditions (high, low, order count)
     * are empty, or when all three have a trigger time: neither has anything left to fire. A
     * condition waits by its value, as the device checks it; its subscription id comes only with
     * the push server's answer. The entry in Global.remindMap is left as is; callers must clear it
     * themselves.
     */
    public static boolean checkWarningState(RemindContractBean bean) {
        boolean triggerAll = false;
        if (CommonUtils.isCurrPriceEmpty(bean.getHighPrice())
                && CommonUtils.isCurrPriceEmpty(bean.getLowPrice())
                && CommonUtils.isCurrPriceEmpty(bean.getGuadanNum())) {
            //三个条件都为空时，移除本地预警
            triggerAll = true;
            // The row is deleted by combineString of the record's own exchange and contract
            // numbers, which matches the key that modifyWarning saves under.
            AccessDbManager.create(RemindContractDao.class).delete(StringUtils.combineString(bean.getExchangeNo(), bean.getContractNo()));
        } else if (!CommonUtils.isEmpty(bean.getTriggerTimePriceHeight())
                && !CommonUtils.isEmpty(bean.getTriggerTimePriceLow())
                && !CommonUtils.isEmpty(bean.getTriggerTimeGuadanNum())) {
            triggerAll = true;
            AccessDbManager.create(RemindContractDao.class).delete(StringUtils.combineString(bean.getExchangeNo(), bean.getContractNo()));
        }
        return triggerAll;
    }

    /**
     * Checks only, with no deletion, unlike checkWarningState. For example, with high and low
     * fired but the order-count trigger time empty, it returns false.
     */
    public static boolean isWarningAllTriggered(RemindContractBean bean){
        boolean triggerAllIsNotEmpty = false;
        if(!CommonUtils.isEmpty(bean.getTriggerTimePriceHeight())
                && !CommonUtils.isEmpty(bean.getTriggerTimePriceLow())
                && !CommonUtils.isEmpty(bean.getTriggerTimeGuadanNum())){
            triggerAllIsNotEmpty = true;
        }
        return triggerAllIsNotEmpty;
    }

    /**
     * The trigger type picks the slot; "price-hight" must match the server's spelling exactly. A
     * fired row clears that slot's subscription id and threshold and records the trigger time. An
     * unfired row sets the id and threshold and clears the time. Unknown types leave the record
     * unchanged.
     */
    private static void checkTriggerType(RemindContractBean remindContractBean, TuiSongGetWarnList.DataBean dataBean) {
        String triggerType = dataBean.getTriggerType();
        switch (triggerType){
            case "price-low":
                //触发
                if (!CommonUtils.isEmpty(dataBean.getTriggerTime())){
                    remindContractBean.setSubscribeIdPriceLow("");
                    remindContractBean.setLowPrice("");
                    remindContractBean.setTriggerTimePriceLow(dataBean.getTriggerTime());
                }else{
                    remindContractBean.setSubscribeIdPriceLow(dataBean.getSubscribeId());
                    remindContractBean.setLowPrice(dataBean.getLowPrice());
                    remindContractBean.setTriggerTimePriceLow("");
                }
                break;
            case "price-hight":
                //触发
                if (!CommonUtils.isEmpty(dataBean.getTriggerTime())){
                    remindContractBean.setSubscribeIdPriceHeight("");
                    remindContractBean.setHighPrice("");
                    remindContractBean.setTriggerTimePriceHeight(dataBean.getTriggerTime());

                }else{
                    remindContractBean.setSubscribeIdPriceHeight(dataBean.getSubscribeId());
                    remindContractBean.setHighPrice(dataBean.getHighPrice());
                    remindContractBean.setTriggerTimePriceHeight("");
                }
                break;
            case "ordernum":
                //触发
                if (!CommonUtils.isEmpty(dataBean.getTriggerTime())){
                    remindContractBean.setSubscribeIdGuadanNum("");
                    remindContractBean.setGuadanNum("");
                    remindContractBean.setTriggerTimeGuadanNum(dataBean.getTriggerTime());
                }else{
                    remindContractBean.setSubscribeIdGuadanNum(dataBean.getSubscribeId());
                    remindContractBean.setGuadanNum(dataBean.getGuadanNum());
                    remindContractBean.setTriggerTimeGuadanNum("");
                }
                break;
            default:
                break;

        }
    }
}
