/*
 * Lets the user enter a price-triggered condition order for one contract, optionally with an
 * attached yingsun bracket that has a zhisun leg and a zhiying leg. A contract can arrive from an
 * EventBus event or from the inline search popup. When pageType is 1, it comes instead from
 * CloudOrderAddActivity's modify info. afterGetContractInfo then subscribes to market data;
 * update() accepts at most one tick per second and posts it through MyHandler to setPrice, which
 * refills the trigger and order price fields until the user edits them. The bracket dialog opened
 * by setzhisun recomputes projected money on every keypad change and validates on confirm, keeping
 * the result in yingsunInfo. afterClickAdd validates the form, merges yingsunInfo when the
 * switcher is open, sends the order through TraderDataFeed and finishes the activity.
 */
package com.drateren.newmtrader.fragment.cloudorder;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.AccessSwitcher;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.dialog.CustomYingSunDialog;
import com.dalverix.android.common.view.dialog.TradeSearchPopup;
import com.dalverix.android.common.view.popup.AccessPopupWindow;
import com.dalverix.android.common.view.popup.CloudOrderShowMyChoosePop;
import com.drateren.beans.ConditionResponseInfo;
import com.drateren.beans.Constants;
import com.drateren.beans.LoginResponseInfo;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderTypeCheck;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.CloudOrderAddActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 云成交下单界面
 */

public class CloudOrderPriceFragment extends BaseFragment implements KeyContentPopupWindow.PriceTypeClickListener, Observer, View.OnClickListener, View.OnTouchListener {

    // 参数
    private List<ContractInfo> myChooseList;
    /**
     * Filled only inside afterClickAdd from traderDataFeed's login map, looked up by the
     * contract's currency number; its accountNo becomes the order's accountNo.
     */
    private LoginResponseInfo mResponseInfo;// 交易地址和帐号信息
    /**
     * The selected contract, or null until one arrives from the EventBus event, the search popup
     * or setModifyDefaultData. Most actions toast and return while it is null.
     */
    private ContractInfo contractInfo;
    /**
     * Index into priceTypes. It is submitted as index + 1. Index 0 is the only value that enables
     * etPrice, auto-fills it and makes it mandatory in afterClickAdd.
     */
    private int orderPricetype = 0;// 价格类型(默认限价)
    /**
     * Set to 1 when the switcher's left item is chosen and to 0 for the right one. afterClickAdd
     * copies the bracket data into the order only when this is 1 and yingsunInfo exists.
     */
    private int orderZhisun = 0;// 止赢止损开关(默认关)
    /**
     * Index into orderBuys, submitted as tjOrderDirect = index + 1. The bracket maths and the
     * checks in setZhiyingsunData also branch on it: 0 takes the buy branch and 1 takes the sale
     * branch.
     */
    private int orderBuysale = 0;// 买卖(默认买)
    /**
     * Index into equations, submitted as tjTriggerCompare = index + 1. For example, index 1 is
     * sent as "2".
     */
    private int conditionInequation = 0;// 高  低 大于  小于
    // 条件触发价格选择方式(默认最新价)
    private int conditionPriceSelect = 0;
    /**
     * Time of the last market tick update() accepted. Ticks arriving within 1000 ms of it are
     * dropped.
     */
    private long systemCurrTime;// 系统时间
    /**
     * Value of the selected validity button: 1 today, 2 forever, 4 IOC. It is sent as the
     * tjOrderValidate string.
     */
    private int validType = 1; // 默认成交有效当日
    /**
     * While true, setPrice overwrites etTriggerprice from market data. Tapping the field clears it
     * so ticks stop replacing what the user types. Choosing a contract or a new trigger method
     * sets it back to true.
     */
    private boolean isEtTriggleCanChange = true;
    /**
     * Same rule as isEtTriggleCanChange, but for etPrice. It is cleared by tapping the field and
     * set back to true by a contract change or a new price type.
     */
    private boolean isEtPriceCanChange = true;
    /**
     * Registered as an Observer in initView and removed in onDestroyView. Its ticks reach
     * update().
     */
    private MarketDataFeed marketDataFeed;// 行情数据对象
    private TraderDataFeed traderDataFeed;// 交易数据对象
    /**
     * Loaded from resources in viewListener. setModifyDefaultData indexes it, so viewListener must
     * run first.
     */
    private String[] priceTypes;
    // View
    private KeyContentPopupWindow keyContentPopupWindow;// 键盘
    /**
     * Created lazily by showMychoosePop. onStart pushes fresh watchlist data into it only once it
     * exists.
     */
    private CloudOrderShowMyChoosePop showMyChoosePop;
    private View rootView;
    /**
     * Latest market snapshot for contractInfo, or null when none is cached, the exchange needs a
     * permission the user lacks, or the snapshot belongs to another contract. When it is null,
     * setPrice empties both price boxes.
     */
    private MarketContract mc;
    /**
     * Cache of tick data keyed by contract number. calculateYingSun reads the database only on the
     * first call for each contract and reuses the entry afterwards.
     */
    private HashMap<String, ProductDot> productDotsMap;
    private LinearLayout llCloudOrderPrice;
    private RelativeLayout rlConditionPriceselect;
    private RelativeLayout rlConditionInequation;
    private RelativeLayout rlOrderBuysale;
    private RelativeLayout rlOrderPricetype;
    private EditText etInfo;
    private AccessSwitcher accessSwitcher;
    private TextView tvConditionPriceselect;
    private TextView tvConditionInequation;
    private EditText etTriggerprice;
    private TextView tvOrderBuysale;
    private TextView tvOrderPriceType;
    private EditText etPrice;
    private EditText etCount;
    private TextView tvValidToday;
    private TextView tvValidForever;
    private TextView tvValidIoc;
    private TextView tvZhisunSet;
    private TextView tvCancel;
    private TextView tvAdd;

    //yingsun布局
    private AppCompatTextView yingsunContractTextView;//品种合约
    private TextView yingsunBuySellTextView;//买卖
    private AppCompatTextView yingsunPriceTextView;//现价
    private EditText yingsunZhiSunPriceEditText;//止损价
    private EditText yingsunZhiSunDotEditText;//止损跳
    private EditText yingsunZhiYingPriceEditText;//止盈价
    private EditText yingsunZhiYingDotEditText;//止盈跳
    private EditText yingsunNumEditText;//手数
    private TextView yingsunOrderTypeTextView;//委托方式
    private TextView yingsunValidityTextView;//有效期
    private RelativeLayout validateCloseRl;
    private RelativeLayout validateOpenRl;
    private TextView yingsunZhiSunMoneyTextView;//止损亏
    private TextView yingsunZhiYingMoneyTextView;//止盈赢
    private CheckBox cbZhisunTrigger;
    private CheckBox cbZhiyingTrigger;

    /**
     * Bracket order type: 1 adds or subtracts the dot fields as ticks, 2 disables and empties
     * them. setzhisun resets it to 2 each time the dialog opens.
     */
    private int yingsunOrderType;
    /**
     * Bracket validity, 0 or 1. It is stored as isPermanent and drives which side of the dialog is
     * highlighted. setzhisun resets it to 0.
     */
    private int yingsunValidData;
    private String[] orderBuys;
    private String[] equations;
    private String[] prices;
    /**
     * Bracket confirmed in the dialog. Choosing a new contract, cancelling the summary, a
     * disconnected feed or a submitted order sets it back to null. afterClickAdd copies it into
     * the order only when orderZhisun is 1.
     */
    private ConditionResponseInfo yingsunInfo;
    /**
     * The order being edited, read from CloudOrderAddActivity when pageType is 1. It supplies the
     * ids that are kept on resubmission.
     */
    private ConditionResponseInfo modifyInfo;
    /**
     * Number used for a new bracket's "YSM" id. afterClickAdd stores it under "yingsunLocalNo"
     * only for new orders that carry a bracket.
     */
    private long yingsunLocalNo;
    /**
     * Number used for a new order's "TJM" id. afterClickAdd stores it under "conditionLocalNo"
     * after sending a new order.
     */
    private long conditionLocalNo;
    /**
     * 1 means edit mode; any other value is treated as a new order. Only pageType 0 persists the
     * local-number counters.
     */
    private int pageType;
    /**
     * Popup returned by customDialog.createEditTextDialog. updateYingSunPrice writes the price
     * only while it is showing.
     */
    private PopupWindow zhisunPopup;
    private CustomYingSunDialog customDialog;

    // ---------------- start 搜素相关 ----------------
    TradeSearchPopup searchPopup;

    /**
     * One list shared with the search popup's adapter. afterSearchTextChanged refills it in place
     * and item clicks index into it, so it must not be replaced with a new list.
     */
    List<ContractInfo> searchPopList = new ArrayList<>();

    /**
     * True while etInfo is in search mode. Clicks on etInfo toggle it, and afterTextChanged
     * schedules searches only while it is set.
     */
    private boolean isClickSearch = false;
    /**
     * The mTv*, mEt* and mIvSearch fields hold the same widgets as the typed fields above, looked
     * up by the same ids. They are used for click wiring and, in edit mode, to disable the search
     * icon.
     */
    private View mTvCancel;
    private View mTvAdd;
    private View mTvValidToday;
    private View mTvValidForever;
    private View mTvValidIoc;
    private View mTvZhisunSet;
    private View mEtCount;
    private View mEtPrice;
    private View mIvSearch;
    /**
     * Shows the last price label followed by mc.currPrice, or " - -" when there is none.
     */
    private TextView tvSalePrice;
    private TextView tvCloudOrderPriceOrder;

    // ---------------- end 搜素相关 ----------------

    public static CloudOrderPriceFragment newInstance(int pageType) {
        // The pageType argument is read back in isModify. Passing 1 opens the screen in edit mode
        // when the host is CloudOrderAddActivity.
        CloudOrderPriceFragment fragment = new CloudOrderPriceFragment();
        Bundle arg = new Bundle();
        arg.putInt("pageType", pageType);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * bindView later looks up every widget by id in this layout.
     */
    @Override
    protected int layoutId() {
        return R.layout.fragment_cloud_order_price;
    }

    /**
     * The order of calls matters. bindView fills the widget fields that initView and viewListener
     * use, and viewListener loads the string arrays that setModifyDefaultData (called via
     * isModify) indexes. isModify therefore has to come last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        bindView(rootView);

        initView();

        setViewsColor();

        viewListener();
        isModify();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the watchlist from the database on every start, so the popup shows changes made
        // while the fragment was stopped.
        myChooseList = AccessDbManager.create(MyChooseDao.class).getMyChooseContractInfoList("00",null);
        if (showMyChoosePop != null) {
            showMyChoosePop.updateData(myChooseList);
        }
    }

    private void initView() {
        // The left switcher item turns the bracket on (orderZhisun = 1) and shows tvZhisunSet. The
        // right item turns it off and hides tvZhisunSet.
        accessSwitcher.setLeftText(getString(R.string.zhiyingsun_open));
        accessSwitcher.setRightText(getString(R.string.zhiyingsun_close));
        accessSwitcher.setSwitchListener(new AccessSwitcher.OnSwitcherSelectedListener() {
            @Override
            public void onLeftSelected() {
                tvZhisunSet.setVisibility(View.VISIBLE);
                orderZhisun = 1;
            }

            @Override
            public void onRightSelected() {
                tvZhisunSet.setVisibility(View.GONE);
                orderZhisun = 0;
            }
        });
        // Starts on item 1, the right side. tvZhisunSet is also hidden explicitly below, so the
        // off state holds whether or not this call fires the listener.
        accessSwitcher.setDefaultSelectedItem(1);
        // TYPE_NULL keeps the system soft keyboard closed. Values for these three boxes come only
        // from KeyContentPopupWindow, opened in afterClickPrice.
        etTriggerprice.setInputType(InputType.TYPE_NULL);
        etPrice.setInputType(InputType.TYPE_NULL);
        etCount.setInputType(InputType.TYPE_NULL);
        tvZhisunSet.setVisibility(View.GONE);
        resetValidSelect();
        tvValidToday.setSelected(true);
        marketDataFeed = MarketDataFeedFactory.getInstances();
        // Paired with deleteObserver in onDestroyView. Without that pairing the feed would keep
        // calling update() on a fragment whose views are gone.
        marketDataFeed.addObserver(this);
        traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(getContext(), this);
        productDotsMap = new HashMap<>();
        // update() sends message 0 here. The handler is created on the main thread during
        // onCreateView, so setPrice runs there.
        baseHandler = new MyHandler(this);
        // Under the US language setting, the order label is limited to one line.
        if (Global.appUseUSLanguage) {
            tvCloudOrderPriceOrder.setLines(1);
        }
    }

    private void isModify() {
        // setModifyDefaultData casts the host to CloudOrderAddActivity. For that reason the
        // instanceof check is part of the condition, not just pageType == 1.
        int tempType = getArguments().getInt("pageType");
        pageType = tempType;
        if (pageType == 1 && getActivity() instanceof CloudOrderAddActivity) {
            setModifyDefaultData();
        }
    }

    /**
     * Holds the fragment weakly, so queued messages do not keep it alive. Only message 0 is
     * handled, and it calls setPrice. If the fragment has already been collected, the message is
     * ignored.
     */
    private static class MyHandler extends Handler {
        private WeakReference<CloudOrderPriceFragment> weakReference;

        MyHandler(CloudOrderPriceFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) return;
            int what = msg.what;
            if (what == 0) {
                weakReference.get().setPrice();
            }
        }
    }

