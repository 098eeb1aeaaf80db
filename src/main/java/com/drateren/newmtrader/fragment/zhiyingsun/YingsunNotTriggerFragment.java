/*
 * A list screen for pending stop orders: it shows the entries from the trader data feed whose
 * status is "1", and lets the user modify or delete one. A long press loads the entry's contract
 * and opens a manage dialog. Its modify button builds an edit popup from the selected entry, with
 * fields fed by a custom keypad, a live price from the market feed and a projected money result
 * from the matching position. Confirming checks the input, shows a summary dialog and then sends
 * the request through the trader feed. Trader feed pushes rebuild the list off the main thread and
 * hand it to a Handler. The selected entry, its contract and the order type and validity flags are
 * shared fields that every step reads.
 */
package com.drateren.newmtrader.fragment.zhiyingsun;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.tag.DialogTag;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.CustomDialog;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.MyDividerItemDecoration;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.dialog.CustomYingSunDialog;
import com.drateren.beans.Constants;
import com.drateren.beans.LoginResponseInfo;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.OrderTypeCheck;
import com.drateren.beans.YingSunListResponseInfo;
import com.drateren.beans.YingSunRequestInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.YingsunNotTriggerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Registered with the trader feed for the whole life of the view. It is registered with the market
 * feed only while an edit popup is open, so update() sees both kinds of argument.
 */
