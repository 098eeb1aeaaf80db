/*
 * Shows the option chain for one underlying futures contract, together with a live quote header
 * for that underlying. The underlying is chosen in a three-column picker of exchange code, option
 * name and month, all read from OptionCommodityDao. The picker's adapters write the show* fields
 * of the shared OptionShowUtils, and save() is called before checkUpdateOption, which reads
 * trueBean and downloads the option list first when OptionUtils reports it needs updating. Three
 * popups (type, week/month entry, expiry date) and the two tabs narrow the OptionsDao query that
 * optionTypeOneSelected and updateWeekOptionView pass to OptionConnectedListView. Quotes from the
 * real-time and delayed feeds, registered in onStart and removed in onStop, reach update() and are
 * handed to MyHandler, which calls setPrice.
 */
package com.drateren.newmtrader.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.option.OptionShowUtils;
import com.dalverix.android.common.business.option.OptionUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.DelayMarketInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.businessmodel.db.OptionCommodityBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionCommodityDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.market.future.interfuture.DelayMarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.DelayMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.LoadingDialogUtils;
import com.dalverix.android.common.view.popup.AccessPopupWindow;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.drateren.arouter.RouterKt;
import com.drateren.beans.MarketInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.OptionConnectedListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

public class OptionActivity2 extends BaseActivity implements Observer, View.OnClickListener {

	private ImageView ivBack;
	private TextView tvOptionName;
	private TextView tvOptionCode;
	private TextView tvOptionMonth;
	private View llOptionList;
	private View vCover;
	private View optionList;
	private View llContent;
	private RecyclerView rvCode;
	private RecyclerView rvName;
	private RecyclerView rvMonth;
	private TextView tvOk;
	private LinearLayout llContentTop;
	private TextView tvOptionNewPrice;
	private TextView tvOptionFallRose;
	private TextView tvOptionMaxPriceTitle;
	private TextView tvOptionMaxPrice;
	private TextView tvOptionMinPriceTitle;
	private TextView tvOptionMinPrice;
	private TextView tvOptionFillNumTitle;
	private TextView tvOptionFillNum;
	private TextView tvOptionHoldNumTitle;
	private TextView tvOptionHoldNum;
	private OptionConnectedListView optionListview;
	private View flOk;
	private TabLayout tabLayout;
	private TextView tvOptionListExno;
	private TextView tvOptionListNo;
	private TextView tvOptionListName;
	private View OptionLine3;
	private View OptionLine4;
	private View OptionLine5;
	private View OptionLine6;
	private View OptionLine7;
	private View OptionLine8;
	private View OptionLine9;
	private LinearLayout llOptionType;
	private TextView tvOptionType1;
	private TextView tvOptionType2;
	private TextView tvOptionType3;
	private RelativeLayout rvOptionClose;
	private LinearLayout llOptionBack;
	private View mTvOk;
	private View mLlOptionBack;
	private View mTvOptionName;
	private View mTvOptionCode;
	private View mTvOptionMonth;
	private View mLlOptionList;
	private View mRvOptionClose;
	private LinearLayout llOptionview;
	private TextView tvDelay;
	/**
	 * SharedPreferences key that defaultSelect sets to true once it has applied the KRX default,
	 * so that default is applied only once.
	 */
	static final String DEFAULT = "OPTION_DEFAULT";

	private View tabLeft;
	private View tabRight;


	/**
	 * True while the picker panel is shown. It makes showOptionList and hideOptionList no-ops when
	 * repeated, and it makes finish() close the panel instead of the activity.
	 */
	private boolean isOpenOption = false;
	/**
	 * These lists back the adapters built in initData. Updates clear and refill them with addAll
	 * and then call notifyDataSetChanged on the matching adapter. codeList is the one list that is
	 * reassigned, and that happens once, before its adapter is built.
	 */
	List<String> codeList = new ArrayList<>();
	List<String> nameList = new ArrayList<>();
	List<OptionCommodityBean> monthList = new ArrayList<>();
	/**
	 * Contracts shown in the chain. updateWeekOptionView first loads every contract for the chosen
	 * week or month, then narrows the list to a single expiry date.
	 */
	List<ContractInfo> infoList = new ArrayList<>();
	CommonAdapter<String> codeAdapter;
	CommonAdapter<String> nameAdapter;
	CommonAdapter<OptionCommodityBean> monthAdapter;

	private MarketDataFeed marketDataFeed;
	private DelayMarketDataFeed delayMarketDataFeed;

	private OptionShowUtils optionShowUtils;
	private ContractInfo contractInfo = null;
	/**
	 * Permission snapshot taken in onStop and compared in onStart. The value 0 means no stop has
	 * happened yet, so onStart skips the comparison.
	 */
	private int isPermission = 0;//1：实时  2：延时
	private LoadingDialogUtils optionDialog;
	private static final int REAL = 1;
	private static final int DELAY = 2;
	/**
	 * Static, so the value is shared by every instance of this activity. It is persisted under
	 * "option_look_up", set from the tab position in updateDatas, and passed to both the DAO query
	 * and optionListview.setShow.
	 */
	private static boolean isLookUp = true;//true：选中第一个标签
	/**
	 * Distinct expiry dates in the order the query returned them. tvOptionThreePosition indexes
	 * into this list.
	 */
	private List<String> expiryDateList = new ArrayList<>();//期权有效期限，到期日
	private List<String> weekList;
	private String[] tvOptionOneArray;//期权类型名字
	private int tvOptionOnePosition;//期权类型
	private int tvOptionTwoPosition;//周/月列表位置
	private int tvOptionThreePosition;//有效日期
	/**
	 * Set to null in onDestroy; update() checks for null before posting any message.
	 */
	private MyHandler handler = new MyHandler(this);//处理行情数据

	private LinearLayout llSubscribe;
	public static final String OPTION = "OPTION";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		optionDialog = new LoadingDialogUtils(this);

		// bindView must run first, because initData and viewListener use the views it looks up.
		bindView();

