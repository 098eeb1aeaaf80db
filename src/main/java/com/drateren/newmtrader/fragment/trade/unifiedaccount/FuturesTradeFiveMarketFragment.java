/*
 * Runs an order-entry form for one contract: it shows five levels of bid and ask prices and lets
 * the user choose a contract, price type, quantity, entrust price, trigger price and validity
 * before sending a buy or a sale. A contract arrives through the fragment arguments or through
 * setContractInfo. afterGetContractInfo then resets the form and takes the matching quote from
 * Global.contractMarketMap into setMarketInfo, which refreshes the price ladder and the prices on
 * the two order buttons. The fields priceType and orderType are shared state: the spinner, the
 * keypad callback, the stepper buttons and EventBus updates all change them. hideByPriceType is
 * re-run after those changes so the visible rows and the button prices stay in step. Order details
 * go to a TraderOrder, and edits are pushed into it again while its confirmation window is
 * showing.
 */
package com.drateren.newmtrader.fragment.trade.unifiedaccount;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.trader.TraderOrder;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.RegexUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.dialog.TradeSearchPopup;
import com.drateren.beans.Constants;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.newmtrader.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves three roles at once: click listener for rows in the search popup, touch listener for the
 * input fields and parent frames, and receiver of price-type choices from the on-screen keypad.
 */