public class YingsunNotTriggerFragment extends BaseFragment implements Observer, View.OnClickListener,
		View.OnTouchListener, OnRecyclerViewItemClickListener {

	private RecyclerView rvYingsunNotTrigger;
	/**
	 * The adapter holds this same list instance, so it is changed in place with clear/addAll and
	 * never replaced; notifyDataSetChanged then shows the new rows.
	 */
	private ArrayList<YingSunListResponseInfo> mYingSunList;
	/**
	 * Set on long press and read by the edit, confirm and delete paths, by getCanUseHoldNum and by
	 * market updates; cleared after a send so later quotes stop updating the popup.
	 */
	private YingSunListResponseInfo selectedInfo;
	private YingsunNotTriggerAdapter adapter;
	/**
	 * This and the other view fields below are taken from the newest CustomYingSunDialog each time
	 * the modify button is pressed, so they always point at the latest popup.
	 */
	private TextView yingsunOrderTypeTextView;
	private RelativeLayout validateOpenRl;
	private RelativeLayout validateCloseRl;
	private CheckBox cbZhisunTrigger;
	private CheckBox cbZhiyingTrigger;
	private AppCompatTextView yingsunContractTextView;
	private TextView yingsunBuySellTextView;
	private TextView yingsunPriceTextView;
	private EditText yingsunZhiSunPriceEditText;
	private EditText yingsunZhiSunDotEditText;
	private EditText yingsunZhiYingPriceEditText;
	private EditText yingsunZhiYingDotEditText;
	private EditText yingsunNumEditText;
	private TextView yingsunZhiSunMoneyTextView;
	private TextView yingsunZhiYingMoneyTextView;
	private TextView yingsunValidityTextView;
	/**
	 * Per-contract cache of the tick parameters read from the database, keyed by contractNo and
	 * filled the first time calculateYingSun meets a contract.
	 */
	private HashMap<String, ProductDot> productDots;
	private PopupWindow popupWindow;
	/**
	 * Created in initView, which runs on the main thread from onCreateView; the no-argument
	 * Handler binds to that thread's looper, so list and price changes posted from update() run on
	 * the UI thread.
	 */
	private MyHandler handler;

	private View view;
	/**
	 * Looked up on long press from the futures table, then the options table; the keypad and the
	 * tick checks on confirm need it, and onTouch refuses to open the keypad when it is null.
	 */
	private ContractInfo contractInfo;
	/**
	 * Also enables or disables the Dot fields, decides whether Dot values enter the price math,
	 * and is sent as the request's orderType string.
	 */
	private int yingsunOrderType = 2;//1.限价   2.市价
	/**
	 * Either 0 or 1; it is sent as isPermanent and set to 1 when the selected entry's isPermanent
	 * is "1".
	 */
	private int yingsunValidData = 0;
	private YingSunRequestInfo mYingSuninfo;
	/**
	 * Recomputed before each use by getCanUseHoldNum, which returns -1 on failure; the quantity
	 * keypad clamps to it and confirm rejects anything above it.
	 */
	private int canUseHoldNum = 0;//持仓可用数量
	private MarketContract mi;
	private TraderDataFeed traderDataFeed;
	private KeyContentPopupWindow keyContentPopupWindow;
	private CustomYingSunDialog customDialog;
	/**
	 * The position row for the selected entry's contract and direction; calculateYingSun does
	 * nothing while it is null.
	 */
	private OrderStatusInfo selectedOrderStatusInfo;
	/**
	 * Recomputed by updateIsCanShowMarketInfo on each long press; it decides whether an empty
	 * price field is pre-filled from the latest quote when touched.
	 */
	private boolean isCanShowMarketInfo = true;
	/**
	 * The manage dialog from the latest long press; a new press dismisses the old one, and the
	 * handler dismisses it when the selected entry leaves the list.
	 */
	private Dialog alertDialog;

	public static YingsunNotTriggerFragment newInstance() {
		return new YingsunNotTriggerFragment();
	}

	/**
	 * Reloads the list each time the fragment becomes visible. Before onCreateView the
	 * RecyclerView field is still null, so calls made that early are ignored.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint() && rvYingsunNotTrigger != null) {
			mYingSunList.clear();
			//得到未触发的止盈止损单
			ArrayList<YingSunListResponseInfo> list = loadYingSunNotTriggerList();
			if (list != null) {
				mYingSunList.addAll(list);
			}

			// The adapter is created once with mYingSunList, so the later branch only needs a
			// refresh after the in-place reload above.
			if (adapter == null) {
				adapter = new YingsunNotTriggerAdapter(getActivity(), R.layout.yingsun_not_trigger_content, mYingSunList, this);
				rvYingsunNotTrigger.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected int layoutId() {
		return R.layout.fragment_yingsun_nottrigger;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The order matters: bindView must set the RecyclerView before initView configures it, and
		// initView must create mYingSunList and traderDataFeed before initData fills the list and
		// setAdapter binds it.
		view = super.onCreateView(inflater, container, savedInstanceState);
		bindView(view);
		initView();
		initData();
		setAdapter();
		setViewsColor();
		viewListener();
		return view;
	}

	private void viewListener() {
	}

	private void setViewsColor() {

	}

	private void initView() {
		//1.使用线性布局
		rvYingsunNotTrigger.setLayoutManager(new LinearLayoutManager(
				getActivity(), LinearLayoutManager.VERTICAL, false));
		// Fixed size is safe here because rows change only through notifyDataSetChanged, never by
		// resizing the RecyclerView itself.
		rvYingsunNotTrigger.setHasFixedSize(true);
		rvYingsunNotTrigger.setItemAnimator(new DefaultItemAnimator());
		rvYingsunNotTrigger.addItemDecoration(new MyDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
		handler = new MyHandler();
		mYingSunList = new ArrayList<>();
		productDots = new HashMap<>();
		// The feed is taken with the application context and registered here; onDestroyView
		// removes the registration.
		traderDataFeed = TraderDataFeedFactory.getInstances(getActivity().getApplicationContext());
		traderDataFeed.addObserver(this);
		keyContentPopupWindow = KeyContentPopupWindow.getInstances(getContext(), null);
	}

	/**
	 * A null result (no feed, or an exception while filtering) leaves the list empty rather than
	 * failing.
	 */
	private void initData() {
		//得到未触发的止盈止损单
		ArrayList<YingSunListResponseInfo> list = loadYingSunNotTriggerList();
		if (list != null) {
			mYingSunList.addAll(list);
		}
	}

	private void setAdapter() {
		adapter = new YingsunNotTriggerAdapter(getActivity(), R.layout.yingsun_not_trigger_content, mYingSunList, this);
		rvYingsunNotTrigger.setAdapter(adapter);
	}

	/**
	 * A short tap does nothing; every action starts from a long press.
	 */
	@Override
	public void OnRvItemClickListener(int position) {

	}

	/**
	 * Refuses while the trader feed is disconnected. Otherwise it resolves the contract for the
	 * pressed row and opens the manage dialog, whose three buttons all carry
	 * TRADER_TYPE_YINGSUN_MANAGER so onClick routes them to the manage branch. Any exception, for
	 * example a position outside the list, is printed and the dialog is not shown.
	 */
	@Override
	public void OnRvItemLongClickListener(int position) {
		synchronized (mYingSunList) {
			if (mYingSunList == null) {
				return;
			}
			if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
				ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
				return;
			}

			try {
				selectedInfo = mYingSunList.get(position);
				// Contract rows are keyed by exchangeNo concatenated with contractNo; options
				// contracts are tried only when the futures table has no row.
				contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(selectedInfo.exchangeNo + selectedInfo.contractNo);
				if (contractInfo == null) {
					contractInfo = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(selectedInfo.exchangeNo + selectedInfo.contractNo);
				}

				// Only one manage dialog is kept open; the previous one is closed before the new
				// one replaces the field.
				if (alertDialog != null && alertDialog.isShowing()) {
					alertDialog.dismiss();
				}

				//判断这个市场是否可以取市场数据
				updateIsCanShowMarketInfo();

				CustomDialog customDialog = new CustomDialog(getActivity());
				alertDialog = customDialog.createListDialog(getString(R.string.orderpage_zhiyingsun_dialog_show11), getString(R.string.orderpage_zhiyingsun_dialog_show12), null, true);
				customDialog.getConfirmBtn().setOnClickListener(this);
				customDialog.getCancelBtn().setOnClickListener(this);
				customDialog.getYingSunBtn().setOnClickListener(this);
				DialogTag dialogTag = new DialogTag(DialogTag.TRADER_TYPE_YINGSUN_MANAGER);
				customDialog.getConfirmBtn().setTag(dialogTag);
				customDialog.getCancelBtn().setTag(dialogTag);
				customDialog.getYingSunBtn().setTag(dialogTag);
				alertDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Click handler for every dialog button and popup control in this fragment. It first switches
	 * on the DialogTag type stored on the view, then on the view id; views without a DialogTag are
	 * ignored.
	 */
	@Override
	public void onClick(View view) {
		DialogTag dialogTag = (DialogTag) view.getTag();
		if (dialogTag == null) {
			return;
		}
		if (dialogTag.mType == DialogTag.TRADER_TYPE_YINGSUN_MANAGER) {

			// Any manage-dialog button closes that dialog first, before the chosen action opens
			// its own popup or confirm dialog.
			if (alertDialog != null && alertDialog.isShowing()) {
				alertDialog.dismiss();
			}

			// Modify button: after the guards below it builds the edit popup and fills it from
			// selectedInfo.
			if (view.getId() == R.id.dialog_btn_top_order) {//点击改单按钮，弹改单框
				//改单点击事件
				int exchangeDigit = Global.tickLengthhashMap.get(selectedInfo.exchangeNo + selectedInfo.contractNo) == null ?
						-1 : Global.tickLengthhashMap.get(selectedInfo.exchangeNo + selectedInfo.contractNo);
				// The tick length comes from Global.tickLengthhashMap under the
				// exchangeNo+contractNo key, with -1 when absent, and picks the pattern used to
				// format the prices shown.
				String format = CommonUtils.dataFormatPattern(exchangeDigit, 1);
				try {
					// LME entries and a still-set Global.gYingSunHasSet stop here with a toast,
					// before any popup or observer is created. setYingSunOrder and delYingSunOrder
					// set that flag to true, so no new edit can start while it stays true.
					if (selectedInfo.exchangeNo.equals("LME")) {
						ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check1));
						return;
					}
					if (Global.gYingSunHasSet) {
						ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check2));
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Live quotes are wanted only while the popup is open; the dismiss callback, the
				// bottom of the popup branch and onDestroyView all remove this observer again.
				MarketDataFeedFactory.getInstances().addObserver(this);//添加行情的实时被观察者
				customDialog = new CustomYingSunDialog(getActivity());
				popupWindow = customDialog.createEditTextDialog(getString(R.string.zhiyingsun_pagetitle), getString(R.string.dialog_button_confirm),
						getString(R.string.dialog_button_cancel), true);
				customDialog.getConfirmBtn().setOnClickListener(this);
				customDialog.getCancelBtn().setOnClickListener(this);
				// Closing the popup in any way also closes the custom keypad and stops quote
				// updates for this fragment.
				customDialog.setDialogDismiss(new CustomYingSunDialog.DialogDismiss() {
					@Override
					public void onDismiss() {
						if (keyContentPopupWindow != null) {
							keyContentPopupWindow.dismiss();
						}
						MarketDataFeedFactory.getInstances().deleteObserver(YingsunNotTriggerFragment.this);
					}
				});
				// Popup buttons and controls carry TRADER_TYPE_ORDER_BUTTON_YINGSUN, so their
				// clicks land in the second branch of this method.
				DialogTag dialogTag1 = new DialogTag(DialogTag.TRADER_TYPE_ORDER_BUTTON_YINGSUN);
				customDialog.getConfirmBtn().setTag(dialogTag1);
				customDialog.getCancelBtn().setTag(dialogTag1);

				// These fields are refreshed from the new dialog because onTouch, calculateYingSun
				// and the confirm checks all read the views through them.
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
				yingsunZhiSunMoneyTextView = customDialog.getYingsunZhiSunMoneyTextView();
				yingsunZhiYingMoneyTextView = customDialog.getYingsunZhiYingMoneyTextView();
				cbZhisunTrigger = customDialog.getYingsunZhiSunCheckBox();
				cbZhiyingTrigger = customDialog.getYingsunZhiYingCheckBox();
				validateOpenRl = customDialog.getValidateOpenRl();
				validateCloseRl = customDialog.getValidateCloseRl();


				//给勾选框设置偏移量
				Rect rectZhiSun = new Rect();
				// Each check box gets a TouchDelegate on its parent so that touches inside the
				// rect are sent to the box; it is installed only when the parent is a
				// RelativeLayout.
				cbZhisunTrigger.getHitRect(rectZhiSun);
				rectZhiSun.left = DensityUtil.dp2px(getActivity(), -30);
				rectZhiSun.right = DensityUtil.dp2px(getActivity(), 30);
				rectZhiSun.top = DensityUtil.dp2px(getActivity(), -30);
				rectZhiSun.bottom = DensityUtil.dp2px(getActivity(), 30);

				Rect rectZhiYing = new Rect();
				cbZhiyingTrigger.getHitRect(rectZhiYing);
				rectZhiYing.left = DensityUtil.dp2px(getActivity(), -30);
				rectZhiYing.right = DensityUtil.dp2px(getActivity(), 30);
				rectZhiYing.top = DensityUtil.dp2px(getActivity(), -30);
				rectZhiYing.bottom = DensityUtil.dp2px(getActivity(), 30);

				TouchDelegate zhisunDelegate = new TouchDelegate(rectZhiSun, cbZhisunTrigger);
				TouchDelegate zhiyingDelegate = new TouchDelegate(rectZhiYing, cbZhiyingTrigger);

				if (cbZhisunTrigger.getParent() instanceof  RelativeLayout) {
					((RelativeLayout)cbZhisunTrigger.getParent()).setTouchDelegate(zhisunDelegate);
				}
				if (cbZhiyingTrigger.getParent() instanceof  RelativeLayout) {
					((RelativeLayout)cbZhiyingTrigger.getParent()).setTouchDelegate(zhiyingDelegate);
				}


				// TYPE_NULL keeps the system keyboard away from these fields; their values are
				// typed through keyContentPopupWindow, which onTouch opens for each field.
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
				// The order-type, validity and validity-option views get the same tag as the
				// buttons so their clicks reach the second branch.
				yingsunOrderTypeTextView.setOnClickListener(this);
				yingsunOrderTypeTextView.setTag(dialogTag1);
				yingsunValidityTextView.setOnClickListener(this);
				yingsunValidityTextView.setTag(dialogTag1);

				validateOpenRl.setOnClickListener(this);
				validateCloseRl.setOnClickListener(this);
				validateOpenRl.setTag(dialogTag1);
				validateCloseRl.setTag(dialogTag1);

				// Without a selection there is nothing to fill, so the popup stays blank.
				if (selectedInfo == null) {
					return;
				}

				//判断当前的行情信息是否正确，是否需要清除
				if (mi != null && mi.code.compareTo(selectedInfo.contractNo) != 0) {
					// A quote kept from another contract is dropped so it cannot pre-fill prices
					// or show a price for this entry.
					mi = null;
				}

				//显示当前的行情价格
				if (Global.contractMarketMap.containsKey(selectedInfo.contractNo) && !PermissionUtils.isStrictPermission(selectedInfo.exchangeNo)) {
					// The starting price comes from the global quote map only when the exchange is
					// not under strict permission; later quotes arrive through update() and the
					// handler.
					String lastPrice = Global.contractMarketMap.get(selectedInfo.contractNo).currPrice;
					updateYingSunPrice(selectedInfo.contractNo, lastPrice);
				}

				yingsunContractTextView.setText(DisplayNameUtil.getDisplayContractNameByKey(selectedInfo.exchangeNo, selectedInfo.contractNo));
				// Stored prices are shown in the contract's tick format; a check box is ticked
				// only when its stored price is non-empty.
				yingsunZhiSunPriceEditText.setText(CommonUtils.dataFormat(format, selectedInfo.stopLossPrice));
				yingsunZhiYingPriceEditText.setText(CommonUtils.dataFormat(format, selectedInfo.stopProfitPrice));

				if (!CommonUtils.isEmpty(selectedInfo.stopLossPrice)) {
					cbZhisunTrigger.setChecked(true);
				}

				if (!CommonUtils.isEmpty(selectedInfo.stopProfitPrice)) {
					cbZhiyingTrigger.setChecked(true);
				}

				//判断改单类型是否为限价状态
				if ("1".equals(selectedInfo.orderType)) {//判断是否为限价单状态
					// An orderType of "1" means a limit entry, so the Dot fields are enabled and
					// restored; any other value is treated as market, with the Dot fields disabled
					// and cleared.
					yingsunOrderType = 1;
					yingsunOrderTypeTextView.setText(getString(R.string.orderpage_xianjia));
					yingsunZhiSunDotEditText.setEnabled(true);
					yingsunZhiYingDotEditText.setEnabled(true);

					yingsunZhiSunDotEditText.setText(selectedInfo.stopLossDot);
					yingsunZhiYingDotEditText.setText(selectedInfo.stopProfitDot);
				} else {
					yingsunOrderType = 2;
					yingsunOrderTypeTextView.setText(getString(R.string.orderpage_shijia));
					yingsunZhiSunDotEditText.setEnabled(false);
					yingsunZhiYingDotEditText.setEnabled(false);
					yingsunZhiSunDotEditText.setText(null);
					yingsunZhiYingDotEditText.setText(null);
				}

				yingsunNumEditText.setText(selectedInfo.orderQuantity);
				// The colour comes from comparing buySale with the code for a buy, and the label
				// from buySale being "1".
				if (selectedInfo.buySale.compareTo(Constants.getBuySaleByName(Constants.TRADE_BUYSALE_BUY)) == 0) {
					yingsunBuySellTextView.setTextColor(getResources().getColor(R.color.market_content_text_red_color));
				} else {
					yingsunBuySellTextView.setTextColor(getResources().getColor(R.color.market_content_text_green_color));
				}
				yingsunBuySellTextView.setText(getString("1".equals(selectedInfo.buySale) ? R.string.orderpage_buy : R.string.orderpage_sale));

				//判断是否为永久有效
				if ("1".equals(selectedInfo.isPermanent)) {
					// The validity flag and the highlighted option follow the stored isPermanent
					// value, so an unchanged confirm keeps it.
					yingsunValidData = 1;
					yingsunValidityTextView.setText(getString(R.string.orderpage_tradorder_validtime_forever));
					customDialog.setRightHighLight();
				} else {
					yingsunValidData = 0;
					yingsunValidityTextView.setText(getString(R.string.orderpage_tradorder_validtime_today));
					customDialog.setLeftHighLight();
				}

				// Both helpers read selectedInfo, so they must run after it is set, and
				// calculateYingSun needs selectedOrderStatusInfo or it does nothing.
				canUseHoldNum = getCanUseHoldNum();
				selectedOrderStatusInfo = getSelectedOrderStatusInfo();

				calculateYingSun();
			} else if (view.getId() == R.id.dialog_btn_middle_order) {//点击删除按钮，弹删除框
				// Delete button: refused while the global flag is set, otherwise it asks for
				// confirmation and then sends a delete for the selected entry.
				if (Global.gYingSunHasSet) {
					ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check2));
					return;
				}

				//点击删除，删除当前选中的止盈止损
				AccessDialog.getInstance().build(getActivity())
						.title(getString(R.string.orderpage_zhiyingsun_dialog_show9))
						.message(getString(R.string.orderpage_zhiyingsun_dialog_show10))
						.setCancelBtnListener(new AccessDialog.CancelBtnListener() {
							@Override
							public void onCancel() {
								try {
									// getCurrentFocus() can return null, and calling it through a
									// null reference throws; the empty catch keeps cancel from
									// crashing in that case.
									InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								} catch (Exception e) {

								}
							}
						})
						.setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
							@Override
							public void onConfirm() {
								if (selectedInfo != null) {
									delYingSunOrder(selectedInfo);
								}
								// The selection is cleared whether or not a delete was sent, so a
								// later push cannot match it.
								selectedInfo = null;
							}
						})
						.show();
			}
		} else if (dialogTag.mType == DialogTag.TRADER_TYPE_ORDER_BUTTON_YINGSUN) {
			// Cancel only hides the soft keyboard here; control then falls to the end of this
			// branch, which closes the keypad and popup and stops quotes.
			if (view.getId() == R.id.dialog_btn_cancel) {
				try {
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {

				}
			} else if (view.getId() == R.id.dialog_btn_confirm) {
				try {
					// Confirm runs its checks in order, and each failure shows a toast and returns
					// early, so the popup stays open for correction.
					String strNum = yingsunNumEditText.getText().toString().trim();
					String strZhiSunPrice = yingsunZhiSunPriceEditText.getText().toString().trim();
					String strZhiSunDot = yingsunZhiSunDotEditText.getText().toString().trim();
					String strZhiYingPrice = yingsunZhiYingPriceEditText.getText().toString().trim();
					String strZhiYingDot = yingsunZhiYingDotEditText.getText().toString().trim();

					// Positions may have changed since the popup opened, so the available quantity
					// is recomputed before it is compared.
					canUseHoldNum = getCanUseHoldNum();

					//判断输入数据是否规范
					if (CommonUtils.isEmpty(strNum)) {
						ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check3));
						return ;
					}
					// The literal quantity "0" is rejected before parsing.
					if (strNum.compareTo("0") == 0) {
						ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check4));
						return ;
					}
					// parseInt failures go to the outer catch, which shows the generic check23
					// toast. When getCanUseHoldNum returns -1, every positive quantity fails this
					// check.
					if (Integer.parseInt(strNum) > canUseHoldNum) {
						ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check5) + canUseHoldNum);
						return ;
					}
					// At least one side must be ticked, and each ticked side needs a price.
					if (!cbZhisunTrigger.isChecked() && !cbZhiyingTrigger.isChecked()) {
						ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check6));
						return ;
					}
					if (cbZhisunTrigger.isChecked() && CommonUtils.isEmpty(strZhiSunPrice)) {
						ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check7));
						return ;
					}
					if (cbZhiyingTrigger.isChecked() && CommonUtils.isEmpty(strZhiYingPrice)) {
						ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check8));
						return ;
					}
					// Limit orders also need a Dot value on each ticked side; market orders ignore
					// Dot entirely.
					if (yingsunOrderType == 1) {
						if (cbZhisunTrigger.isChecked() && CommonUtils.isEmpty(strZhiSunDot)) {
							ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check9));
							return ;
						}
						if (cbZhiyingTrigger.isChecked() && CommonUtils.isEmpty(strZhiYingDot)) {
							ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check10));
							return ;
						}
					}

					// unit = lowerTick / 10^dotNum; with lowerTick 1 and dotNum 0 it is 1. A zero
					// unit stops here and also keeps the divisions below from dividing by zero.
					double unit = ArithDecimal.div(contractInfo.getFLowerTick(), Math.pow(10, contractInfo.getFDotNum()));
					if (unit == 0.0) {
						ToastUtil.showLong(getString(R.string.orderpage_uppertick_errow));
						return;
					}
					// Each tick size is rewritten as integer part plus fractional part divided by
					// unit. With unit 1 and upperTick 0.5: (0.5 - 0) / 1 + 0 = 0.5. decimal2
					// applies the same rewrite to the second tick size.
					double decimal = ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(contractInfo.getFUpperTick(), Math.floor(contractInfo.getFUpperTick())), unit), Math.floor(contractInfo.getFUpperTick()));
					double decimal2 = ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(contractInfo.getFUpperTick2(), Math.floor(contractInfo.getFUpperTick2())), unit), Math.floor(contractInfo.getFUpperTick2()));
					// When the tick price is positive and a second tick size exists, prices below
					// the tick price are checked against decimal2 instead of decimal.
					double floatValue = contractInfo.getFTickPrice();
					if (cbZhisunTrigger.isChecked()) {
						try {
							double parseDecimal = Double.parseDouble(strZhiSunPrice);
							//判断价格是否为变动点的整数倍，否则提示输入
							double tick;
							if (floatValue > 0 && decimal2 > 0 && parseDecimal < floatValue) {
								tick = decimal2;
							} else {
								tick = decimal;
							}
							// The price gets the same rewrite and is divided by the tick. With
							// unit 1 and tick 0.5, price 10.5 gives 21 and is accepted, while 10.3
							// gives 20.6 and is rejected. A parse failure shows the check13 toast
							// instead.
							double times = ArithDecimal.div(ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(parseDecimal, (int)parseDecimal), unit), (int)parseDecimal), tick);
							if (ArithDecimal.sub(times, Math.floor(times)) != 0) {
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
							double parseDecimal = Double.parseDouble(strZhiYingPrice);
							//判断价格是否为变动点的整数倍，否则提示输入
							double tick;
							if (floatValue > 0 && decimal2 > 0 && parseDecimal < floatValue) {
								tick = decimal2;
							} else {
								tick = decimal;
							}
							double times = ArithDecimal.div(ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(parseDecimal, (int)parseDecimal), unit), (int)parseDecimal), tick);
							if (ArithDecimal.sub(times, Math.floor(times)) != 0) {
								ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check15));
								return;
							}
						} catch (Exception e) {
							ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check16));
							return;
						}
					}

					//限价时实际的止损委托价和止盈委托价
					double orderPriceZhiSun = 0;
					// These stay 0 for market orders; only limit orders shift the trigger price by
					// the Dot count.
					double orderPriceZhiYing = 0;

					int exchangeDigit = Global.tickLengthhashMap.get(selectedInfo.exchangeNo + selectedInfo.contractNo) == null ?
							-1 : Global.tickLengthhashMap.get(selectedInfo.exchangeNo + selectedInfo.contractNo);
					String format  = CommonUtils.dataFormatPattern(exchangeDigit, 1);

					//获取限价下单价格
					double zhiSunPrice = Double.parseDouble(CommonUtils.isEmpty(strZhiSunPrice)? "0" : strZhiSunPrice);
					// An empty price counts as 0 here; unticked sides are blanked out of the
					// request later anyway.
					double zhiYingPrice = Double.parseDouble(CommonUtils.isEmpty(strZhiYingPrice)? "0" : strZhiYingPrice);
					// Each Dot is worth one upperTick step in the limit price shift below.
					double dotValue = contractInfo.getFUpperTick();
					double zhiSunDot = 0;
					double zhiYingDot = 0;
					if (yingsunOrderType == 1) {
						zhiSunDot = Double.parseDouble(CommonUtils.isEmpty(strZhiSunDot)? "0" : strZhiSunDot);
						zhiYingDot = Double.parseDouble(CommonUtils.isEmpty(strZhiYingDot)? "0" : strZhiYingDot);
					}

					String directionZhiSun;
					String directionZhiYing;
					String directionOpposite;

					//判断买卖方向
					if (selectedInfo.buySale.compareTo(Constants.getBuySaleByName(Constants.TRADE_BUYSALE_BUY)) == 0) {//买
						// A buy entry closes with a sale, so the limit price is set below the
						// trigger: the price is turned into unit terms by parseToDecimal, reduced
						// by Dot × upperTick, and turned back with parseToOriginal.
						directionOpposite = Constants.TRADE_BUYSALE_SALE;
						//获取当前输入的止损点与止盈点真实的止损价和止盈价
						if (yingsunOrderType == 1) {
							orderPriceZhiSun = ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(zhiSunPrice, unit) -
									ArithDecimal.mul(zhiSunDot, dotValue), unit);
							orderPriceZhiYing = ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(zhiYingPrice, unit) -
									ArithDecimal.mul(zhiYingDot, dotValue), unit);
						}

						// The check against the current price is skipped when the popup shows no
						// price. For a buy, the ZhiSun price must be below current and the ZhiYing
						// price above it; with current 100, a ZhiSun of 100 is rejected.
						String strCurrentPrice = yingsunPriceTextView.getText().toString().trim();
						if (!CommonUtils.isEmpty(strCurrentPrice)) {
							double curPrice = Double.parseDouble(strCurrentPrice);
							if (cbZhisunTrigger.isChecked() && curPrice <= zhiSunPrice) {
								ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check19));
								return ;
							}

							if (cbZhiyingTrigger.isChecked() && curPrice >= zhiYingPrice) {
								ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check20));
								return ;
							}
						}
						// These operators appear only in the summary text and are not sent in the
						// request.
						directionZhiSun = "<=";
						directionZhiYing = ">=";
					} else {//卖
						// A sell entry mirrors the buy case: it closes with a buy, the limit shift
						// is added, and the current-price rules are reversed.
						directionOpposite = Constants.TRADE_BUYSALE_BUY;
						//获取当前输入的止损点与止盈点真实的止损价和止盈价
						if (yingsunOrderType == 1) {
							orderPriceZhiSun = ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(zhiSunPrice, unit) +
									ArithDecimal.mul(zhiSunDot, dotValue), unit);
							orderPriceZhiYing = ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(zhiYingPrice, unit) +
									ArithDecimal.mul(zhiYingDot, dotValue), unit);
						}

						String strCurrentPrice = yingsunPriceTextView.getText().toString().trim();
						if (!CommonUtils.isEmpty(strCurrentPrice)) {
							double curPrice = Double.parseDouble(strCurrentPrice);
							if (cbZhisunTrigger.isChecked() && curPrice >= zhiSunPrice) {
								ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check21));
								return ;
							}

							if (cbZhiyingTrigger.isChecked() && curPrice <= zhiYingPrice) {
								ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check22));
								return ;
							}
						}
						directionZhiYing = "<=";
						directionZhiSun = ">=";
					}


					//得到品种代码
					String commodityNo = AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(selectedInfo.exchangeNo + selectedInfo.contractNo);
					// The commodity code comes from the futures table, then the options table;
					// when both give null, the contract number is passed to OrderTypeCheck
					// instead.
					if (commodityNo == null) {
						commodityNo = AccessDbManager.create(OptionsDao.class).getOptionsCommodityNo(selectedInfo.exchangeNo + selectedInfo.contractNo);
					}
					boolean isSupportOrderType = OrderTypeCheck.checkIsSupportOrderType(selectedInfo.exchangeNo, commodityNo == null ? selectedInfo.contractNo : commodityNo, yingsunOrderType, 1, false, false);

					//是否支持此委托类型
					if (!isSupportOrderType) {
						ToastUtil.showLong(getString(R.string.orderpage_notsupport_ordertype));
						return ;
					}

					//设置修改后的条件单
					LogUtils.e("sky-----YingsunNotTriggerFragment-----orderPriceZhiSun = " + orderPriceZhiSun + " ----------orderPriceZhiYing = " + orderPriceZhiYing);
					// Prices that cannot be formatted, or that format to more than 12 characters,
					// are rejected with check32.
					String stopLossOrderPrice = CommonUtils.dataFormat(format,"" + orderPriceZhiSun);
					String stopProfitOrderPrice = CommonUtils.dataFormat(format,"" + orderPriceZhiYing);
					LogUtils.e("sky-----YingsunNotTriggerFragment-----stopLossOrderPrice = " + stopLossOrderPrice + " ----------stopProfitOrderPrice = " + stopProfitOrderPrice);

					if (stopLossOrderPrice == null || stopLossOrderPrice.length() > 12) {
						ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check32));
						return ;
					}
					if (stopProfitOrderPrice == null || stopProfitOrderPrice.length() > 12) {
						ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check32));
						return ;
					}

					// 先清空变量，再重新赋值
					mYingSuninfo = new YingSunRequestInfo();
					// A new request is built on each confirm, so nothing from an earlier attempt
					// carries over; the entered strings are sent as typed.
					mYingSuninfo.buySale = selectedInfo.buySale;
					mYingSuninfo.contractNo = selectedInfo.contractNo;
					mYingSuninfo.exchangeNo = selectedInfo.exchangeNo;
					mYingSuninfo.orderQuantity = strNum;
					mYingSuninfo.stopLossDot = strZhiSunDot;
					mYingSuninfo.stopLossPrice = strZhiSunPrice;
					mYingSuninfo.stopProfitDot = strZhiYingDot;
					mYingSuninfo.stopProfitPrice = strZhiYingPrice;
					mYingSuninfo.stopLossOrderPrice = stopLossOrderPrice;
					mYingSuninfo.stopProfitOrderPrice = stopProfitOrderPrice;

					//不勾选的话止盈止损价位均为空
					if (!cbZhisunTrigger.isChecked()) {	//若止损条件触发框没有勾选，则置为空
						// An unticked side is sent with empty Dot, trigger price and order price
						// strings.
						mYingSuninfo.stopLossDot = "";
						mYingSuninfo.stopLossPrice = "";
						mYingSuninfo.stopLossOrderPrice = "";
					}

					if (!cbZhiyingTrigger.isChecked()) {	//若止盈条件触发框没有勾选，则置为空
						mYingSuninfo.stopProfitDot = "";
						mYingSuninfo.stopProfitPrice = "";
						mYingSuninfo.stopProfitOrderPrice = "";
					}

					mYingSuninfo.orderType = "" + yingsunOrderType;
					// localNo, yingsunNo and status are copied from the selected entry so the
					// request names the existing entry.
					mYingSuninfo.localNo = selectedInfo.localNo;
					mYingSuninfo.yingsunNo = selectedInfo.yingsunNo;
					mYingSuninfo.status = selectedInfo.status;
					mYingSuninfo.isPermanent = "" + yingsunValidData;

					// The validity text is built from the current flag, so a change made in the
					// popup shows in the summary.
					String strValidTime = (yingsunValidData == 0 ? getString(R.string.orderpage_tradorder_validtime_today) :
							getString(R.string.orderpage_tradorder_validtime_forever));

					//显示必要的信息
					StringBuffer sb = new StringBuffer();
					// The summary has one block per ticked side: its trigger condition, then its
					// order. Limit orders also show the formatted order price; market orders show
					// only direction, quantity and contract.
					if (cbZhisunTrigger.isChecked()) {
						sb.append(getString(R.string.orderpage_zhiyingsun_dialog_show1)).append("\n");
						sb.append("\t\t").append(getString(R.string.orderpage_zhiyingsun_dialog_show2)).append(directionZhiSun).append(strZhiSunPrice).append(getString(R.string.orderpage_zhiyingsun_dialog_show3)).append("\n");
						if (yingsunOrderType == 1) {
							sb.append("\t\t").append(Constants.getOrderTypeByCode(getActivity(), "" + yingsunOrderType))
									.append(CommonUtils.dataFormat(format,"" + orderPriceZhiSun)).append(" ").append(directionOpposite)
									.append(strNum).append(getString(R.string.orderpage_zhiyingsun_dialog_show4))
									.append(selectedInfo.contractNo).append(",").append(strValidTime).append("\n");
						} else {
							sb.append("\t\t").append(Constants.getOrderTypeByCode(getActivity(), "" + yingsunOrderType))
									.append(directionOpposite).append(strNum).append(getString(R.string.orderpage_zhiyingsun_dialog_show4))
									.append(selectedInfo.contractNo).append(",").append(strValidTime).append("\n");
						}
						sb.append("\t\t").append(getString(R.string.orderpage_zhiyingsun_dialog_show5)).append("\n\n");
					}

					if (cbZhiyingTrigger.isChecked()) {
						sb.append(getString(R.string.orderpage_zhiyingsun_dialog_show6)).append("\n");
						sb.append("\t\t").append(getString(R.string.orderpage_zhiyingsun_dialog_show2)).append(directionZhiYing).append(strZhiYingPrice).append(getString(R.string.orderpage_zhiyingsun_dialog_show3)).append("\n");
						if (yingsunOrderType == 1) {
							sb.append("\t\t").append(Constants.getOrderTypeByCode(getActivity(), "" + yingsunOrderType))
									.append(CommonUtils.dataFormat(format,"" + orderPriceZhiYing)).append(" ").append(directionOpposite)
									.append(strNum).append(getString(R.string.orderpage_zhiyingsun_dialog_show4))
									.append(selectedInfo.contractNo).append(",").append(strValidTime).append("\n");
						} else {
							sb.append("\t\t").append(Constants.getOrderTypeByCode(getActivity(), "" + yingsunOrderType))
									.append(directionOpposite).append(strNum).append(getString(R.string.orderpage_zhiyingsun_dialog_show4))
									.append(selectedInfo.contractNo).append(",").append(strValidTime).append("\n");
						}
						sb.append("\t\t").append(getString(R.string.orderpage_zhiyingsun_dialog_show5)).append("\n\n");
					}

					sb.append(getString(R.string.orderpage_zhiyingsun_dialog_show7)).append(strValidTime).
							append("\n\n").append(getString(R.string.orderpage_zhiyingsun_dialog_show8));

					// The manage dialog may still be open, so it is closed before the summary
					// dialog is shown.
					if (alertDialog != null && alertDialog.isShowing()) {
						alertDialog.dismiss();
					}
					// Once the summary dialog is shown, control falls to the end of the branch, so
					// the edit popup and quote observer close while the user reads the summary.
					AccessDialog.getInstance().build(getActivity())
							.title(getString(R.string.dialog_title_zhiyingsun_set))
							.message(sb.toString())
							.setCancelBtnListener(new AccessDialog.CancelBtnListener() {
								@Override
								public void onCancel() {
									try {
										InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
										imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
									} catch (Exception e) {

									}
								}
							})
							.setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
								@Override
								public void onConfirm() {
									// Connection and quantity are checked again at confirm time,
									// since both can change while the summary is open.
									if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
										ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
										return;
									}

									if (mYingSuninfo != null) {
										canUseHoldNum = getCanUseHoldNum();
										if (Integer.parseInt(mYingSuninfo.orderQuantity.trim()) > canUseHoldNum) {
											ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check5) + canUseHoldNum);
											return;
										}

										// setYingSunOrder reads selectedInfo for the currency
										// lookup, so the selection is cleared only after this
										// call.
										setYingSunOrder(mYingSuninfo);
									}
									// Clearing the price view makes updateYingSunPrice skip later
									// quotes, since it needs both the view and the selection.
									mYingSuninfo = null;
									selectedInfo = null;
									yingsunPriceTextView = null;
								}
							})
							.show();
				} catch (Exception e) {
					// Any exception in the checks, such as a parse failure or a null contractInfo,
					// ends with the check23 toast and leaves the popup open.
					ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check23));
					return;
				}
			} else if (view.getId() == R.id.dialog_text_traderordertype) {//改单弹框委托类型的单击事件
				// Switches between limit (1) and market (2). Going to limit restores the stored
				// Dot values, or "0" when none are stored; going to market clears and disables the
				// Dot fields.
				if (yingsunOrderType == 1) {//限价
					yingsunOrderType = 2;
					yingsunOrderTypeTextView.setText(getString(R.string.orderpage_shijia));
					yingsunZhiSunDotEditText.setEnabled(false);
					yingsunZhiYingDotEditText.setEnabled(false);

					yingsunZhiSunDotEditText.setText(null);
					yingsunZhiYingDotEditText.setText(null);
				}else {//市价
					yingsunOrderType = 1;
					yingsunOrderTypeTextView.setText(getString(R.string.orderpage_xianjia));
					yingsunZhiSunDotEditText.setEnabled(true);
					yingsunZhiYingDotEditText.setEnabled(true);

					if (CommonUtils.isEmpty(selectedInfo.stopLossDot)) {
						yingsunZhiSunDotEditText.setText("0");
					} else {
						yingsunZhiSunDotEditText.setText(selectedInfo.stopLossDot);
					}

					if (CommonUtils.isEmpty(selectedInfo.stopProfitDot)) {
						yingsunZhiYingDotEditText.setText("0");
					} else {
						yingsunZhiYingDotEditText.setText(selectedInfo.stopProfitDot);
					}
				}

				// The money preview depends on the order type through the Dot shift, so it is
				// recomputed; the return keeps the popup open.
				calculateYingSun();
				return;
			} else if (view.getId() == R.id.dialog_text_tradervalidity) {//改单弹框有效期的单击事件
				// Flips the flag between 0 and 1 and updates the label; the return keeps the popup
				// open.
				if (yingsunValidData == 0) {//永久有效
					yingsunValidData = 1;
					yingsunValidityTextView.setText(getString(R.string.orderpage_tradorder_validtime_forever));
				} else {//当日有效
					yingsunValidData = 0;
					yingsunValidityTextView.setText(getString(R.string.orderpage_tradorder_validtime_today));
				}
				return;
			} else if (view.getId() == R.id.dialog_text_tradervalidity_open_rl) {
				// The two validity options only set their own value, so tapping the option already
				// chosen changes nothing.
				if (1 == yingsunValidData) {
					yingsunValidData = 0;
					customDialog.setLeftHighLight();
				}
				return;
			} else if (view.getId() == R.id.dialog_text_tradervalidity_close_rl) {
				if (yingsunValidData == 0) {//永久有效
					yingsunValidData = 1;
					customDialog.setRightHighLight();
				}
				return;
			}

			// Reached from cancel and from a confirm that passed its checks; it closes the keypad
			// and popup and stops quote updates.
			if (keyContentPopupWindow != null) {
				keyContentPopupWindow.dismiss();
			}

			if (popupWindow != null) {
				popupWindow.dismiss();
			}

			MarketDataFeedFactory.getInstances().deleteObserver(this);//取消行情的实时被观察者
		}

		//修改止盈止损
		if (dialogTag.mType == DialogTag.TRADER_TYPE_ORDER_BUTTON_YINGSUN_CONFIRM) {
			// Confirm path for buttons tagged TRADER_TYPE_ORDER_BUTTON_YINGSUN_CONFIRM; it runs
			// the same connection and quantity checks as the summary dialog before sending
			// mYingSuninfo.
			if (view.getId() == R.id.dialog_btn_cancel) {
				try {
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {

				}
			} else if (view.getId() == R.id.dialog_btn_confirm) {
				if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
					ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
					return;
				}

				if (mYingSuninfo != null) {
					canUseHoldNum = getCanUseHoldNum();
					if (Integer.parseInt(mYingSuninfo.orderQuantity.trim()) > canUseHoldNum) {
						ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check5) + canUseHoldNum);
						return;
					}

					setYingSunOrder(mYingSuninfo);
				}
				mYingSuninfo = null;
				selectedInfo = null;
				yingsunPriceTextView = null;
			}

			// The manage dialog is closed whichever button was pressed.
			if (alertDialog != null) {
				alertDialog.dismiss();
			}
		}

		//删除止盈止损
		if (dialogTag.mType == DialogTag.TRADER_TYPE_YINGSUN_DEL) {
			// Delete path for buttons tagged TRADER_TYPE_YINGSUN_DEL; confirm deletes the selected
			// entry and always clears the selection.
			if (view.getId() == R.id.dialog_btn_cancel) {
				try {
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {

				}
			} else if (view.getId() == R.id.dialog_btn_confirm) {
				if (selectedInfo != null) {
					delYingSunOrder(selectedInfo);
				}
				selectedInfo = null;
			}

			if (alertDialog != null) {
				alertDialog.dismiss();
			}
		}
	}

	private void bindView(View view) {
		rvYingsunNotTrigger = view.findViewById(R.id.rv_yingsun_not_trigger);
	}

	/**
	 * Both registrations are removed so neither feed keeps calling into a fragment whose views are
	 * gone.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (traderDataFeed != null) {
			traderDataFeed.deleteObserver(this);
		}
		MarketDataFeedFactory.getInstances().deleteObserver(this);
	}

	/**
	 * Each field touch marks only that field as selected and opens the shared keypad on it, with a
	 * listener that checks the value and recomputes the money preview after each key. It always
	 * returns false, so the EditText's own touch handling still runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.dialog_edit_text_yingsun_num) {
			yingsunZhiSunPriceEditText.setSelected(false);
			yingsunZhiSunDotEditText.setSelected(false);
			yingsunZhiYingPriceEditText.setSelected(false);
			yingsunZhiYingDotEditText.setSelected(false);
			yingsunNumEditText.setSelected(true);
			//手数输入框
			if (keyContentPopupWindow == null) {//如果键盘不存在
				// The keypad may be absent; the touch then does nothing more.
				return false;
			}

			// A contract is required before the keypad opens, since the price keypads read its
			// tick values.
			if (contractInfo == null) {
				ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
				return false;
			}
			// The quantity is cleared on each touch, so entry starts fresh and the preview shows
			// the empty state.
			yingsunNumEditText.setText("");
			calculateYingSun();
			keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_shoushu), yingsunNumEditText, null
					, view, new KeyContentPopupWindow.KeyValueChangeListen() {
						@Override
						public void valuechange() {
							String strBOrS = yingsunNumEditText.getText().toString().trim();
							if (!CommonUtils.isEmpty(strBOrS)) {
								int nums = Integer.parseInt(strBOrS);
								// Values above the available quantity are clamped; with 3
								// available, typing 5 shows a toast and sets "3".
								if (nums > canUseHoldNum) {
									ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check25) + canUseHoldNum);
									yingsunNumEditText.setText("" + canUseHoldNum);
								}
							}
							calculateYingSun();
						}
					});
		} else if (v.getId() == R.id.dialog_edit_text_zhisun_price) {
			// The ZhiSun price field; it keeps its value on touch and is pre-filled only when
			// empty.
			yingsunZhiSunPriceEditText.setSelected(true);
			yingsunZhiSunDotEditText.setSelected(false);
			yingsunZhiYingPriceEditText.setSelected(false);
			yingsunZhiYingDotEditText.setSelected(false);
			yingsunNumEditText.setSelected(false);

			if (keyContentPopupWindow == null) {//如果键盘不存在
				return false;
			}

			// An empty price field is seeded from the latest quote, but only when the market
			// allows quotes for this contract.
			if (mi != null && CommonUtils.isEmpty(yingsunZhiSunPriceEditText.getText().toString().trim()) && isCanShowMarketInfo) {
				yingsunZhiSunPriceEditText.setText(mi.currPrice);
			}

			if (contractInfo == null) {
				ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
				return false;
			}
			calculateYingSun();
			// The keypad receives the contract's tick sizes, dot count and tick price along with
			// the target field.
			keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text1),
					contractInfo.getFUpperTick(),
					contractInfo.getFDotNum(),
					contractInfo.getFLowerTick(),
					yingsunZhiSunPriceEditText,
					view,
					contractInfo.getFTickPrice(),
					contractInfo.getFUpperTick2(), false, new KeyContentPopupWindow.KeyValueChangeListen() {
						@Override
						public void valuechange() {
							String strBOrS = yingsunZhiSunPriceEditText.getText().toString().trim();
							String currPrice = "";
							if (mi != null) {
								currPrice = mi.currPrice;
							}

							// The reference price is the latest quote, else saleHoldOpenPrice,
							// else buyHoldOpenPrice of the matching position.
							if (currPrice.equals("") && selectedOrderStatusInfo != null) {
								currPrice = selectedOrderStatusInfo.saleHoldOpenPrice;
							}

							if (currPrice.equals("") && selectedOrderStatusInfo != null) {
								currPrice = selectedOrderStatusInfo.buyHoldOpenPrice;
							}

							// A lone "-" is skipped because Double.parseDouble cannot parse it.
							if (!CommonUtils.isEmpty(strBOrS) && !strBOrS.equals("-") && !CommonUtils.isEmpty(currPrice)) {
								double num = Double.parseDouble(strBOrS);
								double cur = Double.parseDouble(currPrice);
								// An input whose size is more than ten times the reference loses
								// its last character; with reference 50, typing 501 turns back
								// into "50".
								if (cur != 0 && Math.abs(num) > cur * 10f) {
									ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check26));
									yingsunZhiSunPriceEditText.setText(strBOrS.substring(0, strBOrS.length() - 1));
								}
							}
							calculateYingSun();
						}
					});
		} else if (v.getId() == R.id.dialog_edit_text_zhisun_dot) {
			yingsunZhiSunPriceEditText.setSelected(false);
			yingsunZhiSunDotEditText.setSelected(true);
			yingsunZhiYingPriceEditText.setSelected(false);
			yingsunZhiYingDotEditText.setSelected(false);
			yingsunNumEditText.setSelected(false);

			if (keyContentPopupWindow == null) {//如果键盘不存在
				return false;
			}

			if (contractInfo == null) {
				ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
				return false;
			}
			// Dot entry starts from an empty field; the listener limits it to six characters,
			// dropping a seventh.
			yingsunZhiSunDotEditText.setText("");
			calculateYingSun();
			keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text2)
					, yingsunZhiSunDotEditText
					, view, true, new KeyContentPopupWindow.KeyValueChangeListen() {
						@Override
						public void valuechange() {
							String strBOrS = yingsunZhiSunDotEditText.getText().toString().trim();
							if (strBOrS.length() > 6) {
								ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check27));
								yingsunZhiSunDotEditText.setText(strBOrS.substring(0, strBOrS.length() - 1));
							}
							calculateYingSun();
						}
					});
		} else if (v.getId() == R.id.dialog_edit_text_zhiying_price) {
			yingsunZhiSunPriceEditText.setSelected(false);
			yingsunZhiSunDotEditText.setSelected(false);
			yingsunZhiYingPriceEditText.setSelected(true);
			yingsunZhiYingDotEditText.setSelected(false);
			yingsunNumEditText.setSelected(false);


			if (keyContentPopupWindow == null) {//如果键盘不存在
				return false;
			}

			// The ZhiYing price field follows the same seeding and ten-times limit as the ZhiSun
			// price field.
			if (mi != null && CommonUtils.isEmpty(yingsunZhiYingPriceEditText.getText().toString().trim()) && isCanShowMarketInfo) {
				yingsunZhiYingPriceEditText.setText(mi.currPrice);
			}

			if (contractInfo == null) {
				ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
				return false;
			}
			calculateYingSun();
			keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text3),
					contractInfo.getFUpperTick(),
					contractInfo.getFDotNum(),
					contractInfo.getFLowerTick(),
					yingsunZhiYingPriceEditText,
					view,
					contractInfo.getFTickPrice(),
					contractInfo.getFUpperTick2(), false, new KeyContentPopupWindow.KeyValueChangeListen() {
						@Override
						public void valuechange() {
							String strBOrS = yingsunZhiYingPriceEditText.getText().toString().trim();
							String currPrice = "";
							if (mi != null) {
								currPrice = mi.currPrice;
							}

							if (currPrice.equals("") && selectedOrderStatusInfo != null) {
								currPrice = selectedOrderStatusInfo.saleHoldOpenPrice;
							}

							if (currPrice.equals("") && selectedOrderStatusInfo != null) {
								currPrice = selectedOrderStatusInfo.buyHoldOpenPrice;
							}

							if (!CommonUtils.isEmpty(strBOrS) && !strBOrS.equals("-") && !CommonUtils.isEmpty(currPrice)) {
								double num = Double.parseDouble(strBOrS);
								double cur = Double.parseDouble(currPrice);
								if (cur != 0 && Math.abs(num) > cur * 10f) {
									ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check26));
									yingsunZhiYingPriceEditText.setText(strBOrS.substring(0, strBOrS.length() - 1));
								}
							}
							calculateYingSun();
						}
					});
		} else if (v.getId() == R.id.dialog_edit_text_zhiying_dot) {
			yingsunZhiSunPriceEditText.setSelected(false);
			yingsunZhiSunDotEditText.setSelected(false);
			yingsunZhiYingPriceEditText.setSelected(false);
			yingsunZhiYingDotEditText.setSelected(true);
			yingsunNumEditText.setSelected(false);


			if (keyContentPopupWindow == null) {//如果键盘不存在
				return false;
			}

			if (contractInfo == null) {
				ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
				return false;
			}
			// Same as the ZhiSun Dot field: cleared on touch, at most six characters.
			yingsunZhiYingDotEditText.setText("");
			calculateYingSun();
			keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text4)
					, yingsunZhiYingDotEditText
					, view, true, new KeyContentPopupWindow.KeyValueChangeListen() {
						@Override
						public void valuechange() {
							String strBOrS = yingsunZhiYingDotEditText.getText().toString().trim();
							if (strBOrS.length() > 6) {
								ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check27));
								yingsunZhiYingDotEditText.setText(strBOrS.substring(0, strBOrS.length() - 1));
							}
							calculateYingSun();
						}
					});
		} else {
			// Touches on any other registered view clear every selection and close the keypad.
			yingsunZhiSunPriceEditText.setSelected(false);
			yingsunZhiSunDotEditText.setSelected(false);
			yingsunZhiYingPriceEditText.setSelected(false);
			yingsunZhiYingDotEditText.setSelected(false);
			yingsunNumEditText.setSelected(false);


			if (keyContentPopupWindow != null) {
				keyContentPopupWindow.dismiss();
			}
		}

		return false;
	}

	/**
	 * 得到未触发的止盈止损单
	 * @return
	 */
	private ArrayList<YingSunListResponseInfo> loadYingSunNotTriggerList() {
		// Returns a new list holding only the status "1" entries from the feed, so callers can
		// copy it without touching the feed's list. Returns null when there is no feed, or when
		// filtering throws, for example on a null list or a null status.
		try {
			if (traderDataFeed == null) {
				return null;
			}
			ArrayList<YingSunListResponseInfo> list = traderDataFeed.getYingSunInfoList();

			ArrayList<YingSunListResponseInfo> list1 = new ArrayList<>();
			for (YingSunListResponseInfo info : list) {
				if (info.status.equals("1")) {
					list1.add(info);
				}
			}

			return list1;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public void update(Observable o, Object arg) {
		try {
			if (arg instanceof MarketInfo) {//是实时行情的被观察者
				if (selectedInfo == null) {
					return;
				}

				// Only quotes for the selected contract are kept. On a strict-permission exchange
				// without permission the stored quote is set to null, so no price is shown or used
				// for seeding.
				if (selectedInfo.contractNo.equals(((MarketContract) arg).code)) {
					if (PermissionUtils.isStrictPermission(selectedInfo.exchangeNo) && !PermissionUtils.havePermission(selectedInfo.exchangeNo, true)) {
						mi = null;
					} else {
						mi = (MarketContract) arg;
					}

					//更新最产选中的商品价格
					if (handler != null) {
						// The view is updated through the handler because quotes can arrive on a
						// thread other than the UI thread.
						handler.sendEmptyMessage(1);
					}
				}
			} else {//是交易接口的被观察者
				// Any other argument is treated as a TraderTag; a failed cast or a null field is
				// caught and printed below.
				TraderTag tag = (TraderTag) arg;
				if (tag == null) {
					return;
				}
				// Set, delete, status-change and load pushes all reload the list, and only while
				// the fragment is visible; the rest are ignored.
				if (tag.mType == TraderTag.TRADER_TYPE_YINGSUN_SET || tag.mType == TraderTag.TRADER_TYPE_YINGSUN_DEL || tag.mType == TraderTag.TRADER_TYPE_YINGSUN_STATUS_CHANGE
						|| tag.mType == TraderTag.TRADER_TYPE_YINGSUN_LOAD) {
					//推送过来止盈止损信息，需要同步数据列表已经显示的
					if (handler != null && getUserVisibleHint()) {
						// The filtered list is built on the calling thread and passed as the
						// message object, so mYingSunList itself is changed only on the UI thread.
						ArrayList<YingSunListResponseInfo> arrayList = new ArrayList<>();
						//得到未触发的止盈止损单
						ArrayList<YingSunListResponseInfo> list = loadYingSunNotTriggerList();
						if (list != null) {
							arrayList.addAll(list);
						}

						Message message = handler.obtainMessage();
						message.what = 0;
						message.obj = arrayList;
						handler.sendMessage(message);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the UI thread. Message 0 carries a new filtered list; message 1 asks for the shown
	 * price to be refreshed from the latest quote.
	 */
	class MyHandler extends Handler {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
				case 0:
					//判断当前是否有该止盈止损信息，无的话应该关掉当前显示的改单框/止盈止损框/删除框
					boolean isSuccess = false;
					// An open dialog or popup is closed unless the selected entry's yingsunNo is
					// still in the new list. With no selection nothing matches, so any open dialog
					// or popup is closed as well.
					for (YingSunListResponseInfo info : (ArrayList<YingSunListResponseInfo>) message.obj) {
						if (selectedInfo != null && info != null && info.yingsunNo.equals(selectedInfo.yingsunNo)) {
							isSuccess = true;
						}
					}
					if (!isSuccess) {
						if (alertDialog != null && alertDialog.isShowing()) {
							alertDialog.dismiss();
						}

						if (popupWindow != null && popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
					}

					// The list is always replaced in place; without an adapter it is only appended
					// to, since nothing is displaying it yet.
					if (adapter == null) {
						mYingSunList.addAll((Collection<? extends YingSunListResponseInfo>) message.obj);
					} else {
						mYingSunList.clear();
						mYingSunList.addAll((Collection<? extends YingSunListResponseInfo>) message.obj);
						adapter.notifyDataSetChanged();
					}
					break;
				// Only the latest stored quote is applied; a null quote leaves the shown price
				// unchanged.
				case 1:
					if (mi != null) {
						updateYingSunPrice(mi.code, mi.currPrice);
					}
					break;
			}

		}
	}

	/**
	 * Writes only while the fragment is visible, a popup price view is held and an entry is
	 * selected; the contract argument is not checked here.
	 */
	private void updateYingSunPrice(String contractNo, String lastPrice) {
		if (getUserVisibleHint() && yingsunPriceTextView != null && selectedInfo != null) {
			yingsunPriceTextView.setText(lastPrice);
		}
	}

	/**
	 * 行情中是否有当前选中合约的行情
	 */
	private void updateIsCanShowMarketInfo() {
		// Takes exchangeNo2 when it is non-empty, otherwise exchangeNo, and turns quotes off for
		// each market whose Global flag is false; a missing contract turns them off too.
		if (contractInfo == null) {
			isCanShowMarketInfo = false;
			return;
		}

		String marketName = "";
		if (!contractInfo.getExchangeNo2().equals("")) {
			marketName = contractInfo.getExchangeNo2();
		} else {
			marketName = contractInfo.getExchangeNo();
		}

		if (!Global.isCMEMarket && marketName.equals("CME")) {
			isCanShowMarketInfo = false;
			return;
		}
		if (!Global.isCMECOMEXMarket && marketName.equals("CME_COMEX")) {
			isCanShowMarketInfo = false;
			return;
		}
		if (!Global.isCMENYMEXMarket && marketName.equals("CME_NYMEX")) {
			isCanShowMarketInfo = false;
			return;
		}
		if (!Global.isCMECBTMarket && marketName.equals("CME_CBT")) {
			isCanShowMarketInfo = false;
			return;
		}
		if (!Global.isICEECMarket && marketName.equals("ICE")) {
			isCanShowMarketInfo = false;
			return;
		}
		if (!Global.isICEEFMarket && marketName.equals("Liffe")) {
			isCanShowMarketInfo = false;
			return;
		}
		if (!Global.isICEUSMarket && (marketName.equals("NYBOT") || marketName.equals("eCBOT"))) {
			isCanShowMarketInfo = false;
			return;
		}

		// Markets not listed above always allow quotes.
		isCanShowMarketInfo = true;
	}

	/**
	 * 计算当前选中的持仓可用数量
	 */
	private int getCanUseHoldNum() {
		// Available quantity = the held amount of the matching position − the quantities of the
		// other pending entries on the same contract and side. Returns -1 when there is no feed or
		// when anything throws, including a null position list, because ArrayList.addAll(null)
		// throws.
		try {
			if (traderDataFeed == null) {
				return -1;
			}

			ArrayList<OrderStatusInfo> listChiCang  = new ArrayList<>();
			listChiCang.addAll(loadChiCangList());

			int holdNum = 0;

			//持仓中
			for (OrderStatusInfo info : listChiCang) {
				// The position's buySale is mapped through getBuySaleByName to compare with the
				// entry's code; the later matching row wins, and its buy or sale hold number is
				// chosen by the position's side.
				if (selectedInfo.contractNo.compareTo(info.contractNo) == 0) {
					if (selectedInfo.buySale.compareTo(Constants.getBuySaleByName(info.buySale)) == 0) {
						if (info.buySale.compareTo(Constants.TRADE_BUYSALE_BUY) == 0) {
							holdNum = Integer.parseInt(info.buyHoldNumber);
						} else {
							holdNum = Integer.parseInt(info.saleHoldNumber);
						}
					}
				}
			}

			//止盈止损中
			int yingsunUseChiCangNum = 0;

			// The feed's map is locked while it is walked. The selected entry is skipped by
			// yingsunNo so its own quantity stays available: with 5 held and another pending entry
			// for 2, the result is 3.
			HashMap<String, YingSunListResponseInfo> yingSunMap = traderDataFeed.getYingsunListMap();
			synchronized (yingSunMap) {
				for (YingSunListResponseInfo info : yingSunMap.values()) {
					if (selectedInfo.contractNo.compareTo(info.contractNo) == 0) {
						if (selectedInfo.buySale.compareTo(info.buySale) == 0) {
							if (selectedInfo.yingsunNo.compareTo(info.yingsunNo) != 0) {
								if (info.status.equals("1")) {//未触发
									yingsunUseChiCangNum += Integer.parseInt(info.orderQuantity.trim());
								}
							}
						}
					}
				}

				//持仓数减去其他未触发止盈止损单占用的数量
				return holdNum - yingsunUseChiCangNum;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return -1;
	}

	/**
	 * 得到当前选中的持仓信息
	 */
	private OrderStatusInfo getSelectedOrderStatusInfo() {
		// Returns the first position row with the selected entry's contract and mapped side, or
		// null when there is none or the lookup fails.
		try {
			if (traderDataFeed == null) {
				return null;
			}

			ArrayList<OrderStatusInfo> listChiCang  = new ArrayList<>();
			listChiCang.addAll(loadChiCangList());
			for (OrderStatusInfo info : listChiCang) {
				if (selectedInfo.contractNo.compareTo(info.contractNo) == 0) {
					if (selectedInfo.buySale.compareTo(Constants.getBuySaleByName(info.buySale)) == 0) {
						return info;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 计算止盈止损后的盈亏
	 */
	private void calculateYingSun() {
		// Fills the two money fields with the projected result at each trigger price for the
		// entered quantity. The contract's tick values come from the cache or the database, and
		// the matching position supplies the open price.
		if (selectedOrderStatusInfo == null) {
			return;
		}

		double dotValue = 0;
		double upperTick = 0;
		double lowerTick = 0;
		int dotNum = 0;
		double unit = 0;

		//根据当前的持仓计算止损后的可能盈亏
		if (productDots.containsKey(selectedOrderStatusInfo.contractNo)) {
			// Database results are cached, so repeated keypad changes do not query again.
			ProductDot productDot = productDots.get(selectedOrderStatusInfo.contractNo);
			dotValue = productDot.dotValue;
			lowerTick = productDot.lowerTick;
			upperTick = productDot.upperTick;
			dotNum = productDot.dotNum;
			unit = productDot.unit;
		} else {
			//查询当前的品种的单位和变动量
			List<String> list = AccessDbManager.create(FuturesDao.class).getDotList(selectedOrderStatusInfo.exchangeNo + selectedOrderStatusInfo.contractNo);
			// getDotList is read as [upperTick, tickValue, lowerTick, dotNum]; the options table
			// is tried when the futures table returns null.
			if (list == null)
			{
				list = AccessDbManager.create(OptionsDao.class).getDotList(selectedOrderStatusInfo.exchangeNo + selectedOrderStatusInfo.contractNo);
			}
			if (list == null || list.size() == 0) {
				return;
			}
			upperTick = Double.parseDouble(list.get(0));
			double tickValue = Double.parseDouble(list.get(1));
			lowerTick = Double.parseDouble(list.get(2));
			dotNum = Integer.parseInt(list.get(3));
			// dotValue is money per price unit; with tickValue 5 and upperTick 0.5 it is 10. unit
			// = lowerTick / 10^dotNum, the same formula as in confirm.
			dotValue = ArithDecimal.div(tickValue, upperTick);
			unit = ArithDecimal.div(lowerTick, Math.pow(10, dotNum));

			ProductDot productDot = new ProductDot();
			productDot.lowerTick = lowerTick;
			productDot.upperTick = upperTick;
			productDot.dotNum = dotNum;
			productDot.dotValue = dotValue;
			productDot.unit = unit;
			productDots.put(selectedOrderStatusInfo.contractNo, productDot);
		}

		// A zero unit stops the preview, since parseToDecimal divides by it.
		if (unit == 0) {
			return;
		}

		String strNum = yingsunNumEditText.getText().toString().trim();
		String strZhiSunPrice = yingsunZhiSunPriceEditText.getText().toString().trim();
		String strZhiSunDot = yingsunZhiSunDotEditText.getText().toString().trim();
		String strZhiYingPrice = yingsunZhiYingPriceEditText.getText().toString().trim();
		String strZhiYingDot = yingsunZhiYingDotEditText.getText().toString().trim();

		// A lone "-" from the keypad cannot be parsed, so the preview waits for more input.
		if (strZhiSunPrice.equals("-") || strZhiSunDot.equals("-") || strZhiYingPrice.equals("-") || strZhiYingDot.equals("-")) {
			return ;
		}

		// The money uses the entered quantity, with 0 when empty.
		double zhiSunNum = Double.parseDouble(CommonUtils.isEmpty(strNum)? "0" : strNum);
		double zhiSunInputPrice = Double.parseDouble(CommonUtils.isEmpty(strZhiSunPrice)? "0" : strZhiSunPrice);
		double zhiYingInputPrice = Double.parseDouble(CommonUtils.isEmpty(strZhiYingPrice)? "0" : strZhiYingPrice);

		double zhiSunPrice = ArithDecimal.parseToDecimal(zhiSunInputPrice, unit);
		double zhiYingPrice = ArithDecimal.parseToDecimal(zhiYingInputPrice, unit);

		// For limit orders the Dot shift follows the confirm rule: added for a sell position,
		// subtracted for a buy, one upperTick per Dot.
		if (yingsunOrderType == 1) {
			double zhiSunDot = Double.parseDouble(CommonUtils.isEmpty(strZhiSunDot)? "0" : strZhiSunDot);
			double zhiYingDot = Double.parseDouble(CommonUtils.isEmpty(strZhiYingDot)? "0" : strZhiYingDot);
			if (Constants.TRADE_BUYSALE_SALE.equals(selectedOrderStatusInfo.buySale)) {
				zhiSunPrice = ArithDecimal.parseToDecimal(zhiSunInputPrice, unit) + zhiSunDot * upperTick;
				zhiYingPrice = ArithDecimal.parseToDecimal(zhiYingInputPrice, unit) + zhiYingDot * upperTick;
			} else {
				zhiSunPrice = ArithDecimal.parseToDecimal(zhiSunInputPrice, unit) - zhiSunDot * upperTick;
				zhiYingPrice = ArithDecimal.parseToDecimal(zhiYingInputPrice, unit) - zhiYingDot * upperTick;
			}
		}

		double zhiSunMoney;
		double zhiYingMoney;
		// Sell: dotValue × qty × (open − price). Buy: the negated product, so a buy opened at 100
		// (after parseToDecimal) with ZhiSun 98, 2 lots and dotValue 10 gives −(10 × 2 × 2) = −40.
		// The result is rounded to 2 decimals.
		if (Constants.TRADE_BUYSALE_SALE.equals(selectedOrderStatusInfo.buySale)) {
			double saleHoldOpenPrice = Double.parseDouble(selectedOrderStatusInfo.saleHoldOpenPrice);
			saleHoldOpenPrice = ArithDecimal.parseToDecimal(saleHoldOpenPrice, unit);
			zhiSunMoney = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(zhiSunNum, ArithDecimal.sub(saleHoldOpenPrice, zhiSunPrice))), 2);
			zhiYingMoney = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(zhiSunNum, ArithDecimal.sub(saleHoldOpenPrice, zhiYingPrice))), 2);
		} else {
			double buyHoldOpenPrice = Double.parseDouble(selectedOrderStatusInfo.buyHoldOpenPrice);
			buyHoldOpenPrice = ArithDecimal.parseToDecimal(buyHoldOpenPrice, unit);
			zhiSunMoney = ArithDecimal.round(-ArithDecimal.mul(dotValue, ArithDecimal.mul(zhiSunNum, ArithDecimal.sub(buyHoldOpenPrice, zhiSunPrice))), 2);
			zhiYingMoney = ArithDecimal.round(-ArithDecimal.mul(dotValue, ArithDecimal.mul(zhiSunNum, ArithDecimal.sub(buyHoldOpenPrice, zhiYingPrice))), 2);
		}

		String strZhiSunMoney = "" + zhiSunMoney;
		String strZhiYingMoney = "" + zhiYingMoney;

		// The colour follows the sign of the money value, through MarketUtils.
		yingsunZhiSunMoneyTextView.setTextColor(MarketUtils.getColorByPrice(getContext(), zhiSunMoney));
		yingsunZhiYingMoneyTextView.setTextColor(MarketUtils.getColorByPrice(getContext(), zhiYingMoney));

		// Strings longer than 10 characters are drawn at size 12 instead of 14 so they fit.
		if (strZhiSunMoney.length() > 10) {
			yingsunZhiSunMoneyTextView.setTextSize(12);
		} else {
			yingsunZhiSunMoneyTextView.setTextSize(14);
		}

		if (strZhiYingMoney.length() > 10) {
			yingsunZhiYingMoneyTextView.setTextSize(12);
		} else {
			yingsunZhiYingMoneyTextView.setTextSize(14);
		}

		if (yingsunZhiSunMoneyTextView != null) {
			yingsunZhiSunMoneyTextView.setText("" + strZhiSunMoney);
		}

		if (yingsunZhiYingMoneyTextView != null) {
			yingsunZhiYingMoneyTextView.setText("" + strZhiYingMoney);
		}

		// An empty price still computes with 0, but its money field is blanked so no figure shows.
		if (CommonUtils.isEmpty(strZhiSunPrice)) {
			yingsunZhiSunMoneyTextView.setText("");
		}

		if (CommonUtils.isEmpty(strZhiYingPrice)) {
			yingsunZhiYingMoneyTextView.setText("");
		}
	}

	/**
	 * 得到持仓数据
	 * @return
	 */
	private ArrayList<OrderStatusInfo> loadChiCangList() {
		// Returns the feed's position list, or null when there is no feed, no floating-profit
		// object, or an exception.
		try {
			if (traderDataFeed == null) {
				return null;
			}

			if (traderDataFeed.getFloatingProfit() == null) {
				return null;
			}

			return traderDataFeed.getFloatingProfit().getChicangList();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Cached tick values for one contract, filled once in calculateYingSun.
	 */
	private class ProductDot {
		double dotValue = 0;
		double lowerTick = 0;
		double upperTick = 0;
		int dotNum = 0;
		double unit = 0;
	}

	/**
	 * 发送修改止盈止损单
	 */
	private void setYingSunOrder(YingSunRequestInfo mYingSuninfo) {
		// userId comes from Global.userAccount when set, otherwise from the first login entry.
		// accountNo comes from the first login entry, then from the entry keyed by the contract's
		// currency code when there is one.
		if (!CommonUtils.isEmpty(Global.userAccount)) {
			mYingSuninfo.userId = Global.userAccount;
		} else if (traderDataFeed.getLoginInfoMap() != null
				&& traderDataFeed.getLoginInfoMap().size() > 0) {
			Iterator it = traderDataFeed.getLoginInfoMap().values().iterator();
			while (it.hasNext()) {
				LoginResponseInfo info = (LoginResponseInfo) it.next();
				mYingSuninfo.userId = info.userId;
				break;
			}
		}

		if (traderDataFeed.getLoginInfoMap() != null
				&& traderDataFeed.getLoginInfoMap().size() > 0) {
			Iterator it = traderDataFeed.getLoginInfoMap().values().iterator();
			while (it.hasNext()) {
				LoginResponseInfo info = (LoginResponseInfo) it.next();
				mYingSuninfo.accountNo = info.accountNo;
				break;
			}
		}

		String currencyNo = "";
		if (!CommonUtils.isEmpty(selectedInfo.contractNo)) {
			currencyNo = AccessDbManager.create(FuturesDao.class)
					.getCurrencyNoByPrimary(selectedInfo.exchangeNo + selectedInfo.contractNo);
		}

		if (!CommonUtils.isEmpty(currencyNo)
				&& traderDataFeed.getLoginInfoMap()
				.containsKey(currencyNo)) {
			LoginResponseInfo simTradingInfo =
					traderDataFeed
							.getLoginInfoMap()
							.get(currencyNo);
			mYingSuninfo.accountNo = simTradingInfo.accountNo;
		}

		// The remaining request fields are fixed values for every modification sent from this
		// screen.
		mYingSuninfo.traceFlag = "0";
		mYingSuninfo.tracePriceDiff = "";
		mYingSuninfo.openPrice = "";
		mYingSuninfo.triggerType = "1";
		mYingSuninfo.closeFlag = "1";
		mYingSuninfo.activeDateTime = "";
		mYingSuninfo.triggerCondition = "1";

		// The global flags are set before sending, so the modify and delete buttons refuse new
		// work while gYingSunHasSet stays true.
		Global.gWhereSetYingSun = 1;
		Global.gYingSunHasSet = true;
		traderDataFeed.sendYingSunSetOrderRequestMessage(Global.userAccount, mYingSuninfo);
		LogUtils.i("修改止盈损单info", mYingSuninfo.MyToString());
	}

	/**
	 * 删除止盈止损单
	 * @param info  删除的止盈止损单
	 */
	private void delYingSunOrder(YingSunListResponseInfo info) {
		// Sets the same busy flag as a modification, then sends the delete by yingsunNo alone.
		Global.gYingSunHasSet = true;
		traderDataFeed.sendYingSunDelRequestMessage(Global.userAccount, info.yingsunNo);
	}
}
