/*
 * Shows one margin-lending list in a tab (holdings summary, holdings detail, pending orders,
 * "weituo" orders or filled orders), chosen by the "fieldType" argument that getInstance stores
 * and init reads. Column headers and row adapters both come from the same TradeListSetBean list,
 * loaded from the database under TRADE_TYPE and the fragment's type. Rows are pulled from the
 * StockTraderDataFeedFactory singleton only while the tab is marked visible, either when it
 * becomes visible or when a matching EventBus string arrives. Row buttons open a cancel
 * confirmation dialog or a return/take-back action, which reach the trading server through the
 * shared StockTraderOrder. The take-back popup keeps its entered and available amounts in fields
 * shared by its listeners and its confirm callback.
 */
package com.drateren.newmtrader.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.business.proxyview.MarginProxyView;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.TradeListSetDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.trader.StockTraderOrder;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.dalverix.android.common.view.AccessSelectorLayout;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.popup.AccessPopupWindow;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.google.gson.Gson;
import com.drateren.beans.BorrowFillInfo;
import com.drateren.beans.BorrowHoldInfo;
import com.drateren.beans.BorrowOrderStatusInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.TradeListSetActivity;
import com.drateren.newmtrader.adapter.BorrowDelegateAdapter;
import com.drateren.newmtrader.adapter.BorrowFillAdapter;
import com.drateren.newmtrader.adapter.BorrowHoldDetailInfoAdapter;
import com.drateren.newmtrader.adapter.BorrowHoldInfoAdapter;
import com.drateren.newmtrader.adapter.BorrowSuspendAdapterV2;
import com.drateren.newmtrader.customview.CloudOrderHoriScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarginCenterListFragment extends BaseFragment {
    /**
     * First key of the column-settings lookup; together with type it selects which saved column
     * set (names and widths) this tab uses.
     */
    private static final String TRADE_TYPE = "stock_margin";

    /**
     * Per-row button flags for the "weituo" list, keyed by the row index as a string and rebuilt
     * on every refresh.
     */
    private ArrayMap<String, Boolean> showDelegateBtnMap = new ArrayMap<>();
    private ArrayMap<String, Boolean> showSuspendBtnMap = new ArrayMap<>();
    /**
     * Per-row button flags for the holdings detail list, keyed by each row's full Gson JSON text.
     */
    private ArrayMap<String, Boolean> showHoldFillTotalBtnMap = new ArrayMap<>();

    /**
     * One adapter per fragment, reused across refreshes; since type is fixed after init, the casts
     * in the refresh methods assume it was created by the same refresh branch.
     */
    private CommonAdapter commonAdapter;
    private CloudOrderHoriScrollView customScrollView;

    private StockTraderOrder stockTraderOrder;

    private View roomSet;
    /**
     * Holding volume of the row in the open take-back popup; the plus button caps the amount at
     * this value and the confirm callback checks against it.
     */
    private int amountTakeBackAvailable;
    /**
     * Amount the user wants to take back, updated by the plus and minus buttons and by every text
     * change in the amount field.
     */
    private int amountTakeBack;
    private KeyContentPopupWindow keyContentPopupWindow;
    /**
     * Step used by the plus and minus buttons, looked up per stock when the popup is built.
     */
    private int lotSize;
    private ContractInfo contractInfo;


    /**
     * Creates the fragment with its list kind stored under the "fieldType" key, which init reads
     * back into type.
     */
    public static MarginCenterListFragment getInstance(String fieldType) {
        MarginCenterListFragment marginCenterListFragment = new MarginCenterListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fieldType", fieldType);
        marginCenterListFragment.setArguments(bundle);
        return marginCenterListFragment;
    }

    private LinearLayout titleWrapper;
    private RecyclerView recyclerView;
    private View linearEmpty;

    private String type;
    private List<TradeListSetBean> beanList;
    private List<BorrowFillInfo> fillInfoList;
    private List<BorrowOrderStatusInfo> delegateInfoList;
    private List<BorrowOrderStatusInfo> statusInfoList;
    private List<BorrowHoldInfo> holdTotalInfoList;
    private List<BorrowHoldInfo> holdDetailInfoList;
    /**
     * Set only by setUserVisibleHint; every refresh method returns early while it is false.
     */
    private boolean isVisible;


    @Override
    protected int layoutId() {
        return R.layout.fragment_margin_center_list;
    }

    @Override
    public void init(View mFragmentView, Bundle savedInstanceState) {
        // bindView must run before initView, because initView uses titleWrapper and roomSet that
        // bindView looks up.
        super.init(mFragmentView, savedInstanceState);
        bindView(mFragmentView);
        if (getArguments() != null) {
            type = getArguments().getString("fieldType");
        }
        // Loads the column set before initView so refreshTabs can draw the header; a null type
        // still queries with null.
        beanList = AccessDbManager.create(TradeListSetDao.class).getListBean(TRADE_TYPE, type, true, false);
        stockTraderOrder = new StockTraderOrder(getActivity());
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(getActivity(), null);
        initView();
    }


    private BorrowSuspendAdapterV2 borrowSuspendAdapterV2;


    // 获取数据
    private void fetchData() {
        // recyclerView stays null until bindView runs in init, so a visibility call that arrives
        // before the view exists does nothing.
        if (recyclerView == null) {
            return;
        }
        ActivityUtils.setRecyclerViewVertical3(getActivity(), recyclerView);

        if (TextUtils.equals("fill_heji2", type)) {
            // 持仓汇总
            refreshHoldFillTotalList();
        } else if (TextUtils.equals("fill_mingxi2", type)) {
            // 持仓明细
            refreshHoldFillDetailList();
        } else if (TextUtils.equals("guadan", type)) {
            // 挂单
            statusInfoList = new ArrayList<>();
            refreshSuspendList();
        } else if (TextUtils.equals("weituo", type)) {
            // 逾期订单
            refreshDelegateList();
        } else if (TextUtils.equals("chengjiao", type)) {
            // 已成交
            refreshDealedList();
        }
    }


    // 拆借--已成交

    public void refreshDealedList() {
        // A hidden tab skips the feed read and keeps its previous rows until it becomes visible
        // again.
        if (!isVisible) {
            return;
        }

        fillInfoList = StockTraderDataFeedFactory.getInstances(getActivity()).getSecuritiesFillInfoList();
        if (!fillInfoList.isEmpty()) {
            linearEmpty.setVisibility(View.GONE);

            // The first non-empty load creates the adapter with the current columns; later loads
            // swap in the new rows and columns on the same adapter.
            if (commonAdapter == null) {
                BorrowFillAdapter delegateAdapter = new BorrowFillAdapter(getActivity(), R.layout.item_margin_center,
                        fillInfoList, beanList);
                commonAdapter = delegateAdapter;
                recyclerView.setAdapter(delegateAdapter);
            } else {
                commonAdapter.setDatas(fillInfoList);
                ((BorrowFillAdapter) commonAdapter).setTradeListSetBeanList(beanList);
                commonAdapter.notifyDataSetChanged();
            }
        } else {
            // With no rows only the empty view is shown; the adapter is not touched.
            linearEmpty.setVisibility(View.VISIBLE);
        }
    }


    // 拆借--逾期订单

    public void refreshDelegateList() {
        if (!isVisible) {
            return;
        }
        delegateInfoList = StockTraderDataFeedFactory.getInstances(getActivity()).getSecuritiesWeituoInfoList();
        if (!delegateInfoList.isEmpty()) {
            linearEmpty.setVisibility(View.GONE);

            // 每条状态回来把拿条改成false的取消按钮为有效状态
            showDelegateBtnMap.clear();
            // Resets every row's flag to false before binding, e.g. three rows give keys "0", "1"
            // and "2", all false.
            for (int i = 0; i < delegateInfoList.size(); i++) {
                showDelegateBtnMap.put(String.valueOf(i), false);
            }

            if (commonAdapter == null) {
                final BorrowDelegateAdapter delegateAdapter = new BorrowDelegateAdapter(getActivity(), R.layout.item_margin_center
                        , delegateInfoList, beanList, showDelegateBtnMap, customScrollView);
                commonAdapter = delegateAdapter;
                // A row's cancel button opens a confirm dialog; only the confirm action sends the
                // cancel request for that row's order.
                delegateAdapter.setCancelBtnShowListener(new BorrowDelegateAdapter.OnCancelBtnShowListener() {
                    @Override
                    public void onItemClick(BorrowOrderStatusInfo borrowOrderStatusInfo, int position) {
                        AccessDialog.getInstance().build(getActivity())
                                .title(getString(R.string.app_order_suspend_dialog_cancel_title))
                                .message(getString(R.string.app_order_suspend_dialog_cancel_tips))
                                .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                                    @Override
                                    public void onConfirm() {
                                        if (stockTraderOrder != null) {
                                            stockTraderOrder.sendBorrowCancel(borrowOrderStatusInfo);
                                        }
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onMarginbtnShow(boolean isShow) {

                    }
                });

                recyclerView.setAdapter(delegateAdapter);
            } else {
                ((BorrowDelegateAdapter) commonAdapter).updateShowMap(showDelegateBtnMap);
                ((BorrowDelegateAdapter) commonAdapter).setTradeListSetBeanList(beanList);
                commonAdapter.setDatas(delegateInfoList);
                commonAdapter.notifyDataSetChanged();
            }
        } else {
            linearEmpty.setVisibility(View.VISIBLE);
        }
    }


    // 拆借--挂单

    public void refreshSuspendList() {
        if (!isVisible) {
            return;
        }
        // Unlike the other lists, this one builds a new adapter on every non-empty load, so flags,
        // columns and the cancel listener are set up again each time.
        List<BorrowOrderStatusInfo> infoList = StockTraderDataFeedFactory.getInstances(getActivity()).getSecuritiesGuadanInfoList();
        if (infoList.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
            // Copies the rows into the shared statusInfoList, which the new adapter is given.
            statusInfoList.clear();
            statusInfoList.addAll(infoList);
            borrowSuspendAdapterV2 = new BorrowSuspendAdapterV2(getActivity(), customScrollView, statusInfoList);
            ArrayMap<String, Boolean> secShowBtnMap = new ArrayMap<>();
            // Flags are keyed by systemNo, so two rows with the same systemNo share one entry.
            for (BorrowOrderStatusInfo statusInfo : statusInfoList) {
                secShowBtnMap.put(statusInfo.systemNo, false);
            }
            borrowSuspendAdapterV2.setShowBtnMap(secShowBtnMap);
            borrowSuspendAdapterV2.setTradeSetBeans(beanList);
            borrowSuspendAdapterV2.setCancelBtnShowListener(new BorrowSuspendAdapterV2.OnCancelBtnShowListener() {
                @Override
                public void onItemClick(BorrowOrderStatusInfo borrowOrderStatusInfo, int position) {
                    // Same cancel flow as the "weituo" list: confirming sends a borrow cancel for
                    // the clicked row.
                    AccessDialog.getInstance().build(getActivity())
                            .title(getString(R.string.app_order_suspend_dialog_cancel_title))
                            .message(getString(R.string.app_order_suspend_dialog_cancel_tips))
                            .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                                @Override
                                public void onConfirm() {
                                    if (stockTraderOrder != null) {
                                        stockTraderOrder.sendBorrowCancel(borrowOrderStatusInfo);
                                    }
                                }
                            })
                            .show();
                }

                @Override
                public void onMarginbtnShow(boolean isShow) {

                }
            });
            recyclerView.setAdapter(borrowSuspendAdapterV2);
            borrowSuspendAdapterV2.notifyDataSetChanged();
        }
    }


    // 拆借--持仓明细


    public void refreshHoldFillDetailList() {
        if (!isVisible) {
            return;
        }

        // The true argument asks the feed for detail rows; refreshHoldFillTotalList passes false
        // for the summary.
        holdDetailInfoList = StockTraderDataFeedFactory.getInstances(getActivity()).getSecuritiesHoldInfoList(true);
        if (!holdDetailInfoList.isEmpty()) {
            linearEmpty.setVisibility(View.GONE);

            // 每条状态回来把拿条改成false的取消按钮为有效状态
            showHoldFillTotalBtnMap.clear();
            // A new Gson serializes each whole row as its key, so rows with identical field values
            // collapse into one entry.
            for (int i = 0; i < holdDetailInfoList.size(); i++) {
                showHoldFillTotalBtnMap.put(new Gson().toJson(holdDetailInfoList.get(i)), false);
            }

            if (commonAdapter == null) {
                final BorrowHoldDetailInfoAdapter delegateAdapter = new BorrowHoldDetailInfoAdapter(getActivity(), R.layout.item_margin_center,
                        holdDetailInfoList, beanList, customScrollView);
                commonAdapter = delegateAdapter;
                // The flag map is handed over once at creation; later refreshes clear and refill
                // the same map object.
                delegateAdapter.setShowBtnMap(showHoldFillTotalBtnMap);
                delegateAdapter.setTakeBackListener(new BorrowHoldDetailInfoAdapter.OnTakeBackBtnShowListener() {

                    @Override
                    public void onItemClick(BorrowHoldInfo holdInfo, int position) {
                        // Direction "B" starts a return and "L" a take-back; any other direction
                        // does nothing, and so does a fragment that is no longer attached.
                        if (TextUtils.equals("B", holdInfo.direct)) {
                            // 归还
                            Context context = getContext();
                            if (context != null) {
                                MarginProxyView.Companion.sendBack(context, holdInfo);
                            }
                        } else if (TextUtils.equals("L", holdInfo.direct)) {
                            // 取回
                            Context context = getContext();
                            if (context != null) {
                                MarginProxyView.Companion.takeBack(context, holdInfo);
                            }
                        }
                    }

                    @Override
                    public void onMarginbtnShow(boolean isShow) {

                    }
                });
                recyclerView.setAdapter(delegateAdapter);
            } else {
                // Only rows are replaced here; to show new columns onMainThread drops the adapter,
                // so this method takes the creation branch.
                commonAdapter.setDatas(holdDetailInfoList);
                commonAdapter.notifyDataSetChanged();
            }
        } else {
            linearEmpty.setVisibility(View.VISIBLE);
        }
    }


    // 拆借--持仓汇总

    public void refreshHoldFillTotalList() {
        if (!isVisible) {
            return;
        }
        // false selects summary rows from the same feed call the detail tab uses.
        holdTotalInfoList = StockTraderDataFeedFactory.getInstances(getActivity()).getSecuritiesHoldInfoList(false);
        if (!holdTotalInfoList.isEmpty()) {
            linearEmpty.setVisibility(View.GONE);

            if (commonAdapter == null) {
                final BorrowHoldInfoAdapter delegateAdapter = new BorrowHoldInfoAdapter(getActivity(), R.layout.item_margin_center,
                        holdTotalInfoList, beanList, customScrollView);
                commonAdapter = delegateAdapter;
                recyclerView.setAdapter(delegateAdapter);

            } else {
                ((BorrowHoldInfoAdapter) commonAdapter).setTradeListSetBeanList(beanList);
                commonAdapter.setDatas(holdTotalInfoList);
                commonAdapter.notifyDataSetChanged();
            }
        } else {
            linearEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // Draws the header from the beanList loaded in init.
        refreshTabs();

        roomSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the column settings page for margin lists; secondPosi picks the sub-tab
                // there, with both holdings kinds sharing 0.
                Intent intent = new Intent(getActivity(), TradeListSetActivity.class);
                intent.putExtra("pageType", "margin");
                // An unknown type adds no secondPosi extra, so the settings page gets only
                // pageType.
                if (TextUtils.equals("fill_heji2", type)) {
                    intent.putExtra("secondPosi", 0);
                    // 持仓汇总
                } else if (TextUtils.equals("fill_mingxi2", type)) {
                    intent.putExtra("secondPosi", 0);
                    // 持仓明细
                } else if (TextUtils.equals("guadan", type)) {
                    intent.putExtra("secondPosi", 1);
                    // 挂单
                } else if (TextUtils.equals("weituo", type)) {
                    intent.putExtra("secondPosi", 2);
                    // 逾期订单
                } else if (TextUtils.equals("chengjiao", type)) {
                    intent.putExtra("secondPosi", 3);
                    // 已成交
                }
                startActivity(intent);
            }
        });

    }

    private void refreshTabs() {
        if (beanList != null) {
            // Removing the old header cells first lets this method run again after a column change
            // without stacking headers; a null beanList leaves the header as it is.
            titleWrapper.removeAllViews();
            for (int i = 0; i < beanList.size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_margin_center_list, titleWrapper, false);
                TextView textView = view.findViewById(R.id.item_margin_center_list_name);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.color_999999_FFFFFF));
                textView.setTextSize(Dimension.SP, 12);
                textView.setText(StringUtils.getString(getActivity(), beanList.get(i).getFieldName()));
                // Each cell is 20dp per unit of fieldWidth and 40dp tall, e.g. a fieldWidth of 4
                // gives an 80dp-wide cell.
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(),
                        (float) (20.0 * beanList.get(i).getFieldWidth())), DensityUtil.dp2px(getActivity(), 40f));
                titleWrapper.addView(view, layoutParams);
            }
        }
    }


    private void bindView(View view) {
        titleWrapper = view.findViewById(R.id.fragment_margin_center_list_title);
        recyclerView = view.findViewById(R.id.fragment_margin_center_list_recycle);
        linearEmpty = view.findViewById(R.id.fragment_margin_list_empty);
        customScrollView = view.findViewById(R.id.fragment_margin_center_list_scroll);
        roomSet = view.findViewById(R.id.fragment_margin_center_list_set);
    }



    /*
     * 显示取回框 */
    private void showTakeBackWindow(final BorrowHoldInfo holdInfo) {
        // The popup spans the window width minus 30dp.
        final AccessPopupWindow popupWindow = new AccessPopupWindow(getActivity(), DensityUtil.getWindowWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 30f));
        final View customView = generateTakeBackView(holdInfo, new AccessPopupWindow.BtnClickCallback() {
            @Override
            public void onCancelClick() {
                popupWindow.dismiss();
            }

            @Override
            public void onConfirmClick() {
                // The popup closes before the check, so an over-limit amount only shows a toast
                // and the user has to reopen it.
                popupWindow.dismiss();
                // For example, 300 requested against 250 available is rejected; 250 or less is
                // sent as a repay-stock request for this holding.
                if (amountTakeBackAvailable < amountTakeBack) {
                    // 可用数量 amountTakeBackAvailable 小于 取回数量 amountTakeBack
                    ToastUtil.showShort(getString(R.string.app_order_hold_dialog_takeback_amount_out_of_range));
                } else {
                    if (stockTraderOrder != null) {
                        stockTraderOrder.sendRepayStock(holdInfo, amountTakeBack);
                    }
                }
            }
        });
        popupWindow.addData(customView);
        popupWindow.showPopupWindow();
    }


    /*
     * 生成取回框*/
    private View generateTakeBackView(BorrowHoldInfo holdInfo, final AccessPopupWindow.BtnClickCallback clickCallback) {
        // Inflated with a null parent, since the popup adds the view itself through addData.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_take_back, null);
        TextView textStockName = contentView.findViewById(R.id.dialog_take_back_stock_name);
        TextView textAmountAvailable = contentView.findViewById(R.id.dialog_take_back_available_amount);
        final TextView textMinus = contentView.findViewById(R.id.dialog_take_back_amount_minus);
        final TextView textAdd = contentView.findViewById(R.id.dialog_take_back_amount_add);
        final EditText editAmount = contentView.findViewById(R.id.dialog_take_back_amount_et_num);
        final LinearLayout editAmontView = contentView.findViewById(R.id.dialog_take_back_amount_et_root);
        // The lot step comes from the stock's tick settings, keyed by exchange number joined with
        // commodity number; 0 is replaced by 100 so plus and minus always move the amount.
        lotSize = UpperTickUtil.getStockCountUpperTick(AccessDbManager.create(StockDao.class),
                StringUtils.combineString(holdInfo.exchangeNo, holdInfo.commodityNo));
        if (lotSize == 0) {
            lotSize = 100;
        }
        // contractInfo is also a field, so it always refers to the most recently built popup.
        contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(holdInfo.exchangeNo,
                holdInfo.commodityNo));
        // TYPE_NULL keeps the system keyboard away; tapping the field opens the app's own key
        // popup, and only when contract info was found.
        editAmount.setInputType(InputType.TYPE_NULL);
        editAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contractInfo != null) {
                    keyContentPopupWindow.setStockKeyProperty(contractInfo, 1,
                            lotSize,
                            null, 0, 0d, getActivity().getString(R.string.app_order_hold_dialog_takeback_available_amount),
                            editAmount, editAmontView, null, false);
                }
            }
        });
        final AccessSelectorLayout mSlCancel = contentView.findViewById(R.id.dialog_take_back_cancel);
        final AccessSelectorLayout mSlConfirm = contentView.findViewById(R.id.dialog_take_back_confirm);

        // The amount starts at "0", and available volume is taken from the holding row that opened
        // the popup.
        editAmount.setText("0");
        textStockName.setText(holdInfo.commodityName);
        textAmountAvailable.setText(String.valueOf(holdInfo.holdVol));
        amountTakeBackAvailable = holdInfo.holdVol;

        // Lowers the amount by one lot, clamped at 0: with a lot of 100, 250 becomes 150 and 50
        // becomes 0; an empty field is left as is.
        textMinus.setOnClickListener(v -> {
            String amountStr = editAmount.getText().toString();
            if (StringUtils.isNotEmpty(amountStr)) {
                int amount = Integer.parseInt(amountStr);
                if (amount > 0) {
                    amount -= lotSize;
                    if (amount < 0) {
                        amount = 0;
                    }
                }
                editAmount.setText(String.valueOf(amount));
                amountTakeBack = amount;
            }
        });

        // Raises the amount by one lot, capped at the available volume: with a lot of 100 and 250
        // available, 0 becomes 100 and 200 becomes 250 instead of 300.
        textAdd.setOnClickListener(v -> {
            String amountStr = editAmount.getText().toString();
            if (StringUtils.isNotEmpty(amountStr)) {
                int amount = Integer.parseInt(amountStr);
                if (amount >= 0) {
                    amount += lotSize;
                    if (amount > amountTakeBackAvailable) {
                        amount = amountTakeBackAvailable;
                    }
                }
                editAmount.setText(String.valueOf(amount));
                amountTakeBack = amount;
            }
        });

        // Keeps amountTakeBack in step with text typed through the key popup, not only with the
        // plus and minus buttons; an empty field leaves the last value.
        editAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String amountStr = s.toString();
                if (StringUtils.isNotEmpty(amountStr)) {
                    amountTakeBack = Integer.parseInt(amountStr);
                }
            }
        });

        mSlCancel.setOnClickListener(v -> {
            // 取消
            if (clickCallback != null) {
                clickCallback.onCancelClick();
            }
        });

        // A zero amount stops here with a toast, so the confirm callback only sees a non-zero
        // amount and then checks it against the available volume.
        mSlConfirm.setOnClickListener(v -> {
            // 确认
            if (amountTakeBack == 0) {
                // 取回数量为0时提示
                ToastUtil.showShort(getActivity().getString(R.string.app_order_check_tips_empty_recall_quantity));
                return;
            }
            if (clickCallback != null) {
                clickCallback.onConfirmClick();
            }
        });

        return contentView;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(String info) {
        // Only events whose string equals this fragment's own fieldType rebuild its columns. The
        // branches below use the same type names as fetchData, so headers and rows are reloaded
        // together. The detail tab builds a new adapter so its rows pick up the new columns.
        if (TextUtils.equals(type, info)) {
            // info equals type here, so this reloads the same column set that init loaded.
            beanList = AccessDbManager.create(TradeListSetDao.class).getListBean(TRADE_TYPE, info, true, false);
            refreshTabs();
            if (TextUtils.equals("fill_heji2", type)) {
                // 持仓汇总
                refreshHoldFillTotalList();
            } else if (TextUtils.equals("fill_mingxi2", type)) {
                // 持仓明细
                commonAdapter = null;
                refreshHoldFillDetailList();
            } else if (TextUtils.equals("guadan", type)) {
                // 挂单
                refreshSuspendList();
            } else if (TextUtils.equals("weituo", type)) {
                // 逾期订单
                refreshDelegateList();
            } else if (TextUtils.equals("chengjiao", type)) {
                // 已成交
                refreshDealedList();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored even when false, so a hidden tab ignores later refresh events until
        // it is shown again.
        this.isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            fetchData();
        }
    }


    /**
     * Turns a name label from centered in its parent to vertically centered and left-aligned; the
     * cast requires the label to sit directly in a RelativeLayout.
     */
    public static void setName(TextView mName) {
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mName.getLayoutParams();
        // Adding CENTER_VERTICAL and removing CENTER_IN_PARENT keeps the vertical centering while
        // dropping the horizontal one.
        mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mLayoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        mName.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }
}
