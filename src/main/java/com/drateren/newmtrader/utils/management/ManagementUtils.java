/*
 * Drives a MarketListView in one of two modes chosen at creation. Optional shows ContractInfo rows
 * that can be deleted, pinned to the top or dragged. EarlyWarning shows RemindContractBean rows
 * that open a modify or delete dialog. The same contractInfoList instance is handed to the view,
 * so updateData and the row handlers change it in place and then call notifyDataSetChanged. Row
 * actions then update stored data through ChooseUtils, RemindUtils or the MyChooseDao sort order,
 * and deleting an alert that has untriggered subscriptions cancels them over HTTP first.
 */
package com.drateren.newmtrader.utils.management;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.mychoose.ChooseUtils;
import com.dalverix.android.common.business.remind.RemindUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.RemindContractBean;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.tuisong.TuiSongHttpUtil;
import com.dalverix.android.common.view.MarketListView;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.dialog.EarlyWarningClickDialog;
import com.dalverix.android.common.view.dialog.OptionalDialog;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理类工具
 */
public class ManagementUtils<T> {

    Context context;
    private ManagementType type;
    /**
     * Shared with marketListView by inits; elements are ContractInfo in Optional mode and
     * RemindContractBean in EarlyWarning mode, and the casts below rely on that.
     */
    List<T> contractInfoList = new ArrayList<>();

    private MarketListView marketListView;
    /**
     * Created on the first EarlyWarning row bind and reused by every row afterwards.
     */
    private EarlyWarningClickDialog earlyWarningClickDialog;

    private ManagementUtils(MarketListView marketListView, ManagementType type) {
        this.marketListView = marketListView;
        this.type = type;
        inits();
    }

    /**
     * Each call builds a new instance that installs its own binds on the given view.
     */
    public static ManagementUtils getInstance(MarketListView marketListView, ManagementType type) {
        return new ManagementUtils(marketListView, type);
    }

    private void inits() {
        context = marketListView.getContext();
        // Only Optional mode registers the fl_sort drag handle and a DragListener.
        switch (type) {
            case Optional:
                marketListView.setContentBind(new OptionalContentBind(), contractInfoList);
                marketListView.setTitleViewBind(new OptionalTitleBind());
                marketListView.setDragViewId(R.id.fl_sort);
                marketListView.setDragListener(new OptionalDragListener());
                break;
            case EarlyWarning:
                marketListView.setContentBind(new EarlyyWarningContentBind(), contractInfoList);
                marketListView.setTitleViewBind(new EarlyyWarningTitleBind());
                break;

        }
    }

    public void updateData(List<T> dataList) {
        // Cleared in place rather than reassigned so the view keeps seeing the same list; null or
        // empty input leaves it empty.
        contractInfoList.clear();
        if (dataList != null && !dataList.isEmpty()) {
            contractInfoList.addAll(dataList);
        }
        marketListView.notifyDataSetChanged();
    }

    //条目长按事件
    private void onItemLongClick(ContractInfo contractInfo, final int position) {
        OptionalDialog.getInstances(context, contractInfo).show();
    }

    //条目单击删除事件
    private void deleteAtPosition(final int position) {
        // A theme value of 0 picks dialog_style, and any other value picks dialog_style_black.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, Global.gThemeSelectValue == 0 ? R.style.dialog_style : R.style.dialog_style_black);
        // Only Optional mode shows a dialog; for other types the method returns without doing
        // anything.
        switch (type) {
            case Optional: {//自选
                final ContractInfo contractInfo = (ContractInfo) contractInfoList.get(position);
                alertDialog.setTitle(R.string.text_shanchuheyue)
                        .setMessage(String.format(context.getString(R.string.text_shanchuheyuemessage), contractInfo.getContractName()))
                        .setPositiveButton(R.string.text_queding, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position is the index captured when the row was bound, so
                                // removal is by that index; the stored entry is then removed
                                // through ChooseUtils.
                                contractInfoList.remove(position);
                                marketListView.notifyDataSetChanged();
                                ChooseUtils.deleteChoose(contractInfo);
                            }
                        }).setNegativeButton(R.string.text_quxiao, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
            break;
            default:
                break;

        }
    }

