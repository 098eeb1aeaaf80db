/*
 * Builds and sends a time-triggered condition order from a form. The user picks a contract by
 * search or by event, a trigger time, an optional price trigger, direction, price type, quantity
 * and validity, and the add button packs them into a ConditionResponseInfo for the trader feed.
 * Market ticks arrive through the Observer callback; they are throttled and passed to a
 * weak-referenced Handler, whose setPrice refreshes the price fields. An optional zhisun/zhiying
 * dialog is checked, kept in yingsunInfo and attached to the order only while the switcher's left
 * side is on. With pageType 1, the form edits the host activity's existing order.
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
import com.dalverix.android.common.businessmodel.beans.CardBean;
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
import com.dalverix.android.common.view.pickerview.builder.TimePickerBuilder;
import com.dalverix.android.common.view.pickerview.listener.CustomListener;
import com.dalverix.android.common.view.pickerview.listener.OnTimeSelectListener;
import com.dalverix.android.common.view.pickerview.view.TimePickerView;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The whole form state lives in fields. The selection indexes double as positions in the string
 * arrays loaded by viewListener and, plus one, as the codes sent. Numeric fields use
 * InputType.TYPE_NULL and are filled through KeyContentPopupWindow. The click and touch listener
 * methods implemented here serve the zhisun dialog's own views, not the main form, which gets
 * lambdas in bindView.
 */
public class CloudOrderTimeFragment extends BaseFragment implements KeyContentPopupWindow.PriceTypeClickListener, Observer, View.OnClickListener, View.OnTouchListener {
    /**
     * 0 builds a new order and saves the new local numbers after sending. 1 edits the order held
     * by CloudOrderAddActivity and reuses its tjLocalNo, tjSequence, localNo and yingsunNo.
     */
    private int pageType;
    private TextView tvCloudOrderTimeTime;
    private EditText etInfo;
    private View mIvSearch;
    private TextView tvCloudOrderTimeOperate;
    private TextView tvCloudOrderTimeOrder;
    private TextView tvCloudOrderTimeStoploss;
    private View rootView;
    private EditText etTime;
    private TextView tvTimePriceSelect;
    private RelativeLayout rlTimeInequation;
    private TextView tvTimeInequation;
    private String[] priceSelects;
    private String[] equations;
    private EditText etTriggerprice;
    private TextView tvTimeBuySale;
    private TextView tvTimePriceType;
    private EditText etPrice;
    private EditText etCount;
    private TextView tvValidToday;
    private TextView tvValidForever;
    private TextView tvValidIoc;
    private AccessSwitcher accessSwitcher;
    private TextView tvZhisunSet;
    private View mTvZhisunSet;
    private TextView tvCancel;
    private TextView tvAdd;
    private TextView tvSalePrice;
    /**
     * Index into priceSelects. 0 means time only: the trigger field is hidden and
     * tjTriggerCondition is "2". 1, 2 and 3 make setPrice seed the trigger with the last, buy or
     * sale price. The index is sent as tjTriggerMethod unchanged.
     */
    private int timePriceselect;
    /**
     * Index into equations, sent as tjTriggerCompare equal to index plus one, so index 1 goes out
     * as "2". It is only sent when timePriceselect is not 0.
     */
    private int timeInequation;
    /**
     * Index into orderSales, sent as tjOrderDirect equal to index plus one. It also sets the sign
     * of the dialog's money values and the direction of the price checks: index 0 compares zhisun
     * with "<=" and zhiying with ">=", and index 1 uses the reverse.
     */
    private int orderBuysale;
    private String[] orderSales;
    /**
     * Index 0 keeps etPrice enabled and required. Any other index disables etPrice, and setPrice
     * then clears it. Sent as tjOrderType equal to index plus one.
     */
    private int orderPricetype;
    private String[] priceTypes;
    private KeyContentPopupWindow keyContentPopupWindow;
    private CloudOrderShowMyChoosePop showMyChoosePop;
    private ArrayList<CardBean> cardItem = new ArrayList<>();
    private TimePickerView pvCustomTime;
    /**
     * Set to 1 while the switcher's left side is selected. Only then does afterClickAdd copy
     * yingsunInfo into the outgoing order.
     */
    private int orderZhisun;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" form of the picked time, written by getTime and sent as
     * tjTriggerTime. etTime itself shows only the HH:mm:ss part.
     */
    private String timeDate;
    private Date timeDate2;
    private View mEtTime;
    private View mEtPrice;
    private View mEtCount;
    private View mTvValidToday;
    private View mTvValidForever;
    private View mTvValidIoc;
    private View mTvCancel;
    private View mTvAdd;
    /**
     * Sent as tjOrderValidate. The three validity buttons set 1, 2 and 4, and setModifyDefaultData
     * restores only those same three codes.
     */
    private int validType = 1;
    /**
     * Latest quote for contractInfo. It is null when none was cached, after a contract change, or
     * when update finds the exchange needs a permission the user lacks. setPrice and the keypad
     * both handle null.
     */
    private MarketContract mc;
    private ContractInfo contractInfo;
    /**
     * This flag and the next let ticks refill the trigger and order price fields. Tapping a field
     * clears its flag, so later ticks stop overwriting what the user typed. A new contract or a
     * new selection sets the flags again.
     */
    private boolean isEtTriggleCanChange = true;
    private boolean isEtPriceCanChange = true;
    private LoginResponseInfo mResponseInfo;
    /**
     * Time of the last tick accepted by update; ticks arriving within 1000 ms of it are dropped.
     */
    private long systemCurrTime;
    /**
     * Counter behind a new order's "TJM" number. It is saved to preferences only after the order
     * has been handed to the trader feed.
     */
    private long conditionLocalNo;
    private MarketDataFeed marketDataFeed;
    private TraderDataFeed traderDataFeed;
    private PopupWindow zhisunPopup;
    private CustomYingSunDialog customDialog;
    /**
     * Zhisun/zhiying settings confirmed in the dialog or restored in edit mode; null means nothing
     * is attached. It is cleared on a contract change, on cancel, when the trader is not
     * connected, and after sending.
     */
    private ConditionResponseInfo yingsunInfo;
    /**
     * Counter behind the "YSM" number set in addZhiyingsunData, saved to preferences after a new
     * order is sent.
     */
    private long yingsunLocalNo;
    private EditText yingsunZhiSunPriceEditText;
    private EditText yingsunZhiSunDotEditText;
    private EditText yingsunZhiYingPriceEditText;
    private EditText yingsunZhiYingDotEditText;
    private EditText yingsunNumEditText;
    /**
     * 1 enables the dot fields and shifts the order prices by dots times tick. 2 disables and
     * clears the dot fields and leaves the order prices at 0. Sent as orderType.
     */
    private int yingsunOrderType;
    private RelativeLayout validateOpenRl;
    private RelativeLayout validateCloseRl;
    /**
     * 0 for today and 1 for permanent; sent as isPermanent and mirrored by the dialog's left or
     * right highlight.
     */
    private int yingsunValidData;
    /**
     * The order being edited, taken from CloudOrderAddActivity; it is only set, and only read,
     * when pageType is 1.
     */
    private ConditionResponseInfo modifyInfo;
    private AppCompatTextView yingsunContractTextView;
    private TextView yingsunBuySellTextView;
    private AppCompatTextView yingsunPriceTextView;
    private TextView yingsunValidityTextView;
    private TextView yingsunZhiSunMoneyTextView;
    private TextView yingsunZhiYingMoneyTextView;
    private TextView yingsunOrderTypeTextView;
    private CheckBox cbZhisunTrigger;
    private CheckBox cbZhiyingTrigger;
    private List<ContractInfo> myChooseList;

    TradeSearchPopup searchPopup;
    List<ContractInfo> searchPopList = new ArrayList<>();

    /**
     * True while the search field is active. afterTextChanged ignores edits while it is false, so
     * a setText made after picking a result does not start a new search.
     */
    private boolean isClickSearch = false;
    /**
     * Cache of the tick data that calculateYingSun reads from the database, keyed by contract
     * number, so each contract is queried at most once per fragment.
     */
    private HashMap<String, ProductDot> productDotsMap;

    /**
     * Stores pageType in the arguments. initView and isModify read it back, so the value survives
     * the fragment being recreated.
     */
    public static CloudOrderTimeFragment newInstance(int pageType) {

        CloudOrderTimeFragment fragment = new CloudOrderTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_cloud_order_time;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters. bindView must run before initView, which uses the views. viewListener
        // loads the string arrays that setModifyDefaultData indexes, so isModify must come after
        // it.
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

        // Reloads the contract list on every start, so edits made on other screens reach the list
        // popup if it was already created.
        myChooseList = AccessDbManager.create(MyChooseDao.class).getMyChooseContractInfoList("00", null);
        if (showMyChoosePop != null) {
            showMyChoosePop.updateData(myChooseList);
        }
    }

    /**
     * Wires the switcher, starts the market observer, creates the keypad popup and time picker,
     * and seeds etTime with the current time. It also creates productDotsMap and the tick handler
     * before any tick or dialog can use them.
     */
    private void initView() {
        accessSwitcher.setLeftText(getString(R.string.zhiyingsun_open));
        accessSwitcher.setRightText(getString(R.string.zhiyingsun_close));
        // Left side turns the zhisun option on and shows its set link; right side turns it off and
        // hides the link. afterClickAdd reads orderZhisun, not the switcher.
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
        accessSwitcher.setDefaultSelectedItem(1);
        pageType = getArguments().getInt("pageType");

        // TYPE_NULL keeps the system soft keyboard from taking input, so these fields are filled
        // only through KeyContentPopupWindow from onViewClicked.
        etTriggerprice.setInputType(InputType.TYPE_NULL);
        etPrice.setInputType(InputType.TYPE_NULL);
        etCount.setInputType(InputType.TYPE_NULL);

        tvZhisunSet.setVisibility(View.GONE);
        resetValidSelect();
        tvValidToday.setSelected(true);
        marketDataFeed = MarketDataFeedFactory.getInstances();
        // Registers for quote pushes; update is then called for every push, for any contract.
        // onDestroyView removes the registration again.
        marketDataFeed.addObserver(this);
        traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());

        keyContentPopupWindow = KeyContentPopupWindow.getInstances(getContext(), this);
        // getTime also stores the full timestamp in timeDate, so an order sent without opening the
        // picker still carries the creation time.
        etTime.setText(getTime(new Date()));
        initCustomTimePicker();

        productDotsMap = new HashMap<>();
        // Assigned to the inherited baseHandler, which update uses to move each accepted tick onto
        // the main thread.
        baseHandler = new MyHandler(this);

