/*
 * Builds a dialog listing the IPO items whose subscription window contains the current time, minus
 * any items already saved in IpoStockDao. The remaining items are saved at construction, so a
 * later dialog skips them. showOrCancel shows the dialog only if items remain; otherwise it
 * cancels it and notifies the optional listener. Each button either opens the IPO route, switches
 * the dialog to a "no more reminders" message after storing a preference flag, or closes the
 * dialog. The closing paths also call the listener with a null view.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.businessmodel.db.IpoStockBean;
import com.dalverix.android.common.db.beandao.IpoStockDao;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.view.AccessSelectorLayout;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class NewStockRengouDialog extends Dialog {

    private Context context;
    private LinearLayout llLayout;//重要提示布局
    private TextView tvTitle;//标题
    private RecyclerView rvNewStock;
    private TextView tvGoto;//马上申购
    private TextView tvNoReminder;//不再提醒
    private TextView tvMsg;//重要提示内容
    private LinearLayout llContent;//背景
    private AccessSelectorLayout layoutKnow;//我知道了布局
    private ImageView ivDismiss;//关闭按钮

    /**
     * list holds the filtered, deduplicated items shown by the adapter; listInit is the unfiltered
     * input.
     */
    private List<IpoStockBean> list;
    private List<IpoStockBean> listInit;
    private NewStockAdapter adapter;
    /**
     * Called with a null view whenever the dialog closes through a button or is cancelled for
     * being empty.
     */
    private View.OnClickListener mListener;

    /**
     * 新股申购弹窗
     *
     * @param context  上下文
     * @param listInit 新股申购列表
     */
    public NewStockRengouDialog(Context context, List<IpoStockBean> listInit) {
        this(context, listInit, null);
    }

    /**
     * 新股申购弹窗
     *
     * @param context   上下文
     * @param listInit  新股申购列表
     * @param mListener 点击任意控件监听
     */
    public NewStockRengouDialog(Context context, List<IpoStockBean> listInit,
                                View.OnClickListener mListener) {
        super(context);
        this.context = context;
        this.listInit = listInit;
        this.mListener = mListener;
        initView();
        viewListener();
    }

    /**
     * This constructor leaves listInit null, so list ends up empty and showOrCancel cancels
     * instead of showing.
     */
    public NewStockRengouDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
        viewListener();
    }

    private void initView() {
        setContentView(R.layout.layout_dialog_newstock_rengou);

        llContent = findViewById(R.id.ll_content);
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        // The content is sized to 90% of the window width; for example, a 1080 px window gives 972
        // px.
        layoutParams.width = (int) ((double) DensityUtil.getWindowWidth(context) * 0.9);
        llContent.setLayoutParams(layoutParams);

        llLayout = findViewById(R.id.ll_layout);
        tvTitle = findViewById(R.id.tv_title);
        rvNewStock = findViewById(R.id.rv_newstock);
        tvGoto = findViewById(R.id.tv_goto);
        tvNoReminder = findViewById(R.id.tv_noreminder);
        tvMsg = findViewById(R.id.tv_msg);
        layoutKnow = findViewById(R.id.layout_dialog_newstock_rengou_rootview);
        ivDismiss = findViewById(R.id.iv_dismiss);

        ActivityUtils.setRecyclerViewVertical2(context, rvNewStock);

        list = new ArrayList<>();
        if (listInit != null && listInit.size() > 0) {
            for (int i = 0; i < listInit.size(); i++) {
                //时间在认购期内的
                long start = DateUtils.parseStringToLong(listInit.get(i).getStartTime());
                long end = DateUtils.parseStringToLong(listInit.get(i).getEndTime());
                long now = System.currentTimeMillis();
                // Both bounds are strict, so an item whose start or end equals the current
                // millisecond is left out.
                if (start < now && now < end) {
                    list.add(listInit.get(i));
                }
            }
        }

        //集合去重
        IpoStockDao database = new IpoStockDao(context);
        List<IpoStockBean> dbSelList = database.selectAll();
        if (dbSelList != null && dbSelList.size() > 0) { //数据不为空
            // removeAll matches items through IpoStockBean.equals, so only items equal to a stored
            // one are dropped.
            list.removeAll(dbSelList);
        }
        // The items are saved here, at construction, whether or not the dialog is ever shown.
        database.add(list);

        // Beyond five items the list height is capped at five and a half 50 dp rows; at a density
        // of 2 that is 100*5 + 100*0.5 = 550 px, which leaves part of a sixth row visible.
        if (list.size() > 5) {
            ViewGroup.LayoutParams params = rvNewStock.getLayoutParams();
            params.height = (int) ((DensityUtil.dip2px(context, 50) * 5) + (DensityUtil.dip2px(context, 50) * 0.5));
            rvNewStock.setLayoutParams(params);
        }
        adapter = new NewStockAdapter(context, R.layout.item_adapter_dialog_newstock, list);
        rvNewStock.setAdapter(adapter);
        // Stored items more than 180 days past their end are purged after the list is built.
        database.delete();
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * An empty list leads to cancel plus the listener call, so callers always hear back either
     * way.
     */
    public void showOrCancel() {
        if (list != null && list.size() > 0) {
            show();
        } else {
            cancel();
            if (mListener != null) {
                mListener.onClick(null);
            }
        }
    }

    private void viewListener() {
        // Navigates through ARouter to the IPO activity path, notifies the listener, and then
        // closes the dialog.
        tvGoto.setOnClickListener(view -> {
            ARouter.getInstance().build("/shell/IPOActivity").navigation();
            if (mListener != null) {
                mListener.onClick(null);
            }
            dismiss();
        });

        // Stores false under "show_newstock_dialog" and swaps the list and buttons for the message
        // and the acknowledgement layout. The dialog stays open until layoutKnow is tapped.
        tvNoReminder.setOnClickListener(view -> {
            SharePrefUtil.put(context, "show_newstock_dialog", false);
            rvNewStock.setVisibility(View.GONE);
            tvGoto.setVisibility(View.GONE);
            tvNoReminder.setVisibility(View.GONE);
            ivDismiss.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            layoutKnow.setVisibility(View.VISIBLE);
        });

        layoutKnow.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClick(null);
            }
            dismiss();
        });

        ivDismiss.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClick(null);
            }
            dismiss();
        });
    }

    private class NewStockAdapter extends CommonAdapter<IpoStockBean> {

        NewStockAdapter(Context context, int layoutId, List<IpoStockBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, IpoStockBean bean, int position, List<Object> payloads) {
            holder.setText(R.id.tv_name, bean.getName());

            // Splits the code at the first dot: for example, "ABC.XY" shows "ABC" as the number
            // and "XY" as the flag. Without a dot, the flag view is hidden.
            if (bean.getCommodityNo().contains(".")) {
                holder.setVisible(R.id.tv_flag, true);
                int index = bean.getCommodityNo().indexOf(".");
                holder.setText(R.id.tv_stockno, bean.getCommodityNo().substring(0, index));
                holder.setText(R.id.tv_flag, bean.getCommodityNo().substring(index + 1));
            } else {
                holder.setVisible(R.id.tv_flag, false);
                holder.setText(R.id.tv_stockno, bean.getCommodityNo());
            }


            String priceMin = ArithDecimal.formatDouNum(bean.getPriceMin(), 1);
            String priceMax = ArithDecimal.formatDouNum(bean.getPriceMax(), 1);
            // The minimum and maximum prices are joined with "~", and the currency code is
            // appended right after them with no space.
            String neirong = priceMin + "~" + priceMax + bean.getCurrencyNo();
            holder.setText(R.id.tv_price, neirong);

        }
    }
}