    //删除所有
    public void deleteAll() {
        AccessDialog.getInstance().build(context)
                .title(context.getResources().getString(R.string.text_shanchusuoyou))
                .message(context.getResources().getString(R.string.text_shanchusuoyouyujing))
                .setConfirmBtnListener(context.getResources().getString(R.string.text_queding), () -> {
                    // The list is cleared only after the user confirms, and then
                    // RemindUtils.deleteAll removes the stored entries.
                    contractInfoList.clear();
                    marketListView.notifyDataSetChanged();
                    RemindUtils.deleteAll("0");
                }).show();
    }

    //改变条目 上下位置
    private void moved(int formPosition, int toPosition) {
        // Reads the contract at toPosition, so the list must already hold the moved item there;
        // the pin handler arranges this by moving it to index 0 first. Example: pinning row 3
        // removes index 3, inserts it at 0, and then moved(3, 0) reads index 0.
        ContractInfo contractInfo = (ContractInfo) contractInfoList.get(toPosition);
        // The DAO key is the exchange number combined with the contract number.
        AccessDbManager.create(MyChooseDao.class).resortBySortNo(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()), formPosition, toPosition);
        ChooseUtils.noticeUpdate();
        // Reloads all entries from ChooseUtils so the list matches the stored order after the
        // resort.
        updateData((List<T>) ChooseUtils.getAllChoose());

    }

    //删除单个预警
    private void reqDeleteTriggeredWarning(final RemindContractBean remindContractBean, final int position) {
        List<String> strings = new ArrayList<String>();
        // Collects the subscription id of each alert kind (high price, low price, guadan number)
        // that has no trigger time and a non-empty id. Example: an untriggered high alert with id
        // a and a triggered low alert give [a].
        if (CommonUtils.isEmpty(remindContractBean.getTriggerTimePriceHeight()) && !CommonUtils.isEmpty(remindContractBean.getSubscribeIdPriceHeight()))
            strings.add(remindContractBean.getSubscribeIdPriceHeight());
        if (CommonUtils.isEmpty(remindContractBean.getTriggerTimePriceLow()) && !CommonUtils.isEmpty(remindContractBean.getSubscribeIdPriceLow()))
            strings.add(remindContractBean.getSubscribeIdPriceLow());
        if (CommonUtils.isEmpty(remindContractBean.getTriggerTimeGuadanNum()) && !CommonUtils.isEmpty(remindContractBean.getSubscribeIdGuadanNum()))
            strings.add(remindContractBean.getSubscribeIdGuadanNum());
        // With no subscription to cancel, the alert is deleted from storage and from the list at
        // once, by position.
        if (strings.isEmpty()) {
            RemindUtils.delete(StringUtils.combineString(remindContractBean.getExchangeNo(), remindContractBean.getContractNo()));
            contractInfoList.remove(position);
            marketListView.notifyDataSetChanged();
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < strings.size(); i++) {
            jsonArray.put(strings.get(i));
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body has a single subscribeIds key holding the collected ids as a JSON
            // array.
            jsonObject.put("subscribeIds", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Local data changes only on success; on failure nothing is updated and no message is
        // shown.
        TuiSongHttpUtil.deleteWarnList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()), new TuiSongHttpUtil.AfterTuiSongLogin() {
            @Override
            protected void tuisongOnSuccess(Object data) {
                RemindUtils.delete(StringUtils.combineString(remindContractBean.getExchangeNo(), remindContractBean.getContractNo()));
                // Removed by object rather than by index, since the list may have changed while
                // the request was pending.
                contractInfoList.remove(remindContractBean);
                marketListView.notifyDataSetChanged();
            }

            @Override
            protected void tuisongOnFail(String errorMsg) {

            }
        });
    }


    public enum ManagementType {
        EarlyWarning, Optional,

    }

    private class OptionalContentBind implements MarketListView.ContentViewBind<ContractInfo> {

        @Override
        public int getContentLayoutId() {
            return R.layout.item_optional;
        }

        @Override
        public void onCreateViewHolder(ViewHolder holder) {

        }

        @Override
        public void onViewBind(ContractInfo data, ViewHolder holder, final int position, boolean isSelected) {
            holder.setTextColor(R.id.tv_name, marketListView.getContext().getResources().getColor(R.color.new_base_text_color));
            holder.setText(R.id.tv_name, data.getContractName());
            holder.getView(R.id.fl_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the confirm dialog for the position this row was bound with.
                    deleteAtPosition(position);
                }
            });
            holder.getView(R.id.fl_sticky).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pinning moves the row to index 0 in memory first; moved then saves the new
                    // order and reloads the list.
                    T bean = contractInfoList.remove(position);
                    contractInfoList.add(0, bean);
                    marketListView.notifyDataSetChanged();
                    moved(position, 0);
                }
            });

        }
    }

    private class OptionalTitleBind implements MarketListView.TitleViewBind {

        @Override
        public View getTitleView() {
            return LayoutInflater.from(marketListView.getContext()).inflate(R.layout.title_optional, null);
        }
    }

    private class OptionalDragListener implements MarketListView.DragListener {

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            moved(fromPosition, toPosition);
        }

        @Override
        public void onMove(int fromPosition, int toPosition) {

        }

        @Override
        public void onClearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        }
    }

    private class EarlyyWarningContentBind implements MarketListView.ContentViewBind<RemindContractBean> {

        @Override
        public int getContentLayoutId() {
            return R.layout.item_earlyy_warning;
        }

        @Override
        public void onCreateViewHolder(ViewHolder holder) {

        }

        @Override
        public void onViewBind(RemindContractBean data, ViewHolder holder, final int position, boolean isSelected) {
            // Each field starts as -- and is replaced only when a value is present, so a reused
            // holder never shows text left from another row.
            holder.setText(R.id.tv_max, "--");
            holder.setText(R.id.tv_min, "--");
            holder.setText(R.id.tv_num, "--");
            // With Global.appUseUSLanguage set, the name comes from DisplayNameUtil by exchange
            // and contract number instead of the stored contract name.
            if (Global.appUseUSLanguage) {
                holder.setText(R.id.tv_name, DisplayNameUtil.getDisplayContractNameByKey(data.getExchangeNo(), data.getContractNo()));
            } else {
                holder.setText(R.id.tv_name, data.getContractName());
            }
            if (!CommonUtils.isCurrPriceEmpty(data.getHighPrice())) {
                holder.setText(R.id.tv_max, data.getHighPrice());
            }
            if (!CommonUtils.isCurrPriceEmpty(data.getLowPrice())) {
                holder.setText(R.id.tv_min, data.getLowPrice());
            }
            // The colours are the ones MarketUtils gives for a positive and a negative value,
            // whatever prices are shown.
            holder.setTextColor(R.id.tv_max, MarketUtils.getColorByPrice(context, 1.0));
            holder.setTextColor(R.id.tv_min, MarketUtils.getColorByPrice(context, -1.0));
            if (!CommonUtils.isCurrPriceEmpty(data.getGuadanNum())) {
                holder.setText(R.id.tv_num, data.getGuadanNum());
            }

            // An empty trigger time means the alert hasn't fired and is shown as text_no.
            if (CommonUtils.isEmpty(data.getTriggerTime())) {
                holder.setText(R.id.tv_triggered, context.getString(R.string.text_no));
            } else {
                holder.setText(R.id.tv_triggered, context.getString(R.string.text_yes));
            }
            if (earlyWarningClickDialog == null) {
                earlyWarningClickDialog = new EarlyWarningClickDialog(context, R.style.dialog_market);
            }
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Listeners are reset on every row click so the shared dialog acts on the row
                    // clicked last; the row is read from the list at tap time and type-checked
                    // before use.
                    earlyWarningClickDialog.getTvWarningModify().setOnClickListener(v1 -> {
                        Object bean = contractInfoList.get(position);
                        if (bean instanceof RemindContractBean) {
                            RemindUtils.showModifyEarlyWarningDialog(context, (RemindContractBean) bean);
                            earlyWarningClickDialog.dismiss();
                        }
                    });
                    earlyWarningClickDialog.getTvWarningDelete().setOnClickListener(v1 -> {
                        Object bean = contractInfoList.get(position);
                        if (bean instanceof RemindContractBean) {
                            reqDeleteTriggeredWarning((RemindContractBean) bean, position);
                            earlyWarningClickDialog.dismiss();
                        }
                    });
                    earlyWarningClickDialog.show();
                }
            });
        }
    }

    private class EarlyyWarningTitleBind implements MarketListView.TitleViewBind {

        @Override
        public View getTitleView() {
            return LayoutInflater.from(marketListView.getContext()).inflate(R.layout.title_early_warning, null);
        }
    }
}