        if (Global.appUseUSLanguage){
            tvCloudOrderTimeOrder.setLines(1);
        }
    }

    private void isModify() {
        // Edit mode needs the host to be CloudOrderAddActivity, because setModifyDefaultData casts
        // to it to get the order.
        pageType = getArguments().getInt("pageType");
        if (pageType == 1) {
            if (getActivity() instanceof CloudOrderAddActivity) {
                setModifyDefaultData();
            }
        }
    }

    private void viewListener() {
        // Starts with index 0, so the inequation row and the trigger field stay hidden and empty
        // until a price-based trigger is chosen.
        priceSelects = getResources().getStringArray(R.array.cloudorder_price2);
        tvTimePriceSelect.setText(priceSelects[timePriceselect]);
        rlTimeInequation.setVisibility(View.INVISIBLE);
        etTriggerprice.setVisibility(View.INVISIBLE);
        etTriggerprice.setText(null);
        tvTimePriceSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup is built on every tap, so the highlighted row always matches the
                // current index.
                AccessPopupWindow pop = new AccessPopupWindow(getActivity());
                for(int i = 0;i<priceSelects.length;i++) {
                    int finalI = i;

                    pop.addData(createSelectItem(tvTimePriceSelect, priceSelects[i], i, timePriceselect, ()->{
                        // Selecting index 0 hides and clears the trigger. Any other index shows it
                        // and, with the flag set just before, lets setPrice seed it from the
                        // chosen quote. If mc is null, the trigger is cleared instead.
                        timePriceselect = finalI;
                        isEtTriggleCanChange = true;
                        if (finalI == 0) {
                            rlTimeInequation.setVisibility(View.INVISIBLE);
                            etTriggerprice.setVisibility(View.INVISIBLE);
                            etTriggerprice.setText(null);
                        } else {
                            rlTimeInequation.setVisibility(View.VISIBLE);
                            etTriggerprice.setVisibility(View.VISIBLE);
                            setPrice();
                        }
                        tvTimePriceSelect.setText(priceSelects[finalI]);
                        pop.dismiss();
                    }));
                }
                pop.showPopupWindow(R.id.tv_time_priceselect);
            }
        });

        equations = getResources().getStringArray(R.array.cloudorder_inequation);
        tvTimeInequation.setText(equations[timeInequation]);
        tvTimeInequation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccessPopupWindow pop = new AccessPopupWindow(getActivity());
                for(int i = 0;i<equations.length;i++) {
                    int finalI = i;

                    pop.addData(createSelectItem(tvTimeInequation, equations[i], i, timeInequation, ()->{
                        timeInequation = finalI;
                        tvTimeInequation.setText(equations[finalI]);
                        pop.dismiss();
                    }));
                }
                pop.showPopupWindow(R.id.tv_time_inequation);
            }
        });

        orderSales = getResources().getStringArray(R.array.cloudorder_buysale);
        tvTimeBuySale.setText(orderSales[orderBuysale]);
        tvTimeBuySale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccessPopupWindow pop = new AccessPopupWindow(getActivity());
                for(int i = 0;i<orderSales.length;i++) {
                    int finalI = i;

                    pop.addData(createSelectItem(tvTimeBuySale, orderSales[i], i, orderBuysale, ()->{
                        orderBuysale = finalI;
                        tvTimeBuySale.setText(orderSales[finalI]);
                        pop.dismiss();
                    }));
                }
                pop.showPopupWindow(R.id.tv_time_buysale);
            }
        });
        priceTypes = getResources().getStringArray(R.array.cloudorder_pricetype);
        // etPrice starts enabled because orderPricetype starts at 0.
        tvTimePriceType.setText(priceTypes[orderPricetype]);
        etPrice.setEnabled(true);
        tvTimePriceType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccessPopupWindow pop = new AccessPopupWindow(getActivity());
                for(int i = 0;i<priceTypes.length;i++) {
                    int finalI = i;

                    // Changing the price type re-enables the auto fill. setPrice then writes the
                    // quote into etPrice for index 0, or clears it for any other index.
                    pop.addData(createSelectItem(tvTimePriceType, priceTypes[i], i, orderPricetype, ()->{
                        orderPricetype = finalI;
                        isEtPriceCanChange = true;
                        if (finalI == 0) {
                            etPrice.setEnabled(true);
                        } else {
                            etPrice.setEnabled(false);
                        }
                        setPrice();
                        tvTimePriceType.setText(priceTypes[finalI]);
                        pop.dismiss();
                    }));
                }
                pop.showPopupWindow(R.id.tv_time_pricetype);
            }
        });
    }

    /**
     * Builds one popup row. The row whose position equals the current selection gets the highlight
     * colour. Tapping any row runs the callback, which stores the index, updates the label and
     * dismisses the popup.
     */
    private TextView createSelectItem(View v, String name, int position, int selectPosition, AccessPopupWindow.ItemClickCallback callback) {
        TextView tv = new TextView(getActivity());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding(DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 5), DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 5));
        tv.setText(name);
        if (position == selectPosition) {
            tv.setTextColor(getActivity().getResources().getColor(R.color.new_text_optional));
        }else {
            tv.setTextColor(getActivity().getResources().getColor(R.color.colorGray_333333));
        }
        tv.setOnClickListener(view -> {
            if (null!=callback){
                callback.onPopItemClick();
            }
        });
        return tv;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with addObserver in initView. java.util.Observable keeps strong references to its
        // observers, so without this the feed would keep calling update on a fragment whose views
        // are gone.
        marketDataFeed.deleteObserver(this);
    }

    @Override
    public void priceTypeClicked(int position) {

    }

    /**
     * Click handler for the form's own fields and buttons. It first deselects every field and
     * closes the search popup, then marks the tapped field and opens the picker or the keypad for
     * it.
     */
    private void onViewClicked(View view) {
        resetEditViewSelect();
        switch (view.getId()) {
            case R.id.et_time:
                etTime.setSelected(true);
                if (pvCustomTime != null)
                    pvCustomTime.show();
                break;
            case R.id.et_triggerprice:
                etTriggerprice.setSelected(true);
                afterClickPrice(etTriggerprice, 0);
                // After the keypad opens, a user-chosen trigger price must not be replaced by the
                // next tick, so auto fill stops here.
                isEtTriggleCanChange = false;
                break;
            case R.id.et_price:
                etPrice.setSelected(true);
                afterClickPrice(etPrice, 1);
                isEtPriceCanChange = false;
                break;
            case R.id.et_count:
                etCount.setSelected(true);
                afterClickPrice(etCount, 2);
                break;
            // Each validity button clears the other two so exactly one stays selected, and stores
            // the code that afterClickAdd sends.
            case R.id.tv_valid_today:
                resetValidSelect();
                tvValidToday.setSelected(true);
                validType = 1;
                break;
            case R.id.tv_valid_forever:
                resetValidSelect();
                tvValidForever.setSelected(true);
                validType = 2;
                break;
            case R.id.tv_valid_ioc:
                resetValidSelect();
                tvValidIoc.setSelected(true);
                validType = 4;
                break;
            case R.id.tv_zhisun_set:
                setzhisun();
                break;
            case R.id.tv_cancel:
                getActivity().finish();
                break;
            case R.id.tv_add:
                afterClickAdd();
                break;
        }
    }

    /**
     * Checks the inputs in order and stops at the first failure with a toast: contract, contract
     * text, time, a trigger price when one is required, a price for price type 0, and a quantity
     * above 0. It then builds the order, looks up the account for the contract's currency,
     * attaches yingsunInfo when switched on, sends, and closes the activity.
     */
    private void afterClickAdd() {
        if (contractInfo == null) {
            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (CommonUtils.isEmpty(etInfo.getText().toString())) {
            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (CommonUtils.isEmpty(etTime.getText().toString())) {
            ToastUtil.showShort(getString(R.string.conditionorder_check1));
            return;
        }
        if (timePriceselect != 0) {
            if (CommonUtils.isEmpty(etTriggerprice.getText().toString())) {
                ToastUtil.showShort(getString(R.string.orderpage_no_triggerprice));
                return;
            }
        }
        if (orderPricetype == 0) {
            if (CommonUtils.isEmpty(etPrice.getText().toString())) {
                ToastUtil.showShort(getString(R.string.orderpage_no_orderprice));
                return;
            }
        }
        if (CommonUtils.isEmpty(etCount.getText().toString())) {
            ToastUtil.showShort(getString(R.string.orderpage_entrustnum_null));
            return;
        }
        // A count of "0" or a negative number is rejected here, even though the field is not
        // empty.
        if (DataCastUtil.stringToInt(etCount.getText().toString()) <= 0) {
            ToastUtil.showShort(getString(R.string.conditionorder_check9));
            return;
        }
        // Returns silently when TradeUtil asks for its swap dialog, before any order is built or
        // any counter is used.
        if (TradeUtil.getNeedShowSwapDialog()) {
            return;
        }
        ConditionResponseInfo orderInfo = new ConditionResponseInfo();
        orderInfo.userId = Global.userAccount;
        orderInfo.contractNo = contractInfo.getContractNo();
        orderInfo.exchangeNo = contractInfo.getExchangeNo();
        // Edit mode keeps the existing numbers. A new order takes the stored counter plus one: if
        // getConditionOrderLocalNo returns 41, tjLocalNo becomes "TJM42", and "42" is saved after
        // sending.
        if (pageType == 1) {
            orderInfo.tjLocalNo = modifyInfo.tjLocalNo;
            orderInfo.tjSequence = modifyInfo.tjSequence;
        } else {
            conditionLocalNo = TradeUtil.getConditionOrderLocalNo() + 1;
            orderInfo.tjLocalNo = "TJM" + conditionLocalNo;
            orderInfo.tjSequence = "";
        }
        orderInfo.tjStatus = "0";
        // Example: trigger index 2 with inequation index 1 sends method "2", compare "2" and
        // condition "3". Trigger index 0 sends method "0", condition "2", and no compare or
        // trigger price.
        orderInfo.tjTriggerMethod = "" + timePriceselect;
        if (timePriceselect != 0) {
            orderInfo.tjTriggerCompare = "" + (timeInequation + 1);
            orderInfo.tjTriggerPrice = etTriggerprice.getText().toString();
            orderInfo.tjTriggerCondition = "3";
        } else {
            orderInfo.tjTriggerCondition = "2";
        }
        orderInfo.tjOrderDirect = "" + (orderBuysale + 1);
        orderInfo.tjOrderType = "" + (orderPricetype + 1);
        // The price text is sent whatever the price type; for a non-zero type setPrice has cleared
        // it, so it goes out empty.
        orderInfo.tjOrderPrice = etPrice.getText().toString();
        orderInfo.tjOrderQuentity = etCount.getText().toString();
        orderInfo.tjOrderValidate = "" + validType;
        orderInfo.traceFlag = "0";
        orderInfo.tjTriggerTime = timeDate;
        orderInfo.triggerType = "1";

        // The trader login map is keyed by currency. Without an entry for the contract's currency
        // there is no account number, and the order is not sent.
        if (traderDataFeed.getLoginInfoMap().containsKey(contractInfo.getCurrencyNo())) {
            mResponseInfo = traderDataFeed.getLoginInfoMap().get(contractInfo.getCurrencyNo());
            orderInfo.accountNo = mResponseInfo.accountNo;
        } else {
            ToastUtil.showLong(getString(R.string.orderpage_traderaccount_no_currency));
            return;
        }
        orderInfo.closeFlag = "1";
        orderInfo.tracePriceDiff = "";
        orderInfo.openPrice = "";
        // The zhisun fields are copied only when the switch is on and the dialog produced
        // yingsunInfo. An on switch with null yingsunInfo sends the order without them.
        if (orderZhisun == 1) {
            if (yingsunInfo != null) {
                orderInfo.buySale = yingsunInfo.buySale;
                orderInfo.orderQuantity = yingsunInfo.orderQuantity;
                orderInfo.stopLossDot = yingsunInfo.stopLossDot;
                orderInfo.stopLossPrice = yingsunInfo.stopLossPrice;
                orderInfo.stopProfitDot = yingsunInfo.stopProfitDot;
                orderInfo.stopProfitPrice = yingsunInfo.stopProfitPrice;
                orderInfo.orderType = yingsunInfo.orderType;
                orderInfo.stopLossOrderPrice = yingsunInfo.stopLossOrderPrice;
                orderInfo.stopProfitOrderPrice = yingsunInfo.stopProfitOrderPrice;
                orderInfo.isPermanent = yingsunInfo.isPermanent;
                orderInfo.localNo = yingsunInfo.localNo;
                orderInfo.status = yingsunInfo.status;
                orderInfo.yingsunNo = yingsunInfo.yingsunNo;
            }
        }
        if (traderDataFeed != null) {
            traderDataFeed.sendConditionOrderInfo(orderInfo, Global.userAccount);

            // Only new orders advance the saved counters, so the next new order starts from these
            // numbers. Edits reuse the old numbers and leave the counters alone.
            if (pageType == 0) {
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "conditionOrderLocalNo", conditionLocalNo + "");
                if (orderZhisun == 1) {
                    if (yingsunInfo != null) {
                        SharePrefUtil.put(GlobalBaseApp.getInstance(), "yingsunLocalNo", yingsunLocalNo + "");
                    }
                }
            }

            // Cleared after sending so the same settings cannot attach to a later order from this
            // fragment.
            yingsunInfo = null;
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Opens the keypad for a field. Tag 2 is the quantity and gets no reference price. Tags 0 and
     * 1 are the trigger and order prices: they get the last price, else the previous close, else
     * the global previous-close map entry, or "0" without a quote, plus the contract so the keypad
     * can use its tick rules.
     */
    private void afterClickPrice(EditText editText, int tag) {
        if (contractInfo == null) {
            ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (keyContentPopupWindow == null) return;
        if (tag == 2) {
            keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_entrustcount), editText, null, rootView);
        } else {
            if (mc != null) {
                if (CommonUtils.isCurrPriceEmpty(mc.currPrice)) {
                    if (CommonUtils.isCurrPriceEmpty(mc.oldClose)) {
                        if (contractInfo != null) {
                            keyContentPopupWindow.getCurrprice(Global.oldCloseMap.get(contractInfo.getContractNo()));
                        } else {
                            keyContentPopupWindow.getCurrprice(mc.oldClose);
                        }
                    } else {
                        keyContentPopupWindow.getCurrprice(mc.oldClose);
                    }
                } else {
                    keyContentPopupWindow.getCurrprice(mc.currPrice);
                }
            } else {
                keyContentPopupWindow.getCurrprice("0");
            }
            String keyName = getString(R.string.orderpage_entrustprice);
            if (tag == 0) keyName = getString(R.string.orderpage_triggerprice);
            keyContentPopupWindow.setKeyProperty(contractInfo, keyName, editText, null, rootView, false);
        }
    }

    private void showMychoosePop(View view) {
        if (showMyChoosePop == null) {
            showMyChoosePop = new CloudOrderShowMyChoosePop(getActivity(), myChooseList, 1);
        }
        if (showMyChoosePop.isShowing()) {
            showMyChoosePop.dismiss();
        } else {
            showMyChoosePop.showAtLocation(tvAdd, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Used before every form click so only the tapped field shows as selected. It also ends an
     * open search.
     */
    private void resetEditViewSelect() {
        etTriggerprice.setSelected(false);
        etPrice.setSelected(false);
        etCount.setSelected(false);
        etTime.setSelected(false);
        resetPop();
    }


    private void resetValidSelect() {
        tvValidToday.setSelected(false);
        tvValidForever.setSelected(false);
        tvValidIoc.setSelected(false);
    }

    /**
     * Quote push from the market feed. Only pushes for the current contract number are used, and
     * at most one per second. A push 400 ms after an accepted one is dropped, not delayed, and the
     * next one after 1000 ms is used. The quote is stored, or null under a missing strict
     * permission, and setPrice runs on the handler.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof MarketInfo) {
            if (contractInfo == null) return;
            String key = contractInfo.getContractNo();
            MarketContract mc = (MarketContract) arg;
            if (!key.equals(mc.code)) return;
            if (System.currentTimeMillis() - systemCurrTime > 1000) {
                systemCurrTime = System.currentTimeMillis();
                if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo()) && !PermissionUtils.havePermission(contractInfo, true)) {
                    this.mc = null;
                } else {
                    this.mc = mc;
                }
                if (baseHandler != null)
                    baseHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Holds the fragment weakly, so a queued message does not keep a closed fragment alive.
     * Message 0 refreshes the prices, and a message arriving after the fragment is collected is
     * ignored.
     */
    private static class MyHandler extends Handler {
        private WeakReference<CloudOrderTimeFragment> fragmentWeakReference;

        MyHandler(CloudOrderTimeFragment fragment) {
            fragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragmentWeakReference.get() == null) return;
            if (msg.what == 0) {
                fragmentWeakReference.get().setPrice();
            }
        }
    }

    /**
     * Finds the views, routes form clicks to onViewClicked, and wires the contract search: the
     * focus and click toggles, the text watcher, and the result list.
     */
    private void bindView(View view) {
        etInfo = (EditText) view.findViewById(R.id.et_info);
        mIvSearch = view.findViewById(R.id.iv_search);
        etTime = (EditText) view.findViewById(R.id.et_time);
        tvTimePriceSelect = (TextView) view.findViewById(R.id.tv_time_priceselect);
        rlTimeInequation = (RelativeLayout) view.findViewById(R.id.rl_time_inequation);
        tvTimeInequation = (TextView) view.findViewById(R.id.tv_time_inequation);
        etTriggerprice = (EditText) view.findViewById(R.id.et_triggerprice);
        tvTimeBuySale = (TextView) view.findViewById(R.id.tv_time_buysale);
        tvTimePriceType = (TextView) view.findViewById(R.id.tv_time_pricetype);
        etPrice = (EditText) view.findViewById(R.id.et_price);
        etCount = (EditText) view.findViewById(R.id.et_count);
        tvValidToday = (TextView) view.findViewById(R.id.tv_valid_today);
        tvValidForever = (TextView) view.findViewById(R.id.tv_valid_forever);
        tvValidIoc = (TextView) view.findViewById(R.id.tv_valid_ioc);
        accessSwitcher = (AccessSwitcher) view.findViewById(R.id.fragment_cloud_order_time_switcher);
        tvZhisunSet = (TextView) view.findViewById(R.id.tv_zhisun_set);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvAdd = (TextView) view.findViewById(R.id.tv_add);

        tvCloudOrderTimeTime = (TextView) view.findViewById(R.id.tv_cloud_order_time_time);
        tvCloudOrderTimeOperate = (TextView) view.findViewById(R.id.tv_cloud_order_time_operate);
        tvCloudOrderTimeOrder = (TextView) view.findViewById(R.id.tv_cloud_order_time_order);
        tvCloudOrderTimeStoploss = (TextView) view.findViewById(R.id.tv_cloud_order_time_stoploss);

        mEtTime = view.findViewById(R.id.et_time);
        mEtPrice = view.findViewById(R.id.et_price);
        mEtCount = view.findViewById(R.id.et_count);
        mTvValidToday = view.findViewById(R.id.tv_valid_today);
        mTvValidForever = view.findViewById(R.id.tv_valid_forever);
        mTvValidIoc = view.findViewById(R.id.tv_valid_ioc);
        mTvZhisunSet = view.findViewById(R.id.tv_zhisun_set);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvAdd = view.findViewById(R.id.tv_add);
        tvSalePrice = view.findViewById(R.id.tv_sale_price);

        mEtTime.setOnClickListener(v -> this.onViewClicked(v));
        etTriggerprice.setOnClickListener(v -> this.onViewClicked(v));
        mEtPrice.setOnClickListener(v -> this.onViewClicked(v));
        mEtCount.setOnClickListener(v -> this.onViewClicked(v));
        mTvValidToday.setOnClickListener(v -> this.onViewClicked(v));
        mTvValidForever.setOnClickListener(v -> this.onViewClicked(v));
        mTvValidIoc.setOnClickListener(v -> this.onViewClicked(v));
        mTvZhisunSet.setOnClickListener(v -> this.onViewClicked(v));
        mTvCancel.setOnClickListener(v -> this.onViewClicked(v));
        mTvAdd.setOnClickListener(v -> this.onViewClicked(v));

        // The popup adapter shares searchPopList, so afterSearchTextChanged refills the list in
        // place and only needs notifyDataSetChanged.
        searchPopup = new TradeSearchPopup(getContext(), searchPopList);

        // A tap on empty space ends the search: the popup closes, the field loses focus and the
        // input method is hidden.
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

        // Shows the placeholder until a quote for the chosen contract arrives through setPrice.
        tvSalePrice.setText(getString(R.string.last_prc) + " - -");

        searchPopup.getPopAdapter().setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void OnRvItemClickListener(int position) {
                // Rejects a result whose exchange is "NY-INE" or that TradeUtil treats as a main
                // contract. It then ends the search, adopts the contract, drops any zhisun
                // settings made for the previous contract, and resets the switcher before loading
                // quotes.
                ContractInfo contractInfo = searchPopList.get(position);
                if (contractInfo.getExchangeNo().equals("NY-INE")) {
                    ToastUtil.showShort(getString(R.string.conditionorder_check10));
                    return;
                }

                if (TradeUtil.isMainContractInfo(contractInfo)) {
                    ToastUtil.showShort(getString(R.string.conditionorder_check4));
                    return;
                }
                if (contractInfo.getExchangeNo().equals("NY-INE")) {
                    ToastUtil.showShort(getString(R.string.conditionorder_check10));
                    return;
                }
                if (searchPopup != null && searchPopup.isShowing()) {
                    searchPopup.dismiss();
                }
                etInfo.clearFocus();
                CommonUtils.hideInputMethod(getActivity(), etInfo);
                isClickSearch = false;
                CloudOrderTimeFragment.this.contractInfo = contractInfo;
                yingsunInfo = null;
                accessSwitcher.setDefaultSelectedItem(1);
                afterGetContractInfo();
            }

            @Override
            public void OnRvItemLongClickListener(int position) {
            }
        });

        // Gaining focus enters search mode and selects the current text, so typing replaces the
        // contract name. It also shows results for the current text right away.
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
        // A tap toggles search mode. In search mode it closes the search; otherwise it opens it
        // the same way gaining focus does.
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit schedules a search 500 ms later with the text as it was at that edit.
            // Earlier timers stay scheduled, so typing three characters runs three searches. The
            // disposables go to addDisposable.
            @Override
            public void afterTextChanged(Editable s) {
                if (!isClickSearch) {
                    return;
                }
                String inputValue = s.toString().trim();
                Disposable subscribe1 = io.reactivex.Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> CloudOrderTimeFragment.this.afterSearchTextChanged(inputValue));
                addDisposable(subscribe1);
            }
        });
    }

    /**
     * Closes the search popup. It also hides the input method, but only when search mode was on,
     * leaving the field alone otherwise.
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
     * Empty text lists the saved contracts of type "00"; other text lists futures matches followed
     * by options matches. More than five rows cap the popup at 200 dp; otherwise it is 40 dp per
     * row, so 3 rows give 120 dp. With no rows, a showing popup is dismissed and then, no longer
     * showing, re-shown with height 0.
     */
    private void afterSearchTextChanged(String inputValue) {
        searchPopList.clear();
        if (CommonUtils.isEmpty(inputValue)) {
            List<ContractInfo> myChoo = AccessDbManager.create(MyChooseDao.class).getListBycommodityType("00");
            if (myChoo != null) {
                searchPopList.addAll(myChoo);
            }
        } else {
            List<ContractInfo> futureInfos = AccessDbManager.create(FuturesDao.class).getSearchGlobalFuturesList(inputValue, true, "00");
            List<ContractInfo> optionsInfos = AccessDbManager.create(OptionsDao.class).getSearchGlobalFuturesList(inputValue, true);
            if (futureInfos != null) {
                searchPopList.addAll(futureInfos);
            }
            if (optionsInfos != null) {
                searchPopList.addAll(optionsInfos);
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
     * Reloads everything that depends on the contract. It shows its name, takes any cached quote
     * keyed by exchange plus contract, refreshes the prices, and switches auto fill back on. It
     * then replaces the market request list with this contract alone and asks for quotes. With a
     * null contract it only clears the name and prices.
     */
    public void afterGetContractInfo() {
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
        setPrice();
        isEtPriceCanChange = true;
        isEtTriggleCanChange = true;
        Global.reqMarketMyScollList.clear();
        Global.reqMarketMyScollList.add(contractInfo.getExchange_Contract());
        if (Global.userNewMarket) {
            // With Global.userNewMarket the request carries the "+T" type argument; otherwise the
            // plain request is used.
            marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
        } else {
            marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
        }
    }

    /**
     * Runs on every accepted tick and on every selection change. It writes the last price, or " -
     * -", into the label. Without a quote it clears both price fields even if the user typed them.
     * Otherwise it refills only the fields whose auto fill is still on.
     */
    private void setPrice() {
        if (mc != null && !CommonUtils.isCurrPriceEmpty(mc.currPrice)) {
            tvSalePrice.setText(getString(R.string.last_prc) + " " + mc.currPrice);
        } else {
            tvSalePrice.setText(getString(R.string.last_prc) + " - -");
        }
        if (mc == null) {
            etPrice.setText(null);
            etTriggerprice.setText(null);
            return;
        }

        if (isEtPriceCanChange) {
            if (orderPricetype == 0) {
                // An empty last price falls back to the previous close, so a contract without
                // trades today still gets a price.
                etPrice.setText(CommonUtils.isCurrPriceEmpty(mc.currPrice) ? mc.oldClose : mc.currPrice);
            } else {
                etPrice.setText(null);
            }
        }
        if (isEtTriggleCanChange) {
            // The trigger source follows the selection: 1 uses the last price, 2 the buy price, 3
            // the sale price. Each falls back to the previous close when empty, and 0 clears the
            // field.
            if (timePriceselect == 0) {
                etTriggerprice.setText(null);
            }
            else if(timePriceselect == 1) {
                etTriggerprice.setText(CommonUtils.isCurrPriceEmpty(mc.currPrice) ? mc.oldClose : mc.currPrice);
            }
            else if(timePriceselect == 2) {
                etTriggerprice.setText(CommonUtils.isCurrPriceEmpty(mc.buyPrice) ? mc.oldClose : mc.buyPrice);
            }
            else if(timePriceselect == 3) {
                etTriggerprice.setText(CommonUtils.isCurrPriceEmpty(mc.salePrice) ? mc.oldClose : mc.salePrice);
            }
        }
    }

    /**
     * Handles a contract sent from another screen, which is only type 1. It applies the same
     * main-contract and "NY-INE" checks as the search list, then switches contract the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMainThread(EventBusUtil.SetCloudOrderInfo setCloudOrderInfo) {
        switch (setCloudOrderInfo.getCloudOrderType()) {
            case 1:
                if (setCloudOrderInfo.getContractInfo() == null) {
                    ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
                } else {
                    if (TradeUtil.isMainContractInfo(setCloudOrderInfo.getContractInfo())) {
                        ToastUtil.showShort(getString(R.string.conditionorder_check4));
                        return;
                    }
                    if (setCloudOrderInfo.getContractInfo().getExchangeNo().equals("NY-INE")) {
                        ToastUtil.showShort(getString(R.string.conditionorder_check10));
                        return;
                    }
                    contractInfo = setCloudOrderInfo.getContractInfo();
                    yingsunInfo = null;
                    accessSwitcher.setDefaultSelectedItem(1);
                    afterGetContractInfo();
                }
                break;
        }
    }

    private void initCustomTimePicker() {
        // The picker starts at now and is limited to a fixed date range. It shows only the hour,
        // minute and second columns, so only the time of day can change.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                etTime.setText(getTime(date));
            }
        })
                .setTextColorCenter(getResources().getColor(R.color.colorOrange))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The custom finish button must call returnData itself to deliver
                                // the choice to onTimeSelect, which updates etTime and timeDate.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, false, false, true, true, true})
                .setLabel(getString(R.string.pickerview_year), getString(R.string.pickerview_month),
                        getString(R.string.pickerview_day), getString(R.string.pickerview_hours),
                        getString(R.string.pickerview_minutes), getString(R.string.pickerview_seconds))
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xff24ad9d)
                .build();
    }

    /**
     * Returns the HH:mm:ss text for display and, as a side effect, stores the full date text in
     * timeDate and the Date in timeDate2. Every caller that sets etTime this way keeps the sent
     * time in step with the shown one.
     */
    private String getTime(Date date) {
        LogUtils.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm:ss");
        this.timeDate = format.format(date);
        this.timeDate2 = date;
        return format1.format(date);
    }

    /**
     * Handles the zhisun dialog's buttons and toggles. Confirm runs the checks and dismisses the
     * dialog even when a check fails, because dismiss follows regardless. Any click here also
     * closes an open keypad.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_btn_confirm:
                setZhiyingsunData();
                zhisunPopup.dismiss();
                break;
            case R.id.dialog_btn_cancel:
                zhisunPopup.dismiss();
                break;
            // Toggles the order type. Type 2 disables and empties both dot fields; type 1
            // re-enables them with "0". The money preview is recalculated either way.
            case R.id.dialog_text_traderordertype:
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

            // Validity toggles between 0 and 1. The open and close rows below only change the
            // value when it differs, so tapping the already-highlighted side does nothing.
            case R.id.dialog_text_tradervalidity:
                if (yingsunValidData == 0) {
                    yingsunValidData = 1;
                    yingsunValidityTextView.setText(getString(R.string.orderpage_tradorder_validtime_forever));
                } else {
                    yingsunValidData = 0;
                    yingsunValidityTextView.setText(getString(R.string.orderpage_tradorder_validtime_today));
                }
                break;
            case R.id.dialog_text_tradervalidity_open_rl:
                if(yingsunValidData == 1) {
                    yingsunValidData = 0;
                    customDialog.setLeftHighLight();
                }
                break;
            case R.id.dialog_text_tradervalidity_close_rl:
                if(yingsunValidData == 0) {
                    yingsunValidData = 1;
                    customDialog.setRightHighLight();
                }
                break;
        }
        if (keyContentPopupWindow.isShowing()) {
            keyContentPopupWindow.dismiss();
        }
    }

    /**
     * Acts only on ACTION_DOWN, for the dialog's number fields. Each field first deselects the
     * others and needs the keypad and a contract. Empty price fields are pre-filled with the last
     * price. Returning false leaves the touch unconsumed, so the view still handles it normally.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.dialog_edit_text_zhisun_price:
                    resetYingsunEdit();
                    yingsunZhiSunPriceEditText.setSelected(true);
                    if (keyContentPopupWindow == null) {
                        return false;
                    }
                    if (mc != null) {
                        if (CommonUtils.isEmpty(yingsunZhiSunPriceEditText.getText().toString().trim())) {
                            yingsunZhiSunPriceEditText.setText(mc.currPrice);
                        }
                    }
                    if (contractInfo == null) {
                        ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }
                    calculateYingSun();
                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text1)
                            , contractInfo.getFUpperTick(), contractInfo.getFDotNum(), contractInfo.getFLowerTick(), yingsunZhiSunPriceEditText, rootView
                            , contractInfo.getFTickPrice(), contractInfo.getFUpperTick2(), false, new KeyContentPopupWindow.KeyValueChangeListen() {
                                @Override
                                public void valuechange() {
                                    String inputContent = yingsunZhiSunPriceEditText.getText().toString().trim();
                                    String markPriceStr = "";
                                    if (mc != null) {
                                        markPriceStr = mc.currPrice;
                                    }
                                    // A price whose size is more than ten times the last price
                                    // loses its last character. With a last price of 50, "5001"
                                    // becomes "500", which is allowed because 500 is not above
                                    // 500. A lone "-" or an empty or zero last price skips the
                                    // check.
                                    if (!CommonUtils.isEmpty(inputContent) && !inputContent.equals("-") && !CommonUtils.isEmpty(markPriceStr)) {
                                        double inputPrice = DataCastUtil.stringToDouble(inputContent);
                                        double markPriceD = DataCastUtil.stringToDouble(markPriceStr);
                                        if (markPriceD != 0) {

                                            if (Math.abs(inputPrice) > markPriceD * 10.0) {
                                                ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check26));
                                                yingsunZhiSunPriceEditText.setText(inputContent.substring(0, inputContent.length() - 1));
                                            }
                                        }
                                    }
                                    calculateYingSun();
                                }
                            });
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
                    // Dot fields are emptied on each touch, so the keypad starts fresh. More than
                    // six characters is refused by dropping the newest one.
                    yingsunZhiSunDotEditText.setText("");
                    calculateYingSun();
                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text2)
                            , yingsunZhiSunDotEditText, rootView, true, new KeyContentPopupWindow.KeyValueChangeListen() {
                                @Override
                                public void valuechange() {
                                    String inputContent = yingsunZhiSunDotEditText.getText().toString().trim();
                                    if (inputContent.length() > 6) {
                                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check27));
                                        yingsunZhiSunDotEditText.setText(inputContent.substring(0, inputContent.length() - 1));
                                    }
                                    calculateYingSun();
                                }
                            });
                    break;
                case R.id.dialog_edit_text_zhiying_price:
                    resetYingsunEdit();
                    yingsunZhiYingPriceEditText.setSelected(true);
                    if (keyContentPopupWindow == null) {
                        return false;
                    }
                    if (mc != null) {
                        if (CommonUtils.isEmpty(yingsunZhiYingPriceEditText.getText().toString().trim())) {
                            yingsunZhiYingPriceEditText.setText(mc.currPrice);
                        }
                    }
                    if (contractInfo == null) {
                        ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }
                    calculateYingSun();
                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text3)
                            , contractInfo.getFUpperTick(), contractInfo.getFDotNum(), contractInfo.getFLowerTick(), yingsunZhiYingPriceEditText, rootView
                            , contractInfo.getFTickPrice(), contractInfo.getFUpperTick2(), false, new KeyContentPopupWindow.KeyValueChangeListen() {
                                @Override
                                public void valuechange() {
                                    String inputContent = yingsunZhiYingPriceEditText.getText().toString().trim();
                                    String markPriceStr = "";
                                    if (mc != null) {
                                        markPriceStr = mc.currPrice;
                                    }
                                    if (!CommonUtils.isEmpty(inputContent) && !inputContent.equals("-") && !CommonUtils.isEmpty(markPriceStr)) {
                                        double inputPrice = DataCastUtil.stringToDouble(inputContent);
                                        double markPriceD = DataCastUtil.stringToDouble(markPriceStr);
                                        if (markPriceD != 0) {
                                            if (Math.abs(inputPrice) > markPriceD * 10.0) {
                                                ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check26));
                                                yingsunZhiYingPriceEditText.setText(inputContent.substring(0, inputContent.length() - 1));
                                            }
                                        }
                                    }
                                    calculateYingSun();
                                }
                            });
                    break;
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
                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text4)
                            , yingsunZhiYingDotEditText, rootView, true, new KeyContentPopupWindow.KeyValueChangeListen() {
                                @Override
                                public void valuechange() {
                                    String inputContent = yingsunZhiYingDotEditText.getText().toString().trim();
                                    if (inputContent.length() > 6) {
                                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check27));
                                        yingsunZhiYingDotEditText.setText(inputContent.substring(0, inputContent.length() - 1));
                                    }
                                    calculateYingSun();
                                }
                            });
                    break;
                case R.id.dialog_edit_text_yingsun_num:
                    resetYingsunEdit();
                    yingsunNumEditText.setSelected(true);
                    if (keyContentPopupWindow == null) {
                        return false;
                    }
                    if (contractInfo == null) {
                        ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }
                    yingsunNumEditText.setText("");
                    calculateYingSun();
                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_shoushu)
                            , yingsunNumEditText, null, rootView, new KeyContentPopupWindow.KeyValueChangeListen() {
                                @Override
                                public void valuechange() {
                                    String inputContent = yingsunNumEditText.getText().toString().trim();
                                    // The quantity cannot exceed the main order's count. With a
                                    // count of 3, typing 5 resets the field to "3"; an empty or
                                    // non-numeric count reads as the limit here.
                                    int orderMaxCount = DataCastUtil.stringToInt(etCount.getText().toString());
                                    if (!CommonUtils.isEmpty(inputContent)) {
                                        if (Integer.parseInt(inputContent) > orderMaxCount) {
                                            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check25) + orderMaxCount);
                                            yingsunNumEditText.setText(orderMaxCount + "");
                                        }
                                    }

                                    calculateYingSun();
                                }
                            });
                    break;
                // A touch on any other registered view only clears the field selection and closes
                // the keypad.
                default:
                    resetYingsunEdit();
                    if (keyContentPopupWindow != null) {
                        keyContentPopupWindow.dismiss();
                    }
                    break;
            }
        }

        return false;
    }

    /**
     * Opens the zhisun dialog after a chain of checks that each stop with a toast: contract
     * present, not an energy contract, no pending swap dialog, count above 0, not contract type
     * "O", not exchange "LME", and Global.gYingSunHasSet not set. It then wires the dialog and
     * pre-fills it from the quote and the form.
     */
    private void setzhisun() {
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
        // Each opening starts from type 2 and today. These two values are set before the later
        // checks, so they are reset even when the dialog then does not open.
        yingsunOrderType = 2;
        yingsunValidData = 0;

        if (DataCastUtil.stringToInt(etCount.getText().toString()) <= 0) {
            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check28));
            return;
        }

        if("O".equals(contractInfo.getContractType())) {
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

        // A new dialog object is built on every opening, so all yingsun view fields below are
        // re-fetched and re-wired each time.
        customDialog = new CustomYingSunDialog(getActivity());
        zhisunPopup = customDialog.createEditTextDialog(getString(R.string.dialog_title_zhiyingsun), getString(R.string.dialog_button_confirm), getString(R.string.dialog_button_cancel), true);
        customDialog.getConfirmBtn().setOnClickListener(this);
        customDialog.getCancelBtn().setOnClickListener(this);
        if (yingsunValidData == 1) customDialog.setRightHighLight();
        else customDialog.setLeftHighLight();
        customDialog.setDialogDismiss(new CustomYingSunDialog.DialogDismiss() {
            @Override
            public void onDismiss() {
                if(keyContentPopupWindow != null) {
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
        validateOpenRl = customDialog.getValidateOpenRl();
        validateCloseRl = customDialog.getValidateCloseRl();
        yingsunZhiSunMoneyTextView = customDialog.getYingsunZhiSunMoneyTextView();
        yingsunZhiYingMoneyTextView = customDialog.getYingsunZhiYingMoneyTextView();

        cbZhisunTrigger = customDialog.getYingsunZhiSunCheckBox();
        cbZhiyingTrigger = customDialog.getYingsunZhiYingCheckBox();

        // Each checkbox gets a TouchDelegate on its RelativeLayout parent. Touches in the given
        // rectangle, in the parent's coordinates, are passed to the checkbox.
        Rect pRect1 = new Rect();
        cbZhisunTrigger.getHitRect(pRect1);
        pRect1.left = DensityUtil.dp2px(getActivity(), -30);
        pRect1.right = DensityUtil.dp2px(getActivity(), 30);
        pRect1.top = DensityUtil.dp2px(getActivity(), -30);
        pRect1.bottom = DensityUtil.dp2px(getActivity(), 30);
        Rect pRect2 = new Rect();
        cbZhiyingTrigger.getHitRect(pRect2);
        pRect2.left = DensityUtil.dp2px(getActivity(), -30);
        pRect2.right = DensityUtil.dp2px(getActivity(), 30);
        pRect2.top = DensityUtil.dp2px(getActivity(), -30);
        pRect2.bottom = DensityUtil.dp2px(getActivity(), 30);

        TouchDelegate tdBuy = new TouchDelegate(pRect1, cbZhisunTrigger);
        TouchDelegate tdSell = new TouchDelegate(pRect2, cbZhiyingTrigger);

        if (cbZhisunTrigger.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) cbZhisunTrigger.getParent()).setTouchDelegate(tdBuy);
        }

        if (cbZhiyingTrigger.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) cbZhiyingTrigger.getParent()).setTouchDelegate(tdSell);
        }

        // As on the main form, TYPE_NULL keeps the system keyboard away; input comes from the
        // keypad opened in onTouch.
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
        // A stale quote for another contract number is dropped. Prices are pre-filled from the
        // global quote map only for exchanges without strict permission.
        if (contractInfo != null) {
            if (mc != null) {
                if (mc.code.compareTo(contractInfo.getContractNo()) != 0) {
                    mc = null;
                }
            }
            if (Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
                if (!PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
                    String priceMark = Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())).currPrice;
                    updateYingSunPrice(priceMark);
                    yingsunZhiSunPriceEditText.setText(priceMark);
                    yingsunZhiYingPriceEditText.setText(priceMark);
                }
            }
            yingsunContractTextView.setText(DisplayNameUtil.getDisplayContractName(contractInfo));
            // The side label and its red or green colour follow the main order's direction index.
            if (orderBuysale == 0) {
                yingsunBuySellTextView.setTextColor(getResources().getColor(R.color.market_content_text_red_color));
                yingsunBuySellTextView.setText(getString(R.string.conditionorder_show12));
            } else {
                yingsunBuySellTextView.setTextColor(getResources().getColor(R.color.market_content_text_green_color));
                yingsunBuySellTextView.setText(getString(R.string.conditionorder_show13));
            }
            // The quantity starts at the main order's count, the largest value the dialog accepts.
            yingsunNumEditText.setText(etCount.getText().toString());
            calculateYingSun();

            setZhisunDefaultData();
        }
    }

    /**
     * Only in edit mode with a numbered yingsunInfo: it restores the saved quantity, type, prices,
     * dots and validity into the dialog. A non-empty saved price also ticks its checkbox. Dots are
     * restored only for type "1", because type 2 keeps them disabled.
     */
    private void setZhisunDefaultData() {
        if (pageType == 1) {
            if (yingsunInfo != null && !CommonUtils.isEmpty(yingsunInfo.localNo)) {

                yingsunNumEditText.setText(yingsunInfo.orderQuantity);
                if (yingsunInfo.orderType.equals("1")) {
                    yingsunOrderType = 1;
                    yingsunOrderTypeTextView.setText(getString(R.string.orderpage_xianjia));
                    yingsunZhiSunDotEditText.setEnabled(true);
                    yingsunZhiYingDotEditText.setEnabled(true);
                    yingsunZhiSunDotEditText.setText("0");
                    yingsunZhiYingDotEditText.setText("0");
                } else {
                    yingsunOrderType = 2;
                    yingsunOrderTypeTextView.setText(getString(R.string.orderpage_shijia));
                    yingsunZhiSunDotEditText.setEnabled(false);
                    yingsunZhiYingDotEditText.setEnabled(false);
                    yingsunZhiSunDotEditText.setText(null);
                    yingsunZhiYingDotEditText.setText(null);
                }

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

                // Only "0" and "1" are recognised. Any other value keeps the today default set by
                // setzhisun.
                if (yingsunInfo.isPermanent.equals("0")) {
                    yingsunValidData = 0;
                    yingsunValidityTextView.setText(getString(R.string.orderpage_tradorder_validtime_today));
                    customDialog.setLeftHighLight();
                } else if (yingsunInfo.isPermanent.equals("1")) {
                    yingsunValidData = 1;
                    yingsunValidityTextView.setText(getString(R.string.orderpage_tradorder_validtime_forever));
                    customDialog.setRightHighLight();
                }
            }
        }
    }


    /**
     * Writes the reference price only while the dialog is showing; an empty price shows "--".
     */
    private void updateYingSunPrice(String priceMark) {
        if (yingsunPriceTextView != null && zhisunPopup != null && zhisunPopup.isShowing()) {
            yingsunPriceTextView.setText(CommonUtils.isEmpty(priceMark) ? "--" : priceMark);
        }
    }

    /**
     * Tick data for one contract as read in calculateYingSun: dot value, lower and upper tick,
     * decimal count and unit.
     */
    private class ProductDot {
        double dotValue = 0;
        double lowerTick = 0;
        double upperTick = 0;
        int dotNum = 0;
        double unit = 0;
    }

    /**
     * Recalculates the dialog's two money previews from the current inputs. It needs a contract,
     * tick data from the cache or the database, and a non-zero unit, and returns silently without
     * them. All four price and dot fields must also be other than a lone "-", so a half-typed
     * negative number shows no result.
     */
    private void calculateYingSun() {

        if (contractInfo == null) {
            return;
        }
        ProductDot product = null;
        double dotValue = 0;//小数对应的变动值
        double fLowerTick = 0;
        double fUpperTick = 0;
        int fDotNum = 0;
        double unit = 0;
        if (productDotsMap.containsKey(contractInfo.getContractNo())) {
            product = productDotsMap.get(contractInfo.getContractNo());
            dotValue = product.dotValue;
            fLowerTick = product.lowerTick;
            fUpperTick = product.upperTick;
            fDotNum = product.dotNum;
            unit = product.unit;
        } else {
            // The list is read futures first, then options. Entry 0 is the upper tick, 1 the tick
            // value, 2 the lower tick and 3 the decimal count. Example: upper 0.25 and tick value
            // 12.5 give a dot value of 50; lower 1 with 2 decimals gives a unit of 0.01.
            List<String> dotList = AccessDbManager.create(FuturesDao.class).getDotList(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            if (dotList == null) {
                dotList = AccessDbManager.create(OptionsDao.class).getDotList(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
            if (dotList != null && dotList.size() != 0) {
                fUpperTick = DataCastUtil.stringToDouble(dotList.get(0));
                double tickValue = DataCastUtil.stringToDouble(dotList.get(1));
                fLowerTick = DataCastUtil.stringToDouble(dotList.get(2));
                fDotNum = Integer.parseInt(dotList.get(3));
                dotValue = ArithDecimal.div(tickValue, fUpperTick);
                unit = ArithDecimal.div(fLowerTick, Math.pow(10, fDotNum));
                product = new ProductDot();
                product.lowerTick = fLowerTick;
                product.upperTick = fUpperTick;
                product.dotNum = fDotNum;
                product.dotValue = dotValue;
                product.unit = unit;
                productDotsMap.put(contractInfo.getContractNo(), product);
            } else {
                return;
            }
        }
        // Returning on a zero unit avoids using it as a divisor or scale in parseToDecimal.
        if (unit == 0) {
            return;
        }
        String inputNum = yingsunNumEditText.getText().toString().trim();
        String inputZhiSunPrice = yingsunZhiSunPriceEditText.getText().toString().trim();
        String inputZhiSunDot = yingsunZhiSunDotEditText.getText().toString().trim();
        String inputZhiYingPrice = yingsunZhiYingPriceEditText.getText().toString().trim();
        String inputZhiYingDot = yingsunZhiYingDotEditText.getText().toString().trim();

        if (!(inputZhiSunPrice.equals("-")) && !(inputZhiSunDot.equals("-")) && !(inputZhiYingPrice.equals("-")) && !(inputZhiYingDot.equals("-"))) {

            double count = DataCastUtil.stringToDouble(CommonUtils.isEmpty(inputNum) ? "0" : inputNum);
            double zhisunPriceInput = DataCastUtil.stringToDouble(CommonUtils.isEmpty(inputZhiSunPrice) ? "0" : inputZhiSunPrice);
            double zhiyingPriceInput = DataCastUtil.stringToDouble(CommonUtils.isEmpty(inputZhiYingPrice) ? "0" : inputZhiYingPrice);
            double orderPriceZhiSun = ArithDecimal.parseToDecimal(zhisunPriceInput, unit);
            double orderPriceZhiYing = ArithDecimal.parseToDecimal(zhiyingPriceInput, unit);
            // For type 1 each exit price is shifted by its dots times the upper tick: added for
            // index 1, subtracted for index 0. Example: 4 dots with a 0.25 tick shift the price by
            // 1.0.
            if (yingsunOrderType == 1) {// 点数

                double zhisunDot = DataCastUtil.stringToDouble(CommonUtils.isEmpty(inputZhiSunDot) ? "0" : inputZhiSunDot);
                double zhiyingDot = DataCastUtil.stringToDouble(CommonUtils.isEmpty(inputZhiYingDot) ? "0" : inputZhiYingDot);
                if (orderBuysale == 1) {
                    orderPriceZhiSun = ArithDecimal.parseToDecimal(zhisunPriceInput, unit) + zhisunDot * fUpperTick;
                    orderPriceZhiYing = ArithDecimal.parseToDecimal(zhiyingPriceInput, unit) + zhiyingDot * fUpperTick;
                } else {
                    orderPriceZhiSun = ArithDecimal.parseToDecimal(zhisunPriceInput, unit) - zhisunDot * fUpperTick;
                    orderPriceZhiYing = ArithDecimal.parseToDecimal(zhiyingPriceInput, unit) - zhiyingDot * fUpperTick;
                }
            }
            double zhisunMoney = 0;
            double zhiyingMoney = 0;
            // Money is dot value times quantity times the gap between the converted order price
            // and the converted exit price, negated for index 0 and rounded to 2 places. With a
            // dot value of 50, quantity 2, entry 100 and exit 98, index 0 gives -200.
            if (orderBuysale == 1) {
                zhisunMoney = DataCastUtil.stringToDouble(etPrice.getText().toString());
                zhisunMoney = ArithDecimal.parseToDecimal(zhisunMoney, unit);
                zhisunMoney = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(count, ArithDecimal.sub(zhisunMoney, orderPriceZhiSun))), 2);
                zhiyingMoney = DataCastUtil.stringToDouble(etPrice.getText().toString());
                zhiyingMoney = ArithDecimal.parseToDecimal(zhiyingMoney, unit);
                zhiyingMoney = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(count, ArithDecimal.sub(zhiyingMoney, orderPriceZhiYing))), 2);
            } else {
                zhisunMoney = DataCastUtil.stringToDouble(etPrice.getText().toString());
                zhisunMoney = ArithDecimal.parseToDecimal(zhisunMoney, unit);
                zhisunMoney = ArithDecimal.round(-ArithDecimal.mul(dotValue, ArithDecimal.mul(count, ArithDecimal.sub(zhisunMoney, orderPriceZhiSun))), 2);
                zhiyingMoney = DataCastUtil.stringToDouble(etPrice.getText().toString());
                zhiyingMoney = ArithDecimal.parseToDecimal(zhiyingMoney, unit);
                zhiyingMoney = ArithDecimal.round(-ArithDecimal.mul(dotValue, ArithDecimal.mul(count, ArithDecimal.sub(zhiyingMoney, orderPriceZhiYing))), 2);
            }


            String zhisunMoneyStr = "" + zhisunMoney;
            String zhiyingMoneyStr = "" + zhiyingMoney;
            // Positive amounts are red, negative green and zero black. A text over ten characters
            // drops to size 12 so it fits.
            if (zhisunMoney > 0)
                yingsunZhiSunMoneyTextView.setTextColor(Constant.MARKET_PRICE_RED);
            else if (zhisunMoney < 0)
                yingsunZhiSunMoneyTextView.setTextColor(Constant.MARKET_PRICE_GREEN);
            else yingsunZhiSunMoneyTextView.setTextColor(Constant.MARKET_PRICE_BLACK);
            if (zhiyingMoney > 0)
                yingsunZhiYingMoneyTextView.setTextColor(Constant.MARKET_PRICE_RED);
            else if (zhiyingMoney < 0)
                yingsunZhiYingMoneyTextView.setTextColor(Constant.MARKET_PRICE_GREEN);
            else yingsunZhiYingMoneyTextView.setTextColor(Constant.MARKET_PRICE_BLACK);
            if (zhisunMoneyStr.length() > 10) {
                yingsunZhiSunMoneyTextView.setTextSize(12);
            } else {
                yingsunZhiSunMoneyTextView.setTextSize(14);
            }
            if (zhiyingMoneyStr.length() > 10) {
                yingsunZhiYingMoneyTextView.setTextSize(12);
            } else {
                yingsunZhiYingMoneyTextView.setTextSize(14);
            }
            if (yingsunZhiSunMoneyTextView != null) yingsunZhiSunMoneyTextView.setText(zhisunMoneyStr);
            if (yingsunZhiYingMoneyTextView != null)
                yingsunZhiYingMoneyTextView.setText(zhiyingMoneyStr);

            // With no price typed, the computed amount is hidden rather than showing a value for
            // price 0.
            if (CommonUtils.isEmpty(inputZhiSunPrice)) {
                yingsunZhiSunMoneyTextView.setText("");
            }

            if (CommonUtils.isEmpty(inputZhiYingPrice)) {
                yingsunZhiYingMoneyTextView.setText("");
            }
        }
    }

    /**
     * Checks the dialog inputs in order and toasts at the first failure: quantity present, not "0"
     * and within the count; at least one side ticked; a price, and for type 1 a dot, on each
     * ticked side; tick alignment; the side of the reference price; and order type support. It
     * then builds yingsunInfo and asks for confirmation with a summary text.
     */
    private void setZhiyingsunData() {
        String orderNum = yingsunNumEditText.getText().toString().trim();
        String zhisunPrice = yingsunZhiSunPriceEditText.getText().toString().trim();
        String zhisunDot = yingsunZhiSunDotEditText.getText().toString().trim();
        String zhiyingPrice = yingsunZhiYingPriceEditText.getText().toString().trim();
        String zhiyingDot = yingsunZhiYingDotEditText.getText().toString().trim();

        int totalPositionNum = DataCastUtil.stringToInt(etCount.getText().toString());
        if (CommonUtils.isEmpty(orderNum)) {
            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check3));
            return;
        }
        // This string comparison only rejects the exact text "0"; a value like "00" passes on to
        // the count check.
        if (orderNum.compareTo("0") == 0) {
            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check4));
            return;
        }
        if (Integer.parseInt(orderNum) > totalPositionNum) {
            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check5) + totalPositionNum);
            return;
        }
        if (!cbZhisunTrigger.isChecked() && !cbZhiyingTrigger.isChecked()) {
            ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check6));
            return;
        }
        if (cbZhisunTrigger.isChecked() && CommonUtils.isEmpty(zhisunPrice)) {
            ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check7));
            return;
        }
        if (cbZhiyingTrigger.isChecked() && CommonUtils.isEmpty(zhiyingPrice)) {
            ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check8));
            return;
        }
        if (yingsunOrderType == 1) {

            if (cbZhisunTrigger.isChecked() && CommonUtils.isEmpty(zhisunDot)) {
                ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check9));
                return;
            }
            if (cbZhiyingTrigger.isChecked() && CommonUtils.isEmpty(zhiyingDot)) {
                ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check10));
                return;
            }
        }

        //止损止盈
        int fDotNum = contractInfo.getFDotNum();
        // Same unit as in calculateYingSun, but from the contract itself. A zero unit would make
        // the tick checks divide by zero, so it stops here.
        double unit = ArithDecimal.div(contractInfo.getFLowerTick(), Math.pow(10, fDotNum));
        if (unit == 0) {
            ToastUtil.showShort(getString(R.string.orderpage_uppertick_errow));
            return;
        }

        double upperTick = contractInfo.getFUpperTick();
        // Rewrites the upper tick as its integer part plus its fraction divided by the unit. With
        // 0.25 and a unit of 0.01 this gives 25. Prices are rewritten the same way below before
        // the division.
        upperTick = ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(upperTick, Math.floor(upperTick)), unit), Math.floor(upperTick));

        double optionUpperTick = contractInfo.getFUpperTick2();
        optionUpperTick = ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(optionUpperTick, Math.floor(optionUpperTick)), unit), Math.floor(contractInfo.getFUpperTick2()));
        double triggerprice = contractInfo.getFTickPrice();
        if (cbZhisunTrigger.isChecked()) {
            try {
                double doublezhisunPrice = DataCastUtil.stringToDouble(zhisunPrice);
                double utTick = upperTick;
                // Below the contract's tick price, when both it and the second upper tick are
                // positive, the second tick is the step. Example with step 25: price 100.00 gives
                // 100, and 100/25 = 4 passes. Price 98.75 gives 98 + 75 = 173, and 173/25 = 6.92,
                // so it is rejected.
                if (triggerprice > 0 && optionUpperTick > 0 && doublezhisunPrice < triggerprice) {
                    utTick = optionUpperTick;
                }
                doublezhisunPrice = ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(doublezhisunPrice, (int) (doublezhisunPrice)), unit), (int) (doublezhisunPrice));
                double zhisunCount = ArithDecimal.div(doublezhisunPrice, utTick);
                double zhisunCountDouble = ArithDecimal.sub(zhisunCount, Math.floor(zhisunCount));
                if (zhisunCountDouble != 0) {
                    ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check12));
                    return;
                }
            } catch (Exception e) {
                ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check13));
                return;
            }
        }
        if (cbZhiyingTrigger.isChecked()) {
            try {
                double doublezhisunPrice = DataCastUtil.stringToDouble(zhiyingPrice);
                double utTick = upperTick;
                if (triggerprice > 0 && optionUpperTick > 0 && doublezhisunPrice < triggerprice) {
                    utTick = optionUpperTick;
                }
                doublezhisunPrice = ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(doublezhisunPrice, (int) (doublezhisunPrice)), unit), (int) (doublezhisunPrice));
                double zhiyingCount = ArithDecimal.div(doublezhisunPrice, utTick);
                double zhiyingCountDouble = ArithDecimal.sub(zhiyingCount, Math.floor(zhiyingCount));
                if (zhiyingCountDouble != 0) {
                    ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check15));
                    return;
                }
            } catch (Exception e) {
                ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check16));
                return;
            }
        }
        // The display pattern comes from Global.tickLengthhashMap for the contract, with -1 passed
        // when there is no entry. It is used for the formatted order prices and the summary.
        String tick_length = CommonUtils.dataFormatPattern((Global.tickLengthhashMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())) == null ?
                -1 : Global.tickLengthhashMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))), 1);

        String saleBuyStr = "";
        String sellOrLossSmallBigStr = "";
        String buyOrProfitSmallBigStr = "";
        double orderPriceZhiSun = 0;
        double orderPriceZhiYing = 0;
        // Direction index 0 places the exit orders on the sale side. The zhisun price must be
        // below the reference price and the zhiying price above it, and for type 1 the order
        // prices lie dots times the upper tick below the trigger prices. Type 2 order prices stay
        // 0.
        if (orderBuysale == 0) {
            saleBuyStr = getString(R.string.orderpage_sale);
            double zhisunPriceD = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhisunPrice) ? "0" : zhisunPrice);
            double zhiyingPriceD = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiyingPrice) ? "0" : zhiyingPrice);
            double optionStep = contractInfo.getFUpperTick();
            if (yingsunOrderType == 1) {
                double zhisunDotD = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhisunDot) ? "0" : zhisunDot);
                String zhiyingDotStr = "";
                if (!CommonUtils.isEmpty(zhiyingDot)) {
                    zhiyingDotStr = zhiyingDot;
                } else {
                    zhiyingDotStr = "0";
                }
                double zhiyingDotD = DataCastUtil.stringToDouble(zhiyingDotStr);
                orderPriceZhiSun = ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(zhisunPriceD, unit) - ArithDecimal.mul(zhisunDotD, optionStep), unit);
                orderPriceZhiYing = ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(zhiyingPriceD, unit) - ArithDecimal.mul(zhiyingDotD, optionStep), unit);
            } else {
                orderPriceZhiSun = 0;
                orderPriceZhiYing = 0;
            }
            // The reference price comes from the dialog's price text; when that is empty, the side
            // checks are skipped.
            String buyingPrice = yingsunPriceTextView.getText().toString().trim();
            if (!CommonUtils.isEmpty(buyingPrice)) {
                double priceD = DataCastUtil.stringToDouble(buyingPrice);
                if (cbZhisunTrigger.isChecked() && priceD <= zhisunPriceD) {
                    ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check19));
                    return;
                }
                if (cbZhiyingTrigger.isChecked() && priceD >= zhiyingPriceD) {
                    ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check20));
                    return;
                }
            }
            sellOrLossSmallBigStr = "<=";
            buyOrProfitSmallBigStr = ">=";
        } else {
            saleBuyStr = getString(R.string.orderpage_buy);
            double zhisunPriceD = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhisunPrice) ? "0" : zhisunPrice);
            double zhiyingPriceD = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiyingPrice) ? "0" : zhiyingPrice);


            double optionStep = contractInfo.getFUpperTick();
            if (yingsunOrderType == 1) {
                double zhisunDotD = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhisunDot) ? "0" : zhisunDot);
                String zhiyingDotStr = "";
                if (!CommonUtils.isEmpty(zhiyingDot)) {
                    zhiyingDotStr = zhiyingDot;
                } else {
                    zhiyingDotStr = "0";
                }
                double zhiyingDotD = DataCastUtil.stringToDouble(zhiyingDotStr);
                orderPriceZhiSun = ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(zhisunPriceD, unit) + ArithDecimal.mul(zhisunDotD, optionStep), unit);
                orderPriceZhiYing = ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(zhiyingPriceD, unit) + ArithDecimal.mul(zhiyingDotD, optionStep), unit);
            } else {
                orderPriceZhiSun = 0;
                orderPriceZhiYing = 0;
            }
            String sellingPrice = yingsunPriceTextView.getText().toString().trim();
            if (!CommonUtils.isEmpty(sellingPrice)) {
                double priceD = DataCastUtil.stringToDouble(sellingPrice);
                if (cbZhisunTrigger.isChecked() && priceD >= zhisunPriceD) {
                    ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check21));
                    return;
                }
                if (cbZhiyingTrigger.isChecked() && priceD <= zhiyingPriceD) {
                    ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check22));
                    return;
                }
            }

            sellOrLossSmallBigStr = ">=";
            buyOrProfitSmallBigStr = "<=";
        }

        // Order type support is checked by commodity number from futures or options, falling back
        // to the contract number when neither table has one.
        String commodityNo = AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
        if (commodityNo == null) {
            commodityNo = AccessDbManager.create(OptionsDao.class).getOptionsCommodityNo(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
        }
        boolean orderType = OrderTypeCheck.checkIsSupportOrderType(contractInfo.getExchangeNo(), commodityNo == null ? contractInfo.getContractNo() : commodityNo, yingsunOrderType, 1, false, false);
        if (!orderType) {
            ToastUtil.showLong(getString(R.string.orderpage_notsupport_ordertype));
            return;
        }
        LogUtils.e("sky-----CloudOrderTimeFragment-----orderPriceZhiSun = " + orderPriceZhiSun + " ----------orderPriceZhiYing = " + orderPriceZhiYing);
        String stopLossOrderPrice = CommonUtils.dataFormat(tick_length, "" + orderPriceZhiSun);
        String stopProfitOrderPrice = CommonUtils.dataFormat(tick_length, "" + orderPriceZhiYing);
        LogUtils.e("sky-----CloudOrderTimeFragment-----stopLossOrderPrice = " + stopLossOrderPrice + " ----------stopProfitOrderPrice = " + stopProfitOrderPrice);
        // A formatted price that is null or longer than 12 characters is refused; the limit
        // applies even to the 0 used for type 2.
        if (stopLossOrderPrice == null || stopLossOrderPrice.length() > 12) {
            ToastUtil.showShort(getString(R.string.loss_order_price_abnormal));
            return;
        }
        if (stopProfitOrderPrice == null || stopProfitOrderPrice.length() > 12) {
            ToastUtil.showShort(getString(R.string.surplus_order_price_abnormal));
            return;
        }

        // yingsunInfo is assigned before confirmation. Cancel clears it again, and confirm numbers
        // it in addZhiyingsunData.
        yingsunInfo = new ConditionResponseInfo();
        yingsunInfo.buySale = (orderBuysale + 1) + "";
        yingsunInfo.contractNo = contractInfo.getContractNo();
        yingsunInfo.exchangeNo = contractInfo.getExchangeNo();
        yingsunInfo.orderQuantity = orderNum;
        yingsunInfo.stopLossDot = zhisunDot;
        yingsunInfo.stopLossPrice = zhisunPrice;
        yingsunInfo.stopProfitDot = zhiyingDot;
        yingsunInfo.stopProfitPrice = zhiyingPrice;
        yingsunInfo.stopLossOrderPrice = stopLossOrderPrice;
        yingsunInfo.stopProfitOrderPrice = stopProfitOrderPrice;
        // An unticked side is sent with empty dot, price and order price, whatever its fields
        // still show.
        if (!cbZhisunTrigger.isChecked()) {
            yingsunInfo.stopLossDot = "";
            yingsunInfo.stopLossPrice = "";
            yingsunInfo.stopLossOrderPrice = "";
        }
        if (!cbZhiyingTrigger.isChecked()) {
            yingsunInfo.stopProfitDot = "";
            yingsunInfo.stopProfitPrice = "";
            yingsunInfo.stopProfitOrderPrice = "";
        }
        yingsunInfo.orderType = yingsunOrderType + "";
        yingsunInfo.isPermanent = yingsunValidData + "";

        String validBuySale = "";
        if (yingsunValidData == 0) {
            validBuySale = getString(R.string.orderpage_tradorder_validtime_today);
        } else {
            validBuySale = getString(R.string.orderpage_tradorder_validtime_forever);
        }
        // The summary lists each ticked side: its comparison and trigger price, then the order
        // type, an order price for type 1 only, the side, quantity and contract. It ends with the
        // validity and a closing line.
        StringBuffer sb = new StringBuffer();
        if (cbZhisunTrigger.isChecked()) {
            sb.append(getString(R.string.orderpage_zhiyingsun_dialog_show1) + "\n");
            sb.append("\t\t" + getString(R.string.orderpage_zhiyingsun_dialog_show2) + sellOrLossSmallBigStr +
                    zhisunPrice + getString(R.string.orderpage_zhiyingsun_dialog_show3) + "\n");
            if (yingsunOrderType == 1) {
                sb.append("\t\t" + Constants.getOrderTypeByCode(getActivity(), yingsunOrderType + "")
                        + CommonUtils.dataFormat(tick_length, orderPriceZhiSun + "") + " " + saleBuyStr + orderNum
                        + getString(R.string.orderpage_zhiyingsun_dialog_show4) + contractInfo.getContractNo() + "," + validBuySale + "\n");
            } else {
                sb.append("\t\t" + Constants.getOrderTypeByCode(getActivity(), yingsunOrderType + "") + saleBuyStr + orderNum
                        + getString(R.string.orderpage_zhiyingsun_dialog_show4) + contractInfo.getContractNo() + "," + validBuySale + "\n");
            }
            sb.append("\t\t" + getString(R.string.orderpage_zhiyingsun_dialog_show5) + "\n\n");
        }
        if (cbZhiyingTrigger.isChecked()) {
            sb.append(getString(R.string.orderpage_zhiyingsun_dialog_show6) + "\n");
            sb.append("\t\t" + getString(R.string.orderpage_zhiyingsun_dialog_show2) + buyOrProfitSmallBigStr + zhiyingPrice +
                    getString(R.string.orderpage_zhiyingsun_dialog_show3) + "\n");
            if (yingsunOrderType == 1) {
                sb.append("\t\t" + Constants.getOrderTypeByCode(getActivity(), yingsunOrderType + "")
                        + CommonUtils.dataFormat(tick_length, orderPriceZhiYing + "") + " " + saleBuyStr + orderNum
                        + getString(R.string.orderpage_zhiyingsun_dialog_show4) + contractInfo.getContractNo() + "," + validBuySale + "\n");
            } else {
                sb.append("\t\t" + Constants.getOrderTypeByCode(getActivity(), yingsunOrderType + "") + saleBuyStr + orderNum + getString(R.string.orderpage_zhiyingsun_dialog_show4) + contractInfo.getContractNo() + "," + validBuySale + "\n");
            }
            sb.append("\t\t" + getString(R.string.orderpage_zhiyingsun_dialog_show5) + "\n\n");
        }
        sb.append(getString(R.string.orderpage_zhiyingsun_dialog_show7) + validBuySale + "\n\n");
        sb.append(getString(R.string.orderpage_zhiyingsun_dialog_show8));
        AccessDialog.getInstance().build(getActivity())
                .title(getString(R.string.dialog_title_zhiyingsun_set))
                .message(sb.toString())
                .setCancelBtnListener(() -> {
                    yingsunInfo = null;
                    ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check30));
                })
                .setConfirmBtnListener(() -> {

                    addZhiyingsunData();
                })
                .show();
    }

    /**
     * Runs on confirmation. Without a connected trader the settings are dropped. Otherwise it
     * numbers them, reusing the edited order's localNo and yingsunNo or taking the saved counter
     * plus one as "YSM" plus n, and marks them status "0". Nothing is sent here; afterClickAdd
     * attaches them to the order and saves the counter.
     */
    private void addZhiyingsunData() {
        if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
            ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
            yingsunInfo = null;
            return;
        }
        if (yingsunInfo != null) {
            if (pageType == 1) {
                yingsunInfo.localNo = modifyInfo.localNo;
                yingsunInfo.yingsunNo = modifyInfo.yingsunNo;
            } else {
                yingsunLocalNo = TradeUtil.getZhiYingSunLocalNo() + 1;
                yingsunInfo.localNo = "YSM" + yingsunLocalNo;
                yingsunInfo.yingsunNo = "";
            }
            yingsunInfo.status = "0";
            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check31));
        } else {
            ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check24));
            return;
        }
    }

    private void resetYingsunEdit() {
        yingsunZhiSunPriceEditText.setSelected(false);
        yingsunZhiSunDotEditText.setSelected(false);
        yingsunZhiYingPriceEditText.setSelected(false);
        yingsunZhiYingDotEditText.setSelected(false);
        yingsunNumEditText.setSelected(false);
    }


    /**
     * Fills the form from the order being edited. The contract is looked up among futures, then
     * options, using exchange plus contract number. The labels and the selection indexes are
     * restored here, so sending builds its codes from the saved values.
     */
    private void setModifyDefaultData() {
        modifyInfo = ((CloudOrderAddActivity) getActivity()).getModifyInfo();
        // The primary key is exchange number directly joined with contract number, without
        // combineString.
        contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(modifyInfo.exchangeNo + modifyInfo.contractNo);
        if (contractInfo == null) {
            contractInfo = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(modifyInfo.exchangeNo + modifyInfo.contractNo);
        }
        tvAdd.setText(getString(R.string.orderpage_zhiyingsun_dialog_show11));
        // Called before the selections are restored, so this first setPrice pass still sees the
        // default indexes; the delayed block below overwrites the prices afterwards.
        afterGetContractInfo();
        try {
            // The saved trigger time uses "yyyyMMdd HH:mm:ss". If parsing fails, etTime and
            // timeDate keep the current time set in initView.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
            Date date = simpleDateFormat.parse(modifyInfo.tjTriggerTime);
            etTime.setText(getTime(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Sent codes map back to indexes: trigger method 1..3 to the same index, compare,
        // direction and price type 1 or 2 to index 0 or 1, and validity 1, 2 or 4. Any other code
        // leaves the default in place.
        int selectPosition = DataCastUtil.stringToInt(modifyInfo.tjTriggerMethod);
        switch (selectPosition) {
            case 1:
                timePriceselect = 1;
                tvTimePriceSelect.setText(priceSelects[1]);
                break;
            case 2:
                timePriceselect = 2;
                tvTimePriceSelect.setText(priceSelects[2]);
                break;
            case 3:
                timePriceselect = 3;
                tvTimePriceSelect.setText(priceSelects[3]);
                break;
        }
        if (timePriceselect != 0) {
            rlTimeInequation.setVisibility(View.VISIBLE);
            etTriggerprice.setVisibility(View.VISIBLE);
        }
        selectPosition = DataCastUtil.stringToInt(modifyInfo.tjTriggerCompare);
        switch (selectPosition) {
            case 1:
                timeInequation = 0;
                tvTimeInequation.setText(equations[0]);
                break;
            case 2:
                timeInequation = 1;
                tvTimeInequation.setText(equations[1]);
                break;
        }
        selectPosition = DataCastUtil.stringToInt(modifyInfo.tjOrderDirect);
        switch (selectPosition) {
            case 1:
                orderBuysale = 0;
                tvTimeBuySale.setText(orderSales[0]);
                break;
            case 2:
                orderBuysale = 1;
                tvTimeBuySale.setText(orderSales[1]);
                break;
        }
        selectPosition = DataCastUtil.stringToInt(modifyInfo.tjOrderType);
        switch (selectPosition) {
            case 1:
                orderPricetype = 0;
                etPrice.setEnabled(true);
                tvTimePriceType.setText(priceTypes[0]);
                break;
            case 2:
                orderPricetype = 1;
                etPrice.setEnabled(false);
                tvTimePriceType.setText(priceTypes[1]);
                break;
        }
        etCount.setText(modifyInfo.tjOrderQuentity);

        selectPosition = DataCastUtil.stringToInt(modifyInfo.tjOrderValidate);
        switch (selectPosition) {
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
            case 4:
                resetValidSelect();
                tvValidIoc.setSelected(true);
                validType = 4;
                break;
        }
        // A non-empty localNo means the order already carries zhisun settings. The switch is
        // turned on by hand and the settings copied into yingsunInfo, so sending the edit keeps
        // them unless the dialog changes them.
        if (!CommonUtils.isEmpty(modifyInfo.localNo)) {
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
        // Runs 500 ms later, after any setPrice passes from quotes requested by
        // afterGetContractInfo in that window. It clears both auto-fill flags so later ticks keep
        // the saved prices, formatted with the contract's decimal count, or 4 decimals when it is
        // unknown. The order price is restored only for type "1".
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isEtTriggleCanChange = false;
                isEtPriceCanChange = false;
                int dotNum = AccessDbManager.create(FuturesDao.class).getDotNumByKey(modifyInfo.exchangeNo + modifyInfo.contractNo);
                if (dotNum == -1) dotNum = 4;
                etTriggerprice.setText(ArithDecimal.formatDouNum(modifyInfo.tjTriggerPrice, dotNum));
                etPrice.setText(modifyInfo.tjOrderType.equals("1") ? ArithDecimal.formatDouNum(modifyInfo.tjOrderPrice, dotNum) : null);
            }
        }, 500);
    }

    @Override
    public void onHide() {
        super.onHide();
        // When the host hides this page, an open search popup is closed and search mode ends.
        resetPop();
    }

    private void setViewsColor() {
    }
}