    private void viewListener() {
        // Each of the four selectors follows the same pattern. It loads its string array, shows
        // the current index, and on click opens an AccessPopupWindow with one row per entry that
        // stores the chosen index and closes the window.
        prices = getResources().getStringArray(R.array.cloudorder_price);
        tvConditionPriceselect.setText(prices[conditionPriceSelect]);
        tvConditionPriceselect.setOnClickListener(v -> {
            AccessPopupWindow window = new AccessPopupWindow(getActivity());
            for (int i = 0; i < prices.length; i++) {
                final int index = i;
                window.addData(createSelectItem(tvConditionPriceselect, prices[i], i, conditionPriceSelect, () -> {
                    // A new trigger method turns auto-fill back on and calls setPrice at once, so
                    // the trigger box switches to the newly chosen market field.
                    conditionPriceSelect = index;
                    isEtTriggleCanChange = true;
                    setPrice();
                    tvConditionPriceselect.setText(prices[index]);
                    window.dismiss();
                }));
            }
            window.showPopupWindow(R.id.tv_condition_priceselect);
        });
        equations = getResources().getStringArray(R.array.cloudorder_inequation);
        tvConditionInequation.setText(equations[conditionInequation]);
        tvConditionInequation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccessPopupWindow window = new AccessPopupWindow(getActivity());
                for (int i = 0; i < equations.length; i++) {
                    final int index = i;
                    window.addData(createSelectItem(tvConditionInequation, equations[i], i, conditionInequation, () -> {
                        conditionInequation = index;
                        tvConditionInequation.setText(equations[index]);
                        window.dismiss();
                    }));
                }
                window.showPopupWindow(R.id.tv_condition_inequation);
            }
        });
        orderBuys = getResources().getStringArray(R.array.cloudorder_buysale);
        tvOrderBuysale.setText(orderBuys[orderBuysale]);
        tvOrderBuysale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccessPopupWindow window = new AccessPopupWindow(getActivity());
                for (int i = 0; i < orderBuys.length; i++) {
                    final int index = i;
                    window.addData(createSelectItem(tvOrderBuysale, orderBuys[i], i, orderBuysale, () -> {
                        orderBuysale = index;
                        tvOrderBuysale.setText(orderBuys[index]);
                        window.dismiss();
                    }));
                }
                window.showPopupWindow(R.id.tv_order_buysale);
            }
        });
        priceTypes = getResources().getStringArray(R.array.cloudorder_pricetype);
        tvOrderPriceType.setText(priceTypes[orderPricetype]);
        etPrice.setEnabled(true);
        tvOrderPriceType.setOnClickListener(v -> {
            AccessPopupWindow window = new AccessPopupWindow(getActivity());
            for (int i = 0; i < priceTypes.length; i++) {
                final int index = i;
                window.addData(createSelectItem(tvOrderPriceType, priceTypes[i], i, orderPricetype, () -> {
                    orderPricetype = index;
                    tvOrderPriceType.setText(priceTypes[index]);
                    // Only index 0 enables etPrice. setPrice then fills it from market data for
                    // index 0 and empties it for any other price type.
                    isEtPriceCanChange = true;
                    if (index == 0) {
                        etPrice.setEnabled(true);
                    } else {
                        etPrice.setEnabled(false);
                    }
                    setPrice();
                    window.dismiss();
                }));
            }
            window.showPopupWindow(R.id.tv_order_pricetype);
        });
    }

    private TextView createSelectItem(View parent, String title, int index, int lastSelectIndex, AccessPopupWindow.ItemClickCallback callback) {
        TextView tv = new TextView(getActivity());
        // Row width copies the anchor's measured width. The row for lastSelectIndex gets the
        // highlight colour, and the other rows get grey.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(parent.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        tv.setPadding(DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 5), DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 5));
        tv.setText(title);
        if (index == lastSelectIndex) {
            tv.setTextColor(getActivity().getResources().getColor(R.color.new_text_optional));
        } else {
            tv.setTextColor(getActivity().getResources().getColor(R.color.colorGray_333333));
        }
        tv.setOnClickListener(v -> {
            if (callback != null) {
                callback.onPopItemClick();
            }
        });
        return tv;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops market callbacks once the view is torn down, matching the addObserver call in
        // initView.
        marketDataFeed.deleteObserver(this);
    }

    /**
     * View点击事件
     *
     * @param view
     */
    private void onViewClicked(final View view) {
        // resetEditViewSelect first clears the highlight on all three boxes and closes any open
        // search. afterClickPrice is then passed 0 for the trigger price, 1 for the order price
        // and 2 for the count.
        resetEditViewSelect();
        switch (view.getId()) {
            case R.id.et_count:// 手数
                etCount.setSelected(true);
                afterClickPrice(etCount, 2);
                break;
            case R.id.et_price:// 委托价格
                etPrice.setSelected(true);
                afterClickPrice(etPrice, 1);
                // Set after the keypad opens, so market ticks no longer overwrite the order price
                // the user is typing.
                isEtPriceCanChange = false;
                break;
            case R.id.et_triggerprice:// 触发价格
                etTriggerprice.setSelected(true);
                afterClickPrice(etTriggerprice, 0);
                isEtTriggleCanChange = false;
                break;
            case R.id.tv_add:// "添加"按钮
                // Validates and submits. On success the activity is finished.
                afterClickAdd();
                break;
            case R.id.tv_cancel:// "取消"按钮
                getActivity().finish();
                break;
            case R.id.tv_valid_forever:// 有效期 永久
                // The three validity buttons act as a radio group: each click clears all three,
                // selects one and stores 2, 4 or 1.
                resetValidSelect();
                tvValidForever.setSelected(true);
                validType = 2;
                break;
            case R.id.tv_valid_ioc:// 有效期 IOC
                resetValidSelect();
                tvValidIoc.setSelected(true);
                validType = 4;
                break;
            case R.id.tv_valid_today:// 有效期 当天
                resetValidSelect();
                tvValidToday.setSelected(true);
                validType = 1;
                break;
            case R.id.tv_zhisun_set:// 止盈止损设置
                setzhisun();
                break;

            default:
                break;
        }
    }

    /**
     * 添加条件单
     */
    private void afterClickAdd() {
        // Checks run in this order: contract and display text, trigger price, order price (only
        // for price type 0), count present, count above zero. The first failure toasts and stops.
        if (contractInfo == null || CommonUtils.isEmpty(etInfo.getText().toString())) {
            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
            return;
        }

        // 判空
        if (CommonUtils.isEmpty(etTriggerprice.getText().toString())) {
            ToastUtil.showShort(getString(R.string.orderpage_no_triggerprice));
            return;
        }
        if (orderPricetype == 0 && CommonUtils.isEmpty(etPrice.getText().toString())) {
            ToastUtil.showShort(getString(R.string.orderpage_no_orderprice));
            return;
        }
        if (CommonUtils.isEmpty(etCount.getText().toString())) {
            ToastUtil.showShort(getString(R.string.orderpage_entrustnum_null));
            return;
        }
        // Counts that parse to zero or less are rejected, for example "0".
        if (DataCastUtil.stringToInt(etCount.getText().toString()) <= 0) {
            ToastUtil.showShort(getString(R.string.conditionorder_check9));
            return;
        }

        // Returns without any message when TradeUtil reports that a swap dialog must be shown
        // first.
        if (TradeUtil.getNeedShowSwapDialog()) {
            return;
        }

        ConditionResponseInfo info = new ConditionResponseInfo();
        info.userId = Global.userAccount;
        info.contractNo = contractInfo.getContractNo();
        info.exchangeNo = contractInfo.getExchangeNo();
        // Edit mode resubmits under the edited order's tjLocalNo and tjSequence. A new order takes
        // the counter plus one: if getConditionOrderLocalNo returns 41, the id becomes "TJM42" and
        // the sequence is empty.
        if (pageType == 1) {
            info.tjLocalNo = modifyInfo.tjLocalNo;
            info.tjSequence = modifyInfo.tjSequence;
        } else {
            conditionLocalNo = TradeUtil.getConditionOrderLocalNo() + 1;
            info.tjLocalNo = "TJM" + conditionLocalNo;
            info.tjSequence = "";
        }
        info.tjStatus = "0";
        // Selection indices are sent one-based. For example, conditionPriceSelect 2 becomes "3"
        // and orderBuysale 0 becomes "1".
        info.tjTriggerMethod = (conditionPriceSelect + 1) + "";
        info.tjTriggerCompare = (conditionInequation + 1) + "";
        info.tjTriggerPrice = etTriggerprice.getText().toString();
        info.tjOrderDirect = (orderBuysale + 1) + "";
        info.tjOrderType = (orderPricetype + 1) + "";
        info.tjOrderPrice = etPrice.getText().toString();
        info.tjOrderQuentity = etCount.getText().toString();
        info.tjOrderValidate = validType + "";
        info.traceFlag = "0";
        info.tjTriggerCondition = "1";
        info.triggerType = "1";
        // The trading account is chosen by the contract's currency number. If no login exists for
        // that currency, the order is not sent.
        if (traderDataFeed.getLoginInfoMap().containsKey(contractInfo.getCurrencyNo())) {
            mResponseInfo = traderDataFeed.getLoginInfoMap().get(contractInfo.getCurrencyNo());
            info.accountNo = mResponseInfo.accountNo;
        }// 获取交易地址和帐号信息
        else {
            ToastUtil.showLong(getString(R.string.orderpage_traderaccount_no_currency));
            return;
        }

        info.closeFlag = "1";
        info.tracePriceDiff = "";
        info.openPrice = "";
        // The bracket fields are copied only when the switcher is on and a bracket was confirmed.
        // Otherwise the order carries none of them.
        if (orderZhisun == 1 && yingsunInfo != null) {
            info.buySale = yingsunInfo.buySale;
            info.orderQuantity = yingsunInfo.orderQuantity;
            info.stopLossDot = yingsunInfo.stopLossDot;
            info.stopLossPrice = yingsunInfo.stopLossPrice;
            info.stopProfitDot = yingsunInfo.stopProfitDot;
            info.stopProfitPrice = yingsunInfo.stopProfitPrice;
            info.orderType = yingsunInfo.orderType;
            info.stopLossOrderPrice = yingsunInfo.stopLossOrderPrice;
            info.stopProfitOrderPrice = yingsunInfo.stopProfitOrderPrice;
            info.isPermanent = yingsunInfo.isPermanent;
            info.localNo = yingsunInfo.localNo;
            info.status = yingsunInfo.status;
            info.yingsunNo = yingsunInfo.yingsunNo;
        }
        if (traderDataFeed != null) {
            traderDataFeed.sendConditionOrderInfo(info, Global.userAccount);
            // Only new orders persist their counters, so the next order takes the next number. The
            // bracket counter is saved only when a bracket actually went out.
            if(pageType == 0) {
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "conditionOrderLocalNo", "" + conditionLocalNo);
                if (orderZhisun == 1 && yingsunInfo != null) {
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "yingsunLocalNo", "" + yingsunLocalNo);
                }
            }
            // Cleared so that a later visit cannot resend the same bracket.
            yingsunInfo = null;
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * 自选弹窗
     */
    private void showMychoosePop(View view) {
        // Creates the watchlist popup on first use with the current myChooseList. After that, each
        // call toggles it: dismiss if showing, otherwise show it at the bottom through tvAdd's
        // window.
        if (showMyChoosePop == null) {
            showMyChoosePop = new CloudOrderShowMyChoosePop(getActivity(), myChooseList,0);
        }
        if (showMyChoosePop.isShowing()) {
            showMyChoosePop.dismiss();
        } else {
            showMyChoosePop.showAtLocation(tvAdd, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 重置输入框选中状态
     */
    private void resetEditViewSelect() {
        // Also calls resetPop, so tapping any input box leaves search mode.
        etTriggerprice.setSelected(false);
        etPrice.setSelected(false);
        etCount.setSelected(false);
        resetPop();
    }

    /**
     * 重置有效期选中状态
     */
    private void resetValidSelect() {
        tvValidToday.setSelected(false);
        tvValidForever.setSelected(false);
        tvValidIoc.setSelected(false);
    }

    /**
     * 合约选择事件监听
     *
     * @param setCloudOrderInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMainThread(EventBusUtil.SetCloudOrderInfo setCloudOrderInfo) {
        // Only events with cloud order type 0 are handled. A null contract, a main contract, or
        // exchange number "NY-INE" each get a toast and are ignored. An accepted contract drops
        // any confirmed bracket and switches the bracket off before afterGetContractInfo runs.
        if (setCloudOrderInfo.getCloudOrderType() == 0) {
            if (setCloudOrderInfo.getContractInfo() == null) {
                ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
                return;
            }else if (TradeUtil.isMainContractInfo(setCloudOrderInfo.getContractInfo())) {
                ToastUtil.showShort(getString(R.string.conditionorder_check4));
                return;
            }else if(setCloudOrderInfo.getContractInfo().getExchangeNo().equals("NY-INE")){
                ToastUtil.showShort(getString(R.string.conditionorder_check10));
                return;
            }

            contractInfo = setCloudOrderInfo.getContractInfo();
            yingsunInfo = null;
            accessSwitcher.setDefaultSelectedItem(1);
            afterGetContractInfo();
        }
    }

    /**
     * 点击输入框事件
     */
    private void afterClickPrice(EditText editText, int type) {
        // Without a contract the keypad does not open. If keyContentPopupWindow is null, the
        // method returns silently.
        if (contractInfo == null) {
            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
            return;
        }

        if (keyContentPopupWindow == null) {
            return;
        }

        // The count uses the plain keypad. Price boxes give the keypad a reference price:
        // currPrice, else mc.oldClose, else Global.oldCloseMap for the contract number, or "0"
        // when there is no snapshot at all.
        if (type == 2) {// 手数
            keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_entrustcount), editText, null, rootView);
        } else {// 价格
            if (mc != null) {
                if (CommonUtils.isCurrPriceEmpty(mc.currPrice)) {// 当前价为空，取昨结作为当前价传递给小键盘
                    if (CommonUtils.isCurrPriceEmpty(mc.oldClose) && contractInfo != null) {// 行情未返回昨结字段，此时从map中取昨结
                        keyContentPopupWindow.getCurrprice(Global.oldCloseMap.get(contractInfo.getContractNo()));
                    } else {// 行情返回了昨结数据，使用昨结
                        keyContentPopupWindow.getCurrprice(mc.oldClose);
                    }
                } else {// 当前价不为空，直接传当前价
                    keyContentPopupWindow.getCurrprice(mc.currPrice);
                }
            } else {
                keyContentPopupWindow.getCurrprice("0");
            }
            String tittle = getString(R.string.orderpage_entrustprice);
            // The same keypad serves both prices; only the title changes, to the trigger-price
            // string for type 0.
            if (type == 0) {
                tittle = getString(R.string.orderpage_triggerprice);
            }
            keyContentPopupWindow.setKeyProperty(contractInfo, tittle, editText, null, rootView, false);
        }
    }

    /**
     * 获取到合约品种后
     */
    public void afterGetContractInfo() {
        // mc is cleared first so a snapshot from the previous contract cannot leak into setPrice.
        // The cached snapshot is found under the combined exchange and contract key.
        mc = null;
        if (contractInfo == null) {
            etInfo.setText(null);
            setPrice();
            return;
        }

        etInfo.setText(DisplayNameUtil.getDisplayContractName(contractInfo));
        if (Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
            mc = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
        }
        // This first fill still uses the old auto-fill flags. They are set back to true just
        // after, so later ticks fill both boxes.
        setPrice();

        isEtPriceCanChange = true;
        isEtTriggleCanChange = true;
        // The market subscription list is replaced with this single contract before a new request
        // is sent.
        Global.reqMarketMyScollList.clear();
        Global.reqMarketMyScollList.add(contractInfo.getExchange_Contract());
        if (Global.userNewMarket) {
            marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
        } else {
            marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Ticks of any other type, ticks arriving before a contract is chosen, and ticks for
        // another contract number are ignored.
        if (data instanceof MarketInfo) {
            if (contractInfo == null) return;
            String contractNo = contractInfo.getContractNo();
            MarketContract mc1 = (MarketContract) data;
            if (!contractNo.equals(mc1.code)) {
                return;
            }
            // Throttle: with a tick accepted at 0 ms, one at 600 ms is dropped and one at 1200 ms
            // is taken. A dropped tick is not replayed later.
            if (System.currentTimeMillis() - systemCurrTime > 1000) {
                systemCurrTime = System.currentTimeMillis();
                // On exchanges with strict permission, a tick is kept only when the user has
                // permission for the contract. Otherwise mc becomes null and setPrice empties both
                // price boxes.
                if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
                    if (PermissionUtils.havePermission(contractInfo, true)) {
                        mc = mc1;
                    } else {
                        mc = null;
                    }
                } else {
                    mc = mc1;
                }
                if (baseHandler != null) {
                    baseHandler.sendEmptyMessage(0);
                }
            }
        }
    }

    /**
     * 控件绑定
     */
    private void bindView(View view) {
        // Finds every widget by id. Each tappable box and button, except etInfo and the selectors,
        // routes to onViewClicked.
        llCloudOrderPrice = (LinearLayout) view.findViewById(R.id.ll_cloud_order_price);
        rlConditionPriceselect = (RelativeLayout) view.findViewById(R.id.rl_condition_priceselect);
        rlConditionInequation = (RelativeLayout) view.findViewById(R.id.rl_condition_inequation);
        rlOrderBuysale = (RelativeLayout) view.findViewById(R.id.rl_order_buysale);
        rlOrderPricetype = (RelativeLayout) view.findViewById(R.id.rl_order_pricetype);
        etInfo = (EditText) view.findViewById(R.id.et_info);
        mIvSearch = view.findViewById(R.id.iv_search);
        tvConditionPriceselect = (TextView) view.findViewById(R.id.tv_condition_priceselect);
        tvConditionInequation = (TextView) view.findViewById(R.id.tv_condition_inequation);
        etTriggerprice = (EditText) view.findViewById(R.id.et_triggerprice);
        tvOrderBuysale = (TextView) view.findViewById(R.id.tv_order_buysale);
        tvOrderPriceType = (TextView) view.findViewById(R.id.tv_order_pricetype);
        etPrice = (EditText) view.findViewById(R.id.et_price);
        etCount = (EditText) view.findViewById(R.id.et_count);
        tvValidToday = (TextView) view.findViewById(R.id.tv_valid_today);
        tvValidForever = (TextView) view.findViewById(R.id.tv_valid_forever);
        tvValidIoc = (TextView) view.findViewById(R.id.tv_valid_ioc);
        tvZhisunSet = (TextView) view.findViewById(R.id.tv_zhisun_set);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvAdd = (TextView) view.findViewById(R.id.tv_add);
        tvCloudOrderPriceOrder = (TextView) view.findViewById(R.id.tv_cloud_order_price_order);
        accessSwitcher = (AccessSwitcher) view.findViewById(R.id.fragment_cloud_order_price_switcher);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvAdd = view.findViewById(R.id.tv_add);
        mEtPrice = view.findViewById(R.id.et_price);
        mEtCount = view.findViewById(R.id.et_count);
        mTvValidToday = view.findViewById(R.id.tv_valid_today);
        mTvValidForever = view.findViewById(R.id.tv_valid_forever);
        mTvValidIoc = view.findViewById(R.id.tv_valid_ioc);
        mTvZhisunSet = view.findViewById(R.id.tv_zhisun_set);
        tvSalePrice = view.findViewById(R.id.tv_sale_price);

        // click
        mTvCancel.setOnClickListener(v -> onViewClicked(v));
        mTvAdd.setOnClickListener(v -> onViewClicked(v));
        etTriggerprice.setOnClickListener(v -> onViewClicked(v));
        mEtPrice.setOnClickListener(v -> onViewClicked(v));
        mEtCount.setOnClickListener(v -> onViewClicked(v));
        mTvValidToday.setOnClickListener(v -> onViewClicked(v));
        mTvValidForever.setOnClickListener(v -> onViewClicked(v));
        mTvValidIoc.setOnClickListener(v -> onViewClicked(v));
        mTvZhisunSet.setOnClickListener(v -> onViewClicked(v));

        //region 搜索
        searchPopup = new TradeSearchPopup(getContext(), searchPopList);

        // Tapping empty space on the root closes the search popup, drops focus and the soft
        // keyboard, and leaves search mode.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchPopup != null && searchPopup.isShowing()) {
                    searchPopup.dismiss();
                }
                etInfo.clearFocus();
                isClickSearch = false;
                CommonUtils.hideInputMethod(getActivity(), etInfo);
            }
        });

        tvSalePrice.setText(getString(R.string.last_prc) + " - -");

        // A picked search result passes the same checks as the EventBus path: exchange "NY-INE"
        // and main contracts are refused. It then closes search and selects the contract the same
        // way.
        searchPopup.getPopAdapter().setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void OnRvItemClickListener(int viewId) {
                ContractInfo info = searchPopList.get(viewId);
                if(info.getExchangeNo().equals("NY-INE")){
                    ToastUtil.showShort(getString(R.string.conditionorder_check10));
                    return;
                }
                if (TradeUtil.isMainContractInfo(info)) {
                    ToastUtil.showShort(getString(R.string.conditionorder_check4));
                    return;
                }
                if(info.getExchangeNo().equals("NY-INE")){
                    ToastUtil.showShort(getString(R.string.conditionorder_check10));
                    return;
                }

                if (searchPopup != null && searchPopup.isShowing()) {
                    searchPopup.dismiss();
                }
                etInfo.clearFocus();
                CommonUtils.hideInputMethod(getActivity(), etInfo);
                isClickSearch = false;

                contractInfo = info;
                yingsunInfo = null;
                accessSwitcher.setDefaultSelectedItem(1);
                afterGetContractInfo();
            }

            @Override
            public void OnRvItemLongClickListener(int viewId) {

            }
        });

        // Gaining focus enters search mode, selects the whole text and lists results for it at
        // once.
        etInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isClickSearch = true;
                    etInfo.requestFocus();
                    etInfo.selectAll();
                    afterSearchTextChanged(etInfo.getText().toString().trim());
                }
            }
        });
        // Each click toggles search mode. Leaving it drops focus, the keyboard and the popup;
        // entering it does the same as gaining focus.
        etInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickSearch) {
                    isClickSearch = false;
                    etInfo.clearFocus();
                    CommonUtils.hideInputMethod(getActivity(), etInfo);
                    if (searchPopup != null && searchPopup.isShowing()) {
                        searchPopup.dismiss();
                    }
                } else {
                    isClickSearch = true;
                    etInfo.requestFocus();
                    etInfo.selectAll();
                    afterSearchTextChanged(etInfo.getText().toString().trim());
                }
            }
        });

        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each text change in search mode schedules its own search 500 ms later on the
                // main thread, for the text as it was then. The subscription is handed to
                // addDisposable.
                if (isClickSearch) {
                    final String target = editable.toString().trim();
                    Disposable disposable = io.reactivex.Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> afterSearchTextChanged(target));
                    addDisposable(disposable);
                }
            }
        });

        //endregion
    }

    /**
     * Closes the popup. If search mode was on, it also clears focus and the keyboard. onHide and
     * resetEditViewSelect both use it.
     */
    private void resetPop() {
        if (searchPopup != null && searchPopup.isShowing()) {
            searchPopup.dismiss();
        }
        if (isClickSearch) {
            etInfo.clearFocus();
            isClickSearch = false;
            CommonUtils.hideInputMethod(getActivity(), etInfo);
        }
    }

    /**
     * Empty text lists watchlist contracts. Any other text lists matching futures first, then
     * matching options. Popup height is 40 dp per row up to five rows, then fixed at 200 dp: 3
     * results give 120 dp, 8 give 200 dp.
     */
    private void afterSearchTextChanged(String s) {
        searchPopList.clear();

        if (CommonUtils.isEmpty(s)) {
            List<ContractInfo> myChoose = AccessDbManager.create(MyChooseDao.class).getListBycommodityType("00");
            if (myChoose != null) {
                searchPopList.addAll(myChoose);
            }
        } else {
            List<ContractInfo> futuresPrimaryArr = AccessDbManager.create(FuturesDao.class).getSearchGlobalFuturesList(s, true, "00");
            List<ContractInfo> optionsPrimaryArr = AccessDbManager.create(OptionsDao.class).getSearchGlobalFuturesList(s, true);
            if (futuresPrimaryArr != null) {
                searchPopList.addAll(futuresPrimaryArr);
            }
            if (optionsPrimaryArr != null) {
                searchPopList.addAll(optionsPrimaryArr);
            }

        }

        if (searchPopup.getPopAdapter() != null) {
            searchPopup.getPopAdapter().notifyDataSetChanged();
        }

        if (searchPopList.size() == 0) {
            if (searchPopup != null && searchPopup.isShowing()) {
                searchPopup.dismiss();
            }
        }
        if (searchPopup.isShowing()) {
            if (searchPopList.size() > 5) {
                searchPopup.update(searchPopup.getPopWidth(), DensityUtil.dip2px(getActivity(), 200));
            } else {
                searchPopup.update(searchPopup.getPopWidth(), DensityUtil.dip2px(getActivity(), searchPopList.size() * 40));
            }
        } else {
            if (searchPopList.size() > 5) {
                searchPopup.setHeight(DensityUtil.dip2px(getActivity(), 200));
            } else {
                searchPopup.setHeight(DensityUtil.dip2px(getActivity(), searchPopList.size() * 40));
            }
            searchPopup.showAsDropDown(etInfo);
        }
    }

    /**
     * 变价
     */
    private void setPrice() {
        // The label always updates, even when the boxes are locked by the user's own edits.
        if (mc != null && !CommonUtils.isCurrPriceEmpty(mc.currPrice)) {
            tvSalePrice.setText(String.format("%s %s", getString(R.string.last_prc), mc.currPrice));
        } else {
            tvSalePrice.setText(String.format("%s - -", getString(R.string.last_prc)));
        }

        // With no snapshot, both price boxes are emptied, whatever the auto-fill flags say.
        if (mc == null) {
            etPrice.setText(null);
            etTriggerprice.setText(null);
            return;
        }
        if (isEtPriceCanChange) {
            // For price type 0, the order price is currPrice, falling back to oldClose when
            // currPrice is empty. Any other price type empties the box.
            if (orderPricetype == 0) {
                etPrice.setText(CommonUtils.isCurrPriceEmpty(mc.currPrice) ? mc.oldClose : mc.currPrice);
            } else {
                etPrice.setText(null);
            }
        }
        if (isEtTriggleCanChange) {
            if (conditionPriceSelect == 0) {
                etTriggerprice.setText(CommonUtils.isCurrPriceEmpty(mc.currPrice) ? mc.oldClose : mc.currPrice);
            } else if (conditionPriceSelect == 1) {
                etTriggerprice.setText(CommonUtils.isCurrPriceEmpty(mc.buyPrice) ? mc.oldClose : mc.buyPrice);
            } else if (conditionPriceSelect == 2) {
                etTriggerprice.setText(CommonUtils.isCurrPriceEmpty(mc.salePrice) ? mc.oldClose : mc.salePrice);
            }
        }
    }

    // ---------------- start 止盈止损方法 ----------------

    private void setzhisun() {
        // Guards run in this order: contract, energy contract, swap dialog, count above zero,
        // option type "O", exchange "LME", and a bracket already set globally. The order type and
        // validity are reset before the count check.
        if (contractInfo == null) {
            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
            return;
        }

        if (TradeUtil.isEnergyInfo(contractInfo)) {
            ToastUtil.showShort(getString(R.string.chinaexchange_trade_check2));
            return;
        }

        if (TradeUtil.getNeedShowSwapDialog()) {
            return;
        }

        yingsunOrderType = 2;
        yingsunValidData = 0;
        if (DataCastUtil.stringToInt(etCount.getText().toString()) <= 0) {
            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check28));
            return;
        }

        if ("O".equals(contractInfo.getContractType())) {// 期权不允许设置止盈止损
            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check29));
            return;
        }

        if (contractInfo.getExchangeNo().equals("LME")) {
            ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check1));
            return;
        }

        if (Global.gYingSunHasSet) {
            ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check2));
            return;
        }

        // A new dialog is built on each call. Its confirm and cancel buttons reach this fragment's
        // onClick.
        customDialog = new CustomYingSunDialog(getActivity());
        zhisunPopup = customDialog.createEditTextDialog(getString(R.string.dialog_title_zhiyingsun), getString(R.string.dialog_button_confirm), getString(R.string.dialog_button_cancel), true);
        customDialog.getConfirmBtn().setOnClickListener(this);
        customDialog.getCancelBtn().setOnClickListener(this);
        // yingsunValidData was just reset to 0, so the left side is highlighted here.
        // setZhisunDefaultData may switch it afterwards.
        if (yingsunValidData == 1) {
            customDialog.setRightHighLight();
        } else {
            customDialog.setLeftHighLight();
        }
        // Closing the dialog also closes the shared keypad, so the keypad does not outlive its
        // target boxes.
        customDialog.setDialogDismiss(new CustomYingSunDialog.DialogDismiss() {
            @Override
            public void onDismiss() {
                if (keyContentPopupWindow != null) {
                    keyContentPopupWindow.dismiss();
                }
            }
        });
        yingsunContractTextView = customDialog.getYingsunContractTextView();
        yingsunBuySellTextView = customDialog.getYingsunBuySellTextView();
        yingsunPriceTextView = customDialog.getYingsunPriceTextView();
        yingsunZhiSunPriceEditText = customDialog.getYingsunZhiSunPriceEditText();
        yingsunZhiSunDotEditText = customDialog.getYingsunZhiSunDotEditText();
        yingsunZhiYingPriceEditText = customDialog.getYingsunZhiYingPriceEditText();
        yingsunZhiYingDotEditText = customDialog.getYingsunZhiYingDotEditText();
        yingsunNumEditText = customDialog.getYingsunNumEditText();
        yingsunOrderTypeTextView = customDialog.getYingsunOrderTypeTextView();
        yingsunValidityTextView = customDialog.getYingsunValidityTextView();
        validateCloseRl = customDialog.getValidateCloseRl();
        validateOpenRl = customDialog.getValidateOpenRl();
        yingsunZhiSunMoneyTextView = customDialog.getYingsunZhiSunMoneyTextView();
        yingsunZhiYingMoneyTextView = customDialog.getYingsunZhiYingMoneyTextView();
        cbZhisunTrigger = customDialog.getYingsunZhiSunCheckBox();
        cbZhiyingTrigger = customDialog.getYingsunZhiYingCheckBox();
        // Each checkbox's touch area is replaced with fixed bounds, −30 dp to 30 dp on both axes
        // in its parent's coordinates. Touches inside that area are forwarded to the checkbox
        // through a TouchDelegate set on its RelativeLayout parent.
        Rect delegateAreaZhisun = new Rect();
        cbZhisunTrigger.getHitRect(delegateAreaZhisun);
        delegateAreaZhisun.left = DensityUtil.dp2px(getActivity(), -30);
        delegateAreaZhisun.right = DensityUtil.dp2px(getActivity(), 30);
        delegateAreaZhisun.top = DensityUtil.dp2px(getActivity(), -30);
        delegateAreaZhisun.bottom = DensityUtil.dp2px(getActivity(), 30);
        Rect delegateAreaZhiying = new Rect();
        cbZhiyingTrigger.getHitRect(delegateAreaZhiying);
        delegateAreaZhiying.left = DensityUtil.dp2px(getActivity(), -30);
        delegateAreaZhiying.right = DensityUtil.dp2px(getActivity(), 30);
        delegateAreaZhiying.top = DensityUtil.dp2px(getActivity(), -30);
        delegateAreaZhiying.bottom = DensityUtil.dp2px(getActivity(), 30);
        TouchDelegate touchDelegateZhisun = new TouchDelegate(delegateAreaZhisun, cbZhisunTrigger);
        TouchDelegate touchDelegateZhiying = new TouchDelegate(delegateAreaZhiying, cbZhiyingTrigger);
        if (cbZhisunTrigger.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) cbZhisunTrigger.getParent()).setTouchDelegate(touchDelegateZhisun);
        }
        if(cbZhiyingTrigger.getParent() instanceof RelativeLayout){
            ((RelativeLayout)cbZhiyingTrigger.getParent()).setTouchDelegate(touchDelegateZhiying);
        }

        // Like the main form, these boxes take no system keyboard input. onTouch opens the keypad
        // for them.
        yingsunZhiSunPriceEditText.setInputType(InputType.TYPE_NULL);
        yingsunZhiSunDotEditText.setInputType(InputType.TYPE_NULL);
        yingsunZhiYingPriceEditText.setInputType(InputType.TYPE_NULL);
        yingsunZhiYingDotEditText.setInputType(InputType.TYPE_NULL);
        yingsunNumEditText.setInputType(InputType.TYPE_NULL);
        yingsunZhiSunPriceEditText.setOnTouchListener(this);
        yingsunZhiSunDotEditText.setOnTouchListener(this);
        yingsunZhiYingPriceEditText.setOnTouchListener(this);
        yingsunZhiYingDotEditText.setOnTouchListener(this);
        yingsunNumEditText.setOnTouchListener(this);
        yingsunOrderTypeTextView.setOnClickListener(this);
        yingsunValidityTextView.setOnClickListener(this);
        validateCloseRl.setOnClickListener(this);
        validateOpenRl.setOnClickListener(this);

        if (contractInfo != null) {
            // A snapshot for a different contract code is dropped before any bracket prefill.
            if (mc != null && mc.code.compareTo(contractInfo.getContractNo()) != 0) {
                mc = null;
            }
            // Prefill uses the cached current price only on exchanges without strict permission.
            // Strict exchanges start with empty price boxes.
            if (Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())) && !PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
                String currentPrice = Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())).currPrice;
                // The price label is written only if the popup is already showing.
                updateYingSunPrice(currentPrice);
                yingsunZhiSunPriceEditText.setText(currentPrice);
                yingsunZhiYingPriceEditText.setText(currentPrice);
            }
            // 品种合约
            yingsunContractTextView.setText(DisplayNameUtil.getDisplayContractName(contractInfo));

            //买卖
            if (orderBuysale == 0) {// 买
                // Shows the main order's direction: red buy label for index 0, green sale label
                // otherwise.
                yingsunBuySellTextView.setTextColor(getResources().getColor(R.color.market_content_text_red_color));
                yingsunBuySellTextView.setText(getString(R.string.orderpage_buy));
            } else {
                yingsunBuySellTextView.setTextColor(getResources().getColor(R.color.market_content_text_green_color));
                yingsunBuySellTextView.setText(getString(R.string.orderpage_sale));
            }

            // 手数
            yingsunNumEditText.setText(etCount.getText().toString());

            // 止盈亏止损
            calculateYingSun();
            // In edit mode, this replaces the prefills above with the saved bracket and
            // recalculates.
            setZhisunDefaultData();
        }
    }

    /**
     * （编辑时）设置止盈止损默认数据
     */
    private void setZhisunDefaultData() {
        // Runs only when editing and a bracket with a non-empty localNo was loaded. Order type "1"
        // enables the dot boxes; any other value disables and empties them. The saved dots are
        // restored only for type 1.
        if (pageType == 1 && yingsunInfo != null) {
            if (!CommonUtils.isEmpty(yingsunInfo.localNo)) {
                yingsunNumEditText.setText(yingsunInfo.orderQuantity);
                if (yingsunInfo.orderType.equals("1")) {// 限价
                    yingsunOrderType = 1;
                    yingsunOrderTypeTextView.setText(getString(R.string.orderpage_xianjia));
                    yingsunZhiSunDotEditText.setEnabled(true);
                    yingsunZhiYingDotEditText.setEnabled(true);
                    yingsunZhiSunDotEditText.setText("0");
                    yingsunZhiYingDotEditText.setText("0");
                } else {// 市价
                    yingsunOrderType = 2;
                    yingsunOrderTypeTextView.setText(getString(R.string.orderpage_shijia));
                    yingsunZhiSunDotEditText.setEnabled(false);
                    yingsunZhiYingDotEditText.setEnabled(false);
                    yingsunZhiSunDotEditText.setText(null);
                    yingsunZhiYingDotEditText.setText(null);
                }

                // A leg with a saved price is ticked and its price restored. A leg without one
                // keeps its current state.
                if (!CommonUtils.isEmpty(yingsunInfo.stopLossPrice)) {
                    cbZhisunTrigger.setChecked(true);
                    yingsunZhiSunPriceEditText.setText(yingsunInfo.stopLossPrice);
                    if (yingsunOrderType == 1) {
                        yingsunZhiSunDotEditText.setText(yingsunInfo.stopLossDot);
                    }
                }

                if (!CommonUtils.isEmpty(yingsunInfo.stopProfitPrice)) {
                    cbZhiyingTrigger.setChecked(true);
                    yingsunZhiYingPriceEditText.setText(yingsunInfo.stopProfitPrice);
                    if (yingsunOrderType == 1) {
                        yingsunZhiYingDotEditText.setText(yingsunInfo.stopProfitDot);
                    }
                }

                calculateYingSun();
                // isPermanent "0" and "1" set the matching label and highlight. Any other value
                // leaves the reset state from setzhisun.
                if (yingsunInfo.isPermanent.equals("0")) {// 当日有效
                    yingsunValidData = 0;
                    yingsunValidityTextView.setText(getString(R.string.orderpage_tradorder_validtime_today));
                    customDialog.setLeftHighLight();
                } else if (yingsunInfo.isPermanent.equals("1")) {// 永久有效
                    yingsunValidData = 1;
                    yingsunValidityTextView.setText(getString(R.string.orderpage_tradorder_validtime_forever));
                    customDialog.setRightHighLight();
                }
            }
        }
    }

    /**
     * 更新当前价格
     *
     * @param fUpperTick
     */
    private void updateYingSunPrice(String fUpperTick) {
        // Does nothing before setzhisun has fetched the dialog views. An empty price shows as
        // "--".
        if (yingsunPriceTextView == null) {
            return;
        }
        if (zhisunPopup != null && zhisunPopup.isShowing()) {
            yingsunPriceTextView.setText(CommonUtils.isEmpty(fUpperTick) ? "--" : fUpperTick);
        }
    }

    /**
     * 止盈止损赚亏计算
     */
    private void calculateYingSun() {
        // The dot list holds the upper tick, tick value, lower tick and decimal count, in that
        // order. dotValue = tickValue / upperTick, and unit = lowerTick / 10^dotNum. For example,
        // tick value 5 with upper tick 0.5 gives dotValue 10.
        if (contractInfo == null) {
            return;
        }

        double dotValue = 0;
        double lowerTick = 0;
        double upperTick = 0;
        int dotNum = 0;
        double unit = 0;
        if (productDotsMap.containsKey(contractInfo.getContractNo())) {// 一次性读完数据库，再取出
            ProductDot productDot = productDotsMap.get(contractInfo.getContractNo());
            dotValue = productDot.dotValue;
            lowerTick = productDot.lowerTick;
            upperTick = productDot.upperTick;
            dotNum = productDot.dotNum;
            unit = productDot.unit;
        } else {
            List<String> dots = AccessDbManager.create(FuturesDao.class).getDotList(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            // Falls back to the options table when the futures table has no entry.
            if (dots == null) {
                dots = AccessDbManager.create(OptionsDao.class).getDotList(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
            if (dots != null && dots.size() != 0) {
                upperTick = DataCastUtil.stringToDouble(dots.get(0));
                double tickValue = DataCastUtil.stringToDouble(dots.get(1));
                lowerTick = DataCastUtil.stringToDouble(dots.get(2));
                dotNum = Integer.parseInt(dots.get(3));
                dotValue = ArithDecimal.div(tickValue, upperTick);
                unit = ArithDecimal.div(lowerTick, Math.pow(10, dotNum));

                ProductDot productDot = new ProductDot();
                productDot.lowerTick = lowerTick;
                productDot.upperTick = upperTick;
                productDot.dotNum = dotNum;
                productDot.dotValue = dotValue;
                productDot.unit = unit;
                // Only complete lookups are cached. A miss leaves unit at 0 and is retried on the
                // next call.
                productDotsMap.put(contractInfo.getContractNo(), productDot);
            }
        }
        // Without tick data nothing is computed, and the money labels keep their previous text.
        if (unit == 0) {
            return;
        }

        String numStr = yingsunNumEditText.getText().toString().trim();
        String zhisunPriceStr = yingsunZhiSunPriceEditText.getText().toString().trim();
        String zhisunJumpStr = yingsunZhiSunDotEditText.getText().toString().trim();
        String zhiyingPriceStr = yingsunZhiYingPriceEditText.getText().toString().trim();
        String zhiyingJumpStr = yingsunZhiYingDotEditText.getText().toString().trim();
        // Skipped while any price or dot box holds only a minus sign mid-entry, since that cannot
        // be parsed yet.
        if (!(zhisunPriceStr.equals("-") || zhisunJumpStr.equals("-") || zhiyingPriceStr.equals("-") || zhiyingJumpStr.equals("-"))) {
            double num = DataCastUtil.stringToDouble(CommonUtils.isEmpty(numStr) ? "0" : numStr);
            double zhisunPrice = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhisunPriceStr) ? "0" : zhisunPriceStr);
            double zhiyingPrice = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiyingPriceStr) ? "0" : zhiyingPriceStr);
            double orderPriceZhiSun = ArithDecimal.parseToDecimal(zhisunPrice, unit);// 止损价格
            double orderPriceZhiYing = ArithDecimal.parseToDecimal(zhiyingPrice, unit);// 止盈价格

            // 限价
            if (yingsunOrderType == 1) {
                double zhisunJump = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhisunJumpStr) ? "0" : zhisunJumpStr);
                double zhiyingJump = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiyingJumpStr) ? "0" : zhiyingJumpStr);
                if (orderBuysale == 1) {
                    orderPriceZhiSun = ArithDecimal.parseToDecimal(zhisunPrice, unit) + zhisunJump * upperTick;
                    orderPriceZhiYing = ArithDecimal.parseToDecimal(zhiyingPrice, unit) + zhiyingJump * upperTick;
                } else {
                    orderPriceZhiSun = ArithDecimal.parseToDecimal(zhisunPrice, unit) - zhisunJump * upperTick;
                    orderPriceZhiYing = ArithDecimal.parseToDecimal(zhiyingPrice, unit) - zhiyingJump * upperTick;
                }
            }

            double orderPriceCurr;
            // Money = round(dotValue × count × (order price − leg price), 2) for a sale, negated
            // for a buy. For a buy with dotValue 10, count 2, order 100 and leg 98 (after
            // conversion), the result is −40, shown in green.
            if (orderBuysale == 1) {// 卖
                orderPriceCurr = ArithDecimal.parseToDecimal(DataCastUtil.stringToDouble(etPrice.getText().toString()), unit);
                zhisunPrice = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(num, ArithDecimal.sub(orderPriceCurr, orderPriceZhiSun))), 2);// 止损（亏）
                zhiyingPrice = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(num, ArithDecimal.sub(orderPriceCurr, orderPriceZhiYing))), 2);// 止盈（赚）
            } else {// 买
                orderPriceCurr = ArithDecimal.parseToDecimal(DataCastUtil.stringToDouble(etPrice.getText().toString()), unit);
                zhisunPrice = ArithDecimal.round(-ArithDecimal.mul(dotValue, ArithDecimal.mul(num, ArithDecimal.sub(orderPriceCurr, orderPriceZhiSun))), 2);// 止损（亏）
                zhiyingPrice = ArithDecimal.round(-ArithDecimal.mul(dotValue, ArithDecimal.mul(num, ArithDecimal.sub(orderPriceCurr, orderPriceZhiYing))), 2);// 止盈（赚）
            }

            String zhisunStr = "" + zhisunPrice;
            String zhiyingStr = "" + zhiyingPrice;

            // Positive results are red, negative results green, zero black.
            if (zhisunPrice > 0) {
                yingsunZhiSunMoneyTextView.setTextColor(Constant.MARKET_PRICE_RED);
            } else if (zhisunPrice < 0) {
                yingsunZhiSunMoneyTextView.setTextColor(Constant.MARKET_PRICE_GREEN);
            } else {
                yingsunZhiSunMoneyTextView.setTextColor(Constant.MARKET_PRICE_BLACK);
            }

            if (zhiyingPrice > 0) {
                yingsunZhiYingMoneyTextView.setTextColor(Constant.MARKET_PRICE_RED);
            } else if (zhiyingPrice < 0) {
                yingsunZhiYingMoneyTextView.setTextColor(Constant.MARKET_PRICE_GREEN);
            } else {
                yingsunZhiYingMoneyTextView.setTextColor(Constant.MARKET_PRICE_BLACK);
            }

            // Strings longer than 10 characters shrink to 12 sp. "-123456.78" has 10 characters
            // and stays at 14; "-1234567.89" has 11 and shrinks.
            if (zhisunStr.length() > 10) {
                yingsunZhiSunMoneyTextView.setTextSize(12);
            } else {
                yingsunZhiSunMoneyTextView.setTextSize(14);
            }
            if (zhiyingStr.length() > 10) {
                yingsunZhiYingMoneyTextView.setTextSize(12);
            } else {
                yingsunZhiYingMoneyTextView.setTextSize(14);
            }

            if (yingsunZhiSunMoneyTextView != null) {
                yingsunZhiSunMoneyTextView.setText(zhisunStr);
            }

            if (yingsunZhiYingMoneyTextView != null) {
                yingsunZhiYingMoneyTextView.setText(zhiyingStr);
            }

            // A leg with no price shows an empty label instead of a computed figure.
            if (CommonUtils.isEmpty(zhisunPriceStr)) {
                yingsunZhiSunMoneyTextView.setText("");
            }
            if (CommonUtils.isEmpty(zhiyingPriceStr)) {
                yingsunZhiYingMoneyTextView.setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_btn_confirm:// 确认
                setZhiyingsunData();
                zhisunPopup.dismiss();
                break;
            case R.id.dialog_btn_cancel:// 取消
                zhisunPopup.dismiss();
                break;
            case R.id.dialog_text_traderordertype:// 委托方式
                // Toggles between type 1 and type 2. Type 1 enables both dot boxes and sets them
                // to "0"; type 2 disables and empties them. Money is then recomputed.
                if (yingsunOrderType == 1) {
                    yingsunOrderType = 2;
                    yingsunOrderTypeTextView.setText(getString(R.string.orderpage_shijia));
                    yingsunZhiSunDotEditText.setEnabled(false);
                    yingsunZhiYingDotEditText.setEnabled(false);
                    yingsunZhiSunDotEditText.setText(null);
                    yingsunZhiYingDotEditText.setText(null);
                } else {
                    yingsunOrderType = 1;
                    yingsunOrderTypeTextView.setText(getString(R.string.orderpage_xianjia));
                    yingsunZhiSunDotEditText.setEnabled(true);
                    yingsunZhiYingDotEditText.setEnabled(true);
                    yingsunZhiSunDotEditText.setText("0");
                    yingsunZhiYingDotEditText.setText("0");
                }
                calculateYingSun();
                break;
            case R.id.dialog_text_tradervalidity:// 有效期
                // The validity text toggles between 0 and 1. The two rows below set a fixed value
                // instead: the close row sets 1 and the open row sets 0.
                if (yingsunValidData == 0) {// 当日
                    yingsunValidData = 1;
                    yingsunValidityTextView.setText(getString(R.string.orderpage_tradorder_validtime_forever));
                } else {// 永久
                    yingsunValidData = 0;
                    yingsunValidityTextView.setText(getString(R.string.orderpage_tradorder_validtime_today));
                }
                break;
            case R.id.dialog_text_tradervalidity_close_rl:// 永久
                if (yingsunValidData == 0) {// 当日
                    yingsunValidData = 1;
                    customDialog.setRightHighLight();
                }
                break;
            case R.id.dialog_text_tradervalidity_open_rl:// 当日
                if (yingsunValidData == 1) {// 永久
                    yingsunValidData = 0;
                    customDialog.setLeftHighLight();
                }
                break;
        }

        // Any click in the dialog also closes the keypad.
        if (keyContentPopupWindow.isShowing()) {
            keyContentPopupWindow.dismiss();
        }
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Reacts only to ACTION_DOWN. Every path returns false, so the EditText still receives the
        // touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.dialog_edit_text_yingsun_num:// 手数
                    resetYingsunEdit();
                    yingsunNumEditText.setSelected(true);
                    if (keyContentPopupWindow == null) {
                        return false;
                    }
                    if (contractInfo == null) {
                        ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }
                    // The count box is emptied before the keypad opens. On each key, a value above
                    // the main count is capped: with etCount 3, typing 5 toasts and sets "3".
                    yingsunNumEditText.setText("");
                    calculateYingSun();
                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_shoushu), yingsunNumEditText, null, rootView, new KeyContentPopupWindow.KeyValueChangeListen() {
                        @Override
                        public void valuechange() {
                            String yingsunStr = yingsunNumEditText.getText().toString().trim();
                            int num = DataCastUtil.stringToInt(etCount.getText().toString());
                            if (!CommonUtils.isEmpty(yingsunStr) && Integer.parseInt(yingsunStr) > num) {
                                ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check25) + num);
                                yingsunNumEditText.setText(num + "");
                            }
                            calculateYingSun();
                        }
                    });
                    break;
                case R.id.dialog_edit_text_zhisun_price:// 止损价格
                    resetYingsunEdit();
                    yingsunZhiSunPriceEditText.setSelected(true);
                    if (keyContentPopupWindow == null) {
                        return false;
                    }
                    // An empty price box is first seeded with mc.currPrice. The keypad uses the
                    // contract's tick settings for price steps.
                    if (mc != null && CommonUtils.isEmpty(yingsunZhiSunPriceEditText.getText().toString().trim())) {
                        yingsunZhiSunPriceEditText.setText(mc.currPrice);
                    }
                    if (contractInfo == null) {
                        ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }
                    calculateYingSun();
                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text1), contractInfo.getFUpperTick(), contractInfo.getFDotNum(), contractInfo.getFLowerTick(), yingsunZhiSunPriceEditText, rootView, contractInfo.getFTickPrice(), contractInfo.getFUpperTick2(), false,
                            new KeyContentPopupWindow.KeyValueChangeListen() {
                                @Override
                                public void valuechange() {
                                    String yingsunStr = yingsunZhiSunPriceEditText.getText().toString().trim();
                                    String curr = mc != null ? mc.currPrice : "";
                                    if (!CommonUtils.isEmpty(yingsunStr) && !yingsunStr.equals("-") && !CommonUtils.isEmpty(curr)) {
                                        double yingsun = DataCastUtil.stringToDouble(yingsunStr);
                                        double c = DataCastUtil.stringToDouble(curr);
                                        // When the typed value's magnitude exceeds ten times the
                                        // current price, its last character is removed. With
                                        // current 50, typing 501 reverts to "50".
                                        if (c != 0 && Math.abs(yingsun) > c * 10) {
                                            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check26));
                                            yingsunZhiSunPriceEditText.setText(yingsunStr.substring(0, yingsunStr.length() - 1));
                                        }
                                    }
                                    calculateYingSun();
                                }
                            }
                    );
                    break;
                case R.id.dialog_edit_text_zhisun_dot:
                    resetYingsunEdit();
                    yingsunZhiSunDotEditText.setSelected(true);
                    if (keyContentPopupWindow == null) {
                        return false;
                    }
                    if (contractInfo == null) {
                        ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }
                    // The dot box is emptied first. Input longer than six characters loses its
                    // last character.
                    yingsunZhiSunDotEditText.setText("");
                    calculateYingSun();
                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text2), yingsunZhiSunDotEditText, rootView, true,
                            new KeyContentPopupWindow.KeyValueChangeListen() {
                                @Override
                                public void valuechange() {
                                    String jumpStr = yingsunZhiSunDotEditText.getText().toString().trim();
                                    if (jumpStr.length() > 6) {
                                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check27));
                                        yingsunZhiSunDotEditText.setText(jumpStr.substring(0, jumpStr.length() - 1));
                                    }
                                    calculateYingSun();
                                }
                            }
                    );
                    break;
                // Same rules as the zhisun price box: seed from mc.currPrice, use tick-aware
                // keypad, and apply the ten-times cap.
                case R.id.dialog_edit_text_zhiying_price:// 止盈价格
                    resetYingsunEdit();
                    yingsunZhiYingPriceEditText.setSelected(true);
                    if (keyContentPopupWindow == null) {
                        return false;
                    }
                    if (mc != null && CommonUtils.isEmpty(yingsunZhiYingPriceEditText.getText().toString().trim())) {
                        yingsunZhiYingPriceEditText.setText(mc.currPrice);
                    }
                    if (contractInfo == null) {
                        ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }
                    calculateYingSun();
                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text3), contractInfo.getFUpperTick(), contractInfo.getFDotNum(), contractInfo.getFLowerTick(), yingsunZhiYingPriceEditText, rootView, contractInfo.getFTickPrice(), contractInfo.getFUpperTick2(), false,
                            new KeyContentPopupWindow.KeyValueChangeListen() {
                                @Override
                                public void valuechange() {
                                    String yingsunStr = yingsunZhiYingPriceEditText.getText().toString().trim();
                                    String curr = mc != null ? mc.currPrice : "";
                                    if (!CommonUtils.isEmpty(yingsunStr) && !yingsunStr.equals("-") && !CommonUtils.isEmpty(curr)) {
                                        double yingsun = DataCastUtil.stringToDouble(yingsunStr);
                                        double c = DataCastUtil.stringToDouble(curr);
                                        if (c != 0 && Math.abs(yingsun) > c * 10) {
                                            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check26));
                                            yingsunZhiYingPriceEditText.setText(yingsunStr.substring(0, yingsunStr.length() - 1));
                                        }
                                    }
                                    calculateYingSun();
                                }
                            }
                    );
                    break;
                // Same rules as the zhisun dot box, including the six-character limit.
                case R.id.dialog_edit_text_zhiying_dot:
                    resetYingsunEdit();
                    yingsunZhiYingDotEditText.setSelected(true);
                    if (keyContentPopupWindow == null) {
                        return false;
                    }
                    if (contractInfo == null) {
                        ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }
                    yingsunZhiYingDotEditText.setText("");
                    calculateYingSun();
                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text4), yingsunZhiYingDotEditText, rootView, true,
                            new KeyContentPopupWindow.KeyValueChangeListen() {
                                @Override
                                public void valuechange() {
                                    String jumpStr = yingsunZhiYingDotEditText.getText().toString().trim();
                                    if (jumpStr.length() > 6) {
                                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check27));
                                        yingsunZhiYingDotEditText.setText(jumpStr.substring(0, jumpStr.length() - 1));
                                    }
                                    calculateYingSun();
                                }
                            }
                    );
                    break;
                default:
                    // A touch on any other view clears the highlights and closes the keypad.
                    resetYingsunEdit();
                    if (keyContentPopupWindow != null)
                        keyContentPopupWindow.dismiss();
                    break;
            }
        }

        return false;
    }

    /**
     * Only one bracket box is highlighted at a time. Each keypad case calls this before selecting
     * its own box.
     */
    private void resetYingsunEdit() {
        yingsunZhiSunPriceEditText.setSelected(false);
        yingsunZhiSunDotEditText.setSelected(false);
        yingsunZhiYingPriceEditText.setSelected(false);
        yingsunZhiYingDotEditText.setSelected(false);
        yingsunNumEditText.setSelected(false);
    }

    // 止盈止损确认
    private void setZhiyingsunData() {
        // Checks run in this order: count present, not exactly "0", not above the main count, at
        // least one leg ticked, prices for ticked legs, and dots for ticked legs when the type is
        // 1.
        String numStr = yingsunNumEditText.getText().toString().trim();
        String zhisunPriceStr = yingsunZhiSunPriceEditText.getText().toString().trim();
        String zhisunJumpStr = yingsunZhiSunDotEditText.getText().toString().trim();
        String zhiyingPriceStr = yingsunZhiYingPriceEditText.getText().toString().trim();
        String zhiyingJumpStr = yingsunZhiYingDotEditText.getText().toString().trim();
        int num = DataCastUtil.stringToInt(etCount.getText().toString());//手数

        //--------  非空判断  --------
        if (CommonUtils.isEmpty(numStr)) {//手数
            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check3));
            return;
        }
        // Only the literal "0" is caught here. Integer.parseInt below expects digits only.
        if (numStr.compareTo("0") == 0) {//手数为0
            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check4));
            return;
        }
        if (Integer.parseInt(numStr) > num) {//手数不能大于原单手数
            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check5) + num);
            return;
        }
        if (!cbZhisunTrigger.isChecked() && !cbZhiyingTrigger.isChecked()) {//止盈止损二者必须录入一个
            ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check6));
            return;
        }
        if (cbZhisunTrigger.isChecked() && CommonUtils.isEmpty(zhisunPriceStr)) {//止损价
            ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check7));
            return;
        }
        if (cbZhiyingTrigger.isChecked() && CommonUtils.isEmpty(zhiyingPriceStr)) {//止盈价
            ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check8));
            return;
        }
        if (yingsunOrderType == 1) {// 限价
            if (cbZhisunTrigger.isChecked() && CommonUtils.isEmpty(zhisunJumpStr)) {//止损跳
                ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check9));
                return;
            }
            if (cbZhiyingTrigger.isChecked() && CommonUtils.isEmpty(zhiyingJumpStr)) {//止盈跳
                ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check10));
                return;
            }
        }

        // Here dotValue is lowerTick / 10^dotNum, not the dotValue used in calculateYingSun. For
        // example, lower tick 25 with 2 decimals gives 0.25. A zero result means the tick data is
        // unusable, so the method stops.
        double dotValue = ArithDecimal.div(contractInfo.getFLowerTick(), Math.pow(10, contractInfo.getFDotNum()));//最小跳()
        if(dotValue == 0){
            ToastUtil.showShort(getString(R.string.orderpage_uppertick_errow));
            return;
        }
        // Each tick size keeps its whole part and divides its fraction by dotValue. For example,
        // 0.5 with dotValue 0.25 becomes 0 + 2 = 2.
        double upperTick = ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(contractInfo.getFUpperTick(),Math.floor(contractInfo.getFUpperTick())),dotValue),Math.floor(contractInfo.getFUpperTick()));
        double upperTick2 = ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(contractInfo.getFUpperTick2(),Math.floor(contractInfo.getFUpperTick2())),dotValue),Math.floor(contractInfo.getFUpperTick2()));
        double tickPrice = contractInfo.getFTickPrice();

        //--------  校验止损价格位数、止盈价格位数  --------
        if (cbZhisunTrigger.isChecked()) {//止损价
            try {
                double zhisunP = DataCastUtil.stringToDouble(zhisunPriceStr);
                double zhisunU;
                // 价格低于分段价位时按第二档最小变动价位校验，否则按第一档
                if(tickPrice > 0 && upperTick2 > 0 && zhisunP < tickPrice) {
                    zhisunU = upperTick2;
                }else{
                    zhisunU = upperTick;
                }
                double zhisunValue = ArithDecimal.add(ArithDecimal.div((ArithDecimal.sub(zhisunP,(int)zhisunP)) , dotValue), (int)zhisunP);
                zhisunValue = ArithDecimal.div(zhisunValue,zhisunU);
                if(ArithDecimal.sub((zhisunValue),Math.floor(zhisunValue)) != 0){
                    //止损价格不符合最小变动价位
                    ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check12));
                    return;
                }
            } catch (Exception e) {
                // Any exception thrown during the check toasts and stops.
                ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check13));
                return;
            }
        }

        // Same tick check as the zhisun leg, with its own messages.
        if (cbZhiyingTrigger.isChecked()) {//止盈价
            try {
                double zhiyingP = DataCastUtil.stringToDouble(zhiyingPriceStr);
                double zhiyingU;
                // 价格低于分段价位时按第二档最小变动价位校验，否则按第一档
                if(tickPrice > 0 && upperTick2 > 0 && zhiyingP < tickPrice) {
                    zhiyingU = upperTick2;
                }else{
                    zhiyingU = upperTick;
                }
                double zhiyingValue = ArithDecimal.add(ArithDecimal.div((ArithDecimal.sub(zhiyingP,(int)zhiyingP)) , dotValue), (int)zhiyingP);
                zhiyingValue = ArithDecimal.div(zhiyingValue,zhiyingU);
                if(ArithDecimal.sub((zhiyingValue),Math.floor(zhiyingValue)) != 0){
                    //止盈价格不符合最小变动价位
                    ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check15));
                    return;
                }
            } catch (Exception e) {
                ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check16));
                return;
            }
        }

        //数据精度处理 切割不用的字符串(*.00) , 例:0.00 ----->0
        int digitNum = -1;
        // Decimal digits come from Global.tickLengthhashMap under the plain exchange + contract
        // key, or -1 when absent. The result sets the format pattern for the prices shown in the
        // summary and stored.
        String keyStr = contractInfo.getExchangeNo()+contractInfo.getContractNo();
        if(Global.tickLengthhashMap.get(keyStr) != null){
            digitNum = Global.tickLengthhashMap.get(keyStr);
        }
        String patternStr = CommonUtils.dataFormatPattern(digitNum,1);

        // 计算下止盈止损价
        double orderPriceZhiSun;// 止损价格
        double orderPriceZhiYing;// 止盈价格
        String zhisunStr;
        String zhiyingStr;
        String directionStr;
        String compareStrA;
        String compareStrB;
        // For a buy, the bracket closes with a sale. For type 1, each order price is the leg price
        // minus dots × FUpperTick, converted through dotValue and back. Market type leaves both at
        // 0.
        if (orderBuysale == 0) {// 买
            directionStr = getString(R.string.orderpage_sale);
            double zhisunPrice = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhisunPriceStr) ? "0" : zhisunPriceStr);// 止损价格
            double zhiyingPrice = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiyingPriceStr) ? "0" : zhiyingPriceStr);// 止盈价格
            double buy = contractInfo.getFUpperTick();

            if (yingsunOrderType == 1) {// 限价
                double zhisunJump = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhisunJumpStr) ? "0" : zhisunJumpStr);// 止损跳
                double zhiyingJump = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiyingJumpStr) ? "0" : zhiyingJumpStr);// 止盈跳

                // 止损价格 - 止损跳*最小变动价位
                orderPriceZhiSun = ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(zhisunPrice, dotValue) - ArithDecimal.mul(zhisunJump, buy), dotValue);// 止损跳价格

                // 止盈价格 - 止盈跳*最小变动价位
                orderPriceZhiYing = ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(zhiyingPrice, dotValue) - ArithDecimal.mul(zhiyingJump, buy), dotValue);// 止盈跳价格
            } else {
                orderPriceZhiSun = 0;
                orderPriceZhiYing = 0;
            }

            // The shown current price must lie strictly between the legs for a buy: a zhisun at or
            // above it, or a zhiying at or below it, is refused. The check is skipped when the
            // label is empty.
            zhisunStr = yingsunPriceTextView.getText().toString().trim();
            if(!CommonUtils.isEmpty(zhisunStr)) {
                double curr_price = DataCastUtil.stringToDouble(zhisunStr);
                if(cbZhisunTrigger.isChecked() && curr_price <= zhisunPrice){
                    //最新价小于等于止损价不可下单
                    ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check19));
                    return;
                }
                if(cbZhiyingTrigger.isChecked() && curr_price >= zhiyingPrice){
                    //最新价大于等于止盈价不可下单
                    ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check20));
                    return;
                }
            }
            // These comparison strings appear only in the summary text.
            compareStrA = "<=";//止损触发比较符
            compareStrB = ">=";//止盈触发比较符
        } else {// 卖
            // The sale branch mirrors the buy branch. The closing direction is buy, dots are
            // added, and the price tests and comparison strings are reversed.
            directionStr = getString(R.string.orderpage_buy);
            double zhisunPrice = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhisunPriceStr) ? "0" : zhisunPriceStr);// 止损价格
            double zhiyingPrice = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiyingPriceStr) ? "0" : zhiyingPriceStr);// 止盈价格

            double buy = contractInfo.getFUpperTick();

            if (yingsunOrderType == 1) {// 限价
                double zhisunJump = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhisunJumpStr) ? "0" : zhisunJumpStr);// 止损跳
                double zhiyingJump = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiyingJumpStr) ? "0" : zhiyingJumpStr);// 止盈跳

                // 止损价格 + 止损跳*最小变动价位
                orderPriceZhiSun = ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(zhisunPrice, dotValue) + ArithDecimal.mul(zhisunJump, buy), dotValue);// 止损跳价格

                // 止盈价格 + 止盈跳*最小变动价位
                orderPriceZhiYing = ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(zhiyingPrice, dotValue) + ArithDecimal.mul(zhiyingJump, buy), dotValue);// 止盈跳价格
            } else {
                orderPriceZhiSun = 0;
                orderPriceZhiYing = 0;
            }

            zhisunStr = yingsunPriceTextView.getText().toString().trim();
            if(!CommonUtils.isEmpty(zhisunStr)) {
                double curr_price = DataCastUtil.stringToDouble(zhisunStr);
                if(cbZhisunTrigger.isChecked() && curr_price >= zhisunPrice){
                    //最新价大于等于止损价不可下单
                    ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check21));
                    return;
                }
                if(cbZhiyingTrigger.isChecked() && curr_price <= zhiyingPrice){
                    //最新价小于等于止盈价不可下单
                    ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check22));
                    return;
                }
            }
            compareStrA = ">=";//止损触发比较符
            compareStrB = "<=";//止盈触发比较符
        }

        //--------  校验品种是否支持该委托方式  --------
        String comdyNo = AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
        if (comdyNo == null) {
            comdyNo = AccessDbManager.create(OptionsDao.class).getOptionsCommodityNo(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
        }

        if (!OrderTypeCheck.checkIsSupportOrderType(contractInfo.getExchangeNo(), comdyNo == null ? contractInfo.getContractNo() : comdyNo, yingsunOrderType, 1, false, false)) {
            ToastUtil.showLong(getString(R.string.orderpage_notsupport_ordertype));
            return;
        }

        //日志打印测试
        LogUtils.e("dev-----CloudOrderPriceFragment-----orderPriceZhiSun = "+orderPriceZhiSun+" ----------orderPriceZhiYing = "+orderPriceZhiYing);
        // Formatted order prices that are null or longer than 12 characters are rejected.
        zhisunStr = CommonUtils.dataFormat(patternStr,""+orderPriceZhiSun);
        zhiyingStr = CommonUtils.dataFormat(patternStr,""+orderPriceZhiYing);
        LogUtils.e("dev-----CloudOrderPriceFragment-----stopLossOrderPrice = "+zhisunStr+" ----------stopProfitOrderPrice = "+zhiyingStr);
        if(zhisunStr == null || zhisunStr.length() > 12) {
            ToastUtil.showShort(getString(R.string.loss_order_price_abnormal));
            return;
        }
        if(zhiyingStr == null || zhiyingStr.length() > 12) {
            ToastUtil.showShort(getString(R.string.surplus_order_price_abnormal));
            return;
        }
        // buySale stores the main direction + 1. Fields of an unticked leg are blanked so only
        // ticked legs are carried.
        yingsunInfo = new ConditionResponseInfo();
        yingsunInfo.buySale = (orderBuysale + 1) + "";// 买/卖 1:买 2:卖
        yingsunInfo.contractNo = contractInfo.getContractNo();
        yingsunInfo.exchangeNo = contractInfo.getExchangeNo();
        yingsunInfo.orderQuantity = numStr;// 手数
        yingsunInfo.stopLossDot = zhisunJumpStr;// 止损跳
        yingsunInfo.stopLossPrice = zhisunPriceStr;// 止损价格
        yingsunInfo.stopProfitDot = zhiyingJumpStr;// 止赢跳
        yingsunInfo.stopProfitPrice = zhiyingPriceStr;//止盈触发价
        yingsunInfo.stopLossOrderPrice = zhisunStr;// 止损委托价
        yingsunInfo.stopProfitOrderPrice = zhiyingStr;// 止盈委托价
        if(!cbZhisunTrigger.isChecked()) {
            yingsunInfo.stopLossDot = "";// 止损跳
            yingsunInfo.stopLossPrice = "";// 止损价格
            yingsunInfo.stopLossOrderPrice = "";// 止损委托价
        }
        if(!cbZhiyingTrigger.isChecked()) {
            yingsunInfo.stopProfitDot = "";// 止赢跳
            yingsunInfo.stopProfitPrice = "";//止盈触发价
            yingsunInfo.stopProfitOrderPrice = "";// 止盈委托价
        }
        yingsunInfo.orderType = yingsunOrderType + "";// 委托方式:1-限价，2-市价

        yingsunInfo.isPermanent = yingsunValidData + "";// 是否永久有效 0当日 1永久
        String yingsunValidStr;
        // A value other than 0 or 1 is labelled "IOC".
        if (yingsunValidData == 0) {
            yingsunValidStr = getString(R.string.orderpage_tradorder_validtime_today);
        } else if (yingsunValidData == 1) {
            yingsunValidStr = getString(R.string.orderpage_tradorder_validtime_forever);
        } else {
            yingsunValidStr = "IOC";
        }

        // 委托
        StringBuffer buffer = new StringBuffer();

        // 止损
        if (cbZhisunTrigger.isChecked()) {
            buffer.append(getString(R.string.orderpage_zhiyingsun_dialog_show1) + "\n");
            buffer.append("\t\t" + getString(R.string.orderpage_zhiyingsun_dialog_show2) +compareStrA+ zhisunPriceStr + getString(R.string.orderpage_zhiyingsun_dialog_show3) + "\n");//触发价
            if (yingsunOrderType == 1) {// 限价
                buffer.append("\t\t" + Constants.getOrderTypeByCode(getActivity(), yingsunOrderType + "") + CommonUtils.dataFormat(patternStr,""+orderPriceZhiSun) + " " +directionStr+ numStr + getString(R.string.orderpage_zhiyingsun_dialog_show4) + contractInfo.getContractNo() + "," + yingsunValidStr + "\n");
            } else {
                buffer.append("\t\t" + Constants.getOrderTypeByCode(getActivity(), yingsunOrderType + "") +directionStr+ numStr + getString(R.string.orderpage_zhiyingsun_dialog_show4) + contractInfo.getContractNo() + "," + yingsunValidStr + "\n");
            }
            buffer.append("\t\t" + getString(R.string.orderpage_zhiyingsun_dialog_show5) + "\n\n");
        }

        // 止盈
        if (cbZhiyingTrigger.isChecked()) {
            buffer.append(getString(R.string.orderpage_zhiyingsun_dialog_show6) + "\n");
            buffer.append("\t\t" + getString(R.string.orderpage_zhiyingsun_dialog_show2) +compareStrB+ zhiyingPriceStr + getString(R.string.orderpage_zhiyingsun_dialog_show3) + "\n");//触发价
            if (yingsunOrderType == 1) {// 限价
                buffer.append("\t\t" + Constants.getOrderTypeByCode(getActivity(), yingsunOrderType + "") + CommonUtils.dataFormat(patternStr,""+orderPriceZhiYing) + " " +directionStr+ numStr + getString(R.string.orderpage_zhiyingsun_dialog_show4) + contractInfo.getContractNo() + "," + yingsunValidStr + "\n");
            } else {
                buffer.append("\t\t" + Constants.getOrderTypeByCode(getActivity(), yingsunOrderType + "")+directionStr+ numStr + getString(R.string.orderpage_zhiyingsun_dialog_show4) + contractInfo.getContractNo() + "," + yingsunValidStr + "\n");
            }
            buffer.append("\t\t" + getString(R.string.orderpage_zhiyingsun_dialog_show5) + "\n\n");
        }

        // 备注
        buffer.append(getString(R.string.orderpage_zhiyingsun_dialog_show7) + yingsunValidStr + "\n\n");
        buffer.append(getString(R.string.orderpage_zhiyingsun_dialog_show8));

        AccessDialog.getInstance()
                .build(getActivity())
                .title(getString(R.string.dialog_title_zhiyingsun_set))
                .message(buffer.toString())
                .setCancelBtnListener(() -> {
                    yingsunInfo = null;
                    ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check30));
                })
                .setConfirmBtnListener(()-> addZhiyingsunData())
                .show();
    }

    /**
     * 添加止盈止损条件单
     */
    private void addZhiyingsunData() {
        // A missing or disconnected trader feed discards the bracket. Nothing is sent here;
        // afterClickAdd carries yingsunInfo later.
        if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
            ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
            yingsunInfo = null;
            return;
        }
        if (yingsunInfo != null) {
            // Edit mode keeps the edited bracket's yingsunNo and localNo. A new bracket gets "YSM"
            // + counter + 1; with the counter at 7, that gives "YSM8".
            if (pageType == 1) {
                yingsunInfo.yingsunNo = modifyInfo.yingsunNo;
                yingsunInfo.localNo = modifyInfo.localNo;
            } else {
                yingsunLocalNo = TradeUtil.getZhiYingSunLocalNo() + 1;
                yingsunInfo.localNo = "YSM" + yingsunLocalNo;
                yingsunInfo.yingsunNo = "";
            }
            yingsunInfo.status = "0";
            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check31));
        } else {
            ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check24));
        }
    }

    private void setModifyDefaultData() {
        // The contract is looked up by exchange + contract number, first in futures, then in
        // options. Search is locked so the edited order's contract cannot change.
        modifyInfo = ((CloudOrderAddActivity) getActivity()).getModifyInfo();
        contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(modifyInfo.exchangeNo + modifyInfo.contractNo);
        if (contractInfo == null) {
            contractInfo = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(modifyInfo.exchangeNo + modifyInfo.contractNo);
        }
        tvAdd.setText(getString(R.string.orderpage_zhiyingsun_dialog_show11));
        etInfo.setEnabled(false);
        etInfo.setFocusable(false);
        mIvSearch.setClickable(false);
        // Subscribes to the contract before the selectors are restored from the stored codes.
        afterGetContractInfo();
        // Stored codes are 1-based, and each one maps to selection index code − 1. Unknown codes
        // leave the label and the selection index unchanged.
        switch (DataCastUtil.stringToInt(modifyInfo.tjTriggerMethod)) {
            case 1:
                conditionPriceSelect = 0;
                tvConditionPriceselect.setText(prices[0]);
                break;
            case 2:
                conditionPriceSelect = 1;
                tvConditionPriceselect.setText(prices[1]);
                break;
            case 3:
                conditionPriceSelect = 2;
                tvConditionPriceselect.setText(prices[2]);
                break;
        }
        // Comparison, direction and price type codes 1 and 2 map to index 0 and 1. Price type also
        // sets whether etPrice is enabled.
        switch (DataCastUtil.stringToInt(modifyInfo.tjTriggerCompare)) {
            case 1:
                conditionInequation = 0;
                tvConditionInequation.setText(equations[0]);
                break;
            case 2:
                conditionInequation = 1;
                tvConditionInequation.setText(equations[1]);
                break;
        }
        switch (DataCastUtil.stringToInt(modifyInfo.tjOrderDirect)) {
            case 1:
                orderBuysale = 0;
                tvOrderBuysale.setText(orderBuys[0]);
                break;
            case 2:
                orderBuysale = 1;
                tvOrderBuysale.setText(orderBuys[1]);
                break;
        }
        switch (DataCastUtil.stringToInt(modifyInfo.tjOrderType)) {
            case 1:
                orderPricetype = 0;
                etPrice.setEnabled(true);
                tvOrderPriceType.setText(priceTypes[0]);
                break;
            case 2:
                orderPricetype = 1;
                etPrice.setEnabled(false);
                tvOrderPriceType.setText(priceTypes[1]);
                break;
        }
        etCount.setText(modifyInfo.tjOrderQuentity);
        // Validity codes 4, 1 and 2 select the matching button. Other codes keep the default
        // "today" selection from initView.
        switch (DataCastUtil.stringToInt(modifyInfo.tjOrderValidate)) {
            case 4:
                resetValidSelect();
                tvValidIoc.setSelected(true);
                validType = 4;
                break;
            case 1:
                resetValidSelect();
                tvValidToday.setSelected(true);
                validType = 1;
                break;
            case 2:
                resetValidSelect();
                tvValidForever.setSelected(true);
                validType = 2;
                break;
        }

        // A non-empty localNo means the edited order has a bracket, so the switcher is turned on
        // and the bracket is copied with status "0".
        if (!CommonUtils.isEmpty(modifyInfo.localNo)) {// 止盈止损存在，加到界面
            accessSwitcher.setDefaultSelectedItem(0);
            orderZhisun = 1;
            tvZhisunSet.setVisibility(View.VISIBLE);
            yingsunInfo = new ConditionResponseInfo();
            yingsunInfo.yingsunNo = modifyInfo.yingsunNo;
            yingsunInfo.buySale = modifyInfo.buySale;
            yingsunInfo.contractNo = modifyInfo.contractNo;
            yingsunInfo.exchangeNo = modifyInfo.exchangeNo;
            yingsunInfo.orderQuantity = modifyInfo.orderQuantity;
            yingsunInfo.stopLossDot = modifyInfo.stopLossDot;
            yingsunInfo.stopLossPrice = modifyInfo.stopLossPrice;
            yingsunInfo.stopProfitDot = modifyInfo.stopProfitDot;
            yingsunInfo.stopProfitPrice = modifyInfo.stopProfitPrice;
            yingsunInfo.orderType = modifyInfo.orderType;
            yingsunInfo.stopLossOrderPrice = modifyInfo.stopLossOrderPrice;
            yingsunInfo.stopProfitOrderPrice = modifyInfo.stopProfitOrderPrice;
            yingsunInfo.isPermanent = modifyInfo.isPermanent;
            yingsunInfo.localNo = modifyInfo.localNo;
            yingsunInfo.status = "0";
        }

        // Runs 500 ms later on this thread's looper. It clears both auto-fill flags first, so
        // later ticks in setPrice do not replace the restored prices. Until then, ticks may still
        // fill the boxes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isEtTriggleCanChange = false;
                isEtPriceCanChange = false;
                // A dot count of -1 from the lookup falls back to 4 decimal places for formatting.
                int dotNum = AccessDbManager.create(FuturesDao.class).getDotNumByKey(modifyInfo.exchangeNo + modifyInfo.contractNo);
                if (dotNum == -1) {
                    dotNum = 4;
                }
                etTriggerprice.setText(ArithDecimal.formatDouNum(modifyInfo.tjTriggerPrice, dotNum));
                // The saved order price is restored only for order type "1". Otherwise the box
                // stays empty.
                etPrice.setText(modifyInfo.tjOrderType.equals("1") ? ArithDecimal.formatDouNum(modifyInfo.tjOrderPrice, dotNum) : null);
            }
        }, 500);
    }

    // ---------------- end 止盈止损方法 ----------------

    @Override
    public void priceTypeClicked(int pricetype) {

    }

    /**
     * Cached tick data per contract, filled by calculateYingSun. unit stays 0 when the lookup
     * failed.
     */
    private class ProductDot {
        double dotValue = 0;// 最小变动价位 / 分子
        double lowerTick = 0;
        double upperTick = 0;
        int dotNum = 0;
        double unit = 0;// 分母
    }

    /**
     * Hiding the fragment also closes the search popup and leaves search mode.
     */
    @Override
    public void onHide() {
        super.onHide();
        resetPop();
    }

    /**
     * 设置控件颜色
     */
    private void setViewsColor() {

    }

    /**
     * 获取可用手数，云成交无关
     */
    private int getCanUseHoldNum() {
        return -1;
    }
}
