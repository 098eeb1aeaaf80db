/*
 * Builds the futures market page: a row of shortcut buttons read from the bundled market.json,
 * plus collapsible grids of exchanges for the Americas, Asia and Europe, a C futures exchange grid
 * and a futures plate grid. init binds the views and starts a background read of market.json, and
 * its callback parses the JSON and runs initView, which creates the lists and sets up each
 * RecyclerView. onLoadData then runs initData, which fills the lists from the database, and
 * setAdapter, which binds them; initData relies on initView having created the lists first. Expand
 * or collapse state lives in static Global flags, so it carries over between instances, and the
 * header click handlers flip those flags.
 */
package com.drateren.newmtrader.fragment.market.markets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.AccessJobManager;
import com.dalverix.android.common.base.AccessSingleJob;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.db.PlateBean;
import com.dalverix.android.common.businessmodel.db.SysDictBean;
import com.dalverix.android.common.db.beandao.PlateDao;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.jumper.model.MarketConfigModel;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.FullyGridLayoutManager;
import com.dalverix.android.common.view.GridDividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.ExchangeGridAdapter;
import com.drateren.newmtrader.adapter.FuturesPlateGridAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 行情 -> 国际盘
 */
public class MarketFuturesFragment extends BaseFragment {

	//美洲 RecycleView
	private RecyclerView rvExchange;
	/**
	 * Holds the shortcut buttons built by generateButton from the parsed config.
	 */
	private LinearLayout buttonWrapper;
	//美洲 图标
	private ImageView ivExchange;
	/**
	 * Clickable header of the Americas section; its click expands or collapses rvExchange.
	 */
	private View mRlFuturesJiaoyisuo;

	//亚洲 RecycleView
	private RecyclerView rvAsianExchange;
	//亚洲 图标
	private ImageView ivAsianExchange;
	private View mRlAsianFuturesJiaoyisuo;

	//欧洲 RecycleView
	private RecyclerView rvEuropeExchange;
	//欧洲 图标
	private ImageView ivEuropeExchange;
	private View mRlEuropeFuturesJiaoyisuo;

	//国际期货板块 RecycleView
	private RecyclerView rvPlate;
	//国际期货板块 图标
	private ImageView ivPlate;
	private View mRlFuturesBankuai;

	//C期货交易所 RecycleView
	private RecyclerView rvExchangeCfuture;
	//C期货交易所 图标
	private ImageView ivExchangeCfuture;
	private View mRlTabCfutures;

	/**
	 * Each exchange adapter takes a display list, the matching SysDictBean list and a code string
	 * ("00" for region grids, "01" for C futures).
	 */
	private ExchangeGridAdapter globalExchangeAdapter;
	private FuturesPlateGridAdapter plateAdapter;
	private ExchangeGridAdapter cFutureExchangeAdapter;//C期货交易所适配器
	private ExchangeGridAdapter asianExchangeAdapter;
	private ExchangeGridAdapter europeExchangeAdapter;

	/**
	 * Full Americas display strings; zoomGlobalExchangeList holds either a copy of this or
	 * nothing, depending on the expand flag.
	 */
	private List<String> globalExchangeList;
	private List<String> cFutureExchangeList;//C期货交易所

	/**
	 * Every exchange row read from the database in initData; it is split into the three region
	 * lists by sort value.
	 */
	private List<SysDictBean> sysList;
	private List<SysDictBean> sysUsList;
	private List<SysDictBean> cFutureSysList;//C期货交易所
	private List<SysDictBean> sysAsianList;//亚洲期货交易所
	private List<SysDictBean> sysEuropeList;//欧洲期货交易所

	private List<String> asianExchangeList;//亚洲期货
	private List<String> europeExchangeList; //欧洲期货
	/**
	 * The "zoom" lists are the ones handed to the adapters: full when the section is expanded and
	 * empty when collapsed, so collapsing shows no cells.
	 */
	private List<String> zoomGlobalExchangeList; //美洲期货
	private List<String> zoomAsianExchangeList;//亚洲期货
	private List<String> zoomEuropeExchangeList;//欧洲期货