public class FuturesTradeFiveMarketFragment extends BaseFragment implements OnRecyclerViewItemClickListener,
    View.OnTouchListener, KeyContentPopupWindow.PriceTypeClickListener {
  private View rootView;
  /**
   * Holds the selected contract. It is null until a contract is delivered, and initView also sets
   * it to null when the argument contract passes MarketUtils.isCFuture. Most user actions show a
   * toast and stop while it is null.
   */
  private ContractInfo contractInfo;
  /**
   * Holds the latest quote, set only through setMarketInfo. That method leaves it null on a
   * strict-permission exchange when the contract lacks permission, so every reader checks for null
   * before reading currPrice, oldClose or the ladder fields.
   */
  private MarketContract mi;
  private TraderDataFeed traderDataFeed;
  private ArrayAdapter<String> adapter;
  private ArrayAdapter<String> validtimeAdapter;
  private TextView tvValidtimeFivemarket;

  private EditText etCountFivemarket;
  private EditText etPriceFivemarket;
  private EditText etTouchpriceFivemarket;
  /**
   * Takes values 1 to 4. The spinner sets 1 or 3, and the keypad's market choice moves 1 to 2 and
   * 3 to 4. It is sent to TraderOrder unchanged.
   */
  private int priceType = 1;
  /**
   * Chooses how setSaleBuyPriceByPriceType fills the button prices: 1 and 3 use the opposite
   * side's quote, 2 and 4 show the market text, 5 uses the same side's quote, 6 uses the last
   * price, and 7 echoes the typed price.
   */
  private int orderType = 1;

  /**
   * Is either 1 or 2. It is mirrored in the validity spinner, the open/close tabs and the text of
   * tvValidtimeFivemarket, and it is sent to TraderOrder with every order.
   */
  private int validTimeType = 1;
  private AppCompatTextView tvBuyonePriceFivemarket;
  private AppCompatTextView tvBuytwoPriceFivemarket;
  private AppCompatTextView tvBuythreePriceFivemarket;
  private AppCompatTextView tvBuyfourPriceFivemarket;
  private AppCompatTextView tvBuyfivePriceFivemarket;
  private AppCompatTextView tvSaleonePriceFivemarket;
  private AppCompatTextView tvSaletwoPriceFivemarket;
  private AppCompatTextView tvSalethreePriceFivemarket;
  private AppCompatTextView tvSalefourPriceFivemarket;
  private AppCompatTextView tvSalefivePriceFivemarket;
  private TextView tvCurrpriceFivemarket;
  private TextView tvSalepriceFivemarket;
  private TextView tvBuypriceFivemarket;
  private TextView tvSaleoneNumFivemarket;
  private TextView tvSaletwoNumFivemarket;
  private TextView tvSalethreeNumFivemarket;
  private TextView tvSalefourNumFivemarket;
  private TextView tvSalefiveNumFivemarket;
  private TextView tvBuyoneNumFivemarket;
  private TextView tvBuytwoNumFivemarket;
  private TextView tvBuythreeNumFivemarket;
  private TextView tvBuyfourNumFivemarket;
  private TextView tvBuyfiveNumFivemarket;
  private LinearLayout layoutFivemarket;
  private LinearLayout llCountviewFivemarket;
  private LinearLayout llPriceviewFivemarket;
  private LinearLayout llTriggerpriceviewFivemarket;
  private View viewSpace1;
  private View viewSpace2;
  private View viewSpace3;
  private TextView tvCurrpriceTitle;
  private TextView tvBuyonePriceFivemarketName;
  private TextView tvBuytwoPriceFivemarketName;
  private TextView tvBuythreePriceFivemarketName;
  private TextView tvBuyfourPriceFivemarketName;
  private TextView tvBuyfivePriceFivemarketName;
  private TextView tvSaleonePriceFivemarketName;
  private TextView tvSaletwoPriceFivemarketName;
  private TextView tvSalethreePriceFivemarketName;
  private TextView tvSalefourPriceFivemarketName;
  private TextView tvSalefivePriceFivemarketName;
  private View line1;
  private View line2;
  private View line3;
  private View line4;
  private View line5;
  private View line6;
  private LinearLayout llValidtimeparentFivemarket;
  private RelativeLayout tvValidtimeOpenRl;
  private ImageView tvValidtimeOpenArrow;
  private TextView tvValidtimeOpen;
  private RelativeLayout tvValidtimeCloseRl;
  private ImageView tvValidtimeCloseArrow;
  private TextView tvValidtimeClose;
  private EditText etSearchFivemarket;
  private LinearLayout llSearchparentFivemarket;
  private Spinner spPricetypeFivemarket;
  private Spinner spValidtimeFivemarket;
  private ImageView ivSelectPricetypeFivemarket;
  private RelativeLayout llPricetypeparentFivemarket;
  private ImageView ivSelectValidtimeFivemarket;
  private TextView tvCountMinus;
  private ImageView ivClearCount;
  private TextView tvCountAdd;
  private LinearLayout llCountparentFivemarket;
  private TextView tvEntruspriceMinus;
  private ImageView ivClearEntrusprice;
  private TextView tvEntruspriceAdd;
  private LinearLayout llPriceparentFivemarket;
  private TextView tvTriggerpriceMinus;
  private ImageView ivClearTriggerprice;
  private TextView tvTriggerpriceAdd;
  private LinearLayout llTriggerpriceparentFivemarket;

  /**
   * Is built from searchPopList, so afterSearchTextChanged refills that same list in place and
   * then notifies the popup's adapter instead of creating a new list.
   */
  private TradeSearchPopup searchPop;
  private List<ContractInfo> searchPopList;

  /**
   * Is true only between a touch on the search box and the next resetSearchPop. The debounced
   * search checks it when its timer fires, so text written by code after a reset does not start a
   * search.
   */
  private boolean isClickSearch;
  private KeyContentPopupWindow keyContentPopupWindow;
  private LinearLayout llBuyFivemarket;
  private LinearLayout llSaleFivemarket;
  private TraderOrder traderOrder;
  private View mLlSearchparentFivemarket;
  private View mLlPricetypeparentFivemarket;
  private View mLlValidtimeparentFivemarket;
  private View mTvCountMinus;
  private View mIvClearCount;
  private View mTvCountAdd;
  private View mLlCountparentFivemarket;
  private View mTvEntruspriceMinus;
  private View mIvClearEntrusprice;
  private View mTvEntruspriceAdd;
  private View mLlPriceparentFivemarket;
  private View mTvTriggerpriceMinus;
  private View mIvClearTriggerprice;
  private View mTvTriggerpriceAdd;
  private View mLlTriggerpriceparentFivemarket;
  private View mLlBuyFivemarket;
  private View mLlSaleFivemarket;
  private View mTvValidtimeOpenRl;
  private View mTvValidtimeCloseRl;

  /**
   * Stores the contract under the "contractInfo" key, which initView reads back with getArguments.
   * The two keys must stay identical.
   */
  public static FuturesTradeFiveMarketFragment newInstance(ContractInfo contractInfo) {
    FuturesTradeFiveMarketFragment fragment = new FuturesTradeFiveMarketFragment();
    Bundle args = new Bundle();
    args.putSerializable("contractInfo", contractInfo);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int layoutId() {
    return R.layout.fragment_futures_trade_five_market;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The steps below must run in this order. initView reads the views found by bindView and ends
    // by loading the contract, which writes into those views. ViewListener then attaches listeners
    // to the views that are already filled.
    rootView = super.onCreateView(inflater, container, savedInstanceState);

    bindView(rootView);
    initView(rootView);
    setViewsColor();
    ViewListener();

    return rootView;
  }


  @Override
  public void OnRvItemLongClickListener(int position) {

  }

  /**
   * Finishes the setup that needs the bound views. It colours the buy and sale buttons, creates
   * the data feed, keypad, order helper and search popup, fills both spinners, and as its last
   * step loads the contract passed in the arguments.
   */
  private void initView(View rootView) {
    tvSalefivePriceFivemarketName =
        (TextView) rootView.findViewById(R.id.tv_salefive_price_fivemarket_name);
    tvSalefourPriceFivemarketName =
        (TextView) rootView.findViewById(R.id.tv_salefour_price_fivemarket_name);
    tvSalethreePriceFivemarketName =
        (TextView) rootView.findViewById(R.id.tv_salethree_price_fivemarket_name);
    tvSaletwoPriceFivemarketName =
        (TextView) rootView.findViewById(R.id.tv_saletwo_price_fivemarket_name);
    tvSaleonePriceFivemarketName =
        (TextView) rootView.findViewById(R.id.tv_saleone_price_fivemarket_name);
    tvBuyonePriceFivemarketName =
        (TextView) rootView.findViewById(R.id.tv_buyone_price_fivemarket_name);
    tvBuytwoPriceFivemarketName =
        (TextView) rootView.findViewById(R.id.tv_buytwo_price_fivemarket_name);
    tvBuythreePriceFivemarketName =
        (TextView) rootView.findViewById(R.id.tv_buythree_price_fivemarket_name);
    tvBuyfourPriceFivemarketName =
        (TextView) rootView.findViewById(R.id.tv_buyfour_price_fivemarket_name);
    tvBuyfivePriceFivemarketName =
        (TextView) rootView.findViewById(R.id.tv_buyfive_price_fivemarket_name);
    // getColorByPrice picks one of the two drawables from the sign of the value. The buy button
    // gets the choice for +1.0 and the sale button the choice for -1.0, so both follow the up/down
    // colour rule that MarketUtils applies.
    llBuyFivemarket.setBackgroundResource(
        MarketUtils.getColorByPrice(getContext(), 1.0, R.drawable.bg_orderpage_buy,
            R.drawable.bg_orderpage_sale));
    llSaleFivemarket.setBackgroundResource(
        MarketUtils.getColorByPrice(getContext(), -1.0, R.drawable.bg_orderpage_buy,
            R.drawable.bg_orderpage_sale));
    traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
    searchPopList = new ArrayList<>();
    keyContentPopupWindow = KeyContentPopupWindow.getInstances(getActivity(), this);

    traderOrder = new TraderOrder(getActivity());

    // TYPE_NULL keeps the system keyboard from opening. These three fields are edited only through
    // KeyContentPopupWindow, which onTouch opens.
    etCountFivemarket.setInputType(InputType.TYPE_NULL);
    etPriceFivemarket.setInputType(InputType.TYPE_NULL);
    etTouchpriceFivemarket.setInputType(InputType.TYPE_NULL);
    searchPop = new TradeSearchPopup(getActivity(), searchPopList);
    searchPop.getPopAdapter().setOnRecyclerViewItemClickListener(this);

    // Runs with the default values 1 and 1 before contractInfo has been read, so
    // setSaleBuyPriceByPriceType shows "--" on both buttons at this point.
    hideByPriceType(priceType, orderType);

    // Theme value 0 selects the light spinner layouts and any other value selects the black ones.
    // The validity spinner below uses the light layouts whatever the theme.
    if (Global.gThemeSelectValue == 0) {
      adapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new,
          getResources().getStringArray(R.array.trader_pricetype_futures));
      adapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
    } else {
      adapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_black_new,
          getResources().getStringArray(R.array.trader_pricetype_futures));
      adapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
    }
    spPricetypeFivemarket.setAdapter(adapter);

    validtimeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new,
        getResources().getStringArray(R.array.trader_validtime_futures));
    validtimeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
    spValidtimeFivemarket.setAdapter(validtimeAdapter);
    // A contract for which isCFuture returns true is dropped here. The form then stays empty until
    // another contract arrives.
    contractInfo = (ContractInfo) getArguments().get("contractInfo");
    if (MarketUtils.isCFuture(contractInfo)) {
      contractInfo = null;
    }

    // Returns at once if contractInfo is null; otherwise it fills the count, price and validity
    // fields and loads the quote.
    afterGetContractInfo();
  }


  /**
   * Wires the touch, text and selection listeners. onTouch handles the fields and frames
   * registered first. The root view's listener clears the search popup and all selection frames on
   * any touch, and it returns false so the event continues to the child views.
   */
  private void ViewListener() {
    llPricetypeparentFivemarket.setOnTouchListener(this);
    etPriceFivemarket.setOnTouchListener(this);
    etTouchpriceFivemarket.setOnTouchListener(this);
    etCountFivemarket.setOnTouchListener(this);
    etSearchFivemarket.setOnTouchListener(this);
    llSearchparentFivemarket.setOnTouchListener(this);
    rootView.setOnTouchListener((v, event) -> {
      resetSearchPop();
      resetFrameSelected();
      return false;
    });
    etSearchFivemarket.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Each edit schedules its own 500 ms main-thread timer, and earlier timers are not
        // cancelled, so fast typing runs one search per keystroke, each with the text captured at
        // that moment. isClickSearch is read when a timer fires, not when it is scheduled.
        String searchCode = editable.toString().trim();
        Disposable subscribeSearch =
            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
              if (isClickSearch) {
                afterSearchTextChanged(searchCode);
              }
            });
        addDisposable(subscribeSearch);
      }
    });
    // Closes the search popup when the spinner is touched. It returns false so the spinner still
    // opens its drop-down.
    spPricetypeFivemarket.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        resetSearchPop();
        return false;
      }
    });
    spPricetypeFivemarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 sets priceType and orderType to 1, and position 1 sets both to 3. Any other
        // position leaves them unchanged. Choosing a spinner item therefore discards a market form
        // (2 or 4) and any special orderType such as 5, 6 or 7.
        if (position == 0) {
          priceType = position + 1;
          orderType = position + 1;
        } else if (position == 1) {
          priceType = position + 2;
          orderType = position + 2;
        }
        hideByPriceType(priceType, orderType);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
    spValidtimeFivemarket.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        resetSearchPop();
        return false;
      }
    });
    spValidtimeFivemarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Maps position 0 to 1 and position 1 to 2. The new value is pushed into TraderOrder only
        // while its confirmation window is showing, and traderOrderingCheck then recomputes that
        // window.
        if (position == 0) {
          validTimeType = 1;
        } else if (position == 1) {
          validTimeType = 2;
        }
        if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
          traderOrder.setmValidTimeType(validTimeType);
          traderOrder.traderOrderingCheck();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    // When the keypad closes while it reports keyboard type 1 and the count field is empty, the
    // count saved in orderDefaultNum by afterTouchOrderCount is written back, so a cancelled edit
    // does not leave the count blank.
    keyContentPopupWindow.setOnDismissListener(() -> {
      if (keyContentPopupWindow != null && keyContentPopupWindow.getKeyboardType() == 1) {
        if (keyContentPopupWindow.getKeyboardType() == 1) {
          if (CommonUtils.isEmpty(etCountFivemarket.getText().toString())) {
            etCountFivemarket.setText(orderDefaultNum);
          }
        }
      }
    });
  }

  /**
   * Resolves the chosen result with MarketUtils.getMainContractInfo and, if it is not null, makes
   * it the only entry of Global.gContractInfoList at index 0. contractInfo is not set here. The
   * resolved value, possibly null, is posted as UnifiedAccountSendInfo after the popup and
   * keyboard are closed.
   */
  @Override
  public void OnRvItemClickListener(int position) {
    ContractInfo ci = searchPopList.get(position);
    ci = MarketUtils.getMainContractInfo(ci);

    if (ci != null) {
      Global.gContractInfoList.clear();
      Global.gContractInfoList.add(ci);
      Global.gContractInfoIndex = 0;
    }

    searchPop.dismiss();
    CommonUtils.hideInputMethod(getActivity());
    etSearchFivemarket.setCursorVisible(false);
    EventBus.getDefault().post(new EventBusUtil.UnifiedAccountSendInfo(ci));
  }

  /**
   * Empty text lists MyChooseDao entries for commodity type "00". Any other text appends results
   * from the futures, options, stock and turbine tables in that order, and a null result from any
   * table is skipped.
   */
  private void afterSearchTextChanged(String searchCode) {
    searchPopList.clear();
    if (CommonUtils.isEmpty(searchCode)) {
      List<ContractInfo> myContractInfoList =
          AccessDbManager.create(MyChooseDao.class).getListBycommodityType("00");
      if (myContractInfoList != null) {
        searchPopList.addAll(myContractInfoList);
      }
    } else {
      List<ContractInfo> contractInfoList1 =
          AccessDbManager.create(FuturesDao.class).getSearchGlobalFuturesList(searchCode, true, "00");
      List<ContractInfo> contractInfoList2 =
          AccessDbManager.create(OptionsDao.class).getSearchGlobalFuturesList(searchCode, true);
      List<ContractInfo> contractInfoList3 = AccessDbManager.create(StockDao.class).getInfoListBySearch(
          searchCode,
          null,
          null);
      List<ContractInfo> contractInfoList4 =
          AccessDbManager.create(TurbineDao.class).getInfoListBySearch(searchCode);
      if (contractInfoList1 != null) {
        searchPopList.addAll(contractInfoList1);
      }
      if (contractInfoList2 != null) {
        searchPopList.addAll(contractInfoList2);
      }
      if (contractInfoList3 != null) {
        searchPopList.addAll(contractInfoList3);
      }
      if (contractInfoList4 != null) {
        searchPopList.addAll(contractInfoList4);
      }
    }
    // Notifies the adapter first, because the popup reuses searchPopList and would otherwise show
    // stale rows.
    if (searchPop.getPopAdapter() != null) {
      searchPop.getPopAdapter().notifyDataSetChanged();
    }
    if (searchPopList.size() == 0) {
      if (searchPop != null && searchPop.isShowing()) {
        searchPop.dismiss();
      }
    }
    // Sets the height to 40 dp per result, capped at 200 dp once there are more than five. For
    // example, 3 results give 120 dp and 8 results give 200 dp. A popup that is already showing is
    // resized in place; a hidden one is sized and then anchored below the search frame.
    if (searchPop.isShowing()) {
      if (searchPopList.size() > 5) {
        searchPop.update(searchPop.getPopWidth(), DensityUtil.dip2px(getActivity(), 200f));
      } else {
        searchPop.update(searchPop.getPopWidth(), DensityUtil.dip2px(getActivity(), searchPopList.size() * 40));
      }
    } else {
      if (searchPopList.size() > 5) {
        searchPop.setHeight(DensityUtil.dip2px(getActivity(), 200f));
      } else {
        searchPop.setHeight(DensityUtil.dip2px(getActivity(), searchPopList.size() * 40));
      }
      searchPop.showAsDropDown(llSearchparentFivemarket);
    }
  }


  /**
   * Closes the popup, ends search mode and puts the current contract number back in the box, or
   * empty text when there is no contract. Setting the text fires the TextWatcher, but its timer
   * finds isClickSearch false unless the box is touched again within 500 ms.
   */
  private void resetSearchPop() {
    if (searchPop != null && searchPop.isShowing()) {
      searchPop.dismiss();
    }
    isClickSearch = false;
    if (contractInfo != null) {
      etSearchFivemarket.setText(contractInfo.getContractNo());
    } else {
      etSearchFivemarket.setText("");
    }
    etSearchFivemarket.setCursorVisible(false);
    CommonUtils.hideInputMethod(getActivity());
  }

  /**
   * Clears the highlight of every input frame. onTouch and onViewClicked call this before
   * selecting the frame that was just touched.
   */
  private void resetFrameSelected() {
    llSearchparentFivemarket.setSelected(false);
    llPricetypeparentFivemarket.setSelected(false);
    llCountparentFivemarket.setSelected(false);
    llPriceparentFivemarket.setSelected(false);
    llValidtimeparentFivemarket.setSelected(false);
    llTriggerpriceparentFivemarket.setSelected(false);
  }

  /**
   * Drops the references to the search list, keypad and order helper when the view is torn down.
   * The methods that read keyContentPopupWindow check it for null before use.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    searchPopList = null;
    keyContentPopupWindow = null;
    traderOrder = null;
  }

  /**
   * On ACTION_DOWN it clears the frames and the keyboard. An open search popup or an open
   * confirmation window consumes the touch, so that tap only closes the popup and opens no field.
   * Otherwise the touched field gets its keypad or search mode. The method returns true on every
   * path, so the EditTexts never receive their default touch handling, such as cursor placement.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      resetFrameSelected();
      CommonUtils.hideInputMethod(getActivity());
      if (searchPop != null && searchPop.isShowing()) {
        resetSearchPop();
        return true;
      }
      if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
        return true;
      }
      switch (v.getId()) {
        case R.id.et_count_fivemarket:
          afterTouchOrderCount(etCountFivemarket, llCountparentFivemarket);
          break;
        case R.id.et_price_fivemarket:
          afterTouchPrice(etPriceFivemarket, llPriceparentFivemarket);
          break;
        case R.id.et_touchprice_fivemarket:
          afterTouchTrigglePrice(etTouchpriceFivemarket, llTriggerpriceparentFivemarket);
          break;
        case R.id.et_search_fivemarket:
        case R.id.ll_searchparent_fivemarket:
          // Turns on search mode and places the cursor at the end of the trimmed text. The
          // debounced watcher acts only while isClickSearch is true.
          isClickSearch = true;
          etSearchFivemarket.setFocusable(true);
          etSearchFivemarket.setFocusableInTouchMode(true);
          etSearchFivemarket.requestFocus();
          llSearchparentFivemarket.setSelected(true);
          etSearchFivemarket.setCursorVisible(true);
          etSearchFivemarket.setSelection(etSearchFivemarket.getText().toString().trim().length());
          CommonUtils.showInputMethod(getActivity());

          break;
        case R.id.ll_pricetypeparent_fivemarket:
          llPricetypeparentFivemarket.setSelected(true);
          break;
      }
      // performClick also runs the click listeners set in bindView. For the search frame this
      // reaches onViewClicked, which clears the frames again, and ACTION_UP below selects the
      // search frame once more.
      v.performClick();
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      switch (v.getId()) {
        // Selects the whole contract number on release, so the next typed character replaces it
        // instead of appending to it.
        case R.id.et_search_fivemarket:
        case R.id.ll_searchparent_fivemarket:
          llSearchparentFivemarket.setSelected(true);
          etSearchFivemarket.setHighlightColor(ThemeChangeUtil.getColor("base_theme_color_25",
              true));
          etSearchFivemarket.setSelectAllOnFocus(true);
          etSearchFivemarket.selectAll();
          break;
        default:
          break;
      }
    }
    return true;
  }

  /**
   * Handles clicks from the views bound in bindView. An open keypad is closed first, and an open
   * search popup turns the click into closing that popup and nothing more. Views without a case,
   * such as the parent frames, only have their highlight cleared.
   */
  private void onViewClicked(View view) {
    if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
      keyContentPopupWindow.dismiss();
    }
    if (searchPop != null && searchPop.isShowing()) {
      resetSearchPop();
      return;
    }
    resetFrameSelected();
    switch (view.getId()) {
      case R.id.ll_validtimeparent_fivemarket:
        afterClickValidTime(llValidtimeparentFivemarket);
        break;
      case R.id.tv_count_minus:
        setCountAddMinus(false, etCountFivemarket);
        break;
      case R.id.iv_clear_count:
        etCountFivemarket.setText(null);
        break;
      case R.id.tv_count_add:
        setCountAddMinus(true, etCountFivemarket);
        break;
      case R.id.tv_entrusprice_minus:
        setEntrusPriceAddMinus(false, false, etPriceFivemarket, null);
        break;
      // Clearing the entrust price changes orderType to the custom type 7 with an empty field, so
      // both buttons show "--" until a price is entered.
      case R.id.iv_clear_entrusprice:
        orderType = 7;
        etPriceFivemarket.setText(null);
        tvBuypriceFivemarket.setText("--");
        tvSalepriceFivemarket.setText("--");
        break;
      case R.id.tv_entrusprice_add:
        setEntrusPriceAddMinus(true, false, etPriceFivemarket, null);
        break;
      case R.id.tv_triggerprice_minus:
        setEntrusPriceAddMinus(false, true, null, etTouchpriceFivemarket);
        break;
      case R.id.iv_clear_triggerprice:
        etTouchpriceFivemarket.setText(null);
        break;
      case R.id.tv_triggerprice_add:
        setEntrusPriceAddMinus(true, true, null, etTouchpriceFivemarket);
        break;
      case R.id.ll_buy_fivemarket:
        afterClickBuy(etPriceFivemarket, etCountFivemarket, tvBuypriceFivemarket, etTouchpriceFivemarket);
        break;
      case R.id.ll_sale_fivemarket:
        afterClickSale(etPriceFivemarket, etCountFivemarket, tvSalepriceFivemarket, etTouchpriceFivemarket);
        break;
      case R.id.tv_validtime_open_rl:
        setValidtimeSwitch(1);
        break;
      case R.id.tv_validtime_close_rl:
        setValidtimeSwitch(2);
        break;
    }
  }

  /**
   * Fills the buy and sale button labels from the quote, formatted with contractInfo.getFDotNum()
   * decimals. For orderType 6 it also writes the entrust field. Cases 1/3 and 2/4 act only when
   * priceType belongs to the same pair; otherwise the labels keep their previous text. Unknown
   * types show "--".
   */
  public void setSaleBuyPriceByPriceType(int orderType, TextView tvBuyprice, TextView tvSaleprice) {
    if (tvBuyprice == null || tvSaleprice == null) {
      return;
    }
    if (contractInfo == null) {
      tvBuyprice.setText("--");
      tvSaleprice.setText("--");
      return;
    }

    switch (orderType) {
      // Uses currPrice, or oldClose when CommonUtils.isCurrPriceEmpty finds no current price, for
      // the entrust field and both labels. Without a quote the field is emptied and the labels
      // show "--".
      case 6: {
        if (mi != null) {
          if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
            etPriceFivemarket.setText(ArithDecimal.getShowString(mi.oldClose, contractInfo.getFDotNum()));
          } else {
            etPriceFivemarket.setText(ArithDecimal.getShowString(mi.currPrice, contractInfo.getFDotNum()));
          }
        } else {
          etPriceFivemarket.setText("");
        }
        if (mi != null) {
          if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
            tvSaleprice.setText(ArithDecimal.getShowString(mi.oldClose, contractInfo.getFDotNum()));
            tvBuyprice.setText(ArithDecimal.getShowString(mi.oldClose, contractInfo.getFDotNum()));
          } else {
            tvSaleprice.setText(ArithDecimal.getShowString(mi.currPrice, contractInfo.getFDotNum()));
            tvBuyprice.setText(ArithDecimal.getShowString(mi.currPrice, contractInfo.getFDotNum()));
          }
        } else {
          tvSaleprice.setText("--");
          tvBuyprice.setText("--");
        }
        break;
      }

      // Shows the orderpage_shijia text on both buttons instead of a number.
      case 2:
      case 4: {
        if (priceType == 2 || priceType == 4) {
          tvSaleprice.setText(getString(R.string.orderpage_shijia));
          tvBuyprice.setText(getString(R.string.orderpage_shijia));
        }
        break;
      }

      // Prices each button from the other side's first-level quote: the buy label takes salePrice
      // and the sale label takes buyPrice.
      case 1:
      case 3: {
        if (priceType == 1 || priceType == 3) {
          if (mi != null) {
            tvSaleprice.setText(ArithDecimal.getShowString(mi.buyPrice, contractInfo.getFDotNum()));
            tvBuyprice.setText(ArithDecimal.getShowString(mi.salePrice, contractInfo.getFDotNum()));
          } else {
            tvSaleprice.setText("--");
            tvBuyprice.setText("--");
          }
        }
        break;
      }

      // Prices each button from its own side: the buy label takes buyPrice and the sale label
      // takes salePrice.
      case 5: {
        if (mi != null) {
          tvSaleprice.setText(ArithDecimal.getShowString(mi.salePrice, contractInfo.getFDotNum()));
          tvBuyprice.setText(ArithDecimal.getShowString(mi.buyPrice, contractInfo.getFDotNum()));
        } else {
          tvSaleprice.setText("--");
          tvBuyprice.setText("--");
        }
        break;
      }

      // Echoes the typed price on both buttons only when RegexUtils.checkNuber accepts it. For
      // example, "12.5" gives "12.5" on both labels, while an empty field gives "--".
      case 7: {
        String entrusprice = etPriceFivemarket.getText().toString().trim();
        if (CommonUtils.isEmpty(entrusprice)) {
          tvBuyprice.setText("--");
          tvSaleprice.setText("--");
        } else if (RegexUtils.checkNuber(entrusprice)) {
          tvSaleprice.setText(entrusprice);
          tvBuyprice.setText(entrusprice);
        } else {
          tvBuyprice.setText("--");
          tvSaleprice.setText("--");
        }
        break;
      }
      default:
        tvBuyprice.setText("--");
        tvSaleprice.setText("--");
        break;
    }
  }

  /**
   * Opens the keypad for the order count, but only when a contract is loaded. The current text is
   * saved in orderDefaultNum first so the dismiss listener in ViewListener can restore it. A
   * non-empty field is tinted to show it is being edited.
   */
  private void afterTouchOrderCount(EditText etOrderCount, LinearLayout llOrderCount) {
    if (contractInfo == null) {
      ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
      return;
    }
    // Reads the field once into a local so that the null check and the later calls use the same
    // reference.
    KeyContentPopupWindow keyContentPopupWindow = this.keyContentPopupWindow;
    if (keyContentPopupWindow == null) return;
    llOrderCount.setSelected(true);
    orderDefaultNum = etOrderCount.getText().toString();
    resetSearchPop();
    Global.isTradeOrderHighLight = true;
    Global.isTradeOrderCountHighLight = true;
    if (!CommonUtils.isEmpty(etOrderCount.getText().toString())) {
      etOrderCount.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
    }
    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_entrustcount), etOrderCount, llOrderCount, rootView);
  }

  private void afterTouchPrice(EditText etPrice, LinearLayout llPrice) {
    if (contractInfo == null) {
      ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
      return;
    }
    KeyContentPopupWindow keyContentPopupWindow = this.keyContentPopupWindow;
    if (keyContentPopupWindow == null) return;
    // Gives the keypad a reference price in this order: currPrice, then oldClose, then
    // Global.oldCloseMap for the contract number when oldClose is also empty. Without any quote
    // the reference is "0".
    if (mi != null) {
      if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
        if (CommonUtils.isCurrPriceEmpty(mi.oldClose) && contractInfo != null) {
          this.keyContentPopupWindow.getCurrprice(Global.oldCloseMap.get(contractInfo.getContractNo()));
        } else {
          this.keyContentPopupWindow.getCurrprice(mi.oldClose);
        }
      } else {
        this.keyContentPopupWindow.getCurrprice(mi.currPrice);
      }
    } else {
      keyContentPopupWindow.getCurrprice("0");
    }
    resetSearchPop();
    Global.isTradeOrderHighLight = true;
    Global.isTradeOrderPriceHighLight = true;
    if (!CommonUtils.isEmpty(etPrice.getText().toString())) {
      etPrice.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
    }
    llPrice.setSelected(true);
    keyContentPopupWindow.setKeyProperty(contractInfo, getString(R.string.orderpage_entrustprice), etPrice,
        llPrice,
        rootView, true);
  }

  /**
   * Works like afterTouchPrice, with two differences: without a quote the reference price is an
   * empty string, and an empty trigger field is first filled with that reference price before the
   * keypad opens.
   */
  private void afterTouchTrigglePrice(EditText etTouchprice, LinearLayout llTriggerprice) {
    if (searchPop != null && searchPop.isShowing()) {
      searchPop.dismiss();
    }
    if (contractInfo == null) {
      ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
      return;
    }
    KeyContentPopupWindow keyContentPopupWindow = this.keyContentPopupWindow;
    if (keyContentPopupWindow == null) return;
    String currPriceStr = "";
    if (mi != null) {
      if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
        if (CommonUtils.isCurrPriceEmpty(mi.oldClose) && contractInfo != null) {
          currPriceStr = Global.oldCloseMap.get(contractInfo.getContractNo());
        } else {
          currPriceStr = mi.oldClose;
        }
      } else {
        currPriceStr = mi.currPrice;
      }
    }
    keyContentPopupWindow.getCurrprice(currPriceStr);
    resetSearchPop();
    Global.isTradeOrderHighLight = true;
    Global.isTradeOrderTriggerPriceHighLight = true;
    if (!CommonUtils.isEmpty(etTouchprice.getText().toString())) {
      etTouchprice.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
    } else {
      etTouchprice.setText(currPriceStr);
      etTouchprice.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
    }
    llTriggerprice.setSelected(true);
    keyContentPopupWindow.setKeyProperty(contractInfo, getString(R.string.orderpage_triggerprice), etTouchprice, llTriggerprice,
        rootView, false);
  }

  /**
   * Holds the count that is put back when the count keypad closes with an empty field.
   * afterGetContractInfo sets it from an open position or from a saved count.
   */
  private String orderDefaultNum = "1";

  // price types 3 and 4 show the trigger price row; 2 and 4 order at market price
  private void hideByPriceType(int priceType, int orderType) {
    // Also controls the entrust field. Types 2 and 4 write the orderpage_shijia text. Types 1 and
    // 3 write orderpage_duipanjia2 only when orderType equals priceType, so a custom or special
    // price survives a layout refresh. Types without a trigger row clear the trigger field. It
    // ends by refreshing the button labels.
    switch (priceType) {
      case 2:
        llTriggerpriceparentFivemarket.setVisibility(View.GONE);
        viewSpace1.setVisibility(View.VISIBLE);
        viewSpace2.setVisibility(View.GONE);
        viewSpace3.setVisibility(View.VISIBLE);
        etPriceFivemarket.setClickable(true);
        etPriceFivemarket.setText(getString(R.string.orderpage_shijia));
        tvEntruspriceAdd.setClickable(true);
        tvEntruspriceMinus.setClickable(true);
        etTouchpriceFivemarket.setClickable(false);
        etTouchpriceFivemarket.setText("");
        ivClearEntrusprice.setClickable(false);
        break;
      case 4:
        llTriggerpriceparentFivemarket.setVisibility(View.VISIBLE);
        viewSpace1.setVisibility(View.VISIBLE);
        viewSpace2.setVisibility(View.VISIBLE);
        viewSpace3.setVisibility(View.GONE);
        etPriceFivemarket.setClickable(false);
        etPriceFivemarket.setText(getString(R.string.orderpage_shijia));
        tvEntruspriceAdd.setClickable(true);
        tvEntruspriceMinus.setClickable(true);
        etTouchpriceFivemarket.setClickable(true);
        ivClearEntrusprice.setClickable(false);
        break;
      case 3:
        llTriggerpriceparentFivemarket.setVisibility(View.VISIBLE);
        viewSpace1.setVisibility(View.VISIBLE);
        viewSpace2.setVisibility(View.VISIBLE);
        viewSpace3.setVisibility(View.GONE);
        etPriceFivemarket.setClickable(true);
        if (orderType == 3) {
          etPriceFivemarket.setText(getString(R.string.orderpage_duipanjia2));
        }
        tvEntruspriceAdd.setClickable(true);
        tvEntruspriceMinus.setClickable(true);
        etTouchpriceFivemarket.setClickable(true);
        ivClearEntrusprice.setClickable(true);
        break;
      case 1:
        llTriggerpriceparentFivemarket.setVisibility(View.GONE);
        viewSpace1.setVisibility(View.VISIBLE);
        viewSpace2.setVisibility(View.GONE);
        viewSpace3.setVisibility(View.VISIBLE);
        etPriceFivemarket.setClickable(true);
        if (orderType == 1) {
          etPriceFivemarket.setText(getString(R.string.orderpage_duipanjia2));
        }
        tvEntruspriceAdd.setClickable(true);
        tvEntruspriceMinus.setClickable(true);
        etTouchpriceFivemarket.setClickable(false);
        etTouchpriceFivemarket.setText("");
        ivClearEntrusprice.setClickable(true);
        break;
    }
    setSaleBuyPriceByPriceType(orderType, tvBuypriceFivemarket, tvSalepriceFivemarket);
  }

  /**
   * Receives the keypad's choice. Types 0 to 3 set orderType 1, 5, 6 or 7 and move a market form
   * (2 or 4) back to its limit form (1 or 3). Type 5 moves 1 to 2 and 3 to 4, with orderType set
   * to match. Any other type only refreshes the layout. For example, priceType 4 with type 1 gives
   * priceType 3 and orderType 5.
   */
  @Override
  public void priceTypeClicked(int type) {
    switch (type) {
      case 0: {
        if (priceType == 2 || priceType == 4) {
          priceType--;
        }
        orderType = 1;
        etPriceFivemarket.setText(getString(R.string.orderpage_duipanjia2));
        break;
      }
      case 1: {
        if (priceType == 2 || priceType == 4) {
          priceType--;
        }
        orderType = 5;
        etPriceFivemarket.setText(getString(R.string.orderpage_paiduijia2));
        break;
      }
      case 2: {
        if (priceType == 2 || priceType == 4) {
          priceType--;
        }
        // The field text is not set here: hideByPriceType calls setSaleBuyPriceByPriceType, and
        // its case 6 writes the last price into the field.
        orderType = 6;
        break;
      }
      case 3: {
        if (priceType == 2 || priceType == 4) {
          priceType--;
        }
        orderType = 7;
        break;
      }
      case 5: {
        if (priceType == 1) {
          orderType = 2;
          priceType = 2;
        } else if (priceType == 3) {
          orderType = 4;
          priceType = 4;
        }
        break;
      }
    }
    hideByPriceType(priceType, orderType);
  }



  /**
   * Toggles the validity between 1 and 2, updates its text, and forwards the new value to an open
   * confirmation window.
   */
  private void afterClickValidTime(LinearLayout validtimeViewAll) {
    validtimeViewAll.setSelected(true);
    validTimeType = validTimeType == 1 ? 2 : 1;
    setValidTimeType(validTimeType);
    if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
      traderOrder.setmValidTimeType(validTimeType);
      traderOrder.traderOrderingCheck();
    }
  }

  /**
   * Checks, in this order, that the feed is connected, that a contract is loaded, and, on a
   * strict-permission exchange without permission, whether TradeUtil.checkIsPermissionToOrder
   * blocks the order. The price sent is the buy button's label, not the field, so it carries what
   * setSaleBuyPriceByPriceType computed. The side is passed as "1".
   */
  private void afterClickBuy(EditText entruspriceET, EditText ordercountET, TextView entruspriceTV, EditText triggerpriceET) {

    resetSearchPop();
    if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
      ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
      return;
    }
    if (contractInfo == null) {
      ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo2));
      return;
    }
    String orderCount = ordercountET.getText().toString();
    String entrusprice = entruspriceET.getText().toString().trim();

    if (!PermissionUtils.havePermission(contractInfo, true) && PermissionUtils
        .isStrictPermission(contractInfo.getExchangeNo())) {
      if (TradeUtil.checkIsPermissionToOrder(getActivity(), entrusprice)) {
        return;
      }
    }
    traderOrder.traderOrderingCheck(entruspriceTV.getText().toString(), triggerpriceET.getText().toString(),
        priceType,
        "1", orderCount, validTimeType, Global.gNeedOrderComfirm);
  }

  /**
   * Mirrors afterClickBuy with the sale button's label as the price and "2" as the side argument.
   */
  private void afterClickSale(EditText entruspriceET, EditText ordercountET, TextView entruspriceTV, EditText triggerpriceET) {
    resetSearchPop();
    if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
      ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
      return;
    }
    if (contractInfo == null) {
      ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo2));
      return;
    }
    String orderCount = ordercountET.getText().toString();
    String entrusprice = entruspriceET.getText().toString().trim();
    if (!PermissionUtils.havePermission(contractInfo, true)
        && PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
      if (TradeUtil.checkIsPermissionToOrder(getActivity(), entrusprice)) {
        return;
      }
    }
    traderOrder.traderOrderingCheck(entruspriceTV.getText().toString(), triggerpriceET.getText().toString(),
        priceType,
        "2", orderCount, validTimeType, Global.gNeedOrderComfirm);
  }


  /**
   * Add sets the count to its parsed value plus one, for example "3" becomes "4". Minus lowers it
   * only while it is above 1, so "1" stays "1" and the method returns without updating the
   * confirmation window.
   */
  private void setCountAddMinus(boolean isAddClick, EditText etCount) {
    String countText = etCount.getText().toString();
    if (isAddClick) {
      int orderCount = DataCastUtil.stringToInt(countText) + 1;
      etCount.setText(String.valueOf(orderCount));
    } else {
      int orderCount = DataCastUtil.stringToInt(countText);
      if (orderCount > 1) {
        etCount.setText(String.valueOf(orderCount - 1));
      } else {
        return;
      }
    }
    if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
      traderOrder.setmOrderNum(etCount.getText().toString());
      traderOrder.traderOrderingCheck();
    }
  }

  /**
   * Steps whichever field isTriggerPrice selects; the other field argument is null. A numeric
   * value is moved through TradeUtil.getRealPrice, using the step from getFuturesUpperTick, with
   * direction 1 for add and 0 for minus, then formatted to getFDotNum decimals. A blank or
   * non-numeric value is replaced by currPrice, then oldClose, or "0" when there is no quote.
   */
  private void setEntrusPriceAddMinus(boolean isAddClick, boolean isTriggerPrice, EditText etPrice,
      EditText entruspriceETT) {
    if (contractInfo == null) return;
    String str;
    if (isTriggerPrice) {
      str = entruspriceETT.getText().toString().trim();
    } else {
      str = etPrice.getText().toString().trim();
    }
    if (!CommonUtils.isEmpty(str) && RegexUtils.checkNuber(str)) {
      double price = DataCastUtil.stringToDouble(str);
      if (isAddClick) {
        double real_upper_tick = TradeUtil.getFuturesUpperTick(contractInfo, mi, 1, str);
        price = TradeUtil.getRealPrice(price, contractInfo.getFLowerTick(), contractInfo.getFDotNum(),
            real_upper_tick, 1);
      } else {
        double real_upper_tick = TradeUtil.getFuturesUpperTick(contractInfo, mi, 0, str);
        price = TradeUtil.getRealPrice(price, contractInfo.getFLowerTick(), contractInfo.getFDotNum(),
            real_upper_tick, 0);
      }
      if (isTriggerPrice) {
        entruspriceETT.setText(ArithDecimal.formatDouNum(String.valueOf(price),
            Integer.valueOf(contractInfo.getFDotNum())));
        if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
          traderOrder.setmTriggerPrice(entruspriceETT.getText().toString());
          traderOrder.traderOrderingCheck();
        }
      } else {
        etPrice.setText(ArithDecimal.formatDouNum(String.valueOf(price),
            Integer.valueOf(contractInfo.getFDotNum())));
        // A stepped entrust price becomes a custom price, orderType 7, so both buttons echo it.
        orderType = 7;
        setSaleBuyPriceByPriceType(orderType, tvBuypriceFivemarket, tvSalepriceFivemarket);
        if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
          traderOrder.setmPriceBuySell(etPrice.getText().toString());
          traderOrder.traderOrderingCheck();
        }
      }
    } else {
      if (isTriggerPrice) {
        if (mi != null) {
          if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
            entruspriceETT.setText(!mi.oldClose.equals("") ? mi.oldClose : "");
          } else {
            entruspriceETT.setText(!mi.currPrice.equals("") ? mi.currPrice : "");
          }
        } else {
          entruspriceETT.setText("0");
        }
        if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
          traderOrder.setmTriggerPrice(entruspriceETT.getText().toString());
          traderOrder.traderOrderingCheck();
        }
      } else {
        if (mi != null) {
          if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
            etPrice.setText(!mi.oldClose.equals("") ? mi.oldClose : "");
          } else {
            etPrice.setText(!mi.currPrice.equals("") ? mi.currPrice : "");
          }
        } else {
          etPrice.setText("0");
        }
        orderType = 7;
        // If the field held the orderpage_shijia text, priceType is stepped down (2 to 1, 4 to 3)
        // and the whole layout is refreshed, which leaves market mode. Otherwise only the button
        // labels are refreshed.
        if (str.equals(getString(R.string.orderpage_shijia))) {
          priceType--;
          hideByPriceType(priceType, orderType);
        } else {
          setSaleBuyPriceByPriceType(orderType, tvBuypriceFivemarket, tvSalepriceFivemarket);
        }
        if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
          traderOrder.setmPriceBuySell(etPrice.getText().toString());
          traderOrder.traderOrderingCheck();
        }
      }
    }
  }



  /**
   * Takes a new contract and resets the form for it through afterGetContractInfo, which also loads
   * the matching quote.
   */
  public void setContractInfo(ContractInfo contractInfo) {
    this.contractInfo = contractInfo;
    afterGetContractInfo();
  }

  /**
   * Casts to MarketContract, so callers pass that subtype or null. On a strict-permission exchange
   * the quote is discarded when havePermission is false, and the ladder and buttons then show
   * "--".
   */
  public void setMarketInfo(MarketInfo mi) {
    this.mi = (MarketContract) mi;

    if (contractInfo != null && PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
      if (!PermissionUtils.havePermission(contractInfo, true)) {
        this.mi = null;
      }
    }
    afterGetMarketInfo();
  }


  /**
   * Takes the default count from the first open position whose contractNo matches: buyHoldNumber
   * when buySale equals TRADE_BUYSALE_BUY, otherwise saleHoldNumber. The count stays empty when
   * there is no match. The form is then reset to price text orderpage_duipanjia2, orderType 1 and
   * validity 1; priceType keeps its value.
   */
  private void afterGetContractInfo() {
    if (contractInfo == null) return;
    orderDefaultNum = "";
    ArrayList<OrderStatusInfo> orderStatusInfos = new ArrayList<>();
    ArrayList<OrderStatusInfo> orderStatusList = traderDataFeed.getFloatingProfit().getChicangList();
    if (orderStatusList != null && !orderStatusList.isEmpty()) {
      orderStatusInfos.addAll(orderStatusList);
    }
    if (!orderStatusInfos.isEmpty() && (contractInfo != null)) {
      for (int i = 0; i < orderStatusInfos.size(); i++) {
        if (orderStatusInfos.get(i).contractNo.equals(contractInfo.getContractNo())) {
          if (orderStatusInfos.get(i).buySale.equals(Constants.TRADE_BUYSALE_BUY)) {
            orderDefaultNum = orderStatusInfos.get(i).buyHoldNumber;
          } else {
            orderDefaultNum = orderStatusInfos.get(i).saleHoldNumber;
          }
          break;
        }
      }
    }
    String orderinitNum = orderDefaultNum;
    if (contractInfo != null) {
      // If Global.gClickChiCang names this contract, the condition stops at its first test and the
      // position count stays. Otherwise the assignment inside the condition stores the count saved
      // in Global.gOrderNumSaveMap, and an empty saved count falls back to the position count kept
      // in orderinitNum.
      if (!Global.gClickChiCang.equals(contractInfo.getExchange_Contract()) && CommonUtils.isEmpty(
          orderDefaultNum =
              Global.gOrderNumSaveMap.get(contractInfo.getExchange_Contract()))) {
        orderDefaultNum = orderinitNum;
      }
    }
    etCountFivemarket.setText(orderDefaultNum);
    etPriceFivemarket.setText(getString(R.string.orderpage_duipanjia2));
    orderType = 1;
    validTimeType = 1;
    setValidtimeSwitch(validTimeType);
    spValidtimeFivemarket.setSelection(0);
    setValidTimeType(validTimeType);
    resetSearchPop();
    // Looks up the quote by exchange number joined with contract number. Without a match it passes
    // null, so the ladder and buttons show "--" until setMarketInfo is called with a quote.
    if (Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(),
        contractInfo.getContractNo()))) {
      setMarketInfo(Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(),
          contractInfo.getContractNo())));
    } else {
      setMarketInfo(null);
    }
  }

  /**
   * Refreshes the ladder first and then the button labels, which read the same quote and
   * orderType.
   */
  private void afterGetMarketInfo() {
    setFiveMarketMsg();
    setSaleBuyPriceByPriceType(orderType, tvBuypriceFivemarket, tvSalepriceFivemarket);
  }

  /**
   * Writes the validity text for 1 or 2. Any other value leaves the previous text in place.
   */
  private void setValidTimeType(int validTimeType) {
    switch (validTimeType) {
      case 1:
        tvValidtimeFivemarket.setText(getActivity().getString(R.string.orderpage_tradorder_validtime_today));
        break;
      case 2:
        tvValidtimeFivemarket.setText(getActivity().getString(R.string.orderpage_tradorder_validtime_forever));
        break;
    }
  }

  /**
   * Returns early if the views are not bound yet. Without a quote or a contract every level shows
   * "--" in Global.gMarketPriceBlack. Otherwise prices are formatted with getShowString(..., -1),
   * an empty quantity shows "--", and bid prices take the up colour while ask prices take the down
   * colour.
   */
  private void setFiveMarketMsg() {
    if (tvCurrpriceFivemarket == null) return;
    if (mi == null || contractInfo == null) {
      tvCurrpriceFivemarket.setText("--");
      tvBuyonePriceFivemarket.setText("--");
      tvBuyoneNumFivemarket.setText("--");
      tvBuytwoPriceFivemarket.setText("--");
      tvBuytwoNumFivemarket.setText("--");
      tvBuythreePriceFivemarket.setText("--");
      tvBuythreeNumFivemarket.setText("--");
      tvBuyfourPriceFivemarket.setText("--");
      tvBuyfourNumFivemarket.setText("--");
      tvBuyfivePriceFivemarket.setText("--");
      tvBuyfiveNumFivemarket.setText("--");
      tvSaleonePriceFivemarket.setText("--");
      tvSaleoneNumFivemarket.setText("--");
      tvSaletwoPriceFivemarket.setText("--");
      tvSaletwoNumFivemarket.setText("--");
      tvSalethreePriceFivemarket.setText("--");
      tvSalethreeNumFivemarket.setText("--");
      tvSalefourPriceFivemarket.setText("--");
      tvSalefourNumFivemarket.setText("--");
      tvSalefivePriceFivemarket.setText("--");
      tvSalefiveNumFivemarket.setText("--");

      tvBuyonePriceFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvBuyoneNumFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvBuytwoPriceFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvBuytwoNumFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvBuythreePriceFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvBuythreeNumFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvBuyfourPriceFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvBuyfourNumFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvBuyfivePriceFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvBuyfiveNumFivemarket.setTextColor(Global.gMarketPriceBlack);

      tvSaleonePriceFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvSaleoneNumFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvSaletwoPriceFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvSaletwoNumFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvSalethreePriceFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvSalethreeNumFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvSalefourPriceFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvSalefourNumFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvSalefivePriceFivemarket.setTextColor(Global.gMarketPriceBlack);
      tvSalefiveNumFivemarket.setTextColor(Global.gMarketPriceBlack);

    } else {
      tvCurrpriceFivemarket.setText(ArithDecimal.getShowString(mi.currPrice, -1));
      tvBuyonePriceFivemarket.setText(ArithDecimal.getShowString(mi.buyPrice, -1));
      tvBuyoneNumFivemarket.setText(CommonUtils.isEmpty(mi.buyNumber) ? "--" : mi.buyNumber);
      tvBuytwoPriceFivemarket.setText(ArithDecimal.getShowString(mi.buyPrice2, -1));
      tvBuytwoNumFivemarket.setText(CommonUtils.isEmpty(mi.buyNumber2) ? "--" : mi.buyNumber2);
      tvBuythreePriceFivemarket.setText(ArithDecimal.getShowString(mi.buyPrice3, -1));
      tvBuythreeNumFivemarket.setText(CommonUtils.isEmpty(mi.buyNumber3) ? "--" : mi.buyNumber3);
      tvBuyfourPriceFivemarket.setText(ArithDecimal.getShowString(mi.buyPrice4, -1));
      tvBuyfourNumFivemarket.setText(CommonUtils.isEmpty(mi.buyNumber4) ? "--" : mi.buyNumber4);
      tvBuyfivePriceFivemarket.setText(ArithDecimal.getShowString(mi.buyPrice5, -1));
      tvBuyfiveNumFivemarket.setText(CommonUtils.isEmpty(mi.buyNumber5) ? "--" : mi.buyNumber5);
      tvSaleonePriceFivemarket.setText(ArithDecimal.getShowString(mi.salePrice, -1));
      tvSaleoneNumFivemarket.setText(CommonUtils.isEmpty(mi.saleNumber) ? "--" : mi.saleNumber);
      tvSaletwoPriceFivemarket.setText(ArithDecimal.getShowString(mi.salePrice2, -1));
      tvSaletwoNumFivemarket.setText(CommonUtils.isEmpty(mi.saleNumber2) ? "--" : mi.saleNumber2);
      tvSalethreePriceFivemarket.setText(ArithDecimal.getShowString(mi.salePrice3, -1));
      tvSalethreeNumFivemarket.setText(CommonUtils.isEmpty(mi.saleNumber3) ? "--" : mi.saleNumber3);
      tvSalefourPriceFivemarket.setText(ArithDecimal.getShowString(mi.salePrice4, -1));
      tvSalefourNumFivemarket.setText(CommonUtils.isEmpty(mi.saleNumber4) ? "--" : mi.saleNumber4);
      tvSalefivePriceFivemarket.setText(ArithDecimal.getShowString(mi.salePrice5, -1));
      tvSalefiveNumFivemarket.setText(CommonUtils.isEmpty(mi.saleNumber5) ? "--" : mi.saleNumber5);

      int upPriceColor = MarketUtils.getColorByPrice(getContext(), 1.0);
      int downPriceColor = MarketUtils.getColorByPrice(getContext(), -1.0);

      tvBuyonePriceFivemarket.setTextColor(upPriceColor);
      tvBuytwoPriceFivemarket.setTextColor(upPriceColor);
      tvBuythreePriceFivemarket.setTextColor(upPriceColor);
      tvBuyfourPriceFivemarket.setTextColor(upPriceColor);
      tvBuyfivePriceFivemarket.setTextColor(upPriceColor);

      tvSaleonePriceFivemarket.setTextColor(downPriceColor);
      tvSaletwoPriceFivemarket.setTextColor(downPriceColor);
      tvSalethreePriceFivemarket.setTextColor(downPriceColor);
      tvSalefourPriceFivemarket.setTextColor(downPriceColor);
      tvSalefivePriceFivemarket.setTextColor(downPriceColor);
    }
  }

  /**
   * Finds every view used by the fragment. The m-prefixed fields look up the same views again only
   * to route their clicks to onViewClicked. It must run before initView, which reads the fields
   * set here.
   */
  private void bindView(View rootView) {
    etSearchFivemarket = rootView.findViewById(R.id.et_search_fivemarket);
    llSearchparentFivemarket = rootView.findViewById(R.id.ll_searchparent_fivemarket);
    spPricetypeFivemarket = rootView.findViewById(R.id.sp_pricetype_fivemarket);
    spValidtimeFivemarket = rootView.findViewById(R.id.sp_validtime_fivemarket);
    ivSelectPricetypeFivemarket = rootView.findViewById(R.id.iv_select_pricetype_fivemarket);
    llPricetypeparentFivemarket = rootView.findViewById(R.id.ll_pricetypeparent_fivemarket);
    tvValidtimeFivemarket = rootView.findViewById(R.id.tv_validtime_fivemarket);
    ivSelectValidtimeFivemarket = rootView.findViewById(R.id.iv_select_validtime_fivemarket);
    llValidtimeparentFivemarket = rootView.findViewById(R.id.ll_validtimeparent_fivemarket);
    tvCountMinus = rootView.findViewById(R.id.tv_count_minus);
    etCountFivemarket = rootView.findViewById(R.id.et_count_fivemarket);
    ivClearCount = rootView.findViewById(R.id.iv_clear_count);
    tvCountAdd = rootView.findViewById(R.id.tv_count_add);
    llCountparentFivemarket = rootView.findViewById(R.id.ll_countparent_fivemarket);
    viewSpace1 = rootView.findViewById(R.id.view_space1);
    tvEntruspriceMinus = rootView.findViewById(R.id.tv_entrusprice_minus);
    etPriceFivemarket = rootView.findViewById(R.id.et_price_fivemarket);
    ivClearEntrusprice = rootView.findViewById(R.id.iv_clear_entrusprice);
    tvEntruspriceAdd = rootView.findViewById(R.id.tv_entrusprice_add);
    llPriceparentFivemarket = rootView.findViewById(R.id.ll_priceparent_fivemarket);
    viewSpace2 = rootView.findViewById(R.id.view_space2);
    tvTriggerpriceMinus = rootView.findViewById(R.id.tv_triggerprice_minus);
    etTouchpriceFivemarket = rootView.findViewById(R.id.et_touchprice_fivemarket);
    ivClearTriggerprice = rootView.findViewById(R.id.iv_clear_triggerprice);
    tvTriggerpriceAdd = rootView.findViewById(R.id.tv_triggerprice_add);
    llTriggerpriceparentFivemarket = rootView.findViewById(R.id.ll_triggerpriceparent_fivemarket);
    viewSpace3 = rootView.findViewById(R.id.view_space3);
    tvBuypriceFivemarket = rootView.findViewById(R.id.tv_buyprice_fivemarket);
    llBuyFivemarket = rootView.findViewById(R.id.ll_buy_fivemarket);
    tvSalepriceFivemarket = rootView.findViewById(R.id.tv_saleprice_fivemarket);
    llSaleFivemarket = rootView.findViewById(R.id.ll_sale_fivemarket);
    tvCurrpriceFivemarket = rootView.findViewById(R.id.tv_currprice_fivemarket);
    tvSalefivePriceFivemarket = rootView.findViewById(R.id.tv_salefive_price_fivemarket);
    tvSalefiveNumFivemarket = rootView.findViewById(R.id.tv_salefive_num_fivemarket);
    tvSalefourPriceFivemarket = rootView.findViewById(R.id.tv_salefour_price_fivemarket);
    tvSalefourNumFivemarket = rootView.findViewById(R.id.tv_salefour_num_fivemarket);
    tvSalethreePriceFivemarket = rootView.findViewById(R.id.tv_salethree_price_fivemarket);
    tvSalethreeNumFivemarket = rootView.findViewById(R.id.tv_salethree_num_fivemarket);
    tvSaletwoPriceFivemarket = rootView.findViewById(R.id.tv_saletwo_price_fivemarket);
    tvSaletwoNumFivemarket = rootView.findViewById(R.id.tv_saletwo_num_fivemarket);
    tvSaleonePriceFivemarket = rootView.findViewById(R.id.tv_saleone_price_fivemarket);
    tvSaleoneNumFivemarket = rootView.findViewById(R.id.tv_saleone_num_fivemarket);
    tvBuyonePriceFivemarket = rootView.findViewById(R.id.tv_buyone_price_fivemarket);
    tvBuyoneNumFivemarket = rootView.findViewById(R.id.tv_buyone_num_fivemarket);
    tvBuytwoPriceFivemarket = rootView.findViewById(R.id.tv_buytwo_price_fivemarket);
    tvBuytwoNumFivemarket = rootView.findViewById(R.id.tv_buytwo_num_fivemarket);
    tvBuythreePriceFivemarket = rootView.findViewById(R.id.tv_buythree_price_fivemarket);
    tvBuythreeNumFivemarket = rootView.findViewById(R.id.tv_buythree_num_fivemarket);
    tvBuyfourPriceFivemarket = rootView.findViewById(R.id.tv_buyfour_price_fivemarket);
    tvBuyfourNumFivemarket = rootView.findViewById(R.id.tv_buyfour_num_fivemarket);
    tvBuyfivePriceFivemarket = rootView.findViewById(R.id.tv_buyfive_price_fivemarket);
    tvBuyfiveNumFivemarket = rootView.findViewById(R.id.tv_buyfive_num_fivemarket);
    layoutFivemarket = rootView.findViewById(R.id.layout_fivemarket);
    llCountviewFivemarket = rootView.findViewById(R.id.ll_countview_fivemarket);
    llPriceviewFivemarket = rootView.findViewById(R.id.ll_priceview_fivemarket);
    llTriggerpriceviewFivemarket = rootView.findViewById(R.id.ll_triggerpriceview_fivemarket);
    tvCurrpriceTitle = rootView.findViewById(R.id.tv_currprice_title);
    line1 = rootView.findViewById(R.id.futures_trade_five_market_line1);
    line2 = rootView.findViewById(R.id.futures_trade_five_market_line2);
    line3 = rootView.findViewById(R.id.futures_trade_five_market_line3);
    line4 = rootView.findViewById(R.id.futures_trade_five_market_line4);
    line5 = rootView.findViewById(R.id.futures_trade_five_market_line5);
    line6 = rootView.findViewById(R.id.futures_trade_five_market_line6);
    tvValidtimeOpen = rootView.findViewById(R.id.tv_validtime_open);
    tvValidtimeOpenRl = rootView.findViewById(R.id.tv_validtime_open_rl);
    tvValidtimeOpenArrow = rootView.findViewById(R.id.tv_validtime_open_arrow);
    tvValidtimeClose = rootView.findViewById(R.id.tv_validtime_close);
    tvValidtimeCloseRl = rootView.findViewById(R.id.tv_validtime_close_rl);
    tvValidtimeCloseArrow = rootView.findViewById(R.id.tv_validtime_close_arrow);
    mLlSearchparentFivemarket = rootView.findViewById(R.id.ll_searchparent_fivemarket);
    mLlSearchparentFivemarket.setOnClickListener(view -> onViewClicked(view));
    mLlPricetypeparentFivemarket = rootView.findViewById(R.id.ll_pricetypeparent_fivemarket);
    mLlPricetypeparentFivemarket.setOnClickListener(view -> onViewClicked(view));
    mLlValidtimeparentFivemarket = rootView.findViewById(R.id.ll_validtimeparent_fivemarket);
    mLlValidtimeparentFivemarket.setOnClickListener(view -> onViewClicked(view));
    mTvCountMinus = rootView.findViewById(R.id.tv_count_minus);
    mTvCountMinus.setOnClickListener(view -> onViewClicked(view));
    mIvClearCount = rootView.findViewById(R.id.iv_clear_count);
    mIvClearCount.setOnClickListener(view -> onViewClicked(view));
    mTvCountAdd = rootView.findViewById(R.id.tv_count_add);
    mTvCountAdd.setOnClickListener(view -> onViewClicked(view));
    mLlCountparentFivemarket = rootView.findViewById(R.id.ll_countparent_fivemarket);
    mLlCountparentFivemarket.setOnClickListener(view -> onViewClicked(view));
    mTvEntruspriceMinus = rootView.findViewById(R.id.tv_entrusprice_minus);
    mTvEntruspriceMinus.setOnClickListener(view -> onViewClicked(view));
    mIvClearEntrusprice = rootView.findViewById(R.id.iv_clear_entrusprice);
    mIvClearEntrusprice.setOnClickListener(view -> onViewClicked(view));
    mTvEntruspriceAdd = rootView.findViewById(R.id.tv_entrusprice_add);
    mTvEntruspriceAdd.setOnClickListener(view -> onViewClicked(view));
    mLlPriceparentFivemarket = rootView.findViewById(R.id.ll_priceparent_fivemarket);
    mLlPriceparentFivemarket.setOnClickListener(view -> onViewClicked(view));
    mTvTriggerpriceMinus = rootView.findViewById(R.id.tv_triggerprice_minus);
    mTvTriggerpriceMinus.setOnClickListener(view -> onViewClicked(view));
    mIvClearTriggerprice = rootView.findViewById(R.id.iv_clear_triggerprice);
    mIvClearTriggerprice.setOnClickListener(view -> onViewClicked(view));
    mTvTriggerpriceAdd = rootView.findViewById(R.id.tv_triggerprice_add);
    mTvTriggerpriceAdd.setOnClickListener(view -> onViewClicked(view));
    mLlTriggerpriceparentFivemarket = rootView.findViewById(R.id.ll_triggerpriceparent_fivemarket);
    mLlTriggerpriceparentFivemarket.setOnClickListener(view -> onViewClicked(view));
    mLlBuyFivemarket = rootView.findViewById(R.id.ll_buy_fivemarket);
    mLlBuyFivemarket.setOnClickListener(view -> onViewClicked(view));
    mLlSaleFivemarket = rootView.findViewById(R.id.ll_sale_fivemarket);
    mLlSaleFivemarket.setOnClickListener(view -> onViewClicked(view));
    mTvValidtimeOpenRl = rootView.findViewById(R.id.tv_validtime_open_rl);
    mTvValidtimeOpenRl.setOnClickListener(view -> onViewClicked(view));
    mTvValidtimeCloseRl = rootView.findViewById(R.id.tv_validtime_close_rl);
    mTvValidtimeCloseRl.setOnClickListener(view -> onViewClicked(view));
  }

  /**
   * Handles OrderMsgUpdate events of info type 0. Click type 2 sets the count, type 1 sets the
   * trigger price, and type 0 sets the entrust price. For type 0 the text decides orderType:
   * orderpage_duipanjia2 gives 1, orderpage_paiduijia2 gives 5 and orderpage_zuixinjia2 gives 6,
   * each leaving market mode. "selectShijia" gives 2 and enters market mode. Any other text counts
   * as a custom price, 7.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void EventBusMainThread(EventBusUtil.OrderMsgUpdate updateCom) {
    if (updateCom.getInfoType() == 0) {
      switch (updateCom.getClickType()) {
        case 2:
          etCountFivemarket.setText(updateCom.getUpdatedData());
          break;
        case 0:
          etPriceFivemarket.setText(updateCom.getUpdatedData());
          if (updateCom.getUpdatedData().equals(getString(R.string.orderpage_duipanjia2))) {
            orderType = 1;
            if (priceType == 2 || priceType == 4) {
              priceType--;
            }
            hideByPriceType(priceType, orderType);
          } else if (updateCom.getUpdatedData().equals(getString(R.string.orderpage_paiduijia2))) {
            orderType = 5;
            if (priceType == 2 || priceType == 4) {
              priceType--;
            }
            hideByPriceType(priceType, orderType);
          } else if (updateCom.getUpdatedData().equals(getString(R.string.orderpage_zuixinjia2))) {
            orderType = 6;
            if (priceType == 2 || priceType == 4) {
              priceType--;
            }
            hideByPriceType(priceType, orderType);
          } else if (updateCom.getUpdatedData().equals("selectShijia")) {
            orderType = 2;
            if (priceType == 1 || priceType == 3) {
              priceType++;
            }
            hideByPriceType(priceType, orderType);
          } else if (updateCom.getUpdatedData().equals(getString(R.string.orderpage_shijia))) {
            orderType = 7;
            if (priceType == 2 || priceType == 4) {
              priceType--;
            }
            if (mi != null) {
              etPriceFivemarket.setText(
                  CommonUtils.isCurrPriceEmpty(mi.currPrice) ?
                      mi.oldClose :
                      mi.currPrice);
            }
            hideByPriceType(priceType, orderType);
          } else {
            orderType = 7;
            setSaleBuyPriceByPriceType(orderType, tvBuypriceFivemarket, tvSalepriceFivemarket);
          }
          break;
        case 1:
          etTouchpriceFivemarket.setText(updateCom.getUpdatedData());
          break;
      }
    }
  }

  /**
   * Reacts only to CheckOrderWindowsShow messages of type 0, passing on whether the confirmation
   * window is showing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void eventBusMainThread(EventBusUtil.CheckOrderWindowsShow message) {
    if (message.getType() == 0) {
      afterCheckOrderWindowShow(message.getisWindowsShow());
    }
  }

  /**
   * Locks the spinners, the clear buttons and the validity frame while the confirmation window is
   * showing, and unlocks them when it closes, so those fields cannot change under an open
   * confirmation.
   */
  private void afterCheckOrderWindowShow(boolean isOrderWindowShow) {
    spPricetypeFivemarket.setEnabled(!isOrderWindowShow);
    spValidtimeFivemarket.setEnabled(!isOrderWindowShow);
    ivClearCount.setEnabled(!isOrderWindowShow);
    ivClearEntrusprice.setEnabled(!isOrderWindowShow);
    ivClearTriggerprice.setEnabled(!isOrderWindowShow);
    llValidtimeparentFivemarket.setClickable(!isOrderWindowShow);
  }



  /**
   * Highlights the open or close tab for validity 1 or 2 and sets validTimeType to match. Any
   * other value leaves the tabs unchanged but still forwards the current validity to an open
   * confirmation window.
   */
  private void setValidtimeSwitch(int validTimeFlag) {
    switch (validTimeFlag) {
      case 1:
        tvValidtimeOpenRl.setBackgroundResource(R.drawable.bg_cloud_order_tab_selected);
        tvValidtimeCloseRl.setBackgroundResource(R.drawable.bg_cloud_order_tab_unselected);
        tvValidtimeOpenArrow.setVisibility(View.VISIBLE);
        tvValidtimeCloseArrow.setVisibility(View.GONE);
        validTimeType = 1;
        break;
      case 2:
        tvValidtimeOpenRl.setBackgroundResource(R.drawable.bg_cloud_order_tab_unselected);
        tvValidtimeCloseRl.setBackgroundResource(R.drawable.bg_cloud_order_tab_selected);
        tvValidtimeOpenArrow.setVisibility(View.GONE);
        tvValidtimeCloseArrow.setVisibility(View.VISIBLE);
        validTimeType = 2;
        break;
    }
    if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
      traderOrder.setmValidTimeType(validTimeType);
      traderOrder.traderOrderingCheck();
    }
  }

  private void setViewsColor() {

  }

  /**
   * Both the "IN_KLINE_OR_TIMES" and "HIDE_SEARCH_POP" events close the search popup and put the
   * contract number back in the search box.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNeedUpEvent(String eventKey) {
    if ("IN_KLINE_OR_TIMES".equals(eventKey)) {
      LogUtils.e("FuturesTradeFiveMarketFragment----------IN_KLINE_OR_TIMES");
      resetSearchPop();
    } else if ("HIDE_SEARCH_POP".equals(eventKey)) {
      resetSearchPop();
    }
  }

}