		initData();

		// The tab listener is added only here, after initData has already selected the saved tab,
		// so restoring the saved tab does not call updateDatas.
		viewListener();

		rvCode.setLayoutManager(new LinearLayoutManager(this));
		rvName.setLayoutManager(new LinearLayoutManager(this));
		rvMonth.setLayoutManager(new LinearLayoutManager(this));
	}

	private void initData() {

		ImageView ivClose = findViewById(R.id.iv_close);
		llSubscribe = findViewById(R.id.ll_subscribe);
		ivClose.setOnClickListener(this);
		tvDelay = findViewById(R.id.tv_delay);

		// The two tab views are kept as fields so updateView can later show or hide the delay
		// label inside each tab.
		tabLeft = LayoutInflater.from(this).inflate(R.layout.item_option_tab, null);
		tabRight = LayoutInflater.from(this).inflate(R.layout.item_option_tab, null);
		((TextView) tabLeft.findViewById(R.id.item_option_tab_name)).setText(getString(R.string.option_tablayout_up));
		((TextView) tabRight.findViewById(R.id.item_option_tab_name)).setText(getString(R.string.option_tablayout_down));
		tabLayout.addTab(tabLayout.newTab().setCustomView(tabLeft));
		tabLayout.addTab(tabLayout.newTab().setCustomView(tabRight));
		// Restores the tab that was selected last time; the default is the first tab.
		isLookUp = (boolean) SharePrefUtil.get(this, "option_look_up", true);
		if (isLookUp) {
			Objects.requireNonNull(tabLayout.getTabAt(0)).select();
		} else {
			Objects.requireNonNull(tabLayout.getTabAt(1)).select();
		}

		weekList = new ArrayList<>();

		marketDataFeed = MarketDataFeedFactory.getInstances();
		delayMarketDataFeed = DelayMarketDataFeedFactory.getInstances();
		optionShowUtils = new OptionShowUtils();

		// Assigned before codeAdapter is constructed, so the adapter is given this list.
		codeList = AccessDbManager.create(OptionCommodityDao.class)
				.getAllExchangeNo();

		codeAdapter = new CommonAdapter<String>(this, R.layout.item_option_list, codeList) {
			@Override
			protected void convert(ViewHolder holder, String item, int position, List<Object> payloads) {
				// Rows are recycled, so the highlight is cleared first and then reapplied only to
				// the row matching showCode.
				unSelectedItem(holder.itemView);
				if (item.equals(optionShowUtils.showCode)) {
					selectedItem(holder.itemView);
				}
				holder.setText(R.id.tv_name, item);
				// Picking an exchange cascades through the columns: the first option name for that
				// exchange is selected, then the first month for that name. Both lookups expect at
				// least one result, because get(0) on an empty list throws.
				holder.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						optionShowUtils.showCode = item;
						codeAdapter.notifyDataSetChanged();
						nameList.clear();
						nameList.addAll(AccessDbManager.create(OptionCommodityDao.class)
								.getAllOptionName(item));
						optionShowUtils.showName = nameList.get(0);
						nameAdapter.notifyDataSetChanged();

						String name = nameList.get(0);
						monthList.clear();
						monthList.addAll(AccessDbManager.create(OptionCommodityDao.class)
								.getAllOptionMonth(name));

						OptionCommodityBean bean = monthList.get(0);
						// The month label is whatever follows the commodity number in the futures
						// code. For example, "ABC2306" split on "ABC" gives ["", "2306"], so
						// temp[1] is "2306". split treats the commodity number as a regular
						// expression.
						String[] temp = bean.getFuturesCode().split(bean.getOptionCommodityNo());
						String month = temp[1];
						optionShowUtils.showMonth = month;
						optionShowUtils.showBean = bean;

						monthAdapter.notifyDataSetChanged();
					}
				});
			}
		};
		rvCode.setAdapter(codeAdapter);

		nameAdapter = new CommonAdapter<String>(this, R.layout.item_option_list, nameList) {
			@Override
			protected void convert(ViewHolder holder, String item, int position, List<Object> payloads) {
				// Same highlighting rule as the code column, matched against showName.
				unSelectedItem(holder.itemView);
				if (item.equals(optionShowUtils.showName)) {
					selectedItem(holder.itemView);
				}
				holder.setText(R.id.tv_name, item);
				holder.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Picking a name keeps the exchange and reselects the first month of that
						// name.
						optionShowUtils.showName = item;
						nameAdapter.notifyDataSetChanged();

						monthList.clear();
						monthList.addAll(AccessDbManager.create(OptionCommodityDao.class)
								.getAllOptionMonth(item));

						OptionCommodityBean bean = monthList.get(0);
						String[] temp = bean.getFuturesCode().split(bean.getOptionCommodityNo());
						String month = temp[1];
						optionShowUtils.showMonth = month;
						optionShowUtils.showBean = bean;

						monthAdapter.notifyDataSetChanged();
					}
				});
			}
		};
		rvName.setAdapter(nameAdapter);
		monthAdapter = new CommonAdapter<OptionCommodityBean>(this, R.layout.item_option_list, monthList) {
			@Override
			protected void convert(ViewHolder holder, OptionCommodityBean item, int position, List<Object> payloads) {
				unSelectedItem(holder.itemView);
				// The month label is derived the same way as in the code column. Selection is
				// compared by this label, not by bean identity.
				String[] temp = item.getFuturesCode().split(item.getOptionCommodityNo());
				String month = temp[1];
				if (month.equals(optionShowUtils.showMonth)) {
					selectedItem(holder.itemView);
				}
				holder.setText(R.id.tv_name, month);
				holder.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						optionShowUtils.showMonth = month;
						optionShowUtils.showBean = item;
						monthAdapter.notifyDataSetChanged();
					}
				});
			}
		};
		rvMonth.setAdapter(monthAdapter);

		// tvOptionOnePosition starts at 0, so the first type name is shown until the user picks
		// another.
		tvOptionOneArray = getResources().getStringArray(R.array.option_type);
		tvOptionType1.setText(tvOptionOneArray[tvOptionOnePosition]);
		// Builds one popup row per option type, each a third of the window wide; the current type
		// is drawn in the highlight colour. Picking a row reloads the week/month list through
		// optionTypeOneSelected.
		tvOptionType1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AccessPopupWindow popupWindow = new AccessPopupWindow(OptionActivity2.this);
				for (int i = 0; i < tvOptionOneArray.length; i++) {
					TextView textView = new TextView(OptionActivity2.this);
					textView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getWindowWidth(OptionActivity2.this) / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
					textView.setGravity(Gravity.CENTER);
					textView.setText(tvOptionOneArray[i]);
					if (i == tvOptionOnePosition) {
						textView.setTextColor(getResources().getColor(R.color.new_text_optional));
					} else {
						textView.setTextColor(getResources().getColor(R.color.colorGray_333333));
					}
					textView.setPadding(DensityUtil.dp2px(OptionActivity2.this, 10), DensityUtil.dp2px(OptionActivity2.this, 10), DensityUtil.dp2px(OptionActivity2.this, 10), DensityUtil.dp2px(OptionActivity2.this, 10));
					int finalI = i;
					textView.setOnClickListener(view -> {
						optionTypeOneSelected(finalI);
						popupWindow.dismiss();
					});

					popupWindow.addData(textView);
				}
				popupWindow.showPopupWindow(R.id.tv_option_type1);
			}
		});

		tvOptionType2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// There is nothing to choose until optionTypeOneSelected has filled weekList.
				if (weekList == null || weekList.size() == 0) {
					return;
				}
				AccessPopupWindow popupWindow = new AccessPopupWindow(OptionActivity2.this);
				for (int i = 0; i < weekList.size(); i++) {
					TextView textView = new TextView(OptionActivity2.this);
					textView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getWindowWidth(OptionActivity2.this) / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
					textView.setGravity(Gravity.CENTER);
					textView.setText(weekList.get(i));
					if (i == tvOptionTwoPosition) {
						textView.setTextColor(getResources().getColor(R.color.new_text_optional));
					} else {
						textView.setTextColor(getResources().getColor(R.color.colorGray_333333));
					}
					textView.setPadding(DensityUtil.dp2px(OptionActivity2.this, 10), DensityUtil.dp2px(OptionActivity2.this, 10), DensityUtil.dp2px(OptionActivity2.this, 10), DensityUtil.dp2px(OptionActivity2.this, 10));
					int finalI = i;
					// Choosing a week or month entry always resets the expiry to the first date. A
					// type position of 1 means week mode, because optionTypeOneSelected loads the
					// week list for position 1.
					textView.setOnClickListener(view -> {
						tvOptionTwoPosition = finalI;
						tvOptionType2.setText(weekList.get(finalI));
						updateWeekOptionView(tvOptionOnePosition == 1, weekList.get(finalI), 0);
						popupWindow.dismiss();
					});

					popupWindow.addData(textView);
				}
				popupWindow.showPopupWindow(R.id.tv_option_type2);
			}
		});
		tvOptionType3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (expiryDateList == null || expiryDateList.size() == 0) {
					return;
				}
				AccessPopupWindow popupWindow = new AccessPopupWindow(OptionActivity2.this);
				for (int i = 0; i < expiryDateList.size(); i++) {
					TextView textView = new TextView(OptionActivity2.this);
					textView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getWindowWidth(OptionActivity2.this) / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
					textView.setGravity(Gravity.CENTER);
					// Eight-character dates are shown with dashes. For example, "abcdefgh" becomes
					// "abcd-efgh" after the first insert and "abcd-ef-gh" after the second, since
					// the first dash shifts later characters by one.
					String show = expiryDateList.get(i);
					if (show.length() == 8)
					{
						StringBuilder str = new StringBuilder(show);
						str.insert(4, "-").insert(7, "-");
						show = str.toString();
					}
					textView.setText(show);
					if (i == tvOptionThreePosition) {
						textView.setTextColor(getResources().getColor(R.color.new_text_optional));
					} else {
						textView.setTextColor(getResources().getColor(R.color.colorGray_333333));
					}
					textView.setPadding(DensityUtil.dp2px(OptionActivity2.this, 10), DensityUtil.dp2px(OptionActivity2.this, 10), DensityUtil.dp2px(OptionActivity2.this, 10), DensityUtil.dp2px(OptionActivity2.this, 10));
					int finalI = i;
					textView.setOnClickListener(view -> {
						// This sets the raw date, but updateWeekOptionView replaces it with the
						// dashed form whenever the chain is not empty. The week entry stays at
						// tvOptionTwoPosition.
						tvOptionType3.setText(expiryDateList.get(finalI));
						updateWeekOptionView(tvOptionOnePosition == 1, weekList.get(tvOptionTwoPosition), finalI);
						popupWindow.dismiss();
					});

					popupWindow.addData(textView);
				}
				popupWindow.showPopupWindow(R.id.tv_option_type3);
			}
		});


		// On first run this may already select KRX and call checkUpdateOption. The same steps then
		// run again below.
		defaultSelect();

		// The OPTION extra is passed to optionShowUtils.show. resetOptionShow then reloads the
		// name and month columns for whatever showCode and showName now hold.
		String fromBundle = getIntent().getStringExtra(OptionActivity2.OPTION);
		optionShowUtils.show(fromBundle);
		resetOptionShow();


		clearPrice();

		// If checkUpdateOption finds no trueBean it shows a toast and calls finish(). The panel is
		// still closed at this point, so the activity closes.
		optionShowUtils.save();
		checkUpdateOption();
	}

	private void viewListener() {
		// Tapping the quote header opens the contract detail screen for the underlying. This only
		// happens after reqMarketInfo has found contractInfo and its market type is not DEFAUTE.
		// The global contract list is reset to just this contract, at index 0.
		llContentTop.setOnClickListener(view -> {
			if (contractInfo == null)
			{
				return;
			}
			if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE)
			{
				ToastUtil.showShort(R.string.error_shangpinweikaifang);
				return;
			}
			Global.OUT_FUTURES = 2;
			Global.gContractInfoList.clear();
			Global.gContractInfoList.add(contractInfo);
			Global.gContractInfoIndex = 0;
			ArrayMap<String, Object> paramsMap = new ArrayMap<>();
			paramsMap.put("PARA_NO_LOGIN", true);
			RouterKt.launchActivity(this, "/shell/ContractDetail3Activity",
					paramsMap, postcard -> null);
		});

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				updateDatas(tabLayout.getSelectedTabPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	/**
	 * 更新数据
	 */
	private void updateDatas(int position) {
		// Tab 0 sets isLookUp to true and any other tab sets it to false. The choice is persisted
		// and the chain is reloaded at the first expiry date. The reload happens only when
		// tvOptionTwoPosition still indexes weekList.
		if (position == 0) {
			isLookUp = true;
		} else {
			isLookUp = false;
		}
		SharePrefUtil.put(this, "option_look_up", isLookUp);
		if (weekList != null && weekList.size() > tvOptionTwoPosition) {
			updateWeekOptionView(tvOptionOnePosition == 1, weekList.get(tvOptionTwoPosition), 0);
		}
	}

	/**
	 * 默认选中
	 */
	private void defaultSelect() {
		// 第一次进入界面时选中的期权为KRX
		boolean init = SharePrefUtil.getBoolean(this, DEFAULT);
		// The flag is stored only after KRX was actually found. If codeList lacks KRX, this check
		// runs again on every launch.
		if (!init) {
			if (codeList.contains("KRX")) {
				selectCode("KRX");
				optionShowUtils.save();
				SharePrefUtil.put(this, DEFAULT, true);
				checkUpdateOption();
			}
		}
	}

	private void selectCode(String code) {
		// Same cascade as a click in the code column: first name for the code, then first month
		// for that name. It expects both lookups to return at least one entry.
		optionShowUtils.showCode = code;
		codeAdapter.notifyDataSetChanged();
		nameList.clear();
		nameList.addAll(AccessDbManager.create(OptionCommodityDao.class)
				.getAllOptionName(code));
		optionShowUtils.showName = nameList.get(0);
		nameAdapter.notifyDataSetChanged();

		String name = nameList.get(0);
		monthList.clear();
		monthList.addAll(AccessDbManager.create(OptionCommodityDao.class)
				.getAllOptionMonth(name));

		OptionCommodityBean bean = monthList.get(0);
		String[] temp = bean.getFuturesCode().split(bean.getOptionCommodityNo());
		String month = temp[1];
		optionShowUtils.showMonth = month;
		optionShowUtils.showBean = bean;

		monthAdapter.notifyDataSetChanged();
	}

	/**
	 * 重置navigationbar的显示
	 */
	private void resetOptionShow() {
		// The show* selection is left as it is; only the name list (from showCode) and the month
		// list (from showName) are reloaded so the columns match it.
		codeAdapter.notifyDataSetChanged();
		nameList.clear();
		nameList.addAll(AccessDbManager.create(OptionCommodityDao.class)
				.getAllOptionName(optionShowUtils.showCode));
		nameAdapter.notifyDataSetChanged();

		monthList.clear();
		monthList.addAll(AccessDbManager.create(OptionCommodityDao.class)
				.getAllOptionMonth(optionShowUtils.showName));
		monthAdapter.notifyDataSetChanged();
	}

	/**
	 * Only the text colour tells selected from unselected; the divider is transparent in both
	 * states.
	 */
	private void selectedItem(View view) {
		TextView tvName = view.findViewById(R.id.tv_name);
		View vLine = view.findViewById(R.id.v_line);
		tvName.setTextColor(getResources().getColor(R.color.new_text_optional));
		vLine.setBackgroundColor(getResources().getColor(android.R.color.transparent));
	}

	private void unSelectedItem(View view) {
		TextView tvName = view.findViewById(R.id.tv_name);
		View vLine = view.findViewById(R.id.v_line);
		tvName.setTextColor(getResources().getColor(R.color.new_base_text_color));
		vLine.setBackgroundColor(getResources().getColor(android.R.color.transparent));
	}

	/**
	 * 显示实时期权信息UI
	 */
	private void updateView() {
		// Closes the picker first, so the header always reflects the selection that was just
		// applied.
		hideOptionList();
		if (optionShowUtils == null) {
			return;
		}

		tvOptionCode.setText(optionShowUtils.trueCode);
		tvOptionName.setText(optionShowUtils.trueName);
		tvOptionMonth.setText(optionShowUtils.trueMonth);

		// Smaller text is used when the app language flag is set, presumably to fit longer labels.
		if (Global.appUseUSLanguage) {
			tvOptionCode.setTextSize(13);
			tvOptionName.setTextSize(13);
			tvOptionMonth.setTextSize(13);
		} else {
			tvOptionCode.setTextSize(16);
			tvOptionName.setTextSize(16);
			tvOptionMonth.setTextSize(16);
		}

		// 有行情权限时隐藏延时提示，否则显示
		if (PermissionUtils.havePermission(optionShowUtils.trueCode, true)) {
			tabLeft.findViewById(R.id.item_option_tab_tv_delay).setVisibility(View.GONE);
			tabRight.findViewById(R.id.item_option_tab_tv_delay).setVisibility(View.GONE);
		} else {
			tabLeft.findViewById(R.id.item_option_tab_tv_delay).setVisibility(View.VISIBLE);
			tabRight.findViewById(R.id.item_option_tab_tv_delay).setVisibility(View.VISIBLE);
		}
		// llSubscribe is passed along with the current code, so WordUtils can decide what the
		// subscription banner shows.
		WordUtils.isSubscribe(OptionActivity2.this, optionShowUtils.trueCode, true, llSubscribe);

	}

	/**
	 * The parameter shadows the field of the same name and is copied into it below. Callers must
	 * pass an index that is less than the number of distinct expiry dates, or get() throws.
	 */
	private void updateWeekOptionView(boolean isWeek, String input, int tvOptionThreePosition) {
		if (optionShowUtils == null) {
			return;
		}
		infoList.clear();
		// Loads every contract for the underlying that matches the week/month entry and the
		// current tab, filtered by exchange.
		infoList.addAll(AccessDbManager.create(OptionsDao.class)
				.getOptionByWeek(isWeek, optionShowUtils.trueBean.getFuturesCode(),
						isLookUp, input, optionShowUtils.trueBean.getExchangeNo()));
		String currentDay = "";
		this.tvOptionThreePosition = tvOptionThreePosition;
		expiryDateList.clear();
		if (!infoList.isEmpty()) {
			// Adding the first date outside the loop, then skipping dates already present, keeps
			// the list in first-seen order with no duplicates.
			expiryDateList.add(infoList.get(0).getExpiryDate());
			for (ContractInfo contract : infoList) {
				String date = contract.getExpiryDate();
				if (!expiryDateList.contains(date)) {
					expiryDateList.add(date);
				}
			}
			currentDay = expiryDateList.get(tvOptionThreePosition);
			List<ContractInfo> currentContract = new ArrayList<>();

			for (ContractInfo info : infoList) {
				// Matching uses contains rather than equals, so any expiry date that includes
				// currentDay as a substring is kept.
				if (info.getExpiryDate().contains(currentDay)) {
					currentContract.add(info);
				}
			}
			infoList.clear();
			if (!currentContract.isEmpty()) {
				infoList.addAll(currentContract);
			}
		}

		// 记录当前显示的期权合约（交易所,合约号）
		Global.reqO2FContract = optionShowUtils.trueBean.getExchangeNo() + "," + optionShowUtils.trueBean.getFuturesCode();

		// The tab side is set before the list, so the chain draws with the correct orientation.
		optionListview.setShow(isLookUp);
		optionListview.setInfoList(infoList, true);
		// An empty chain shows "--" instead of a date; otherwise the chosen date is shown in
		// dashed form.
		if (infoList.isEmpty()) {
			tvOptionType3.setText("--");
		}
		else {
			if (currentDay.length() == 8)
			{
				StringBuilder str = new StringBuilder(currentDay);
				str.insert(4, "-").insert(7, "-");
				currentDay = str.toString();
			}
			tvOptionType3.setText(currentDay);
		}
	}

	private void onOkClicked(View view) {
		// The picker selection is committed, then checked and downloaded if needed, and then the
		// quote is requested again for the new underlying.
		optionShowUtils.save();
		checkUpdateOption();
		reqMarketInfo();
	}

	/**
	 * 检查期权是否需要更新，需要时先下载
	 */
	private void checkUpdateOption() {
		// No committed underlying means there is nothing to show. finish() goes through the
		// override below, so if the picker is open it only closes the picker.
		if (optionShowUtils.trueBean == null) {
			ToastUtil.showShort(getString(R.string.option_alert3));
			finish();
			return;
		}
		if (OptionUtils.needUpdate(optionShowUtils.trueBean.getFuturesCode())) {
			optionDialog.showLoadingDialog(null, getString(R.string.text_zhengzaigengxinqiquan));
			// The download is asynchronous and a loading dialog is shown meanwhile. On success the
			// view and the option type are refreshed. On failure only a toast is shown and the
			// previous screen is left as it was.
			OptionUtils.downOptionList(optionShowUtils.trueBean.getFuturesCode(), new OptionUtils.DownOptionsCall() {
				@Override
				public void downloaded() {
					optionShowUtils.isDownloaded("");
					monthAdapter.notifyDataSetChanged();
					updateView();
					optionDialog.disMissDialog();
					// Both paths reset the type to the first entry, which reloads the week/month
					// list and the chain.
					tvOptionType1.setText(tvOptionOneArray[0]);
					optionTypeOneSelected(0);
				}

				@Override
				public void downFail(String msg) {
					ToastUtil.showShort(getString(R.string.error_gengxinqiquanshibai) + msg);
					optionDialog.disMissDialog();
				}
			});
		} else {
			updateView();
			tvOptionType1.setText(tvOptionOneArray[0]);
			optionTypeOneSelected(0);
		}
	}

	private void onViewClicked(View view) {
		switch (view.getId()) {
			// The back row finishes the activity; every other case toggles the picker.
			case R.id.ll_option_back:
				finish();
				break;
			case R.id.ll_option_list:
			case R.id.rv_option_close:
				showOrHideOptionList();
				break;
			case R.id.tv_option_code:
			case R.id.tv_option_name:
				showOrHideOptionList();
				break;
			case R.id.tv_option_month:
				showOrHideOptionList();
				break;
		}
	}

	/**
	 * 显示或隐藏期权列表
	 */
	private void showOrHideOptionList() {
		if (isOpenOption) {
			hideOptionList();
		} else {
			showOptionList();
		}
	}

	@Override
	protected int layoutId() {
		return R.layout.activity_option2;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Both feeds are observed, because update() handles real-time and delayed quotes alike.
		if (marketDataFeed != null) {
			marketDataFeed.addObserver(this);
		}

		if (delayMarketDataFeed != null) {
			delayMarketDataFeed.addObserver(this);
		}

		optionListview.startBind();

		reqMarketInfo();

		// 行情权限（实时/延时）发生变化时刷新界面
		if (isPermission != 0
				&& (isPermission == REAL && !PermissionUtils.havePermission(optionShowUtils.trueCode, true)
				|| isPermission == DELAY && PermissionUtils.havePermission(optionShowUtils.trueCode, true))) {
			updateView();
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Observers are removed on stop, so no quotes arrive while the activity is in the
		// background.
		if (marketDataFeed != null) {
			marketDataFeed.deleteObserver(this);
		}
		if (delayMarketDataFeed != null) {
			delayMarketDataFeed.deleteObserver(this);
		}

		optionListview.stopBind();
		// Records which permission state the screen was showing, for the comparison in onStart.
		if (PermissionUtils.havePermission(optionShowUtils.trueCode, true)) {
			isPermission = REAL;
		} else {
			isPermission = DELAY;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the handler so late feed callbacks are ignored. MyHandler also holds the activity
		// only through a weak reference.
		handler = null;
	}

	@Override
	public void finish() {
		// When the picker is open, back or finish() closes the picker instead of the activity.
		if (isOpenOption) {
			hideOptionList();
		} else {
			super.finish();
		}
	}

	/**
	 * 显示期权选择栏目
	 */
	private void showOptionList() {
		if (isOpenOption || optionShowUtils == null) {
			return;
		}

		if (rvOptionClose != null) {
			rvOptionClose.setVisibility(View.INVISIBLE);
			ivBack.setVisibility(View.INVISIBLE);
		}
		// The picker is loaded from the stored selection through readShow and resetOptionShow, so
		// changes left unconfirmed last time are discarded.
		optionShowUtils.readShow();
		resetOptionShow();

		isOpenOption = true;
		optionList.setVisibility(View.VISIBLE);
		// The panel slides down from one panel height above its resting place to its resting place
		// over 300 ms. It relies on a measured height, which a view that has already been laid out
		// has.
		TranslateAnimation animation = new TranslateAnimation(
				0,
				0,
				-optionList.getMeasuredHeight(),
				0);
		animation.setDuration(300);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// #88000000 is black with about half opacity, dimming the content behind the
				// panel.
				vCover.setBackgroundColor(Color.parseColor("#88000000"));
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The cover's tap-to-close listener is added only after the slide finishes, so
				// taps during the animation do nothing.
				vCover.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showOrHideOptionList();
					}
				});
				// An empty listener makes the button area consume taps.
				flOk.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		optionList.startAnimation(animation);
	}

	/**
	 * 隐藏期权选择栏目
	 */
	private void hideOptionList() {
		if (!isOpenOption) {
			return;
		}

		if (rvOptionClose != null) {
			rvOptionClose.setVisibility(View.VISIBLE);
			ivBack.setVisibility(View.VISIBLE);
		}

		// The flag is cleared before the animation starts, so a second call during the slide
		// returns early.
		isOpenOption = false;

		TranslateAnimation animation = new TranslateAnimation(
				0,
				0,
				0,
				-optionList.getMeasuredHeight());
		animation.setDuration(300);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// The cover goes fully transparent and the panel is hidden as soon as the exit
				// animation starts.
				vCover.setBackgroundColor(Color.parseColor("#00000000"));
				optionList.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Listeners are removed at the end, so the cover and button no longer react once
				// the panel is closed.
				vCover.setOnClickListener(null);
				flOk.setOnClickListener(null);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		optionList.startAnimation(animation);
	}

	private void reqMarketInfo() {
		// The old values are cleared first, so a previous underlying's numbers never stay on
		// screen. trueBean must be non-null here.
		clearPrice();

		String exno = optionShowUtils.trueBean.getExchangeNo();
		String no = optionShowUtils.trueBean.getFuturesCode();
		Global.reqO2FContract = exno + "," + no;
		// contractInfo is looked up by the combined exchange and futures code. setPrice and the
		// header click both rely on it being non-null.
		contractInfo = AccessDbManager.create(FuturesDao.class)
				.getContractInfoByPrimaryKey(StringUtils.combineString(exno, no));

		if (marketDataFeed != null) {
			if (Global.userNewMarket) {
				// Global.userNewMarket chooses which request method the feed uses; both are passed
				// the same interval.
				marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
			} else {
				marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
			}
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		// Feed callbacks are turned into messages and handled by MyHandler, which was created on
		// the thread that built the activity. Quote types other than the two checked here are
		// ignored.
		Message message = new Message();
		message.obj = arg;
		if (arg instanceof MarketInfo) {
			if (handler != null) {
				message.what = REAL;
				handler.sendMessage(message);
			}
		} else if (arg instanceof DelayMarketInfo) {
			if (handler != null) {
				message.what = DELAY;
				handler.sendMessage(message);
			}
		}
	}

	private void clearPrice() {
		// The price text is set first and then handed to WordUtils.getContractName with "--" as
		// the value, together with the delay label.
		tvOptionNewPrice.setText("--");

		WordUtils.getContractName(this, optionShowUtils.trueCode, true, tvOptionNewPrice, "--", tvDelay);
		tvOptionFallRose.setText("-- --");
		tvOptionMaxPrice.setText("--");
		tvOptionMinPrice.setText("--");
		tvOptionFillNum.setText("--");
		tvOptionHoldNum.setText("--");
		// Every value goes back to the theme's base colour until a quote arrives.
		tvOptionNewPrice.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
		tvOptionFallRose.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
		tvOptionMaxPrice.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
		tvOptionMinPrice.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
		tvOptionFillNum.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
		tvOptionHoldNum.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
	}

	/**
	 * 设置价格
	 *
	 * @param info
	 */
	private void setPrice(MarketContract info) {
		// Nothing is drawn until reqMarketInfo has found the contract.
		if (contractInfo == null) {
			return;
		}
		// The real-time branch needs both permission and a quote. The delayed branch needs no
		// permission and no quote, reading the global delay map instead. A quote without
		// permission, or permission without a quote, leaves the fields unchanged.
		if (PermissionUtils.havePermission(contractInfo, true) && info != null) {
			String currentPrice = info.getCurrPrice();
			if (CommonUtils.isEmpty(currentPrice)) {
				return;
			}
			// Decimal places and tick size are copied from the contract into the quote before any
			// colour or formatting is worked out.
			info.FDotNum = contractInfo.getFDotNum();
			info.FLowerTick = contractInfo.getFLowerTick();
/*-------------------------------------------------价格----------------------------------------------------*/
			tvOptionNewPrice.setText(currentPrice);

			WordUtils.getContractName(this, optionShowUtils.trueCode, true, tvOptionNewPrice, currentPrice, tvDelay);
			// Change and change percentage are shown in one field, separated by a space.
			tvOptionFallRose.setText(String.format("%s %s", info.getFallrise(), info.getRose()));

			tvOptionMaxPrice.setText(CommonUtils.isEmpty(info.high) ? "--" : info.high);
			tvOptionMinPrice.setText(CommonUtils.isEmpty(info.low) ? "--" : info.low);
			tvOptionFillNum.setText(CommonUtils.isEmpty(info.filledNum) ? "--" : info.filledNum);
			tvOptionHoldNum.setText(CommonUtils.isEmpty(info.holdNum) ? "--" : info.holdNum);
			// Fill and hold counts keep the base colour from clearPrice; only the price, change,
			// high and low are recoloured.
			int color = info.getColorByPrice(getBaseContext(), currentPrice);
			tvOptionNewPrice.setTextColor(color);
			tvOptionFallRose.setTextColor(color);
			tvOptionMaxPrice.setTextColor(color);
			tvOptionMinPrice.setTextColor(color);
			tvOptionMaxPrice.setTextColor(color);
			tvOptionMinPrice.setTextColor(color);
/*-------------------------------------------------价格----------------------------------------------------*/
		} else if (!PermissionUtils.havePermission(contractInfo, true) && info == null) {
			MarketContract delayInfo = null;
			// The delayed quote is read from the global map, keyed by exchange and contract number
			// combined in the same way as in reqMarketInfo.
			if (Global.contractDelayMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
				delayInfo = (MarketContract) Global.contractDelayMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
			}
			if (delayInfo == null) {
				return;
			}
			LogUtils.e("OptionActivity2----------setPrice info = " + delayInfo.getExchangeCode() + "_" + delayInfo.getCode()
					+ " CurrentPrice = " + delayInfo.getCurrPrice() + " OldClose = " + delayInfo.getOldClose());
			String currentPrice = delayInfo.getCurrPrice();
			if (CommonUtils.isEmpty(currentPrice)) {
				return;
			}
			delayInfo.FDotNum = contractInfo.getFDotNum();
			delayInfo.FLowerTick = contractInfo.getFLowerTick();
/*-------------------------------------------------价格----------------------------------------------------*/
			tvOptionNewPrice.setText(currentPrice);

			WordUtils.getContractName(this, optionShowUtils.trueCode, true, tvOptionNewPrice, currentPrice, tvDelay);
			tvOptionFallRose.setText(String.format("%s %s", delayInfo.getFallrise(), delayInfo.getRose()));

			tvOptionMaxPrice.setText(CommonUtils.isEmpty(delayInfo.high) ? "--" : delayInfo.high);
			tvOptionMinPrice.setText(CommonUtils.isEmpty(delayInfo.low) ? "--" : delayInfo.low);
			tvOptionFillNum.setText(CommonUtils.isEmpty(delayInfo.filledNum) ? "--" : delayInfo.filledNum);
			tvOptionHoldNum.setText(CommonUtils.isEmpty(delayInfo.holdNum) ? "--" : delayInfo.holdNum);
			int color = delayInfo.getColorByPrice(getBaseContext(), currentPrice);
			tvOptionNewPrice.setTextColor(color);
			tvOptionFallRose.setTextColor(color);
			tvOptionMaxPrice.setTextColor(color);
			tvOptionMinPrice.setTextColor(color);
			tvOptionMaxPrice.setTextColor(color);
			tvOptionMinPrice.setTextColor(color);
/*-------------------------------------------------价格----------------------------------------------------*/
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// The close icon hands the subscription banner to WordUtils.setSubscribe.
			case R.id.iv_close:
				WordUtils.setSubscribe(getApplicationContext(), llSubscribe);
				break;
		}
	}

	//用于处理弱引用，防止内存泄露
	private static class MyHandler extends Handler {
		private WeakReference<OptionActivity2> weakReference;

		MyHandler(OptionActivity2 activity) {
			weakReference = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			OptionActivity2 activity = weakReference.get();
			if (activity == null) {
				return;
			}
			switch (msg.what) {
				case REAL:
					// Only quotes whose code equals the committed futures code update the header.
					// Messages arriving before a selection is committed are dropped.
					MarketContract marketInfo = (MarketContract) msg.obj;
					if (marketInfo == null) {
						return;
					}
					if (activity.optionShowUtils.trueBean == null)
					{
						return;
					}
					if (marketInfo.getCode().equals(activity.optionShowUtils.trueBean.getFuturesCode())) {
						// Skips drawing when the view field is null.
						if (activity.vCover == null) {
							return;
						}
						activity.setPrice(marketInfo);
					} else {
						return;
					}
					break;
				case DELAY:
					// A delayed message only signals a change for the code it carries;
					// setPrice(null) then reads the latest value from the global delay map.
					DelayMarketInfo delayMarketInfo = (DelayMarketInfo) msg.obj;
					if (delayMarketInfo == null) {
						return;
					}
					String exno = delayMarketInfo.getMarketInfo().getExchangeCode();
					String no = delayMarketInfo.getMarketInfo().getCode();
					LogUtils.e("OptionActivity2...handleMessage..." + exno + "   " + no);
					if (activity.optionShowUtils.trueBean == null)
					{
						return;
					}
					if (no.equals(activity.optionShowUtils.trueBean.getFuturesCode())) {
						if (activity.vCover == null) {
							return;
						}
						activity.setPrice(null);
					}
					break;
			}
		}
	}

	private int getSpinnerShowLayout() {
		// A theme value of 0 picks the plain layout; any other value picks the _black variant.
		if (Global.gThemeSelectValue == 0) {
			return R.layout.spinnerlayout_centergravity;
		} else {
			return R.layout.spinnerlayout_centergravity_black;
		}
	}

	private int getSpinnerItemLayout() {
		// The same theme rule applies to the dropdown item layout.
		if (Global.gThemeSelectValue == 0) {
			return R.layout.sp_screener_item;
		} else {
			return R.layout.sp_screener_item_black;
		}
	}

	/**
	 * 按类型选择之后
	 *
	 * @param position
	 */
	private void optionTypeOneSelected(int position) {
		// Position 0 loads the month list and position 1 the week list. Any other position leaves
		// weekMonth null, which empties the lists and the chain.
		tvOptionOnePosition = position;
		tvOptionType1.setText(tvOptionOneArray[position]);
		List<String> weekMonth = null;
		if (0 == position) {
			weekMonth = AccessDbManager.create(OptionsDao.class)
					.getMonthListByMonth(optionShowUtils.trueBean.getFuturesCode(),
							optionShowUtils.trueBean.getExchangeNo());
		} else if (1 == position) {
			weekMonth = AccessDbManager.create(OptionsDao.class)
					.getWeekListByMonth(optionShowUtils.trueBean.getFuturesCode(),
							optionShowUtils.trueBean.getExchangeNo());
		}


		// Both lists are cleared before refilling, so entries from the previous type never stay
		// behind.
		weekList.clear();
		expiryDateList.clear();
		if (weekMonth != null && !weekMonth.isEmpty()) {
			weekList.addAll(weekMonth);
		}
		else {
			tvOptionType3.setText("--");
			infoList.clear();
			optionListview.setInfoList(infoList, true);
		}
		// When entries exist, the first one is selected and the chain is loaded for its first
		// expiry date.
		if (!weekList.isEmpty()) {
			tvOptionTwoPosition = 0;
			tvOptionType2.setText(weekList.get(tvOptionTwoPosition));
			updateWeekOptionView(tvOptionOnePosition == 1, weekList.get(tvOptionTwoPosition), 0);
		} else {
			tvOptionType2.setText("--");
		}
	}

	/**
	 * Several views are looked up a second time into the m-prefixed fields, which are used only to
	 * wire the click handlers at the end. Ok commits through onOkClicked; the other handlers go
	 * through onViewClicked.
	 */
	private void bindView() {
		llOptionview = findViewById(R.id.ll_optionview);
		llOptionBack = findViewById(R.id.ll_option_back);
		ivBack = findViewById(R.id.iv_back);
		tvOptionName = findViewById(R.id.tv_option_name);
		tvOptionCode = findViewById(R.id.tv_option_code);
		tvOptionMonth = findViewById(R.id.tv_option_month);
		llOptionList = findViewById(R.id.ll_option_list);
		llContent = findViewById(R.id.ll_content);
		optionList = findViewById(R.id.option_list);
		vCover = findViewById(R.id.v_cover);
		rvCode = findViewById(R.id.rv_code);
		rvName = findViewById(R.id.rv_name);
		rvMonth = findViewById(R.id.rv_month);
		tvOk = findViewById(R.id.tv_ok);
		llContentTop = findViewById(R.id.ll_content_top);
		tvOptionNewPrice = findViewById(R.id.tv_option_new_price);
		tvOptionFallRose = findViewById(R.id.tv_option_fallrose);
		tvOptionMaxPriceTitle = findViewById(R.id.tv_option_max_price_title);
		tvOptionMaxPrice = findViewById(R.id.tv_option_max_price);
		tvOptionMinPriceTitle = findViewById(R.id.tv_option_min_price_title);
		tvOptionMinPrice = findViewById(R.id.tv_option_min_price);
		tvOptionFillNumTitle = findViewById(R.id.tv_option_fillnum_title);
		tvOptionFillNum = findViewById(R.id.tv_option_fillnum);
		tvOptionHoldNumTitle = findViewById(R.id.tv_option_holdnum_title);
		tvOptionHoldNum = findViewById(R.id.tv_option_holdnum);
		optionListview = findViewById(R.id.option_listview);
		flOk = findViewById(R.id.fl_ok);
		tabLayout = findViewById(R.id.tablayout);
		tvOptionListExno = findViewById(R.id.tv_option_list_exno);
		tvOptionListNo = findViewById(R.id.tv_option_list_no);
		tvOptionListName = findViewById(R.id.tv_option_list_name);
		OptionLine3 = findViewById(R.id.option_line3);
		OptionLine4 = findViewById(R.id.option_line4);
		OptionLine5 = findViewById(R.id.option_line5);
		OptionLine6 = findViewById(R.id.option_line6);
		OptionLine7 = findViewById(R.id.option_line7);
		OptionLine8 = findViewById(R.id.option_line8);
		OptionLine9 = findViewById(R.id.option_line9);
		llOptionType = findViewById(R.id.ll_option_type);
		tvOptionType1 = findViewById(R.id.tv_option_type1);
		tvOptionType2 = findViewById(R.id.tv_option_type2);
		tvOptionType3 = findViewById(R.id.tv_option_type3);
		rvOptionClose = findViewById(R.id.rv_option_close);
		mTvOk = findViewById(R.id.tv_ok);
		mLlOptionBack = findViewById(R.id.ll_option_back);
		mTvOptionName = findViewById(R.id.tv_option_name);
		mTvOptionCode = findViewById(R.id.tv_option_code);
		mTvOptionMonth = findViewById(R.id.tv_option_month);
		mLlOptionList = findViewById(R.id.ll_option_list);
		mRvOptionClose = findViewById(R.id.rv_option_close);
		mTvOk.setOnClickListener(view -> onOkClicked(view));
		mLlOptionBack.setOnClickListener(view -> onViewClicked(view));
		mTvOptionName.setOnClickListener(view -> onViewClicked(view));
		mTvOptionCode.setOnClickListener(view -> onViewClicked(view));
		mTvOptionMonth.setOnClickListener(view -> onViewClicked(view));
		mLlOptionList.setOnClickListener(view -> onViewClicked(view));
		mRvOptionClose.setOnClickListener(view -> onViewClicked(view));

	}
}