	private List<PlateBean> plateBeanList;
	/**
	 * Displayed plate list, either a copy of plateBeanList or empty, following
	 * Global.isGlobalFuturesPlateExpand.
	 */
	private List<PlateBean> zoomPlateBeanList; //展开

	private MarketConfigModel marketConfigModel;
	/**
	 * 国际盘期货C期货板块
	 */
	private LinearLayout llCfutures;

	/**
	 * Page tag returned by getPageTag, set to "future" in the constructor.
	 */
	private String tag;

	public static MarketFuturesFragment newInstance() {
		return new MarketFuturesFragment();
	}

	public MarketFuturesFragment() {
		setTag("future");
	}

	private Gson gson;

	@Override
	public void init(View view, Bundle savedInstanceState) {
		super.init(view, savedInstanceState);
		bindView(view);

		inflateData();
	}

	/**
	 * Reads market.json in a job and then, in the callback, parses it and builds the views; the
	 * Gson instance is created here because the callback uses it.
	 */
	private void inflateData() {
		gson = new Gson();

		//异步读取 assets 中的 market.json
		AccessJobManager.executeJob(new AccessSingleJob() {
			@Override
			public String call() throws Exception {
				StringBuilder  text = new StringBuilder();
				InputStream is = null;
				BufferedReader br = null;
				try {

					is = getActivity().getAssets().open("market.json");
					br = new BufferedReader(new InputStreamReader(is));
					String line;
					while ((line = br.readLine()) != null) {
						text.append(line);
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					// Both streams are closed even after a read failure; a failing close
					// propagates out of call, which declares Exception.
					if (is != null)
						is.close();
					if (br != null)
						br.close();
				}
				return text.toString();
			}
		}, object -> {

			// Gson returns null for empty input, leaving marketConfigModel null, and initView then
			// skips the shortcut buttons.
			marketConfigModel = gson.fromJson((String) object, new TypeToken<MarketConfigModel>() {
			}.getType());

			initView();
		});
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String getPageTag() {
		return this.tag;
	}

	/**
	 * Fills the data from the database and then binds fresh adapters, so every call replaces the
	 * previous adapters.
	 */
	@Override
	public void onLoadData() {
		super.onLoadData();
		initData();
		setAdapter();
	}

	private void initView() {
		//初始化快捷按钮
		if (marketConfigModel != null) {
			for (MarketConfigModel.MarketButtonModel buttonModel : marketConfigModel.future.buttonList) {
				buttonWrapper.addView(generateButton(buttonModel));
			}
		}

		// These lists are created once here and cleared and refilled by initData, so the adapters
		// built in setAdapter and the zoom methods share the same instances.
		globalExchangeList = new ArrayList<>();
		zoomGlobalExchangeList = new ArrayList<>();
		cFutureExchangeList = new ArrayList<>();//C期货交易所

		sysUsList = new ArrayList<>();
		sysAsianList = new ArrayList<>();
		sysEuropeList = new ArrayList<>();

		asianExchangeList = new ArrayList<>();
		zoomAsianExchangeList = new ArrayList<>();

		europeExchangeList = new ArrayList<>();//欧洲期货交易所
		zoomEuropeExchangeList = new ArrayList<>();

		plateBeanList = new ArrayList<>();
		zoomPlateBeanList = new ArrayList<>();

		// Each grid uses three columns; a layout manager cannot be shared between RecyclerViews,
		// hence one per grid.
		FullyGridLayoutManager globalLayoutManager = new FullyGridLayoutManager(getActivity(), 3);
		FullyGridLayoutManager plateLayoutManager = new FullyGridLayoutManager(getActivity(), 3);
		FullyGridLayoutManager cFutureLayoutManager = new FullyGridLayoutManager(getActivity(), 3);//C期货交易所Grid
		FullyGridLayoutManager asianLayoutManager = new FullyGridLayoutManager(getActivity(), 3);//亚洲期货Grid
		FullyGridLayoutManager europeLayoutManager = new FullyGridLayoutManager(getActivity(), 3);//欧洲期货Grid

		// Nested scrolling is turned off so the grids scroll with their parent rather than on
		// their own.
		rvExchange.setNestedScrollingEnabled(false);
		rvExchange.setLayoutManager(globalLayoutManager);
		rvExchange.setItemAnimator(new DefaultItemAnimator());
		rvExchange.addItemDecoration(new GridDividerItemDecoration());

		rvPlate.setNestedScrollingEnabled(false);
		rvPlate.setLayoutManager(plateLayoutManager);
		rvPlate.setItemAnimator(new DefaultItemAnimator());
		rvPlate.addItemDecoration(new GridDividerItemDecoration());

		rvExchangeCfuture.setNestedScrollingEnabled(false);
		rvExchangeCfuture.setLayoutManager(cFutureLayoutManager);
		rvExchangeCfuture.setItemAnimator(new DefaultItemAnimator());
		rvExchangeCfuture.addItemDecoration(new GridDividerItemDecoration());

		rvAsianExchange.setNestedScrollingEnabled(false);
		rvAsianExchange.setLayoutManager(asianLayoutManager);
		rvAsianExchange.setItemAnimator(new DefaultItemAnimator());
		rvAsianExchange.addItemDecoration(new GridDividerItemDecoration());

		rvEuropeExchange.setNestedScrollingEnabled(false);
		rvEuropeExchange.setLayoutManager(europeLayoutManager);
		rvEuropeExchange.setItemAnimator(new DefaultItemAnimator());
		rvEuropeExchange.addItemDecoration(new GridDividerItemDecoration());

		//sg 版本隐藏C期货板块
		if ("sg".equals(Constant.FLAVOR_JINSHANG)) {
			llCfutures.setVisibility(View.GONE);
		}
	}

	/**
	 * Inflates one shortcut cell: width 0 with weight 1 so all buttons in the row split its width
	 * equally, 90dp tall with a 2dp margin on each side. Its icon and text come from the resource
	 * names in the config, and a tap opens the config's clickUrl through AccessJumper.
	 */
	private View generateButton(MarketConfigModel.MarketButtonModel buttonModel) {
		View button = LayoutInflater.from(getActivity()).inflate(R.layout.item_market_shotcut, null);

		LinearLayout layout = button.findViewById(R.id.item_market_shotcut_layout);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtil.dp2px(getActivity(), 90));
		params.weight = 1;
		int margin = DensityUtil.dp2px(getContext(), 2);
		params.setMargins(margin, margin, margin, margin);
		layout.setLayoutParams(params);


		ImageView icon = button.findViewById(R.id.item_market_shotcut_icon);
		TextView name = button.findViewById(R.id.item_market_shotcut_name);

		icon.setImageDrawable(StringUtils.getImage(getActivity(), buttonModel.res));

		name.setText(StringUtils.getString(getActivity(), buttonModel.name));
		layout.setOnClickListener(view -> AccessJumper.innerJumpBySchema(getActivity(), buttonModel.clickUrl));

		return button;
	}

	/**
	 * 获取期货数据
	 */
	private void initData() {
		SysDictDao sysDictDao = AccessDbManager.create(SysDictDao.class);
		// The false argument selects the regional exchanges; the C futures list is loaded below
		// with true.
		sysList = sysDictDao.getExchangeList(false);

		int i;
		SysDictBean sys;
		//美洲交易所
		globalExchangeList.clear();
		zoomGlobalExchangeList.clear();
		if (sysList != null && sysList.size() != 0) {
			LogUtils.i(TAG, "futuresExchangeNoList:" + Global.futuresExchangeNoList.size());
			for (i = 0; i < sysList.size(); i++) {
				sys = sysList.get(i);
				//只取排序号小于 200 的交易所
				if (sys.getSort() < 200) {
					// sysUsList, sysAsianList and sysEuropeList are appended to without clearing,
					// so they grow on each call while the display lists are rebuilt.
					sysUsList.add(sys);
					if (!Global.appUseUSLanguage) {
						globalExchangeList.add(sys.getLabel() + "  " + sys.getValue());
					} else {
						globalExchangeList.add(sys.getValue());
					}
				}
			}
		} else {
			LogUtils.i(TAG, "futuresExchangeNoList..........null......");
		}
		// The zoom list is filled only when the section is expanded, and the arrow icon follows
		// the same flag.
		if (Global.isGlobalFuturesExchangeExpand) {
			zoomGlobalExchangeList.addAll(globalExchangeList);
			ivExchange.setImageResource(R.mipmap.arrow_totop);
		} else {
			ivExchange.setImageResource(R.mipmap.arrow_tobottom);
		}

		//亚洲交易所
		asianExchangeList.clear();
		zoomAsianExchangeList.clear();

		if (sysList != null && sysList.size() > 0) {
			for (i = 0; i < sysList.size(); i++) {
				sys = sysList.get(i);
				if (sys.getSort() > 200 && sys.getSort() < 600) {
					sysAsianList.add(sys);
					//APEX 显示时加 -SG 后缀
					String exchangeNo = sys.getValue().trim();
					if ("APEX".equals(exchangeNo)) {
						exchangeNo += "-SG";
					}
					if (!Global.appUseUSLanguage) {
						asianExchangeList.add(sys.getLabel() + "  " + exchangeNo);
					} else {
						asianExchangeList.add(exchangeNo);
					}
				}
			}
		}
		if (Global.isAsianFuturesExchangeExpand) {
			zoomAsianExchangeList.addAll(asianExchangeList);
			ivAsianExchange.setImageResource(R.mipmap.arrow_totop);
		} else {
			ivAsianExchange.setImageResource(R.mipmap.arrow_tobottom);
		}

		//欧洲交易所
		europeExchangeList.clear();
		zoomEuropeExchangeList.clear();

		if (sysList != null && sysList.size() > 0) {
			for (i = 0; i < sysList.size(); i++) {
				sys = sysList.get(i);
				if (sys.getSort() > 600) {// 欧洲交易所
					sysEuropeList.add(sys);

					String exchangeNo = sys.getValue().trim();
					if (!Global.appUseUSLanguage) {
						europeExchangeList.add(sys.getLabel() + "  " + exchangeNo);
					} else {
						europeExchangeList.add(exchangeNo);
					}
				}
			}
		}
		if (Global.isEuropeFuturesExchangeExpand) {
			zoomEuropeExchangeList.addAll(europeExchangeList);
			ivEuropeExchange.setImageResource(R.mipmap.arrow_totop);
		} else {
			ivEuropeExchange.setImageResource(R.mipmap.arrow_tobottom);
		}

		//C期货交易所
		cFutureExchangeList.clear();
		// C futures entries are not split by sort and have no zoom list; the grid is shown or
		// hidden through visibility instead.
		cFutureSysList = AccessDbManager.create(SysDictDao.class).getExchangeList(true);
		if (cFutureSysList != null && cFutureSysList.size() > 0) {
			for (i = 0; i < cFutureSysList.size(); i++) {
				if (!Global.appUseUSLanguage) {
					cFutureExchangeList.add(cFutureSysList.get(i).getLabel() + "  " + cFutureSysList.get(i).getValue());
				} else {
					cFutureExchangeList.add(cFutureSysList.get(i).getValue());
				}
			}
		}
		// Only the arrow is set here; the grid's visibility changes only when the header is
		// clicked.
		if (Global.isCFuturesExchangeExpand) {
			ivExchangeCfuture.setImageResource(R.mipmap.arrow_totop);
		} else {
			ivExchangeCfuture.setImageResource(R.mipmap.arrow_tobottom);
		}

		//外盘板块
		PlateDao plateDao = AccessDbManager.create(PlateDao.class);
		plateBeanList = plateDao.getFuturesPlateBeans();
		zoomPlateBeanList.clear();
		// A null plate list shows the collapsed arrow even when the expand flag is set.
		if (!Global.isGlobalFuturesPlateExpand || plateBeanList == null) {
			ivPlate.setImageResource(R.mipmap.arrow_tobottom);
		} else {
			zoomPlateBeanList.addAll(plateBeanList);
			ivPlate.setImageResource(R.mipmap.arrow_totop);
		}
	}


	private void setAdapter() {
		// The adapters receive the zoom lists, so the expand methods can clear or refill them and
		// call notifyDataSetChanged without building new adapters.
		globalExchangeAdapter = new ExchangeGridAdapter(getActivity(), R.layout.item_grid_exchange, zoomGlobalExchangeList, sysUsList, "00");
		asianExchangeAdapter = new ExchangeGridAdapter(getActivity(), R.layout.item_grid_exchange, zoomAsianExchangeList, sysAsianList, "00");
		europeExchangeAdapter = new ExchangeGridAdapter(getActivity(), R.layout.item_grid_exchange, zoomEuropeExchangeList, sysEuropeList, "00");
		//C期货交易所
		cFutureExchangeAdapter = new ExchangeGridAdapter(getActivity(), R.layout.item_grid_exchange, cFutureExchangeList, cFutureSysList, "01");
		plateAdapter = new FuturesPlateGridAdapter(getActivity(), R.layout.item_grid_exchange, zoomPlateBeanList);
		rvExchange.setAdapter(globalExchangeAdapter);
		rvAsianExchange.setAdapter(asianExchangeAdapter);
		rvEuropeExchange.setAdapter(europeExchangeAdapter);
		rvPlate.setAdapter(plateAdapter);
		rvExchangeCfuture.setAdapter(cFutureExchangeAdapter);
	}

	/**
	 * Routes the five header clicks by view id to the matching toggle.
	 */
	private void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_asian_futures_jiaoyisuo://亚洲期货交易所
				zoomAsianExchangeGrid();
				break;
			case R.id.rl_europe_futures_jiaoyisuo://欧洲期货交易所
				zoomEuropeExchangeGrid();
				break;
			case R.id.rl_futures_bankuai:
				zoomPlateGrid();
				break;
			case R.id.rl_futures_jiaoyisuo:
				zoomExchangeGrid();
				break;
			case R.id.rl_tab_cfutures:
				zoomCFuturesGrid();
				break;
			default:
				break;
		}
	}

	/**
	 * Each toggle clears the displayed list, flips its Global flag, swaps the arrow and, when
	 * expanding, copies the full list back in. A null plateBeanList leaves the grid empty even
	 * when expanded.
	 */
	private void zoomPlateGrid() {
		zoomPlateBeanList.clear();
		if (Global.isGlobalFuturesPlateExpand) {
			Global.isGlobalFuturesPlateExpand = false;
			ivPlate.setImageResource(R.mipmap.arrow_tobottom);
		} else {
			Global.isGlobalFuturesPlateExpand = true;
			ivPlate.setImageResource(R.mipmap.arrow_totop);
			if (plateBeanList != null) {
				zoomPlateBeanList.addAll(plateBeanList);
			}
		}
		// The plate adapter is created in setAdapter, so a header click before onLoadData has run
		// would reach a null adapter.
		plateAdapter.notifyDataSetChanged();
	}

	private void zoomExchangeGrid() {
		zoomGlobalExchangeList.clear();
		if (Global.isGlobalFuturesExchangeExpand) {
			Global.isGlobalFuturesExchangeExpand = false;
			ivExchange.setImageResource(R.mipmap.arrow_tobottom);
		} else {
			Global.isGlobalFuturesExchangeExpand = true;
			ivExchange.setImageResource(R.mipmap.arrow_totop);
			zoomGlobalExchangeList.addAll(globalExchangeList);
		}
		globalExchangeAdapter.notifyDataSetChanged();
	}

	private void zoomAsianExchangeGrid() {
		zoomAsianExchangeList.clear();
		if (Global.isAsianFuturesExchangeExpand) {
			Global.isAsianFuturesExchangeExpand = false;
			ivAsianExchange.setImageResource(R.mipmap.arrow_tobottom);
		} else {
			Global.isAsianFuturesExchangeExpand = true;
			ivAsianExchange.setImageResource(R.mipmap.arrow_totop);
			zoomAsianExchangeList.addAll(asianExchangeList);
		}
		asianExchangeAdapter.notifyDataSetChanged();
	}

	private void zoomEuropeExchangeGrid() {
		zoomEuropeExchangeList.clear();
		if (Global.isEuropeFuturesExchangeExpand) {
			Global.isEuropeFuturesExchangeExpand = false;
			ivEuropeExchange.setImageResource(R.mipmap.arrow_tobottom);
		} else {
			Global.isEuropeFuturesExchangeExpand = true;
			ivEuropeExchange.setImageResource(R.mipmap.arrow_totop);
			zoomEuropeExchangeList.addAll(europeExchangeList);
		}
		europeExchangeAdapter.notifyDataSetChanged();
	}

	/**
	 * Unlike the other toggles, this one hides or shows the RecyclerView and leaves its list
	 * untouched.
	 */
	private void zoomCFuturesGrid() {
		if (Global.isCFuturesExchangeExpand) {
			Global.isCFuturesExchangeExpand = false;
			ivExchangeCfuture.setImageResource(R.mipmap.arrow_tobottom);
			rvExchangeCfuture.setVisibility(View.GONE);
		} else {
			Global.isCFuturesExchangeExpand = true;
			ivExchangeCfuture.setImageResource(R.mipmap.arrow_totop);
			rvExchangeCfuture.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Looks up every view used elsewhere; all five headers share one listener path through
	 * onViewClicked, which relies on each view's id.
	 */
	private void bindView(View view) {
		ivExchange = view.findViewById(R.id.iv_exchange);
		rvExchange = view.findViewById(R.id.rv_exchange);
		ivAsianExchange = view.findViewById(R.id.iv_asian_exchange);
		rvAsianExchange = view.findViewById(R.id.rv_asian_exchange);
		ivEuropeExchange = view.findViewById(R.id.iv_europe_exchange);
		rvEuropeExchange = view.findViewById(R.id.rv_europe_exchange);
		ivPlate = view.findViewById(R.id.iv_plate);
		rvPlate = view.findViewById(R.id.rv_plate);
		ivExchangeCfuture = view.findViewById(R.id.iv_exchange_cfuture);
		rvExchangeCfuture = view.findViewById(R.id.rv_exchange_cfuture);

		llCfutures = view.findViewById(R.id.ll_cfutures);
		buttonWrapper = view.findViewById(R.id.ll_market_futures);

		mRlFuturesJiaoyisuo = view.findViewById(R.id.rl_futures_jiaoyisuo);
		mRlAsianFuturesJiaoyisuo = view.findViewById(R.id.rl_asian_futures_jiaoyisuo);
		mRlEuropeFuturesJiaoyisuo = view.findViewById(R.id.rl_europe_futures_jiaoyisuo);
		mRlFuturesBankuai = view.findViewById(R.id.rl_futures_bankuai);
		mRlTabCfutures = view.findViewById(R.id.rl_tab_cfutures);

		mRlFuturesJiaoyisuo.setOnClickListener(view1 -> {
			onViewClicked(view1);
		});
		mRlAsianFuturesJiaoyisuo.setOnClickListener(view1 -> {
			onViewClicked(view1);
		});
		mRlEuropeFuturesJiaoyisuo.setOnClickListener(view1 -> {
			onViewClicked(view1);
		});
		mRlFuturesBankuai.setOnClickListener(view1 -> {
			onViewClicked(view1);
		});
		mRlTabCfutures.setOnClickListener(view1 -> {
			onViewClicked(view1);
		});
	}

	@Override
	protected int layoutId() {
		return R.layout.fragment_market_futures;
	}

}
