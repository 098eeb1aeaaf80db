/*
 * Builds a stock screening condition on one screen and then either runs it or saves it as a named
 * record. The boolean "type" extra picks the mode: true starts from an empty
 * StockPickConditionEntity, and false loads the JSON condition of a passed StockPickBean. Market,
 * plate, descriptive ranges, financial choices and technical models all write into that one shared
 * entity. Market and plate come from spinners, popups and SetPlateActivity, financial items from
 * SetFinancialActivity results, and descriptive ranges and technical models from EventBus events
 * handled on the main thread. onCreate must bind views, build lists and load the entity before
 * adapters and listeners are attached, and every change sets isEdited, which checkSave reads
 * before letting the screen close.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.db.StockPickBean;
import com.dalverix.android.common.businessmodel.http.entity.StockPickConditionEntity;
import com.dalverix.android.common.db.beandao.PlateDao;
import com.dalverix.android.common.db.beandao.StockPickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.RegexUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.FullyGridLayoutManager;
import com.dalverix.android.common.view.GridDividerItemDecoration;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.dialog.ScreenerInputPopupDialog;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.google.gson.Gson;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.DescriptiveGridAdapter;
import com.drateren.newmtrader.adapter.FinancialGridAdapter;
import com.drateren.newmtrader.adapter.HkStockPlateGridAdapter;
import com.drateren.newmtrader.customview.ScreenerPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click callback for both the descriptive and the financial grid adapters, which
 * report the tapped cell's ViewHolder and position back here so the activity can open the matching
 * popup, dialog or sub-screen.
 */
public class ScreenerActivity extends BaseActivity implements DescriptiveGridAdapter.DescriptiveGridItemClick,
        FinancialGridAdapter.FinancialGridItemClick {

    //板块来源的请求码
    private final int FROM_PLATE_REQUESTCODE = 0x00;
    //财务指标来源的请求码
    private final int FROM_FINANCIAL_REQUESTCODE = 0x01;

    /**
     * Full label lists loaded from resources; the zoom lists below are what the adapters actually
     * display, and are either empty (section collapsed) or a copy of the matching full list
     * (section expanded).
     */
    private List<String> descriptiveList;
    private List<String> financialList;
    private List<String> technicalList;
    /**
     * These three lists are handed to the adapters in setAdapter and are always cleared and
     * refilled in place, never replaced, so the adapters keep seeing the same instances.
     */
    private List<String> zoomDescriptiveList;
    private List<String> zoomFinancialList;
    private List<String> zoomTechnicalList;

    /**
     * One custom comparison row built by setData in the order left period, right period,
     * comparator code; a fresh list is created on each call.
     */
    private List<Integer> comparisonRow;

    private FinancialGridAdapter financialAdapter;
    private DescriptiveGridAdapter descriptiveAdapter;
    private HkStockPlateGridAdapter technicalAdapter;

    private ScreenerInputPopupDialog screenerInputPopupWindow;
    private ScreenerPopupWindow screenerPopupWindow;

    /**
     * Plate name last returned by SetPlateActivity; an empty or missing name clears the plate
     * condition.
     */
    private String plate;
    /**
     * Market index 0 to 5, mapping in order to HKEX, NASD, KRX, SGXQ, XSSC and XSEC; resetPlate
     * and the spinner listener read it.
     */
    private int currentTypePosition;
    /**
     * Numeric plate id looked up from the exchange code and plate name in onActivityResult.
     */
    private int platePosition;

    //财务指标选中项的位置
    private int choosePsition;

    private Gson gson;
    private StockPickBean stockPickBean;
    private StockPickConditionEntity stockPickConditionEntity;

    private String chooseItem;

    /**
     * True for a new screening condition, false when editing the StockPickBean passed in the
     * intent.
     */
    private boolean type;
    /**
     * Forwarded to StockPickReturnActivity; true only when the content selector is at position 1.
     */
    private boolean onlyLookMyChoose;
    //是否首次加载板块数据
    private boolean isFirstTime = true;
    //判断是否有编辑项
    private boolean isEdited = false;

    private List<String> plateList;
    private String[] temp;
    /**
     * Custom MA and EMA comparison rows; the entity is given these same list objects, so clearing
     * and refilling them in eventBus also changes what the entity holds.
     */
    private List<List<Integer>> paramMa;
    private List<List<Integer>> paramEma;
    /**
     * Holds at most one plate id after a plate result; the entity receives this same list instance
     * as its plate ids.
     */
    private List<Integer> plateIdsList;
    /**
     * Holder and text views of the last tapped financial cell, captured in onFinancialGridClick.
     */
    private ViewHolder holder;
    private TextView tvTitle2, tvContent2;
    /**
     * Title and content views of the last tapped descriptive cell; resetTextOne and resetTextTwo
     * write into these, so a descriptive event must follow a descriptive cell tap.
     */
    private TextView tvTitle, tvContent;
    private ViewHolder viewHolder;
    /**
     * Text of the save-name dialog, updated on every edit; it stays null until the user types.
     */
    private String nameToEdit;

    private int durationNum;
    String name;
    /**
     * Selected report tab index 0 to 2, set by setTechnicalType.
     */
    private int technicalType;
    /**
     * Interval value chosen by setFinancialType: 1 for day, 30 for week, 1440 for month.
     */
    private int intervalType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound first because every later step touches them; initView then creates
        // the lists, initData creates the entity and fills the zoom lists, and only after that can
        // setAdapter hand both to the adapters.
        bindView(this);

        initView();
        initData();
        setAdapter();
        viewListener();
        setViewsColor();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_screener;
    }

    private void initView() {
        // Defaults to true, so an intent without the extra opens a new, empty condition.
        type = getIntent().getBooleanExtra("type", true);
        gson = new Gson();
        plateIdsList = new ArrayList<>();
        paramMa = new ArrayList<>();
        paramEma = new ArrayList<>();
        // Arrays.asList gives fixed-size lists: onActivityResult replaces financial labels with
        // set, which these lists allow, but adding or removing items would throw
        // UnsupportedOperationException.
        descriptiveList = Arrays.asList(getResources().getStringArray(R.array.descriptive_list));
        financialList = Arrays.asList(getResources().getStringArray(R.array.financial_list));
        technicalList = Arrays.asList(getResources().getStringArray(R.array.technical_ist));
        zoomDescriptiveList = new ArrayList<>();
        zoomFinancialList = new ArrayList<>();
        zoomTechnicalList = new ArrayList<>();

        // Each of the three indicator grids is laid out in three columns.
        FullyGridLayoutManager descriptiveLayoutManager = new FullyGridLayoutManager(this, 3);
        FullyGridLayoutManager financialLayoutManager = new FullyGridLayoutManager(this, 3);
        FullyGridLayoutManager technicalLayoutManager = new FullyGridLayoutManager(this, 3);

        rvDescriptive.setLayoutManager(descriptiveLayoutManager);
        rvDescriptive.setItemAnimator(new DefaultItemAnimator());
        rvDescriptive.addItemDecoration(new GridDividerItemDecoration());
        rvFinancial.setLayoutManager(financialLayoutManager);
        rvFinancial.setItemAnimator(new DefaultItemAnimator());
        rvFinancial.addItemDecoration(new GridDividerItemDecoration());
        rvTechnical.setLayoutManager(technicalLayoutManager);
        rvTechnical.setItemAnimator(new DefaultItemAnimator());
        rvTechnical.addItemDecoration(new GridDividerItemDecoration());

        // The result is set to OK up front, so whichever path finishes this screen, the caller
        // receives RESULT_OK.
        setResult(RESULT_OK);
        // Each header text gets a third of the window width minus a margin; for example a 1080 px
        // window at density 3 gives 360 - 75 = 285 px here and 360 - 105 = 255 px for the plate
        // text.
        tvStock.setMaxWidth(DensityUtil.getWindowWidth(this) / 3 - DensityUtil.dp2px(this, 25f));
        tvPlate.setMaxWidth(DensityUtil.getWindowWidth(this) / 3 - DensityUtil.dp2px(this, 35f));
        tvAllStock.setMaxWidth(DensityUtil.getWindowWidth(this) / 3 - DensityUtil.dp2px(this, 25f));
    }

    private void initData() {
        if (type) {
            stockPickConditionEntity = new StockPickConditionEntity();
        } else {
            //从传入的选股记录取条件
            stockPickBean = (StockPickBean) getIntent().getSerializableExtra("stockPickBean");
            // Edit mode needs the stockPickBean extra; Gson returns null for a null or empty
            // condition string, and the fallback below then starts from an empty entity instead.
            stockPickConditionEntity = gson.fromJson(stockPickBean.getCondition(), StockPickConditionEntity.class);
            if (stockPickConditionEntity == null) {
                stockPickConditionEntity = new StockPickConditionEntity();
            }
        }

        // The expand flags live on Global, so each section reopens in the state the user left it;
        // an expanded section has its zoom list filled before setAdapter creates the adapters.
        if (Global.isStockDescriptiveExpand) {
            zoomDescriptiveList.addAll(descriptiveList);
            ivDescriptive.setImageResource(R.mipmap.arrow_totop);
        } else {
            ivDescriptive.setImageResource(R.mipmap.arrow_tobottom);
        }

        if (Global.isStockFinancialExpand) {
            zoomFinancialList.addAll(financialList);
            ivFinancial.setImageResource(R.mipmap.arrow_totop);
        } else {
            ivFinancial.setImageResource(R.mipmap.arrow_tobottom);
        }
        if (Global.isStockTechnicalExpand) {
            zoomTechnicalList.addAll(technicalList);
            ivTechnical.setImageResource(R.mipmap.arrow_totop);
        } else {
            ivTechnical.setImageResource(R.mipmap.arrow_tobottom);
        }

        // Starts with the day interval and the first report tab highlighted.
        setFinancialType(0);
        setTechnicalType(0);
    }

    private void setAdapter() {
        ArrayAdapter<String> spStockAdapter;
        // Theme value 0 uses the light spinner layouts and any other value the black ones.
        if (Global.gThemeSelectValue == 0) {
            spStockAdapter = new ArrayAdapter<>(this, R.layout.sp_screener_add,
                    getResources().getStringArray(R.array.stock_choose));
            spStockAdapter.setDropDownViewResource(R.layout.sp_screener_item);
        } else {
            spStockAdapter = new ArrayAdapter<>(this, R.layout.sp_screener_add_black,
                    getResources().getStringArray(R.array.stock_choose));
            spStockAdapter.setDropDownViewResource(R.layout.sp_screener_item_black);
        }

        spStock.setAdapter(spStockAdapter);

        // A new condition takes its market from name, which falls back to HKEX when unset; an
        // edited one takes the first exchange code of the saved condition, and no market is
        // selected when that list is empty or holds an unknown code.
        if (type) {
            if (name == null) {
                name = "HKEX";
            }
            if (name.equals("HKEX")) {
                spStock.setSelection(0);
                // marketSelect sets the label and exchange code and loads plate data; in edit mode
                // isFirstTime is still true here, so the saved plate ids survive this first call.
                marketSelect(0);
            } else if (name.equals("NASD")) {
                spStock.setSelection(1);
                marketSelect(1);
            } else if (name.equals("KRX")) {
                spStock.setSelection(2);
                marketSelect(2);
            } else if (name.equals("SGXQ")) {
                spStock.setSelection(3);
                marketSelect(3);
            } else if (name.equals("XSSC")) {
                spStock.setSelection(4);
                marketSelect(4);
            } else if (name.equals("XSEC")) {
                spStock.setSelection(5);
                marketSelect(5);
            }
        } else {
            if (stockPickConditionEntity.getExchangeNos() != null && stockPickConditionEntity.getExchangeNos().size() > 0) {
                if (stockPickConditionEntity.getExchangeNos().get(0).equals("HKEX")) {
                    spStock.setSelection(0);
                    marketSelect(0);
                } else if (stockPickConditionEntity.getExchangeNos().get(0).equals("NASD")) {
                    spStock.setSelection(1);
                    marketSelect(1);
                } else if (stockPickConditionEntity.getExchangeNos().get(0).equals("KRX")) {
                    spStock.setSelection(2);
                    marketSelect(2);
                } else if (stockPickConditionEntity.getExchangeNos().get(0).equals("SGXQ")) {
                    spStock.setSelection(3);
                    marketSelect(3);
                } else if (stockPickConditionEntity.getExchangeNos().get(0).equals("XSSC")) {
                    spStock.setSelection(4);
                    marketSelect(4);
                } else if (stockPickConditionEntity.getExchangeNos().get(0).equals("XSEC")) {
                    spStock.setSelection(5);
                    marketSelect(5);
                }
            }
        }

        ArrayAdapter<String> spAllAdapter;
        if (Global.gThemeSelectValue == 0) {
            spAllAdapter = new ArrayAdapter<>(this, R.layout.sp_screener_add,
                    getResources().getStringArray(R.array.stock_content_choose));

            spAllAdapter.setDropDownViewResource(R.layout.sp_screener_item);
        } else {
            spAllAdapter = new ArrayAdapter<>(this, R.layout.sp_screener_add_black,
                    getResources().getStringArray(R.array.stock_content_choose));

            spAllAdapter.setDropDownViewResource(R.layout.sp_screener_item_black);
        }
        spAllStock.setAdapter(spAllAdapter);

        // Both grid adapters get the zoom lists and the shared entity, so expanding or collapsing
        // only needs the list refilled and notifyDataSetChanged.
        descriptiveAdapter = new DescriptiveGridAdapter(this,
                R.layout.item_grid_screener, zoomDescriptiveList, stockPickConditionEntity);
        descriptiveAdapter.setDescriptiveGridItemClick(this);
        financialAdapter = new FinancialGridAdapter(this, R.layout.item_grid_screener,
                zoomFinancialList, stockPickConditionEntity);
        financialAdapter.setFinancialGridItemClick(this);
        technicalAdapter = new HkStockPlateGridAdapter(this,
                R.layout.item_grid_exchange, zoomTechnicalList);
        rvDescriptive.setAdapter(descriptiveAdapter);
        rvFinancial.setAdapter(financialAdapter);
        rvTechnical.setAdapter(technicalAdapter);
    }

    private void viewListener() {
        // setAdapter's setSelection can also fire this listener once the layout settles.
        // Comparing with currentTypePosition stops that first call from clearing the saved plate in
        // edit mode.
        spStock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same position-to-exchange mapping as marketSelect, so the spinner and the popup
                // keep the entity's exchange code in step.
                if (position == 0) {
                    stockPickConditionEntity.setExchangeNos(Collections.singletonList("HKEX"));
                } else if (position == 1) {
                    stockPickConditionEntity.setExchangeNos(Collections.singletonList("NASD"));
                } else if (position == 2) {
                    stockPickConditionEntity.setExchangeNos(Collections.singletonList("KRX"));
                } else if (position == 3) {
                    stockPickConditionEntity.setExchangeNos(Collections.singletonList("SGXQ"));
                } else if (position == 4) {
                    stockPickConditionEntity.setExchangeNos(Collections.singletonList("XSSC"));
                } else if (position == 5) {
                    stockPickConditionEntity.setExchangeNos(Collections.singletonList("XSEC"));
                }

                // Only an edited condition, after its first plate load and with a real change of
                // market, loses its plate ids here and is marked edited; for a new condition this
                // listener leaves the plate ids alone.
                if (!type && !isFirstTime && position != currentTypePosition) {
                    if (stockPickConditionEntity.getPlateIds() != null && stockPickConditionEntity.getPlateIds().size() > 0) {
                        stockPickConditionEntity.getPlateIds().clear();
                    }
                    setIsEdited();
                }
                // Recorded before loadSetData, because resetPlate reads it to decide whether plate
                // picking is enabled.
                currentTypePosition = position;

                loadSetData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spAllStock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 turns on onlyLookMyChoose and every other position turns it off, the
                // same rule allSelect applies.
                if (position == 1) {
                    onlyLookMyChoose = true;
                } else {
                    onlyLookMyChoose = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Restores the plate placeholder text; markets 4 and 5 (XSSC and XSEC) disable the plate
     * picker and grey its text, while the other markets re-enable it.
     */
    private void resetPlate() {
        tvPlate.setText(getResources().getString(R.string.tab1fragment_futures_plate));

        if (currentTypePosition == 4 || currentTypePosition == 5) {
            llTopMiddle.setEnabled(false);
            tvPlate.setTextColor(getResources().getColor(R.color.screener_plate_disable_text_color));
        } else {
            llTopMiddle.setEnabled(true);
            tvPlate.setTextColor(getResources().getColor(R.color.new_base_text_color));
        }
    }

    /**
     * Shows a chosen plate name in the highlight color instead of the placeholder.
     */
    private void setPlateContent(String plate) {
        tvPlate.setTextColor(getResources().getColor(R.color.new_text_optional));
        tvPlate.setText(plate);
    }

    /**
     * A new condition only resets the plate label here. An edited one loads the plate names for
     * the current market and, when saved plate ids exist, shows the name of the first. For
     * example, a record saved with HKEX and plate ids [7] loads the "hk_exchange" names and shows
     * getPlateName("HKEX", 7), after which isFirstTime becomes false so later market changes clear
     * the ids.
     */
    private void loadSetData() {
        String model = null;
        if (type) {
            resetPlate();
        } else {
            // Reads the first exchange code, relying on marketSelect or the spinner listener
            // having set the exchange list before this runs.
            if (stockPickConditionEntity.getExchangeNos().get(0).equals("HKEX")) {
                model = "HKEX";
                plateList = AccessDbManager.create(PlateDao.class).getStockPlateNameList("hk_exchange");
            } else if (stockPickConditionEntity.getExchangeNos().get(0).equals("NASD")) {
                model = "NASD";
                plateList = AccessDbManager.create(PlateDao.class).getStockPlateNameList("us_exchange");
            } else if (stockPickConditionEntity.getExchangeNos().get(0).equals("KRX")) {
                model = "KRX";
                plateList = AccessDbManager.create(PlateDao.class).getStockPlateNameList("krx_exchange");
            } else if (stockPickConditionEntity.getExchangeNos().get(0).equals("SGXQ")) {
                model = "SGXQ";
                plateList = AccessDbManager.create(PlateDao.class).getStockPlateNameList("sg_exchange");
            }
            // XSSC and XSEC have no branch above, so plateList keeps whatever it held before; an
            // empty or null list returns early and skips both the label update and the isFirstTime
            // change.
            if (plateList == null || plateList.size() == 0) {
                return;
            }

            if (stockPickConditionEntity.getPlateIds() != null && stockPickConditionEntity.getPlateIds().size() > 0) {
                if (model != null) {
                    setPlateContent(AccessDbManager.create(PlateDao.class).getPlateName(model, stockPickConditionEntity.getPlateIds().get(0)));
                }
            } else {
                resetPlate();
            }
            isFirstTime = false;
        }
    }

    /**
     * Public entry point that sets the market from index 0 to 5; the header text is the market
     * prefix string followed by that market's name string, and indexes outside 0 to 5 change
     * neither text nor exchange.
     */
    public void marketSelect(int position) {
        currentTypePosition = position;
        StringBuilder str = new StringBuilder(getString(R.string.tab1fragment_market));
        if (position == 0) {
            tvStock.setText(str.append(getString(R.string.text_ganggu)));
            stockPickConditionEntity.setExchangeNos(Collections.singletonList("HKEX"));
        } else if (position == 1) {
            tvStock.setText(str.append(getString(R.string.text_meigu)));
            stockPickConditionEntity.setExchangeNos(Collections.singletonList("NASD"));
        } else if (position == 2) {
            tvStock.setText(str.append(getString(R.string.text_hangu)));
            stockPickConditionEntity.setExchangeNos(Collections.singletonList("KRX"));
        } else if (position == 3) {
            tvStock.setText(str.append(getString(R.string.text_xingu)));
            stockPickConditionEntity.setExchangeNos(Collections.singletonList("SGXQ"));
        } else if (position == 4) {
            tvStock.setText(str.append(getString(R.string.text_hugutong)));
            stockPickConditionEntity.setExchangeNos(Collections.singletonList("XSSC"));
        } else if (position == 5) {
            tvStock.setText(str.append(getString(R.string.text_shengutong)));
            stockPickConditionEntity.setExchangeNos(Collections.singletonList("XSEC"));
        }
        // Switching market clears the plate ids on a new screen, and after the first load in edit
        // mode, where it also marks the screen edited.
        if (type || !isFirstTime) {
            if (stockPickConditionEntity.getPlateIds() != null && stockPickConditionEntity.getPlateIds().size() > 0) {
                stockPickConditionEntity.getPlateIds().clear();
            }
            if (!type) {
                setIsEdited();
            }
        }
        loadSetData();
    }

    /**
     * Sets the content header to text39 for 0 or text40 for 1; any other position leaves the text
     * unchanged but still sets onlyLookMyChoose to false.
     */
    public void allSelect(int position) {
        if (position == 0) {
            tvAllStock.setText(R.string.stockpick_text39);
        } else if (position == 1) {
            tvAllStock.setText(R.string.stockpick_text40);
        }
        onlyLookMyChoose = position == 1;
    }

    /**
     * Single dispatcher for every click listener registered in bindView, chosen by view id.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                // The toolbar back button goes through the same unsaved-changes prompt as the
                // system back key.
                checkSave();
                break;

            case R.id.tv_actionbar_right:
                // A new condition must be named first through the dialog; an edited one is written
                // back at once.
                if (type) {
                    createEditTextAlertDialog(getStockPickConditionEntity());
                } else {
                    // Edit mode stores the current condition as JSON in the passed bean, adds it
                    // through StockPickDao, opens the list screen and closes this one.
                    stockPickBean.setCondition(gson.toJson(getStockPickConditionEntity()));
                    AccessDbManager.create(StockPickDao.class).add(stockPickBean);
                    Intent intent = new Intent(ScreenerActivity.this, ScreenerListActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.ll_top_left:
                // A fresh popup is built on each tap, anchored below the left header, and the
                // window background is dimmed to 0.5 alpha while it shows.
                screenerPopupWindow = new ScreenerPopupWindow(ScreenerActivity.this, tvStock, null, 11);
                screenerPopupWindow.setStringArray(ScreenerActivity.this.getResources().getStringArray(R.array.stock_choose));
                screenerPopupWindow.setFocusable(true);
                if (screenerPopupWindow.isShowing()) {
                    screenerPopupWindow.dismiss();
                } else {
                    screenerPopupWindow.showAsDropDown(llTopLeft, 0, 0);
                    CommonUtils.backgroundAlpha(this, 0.5f);
                }
                break;
            case R.id.ll_top_middle:
                // Marked edited before the picker opens, so backing out of SetPlateActivity still
                // counts as an edit.
                setIsEdited();
                //跳转板块界面
                Intent intentToPlate = new Intent(ScreenerActivity.this, SetPlateActivity.class);
                // The plate screen receives the current exchange code, or HKEX when none is set
                // yet.
                if (stockPickConditionEntity.getExchangeNos() != null && stockPickConditionEntity.getExchangeNos().size() > 0) {
                    intentToPlate.putExtra("name", stockPickConditionEntity.getExchangeNos().get(0));
                } else {
                    intentToPlate.putExtra("name", "HKEX");
                }
                startActivityForResult(intentToPlate, FROM_PLATE_REQUESTCODE);
                break;
            case R.id.ll_top_right:
                // Same popup pattern as the market header, filled with the content choices and
                // anchored below the right header.
                screenerPopupWindow = new ScreenerPopupWindow(ScreenerActivity.this, tvAllStock, null, 12);
                screenerPopupWindow.setStringArray(ScreenerActivity.this.getResources().getStringArray(R.array.stock_content_choose));
                screenerPopupWindow.setFocusable(true);
                if (screenerPopupWindow.isShowing()) {
                    screenerPopupWindow.dismiss();
                } else {
                    screenerPopupWindow.showAsDropDown(llTopRight, 0, 0);
                    CommonUtils.backgroundAlpha(this, 0.5f);
                }
                break;
            case R.id.rl_descriptive:
                zoomDescriptiveGrid();
                break;
            case R.id.rl_financial:
                zoomFinancialGrid();
                break;
            // The technical header only shows a toast and does not toggle its grid.
            case R.id.rl_technical:
                ToastUtil.showShort("暂不支持财务指标");
                break;
            case R.id.bt_check:
                // Runs the current condition straight away without saving it, passing the entity
                // and the onlyLookMyChoose flag.
                Intent intent = new Intent(ScreenerActivity.this, StockPickReturnActivity.class);
                intent.putExtra("entity", getStockPickConditionEntity());
                intent.putExtra("lookMyChoose", onlyLookMyChoose);
                startActivity(intent);
                break;
            // Only the day tab changes the interval; week and month show a toast and leave the
            // selection as it was.
            case R.id.tv_day:
                setFinancialType(0);
                break;
            case R.id.tv_week:
                ToastUtil.showShort("暂不支持周K");
                break;
            case R.id.tv_month:
                ToastUtil.showShort("暂不支持月K");
                break;
            // The three report tabs select technical types 0, 1 and 2.
            case R.id.tv_nianbao:
                setTechnicalType(0);
                break;
            case R.id.tv_zhongbao:
                setTechnicalType(1);
                break;
            case R.id.tv_jibao:
                setTechnicalType(2);
                break;
        }

    }

    /**
     * Builds the content view for the save-name dialog; the caret is placed at the end of the
     * existing text, which is position 0 for a freshly inflated field.
     */
    private View generateEditView() {
        View editView = LayoutInflater.from(this).inflate(R.layout.dialog_nickname_v2, null);
        EditText edtInput = editView.findViewById(R.id.dialog_nickname_et);
        edtInput.setHint(getString(R.string.app_screener_dialog_edit_hint));
        edtInput.setSelection(edtInput.getText().toString().trim().length());
        TextView tips = editView.findViewById(R.id.dialog_nickname_tips);
        tips.setText(getString(R.string.app_screener_dialog_edit_tips));
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The latest text is copied out on every change so the confirm handler can
                // validate it without holding a reference to the field.
                nameToEdit = s.toString();
            }
        });
        return editView;
    }

    /**
     * Toggles the shared Global flag; the list is cleared first, so collapsing leaves it empty and
     * expanding refills it with every descriptive label.
     */
    private void zoomDescriptiveGrid() {
        zoomDescriptiveList.clear();

        if (Global.isStockDescriptiveExpand) {
            Global.isStockDescriptiveExpand = false;
            ivDescriptive.setImageResource(R.mipmap.arrow_tobottom);
        } else {
            Global.isStockDescriptiveExpand = true;
            ivDescriptive.setImageResource(R.mipmap.arrow_totop);
            zoomDescriptiveList.addAll(descriptiveList);
        }
        descriptiveAdapter.notifyDataSetChanged();
    }

    /**
     * Works like the descriptive toggle and also shows or hides the interval header row together
     * with the grid.
     */
    private void zoomFinancialGrid() {
        zoomFinancialList.clear();

        if (Global.isStockFinancialExpand) {
            Global.isStockFinancialExpand = false;
            ivFinancial.setImageResource(R.mipmap.arrow_tobottom);
            rlFinancialTitle.setVisibility(View.GONE);
        } else {
            Global.isStockFinancialExpand = true;
            ivFinancial.setImageResource(R.mipmap.arrow_totop);
            rlFinancialTitle.setVisibility(View.VISIBLE);
            zoomFinancialList.addAll(financialList);
        }
        financialAdapter.notifyDataSetChanged();
    }

    /**
     * Works like the other toggles and also shows or hides the report-tab header row.
     */
    private void zoomTechnicalGrid() {
        zoomTechnicalList.clear();

        if (Global.isStockTechnicalExpand) {
            Global.isStockTechnicalExpand = false;
            ivTechnical.setImageResource(R.mipmap.arrow_tobottom);
            rlTechnicalTitle.setVisibility(View.GONE);
        } else {
            Global.isStockTechnicalExpand = true;
            ivTechnical.setImageResource(R.mipmap.arrow_totop);
            rlTechnicalTitle.setVisibility(View.VISIBLE);
            zoomTechnicalList.addAll(technicalList);
        }
        technicalAdapter.notifyDataSetChanged();
    }

    /**
     * Greys all three interval tabs first and then highlights one; for example type 2 highlights
     * month and sets intervalType to 1440, while a value outside 0 to 2 leaves every tab grey and
     * intervalType unchanged.
     */
    private void setFinancialType(int type) {
        resetFinancialType();
        switch (type) {
            case 0:
                tvDay.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", false));
                intervalType = 1;
                break;
            case 1:
                tvWeek.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", false));
                intervalType = 30;
                break;
            case 2:
                tvMonth.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", false));
                intervalType = 1440;
                break;
        }
    }

    private void resetFinancialType() {
        tvDay.setTextColor(ThemeChangeUtil.getColor("base_text4_color", true));
        tvWeek.setTextColor(ThemeChangeUtil.getColor("base_text4_color", true));
        tvMonth.setTextColor(ThemeChangeUtil.getColor("base_text4_color", true));
    }

    /**
     * Stores the type even when it is outside 0 to 2, in which case all three report tabs stay
     * grey after the reset.
     */
    private void setTechnicalType(int type) {
        resetTechnicalType();
        this.technicalType = type;
        switch (type) {
            case 0:
                tvNianbao.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                break;
            case 1:
                tvZhongbao.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                break;
            case 2:
                tvJibao.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                break;
        }
    }

    private void resetTechnicalType() {
        tvNianbao.setTextColor(ThemeChangeUtil.getColor("base_text4_color", true));
        tvZhongbao.setTextColor(ThemeChangeUtil.getColor("base_text4_color", true));
        tvJibao.setTextColor(ThemeChangeUtil.getColor("base_text4_color", true));
    }

    /**
     * Remembers the tapped cell's views so the following descriptive event can update the right
     * cell.
     */
    @Override
    public void onDescriptiveGridClick(ViewHolder holder, int position) {
        viewHolder = holder;
        tvTitle = holder.getView(R.id.tv_name_title);
        tvContent = holder.getView(R.id.tv_name_content);
        // Cells 0 to 2 choose from fixed option arrays in a popup anchored below the cell; every
        // later cell opens a min/max input dialog instead.
        if (position < 3) {
            screenerPopupWindow = new ScreenerPopupWindow(ScreenerActivity.this, viewHolder.itemView, viewHolder, position);
            if (position == 0) {
                screenerPopupWindow.setStringArray(ScreenerActivity.this.getResources().getStringArray(R.array.descriptive_content_zhenfu));
            }
            if (position == 1) {
                screenerPopupWindow.setStringArray(ScreenerActivity.this.getResources().getStringArray(R.array.descriptive_content_zhangdiefu));
            }
            if (position == 2) {
                screenerPopupWindow.setStringArray(ScreenerActivity.this.getResources().getStringArray(R.array.descriptive_content_weibi));
            }
            screenerPopupWindow.setFocusable(true);
            if (screenerPopupWindow.isShowing()) {
                screenerPopupWindow.dismiss();
            } else {
                screenerPopupWindow.showAsDropDown(viewHolder.itemView, 0, 0);
                CommonUtils.backgroundAlpha(this, 0.5f);
            }
        } else {
            // This local shadows the field, but the field was already set to the same view above,
            // so eventBusMain still writes into this cell.
            TextView tvContent = holder.getView(R.id.tv_name_content);
            if (screenerInputPopupWindow != null) {
                screenerInputPopupWindow = null;
            }

            //弹出区间输入框
            screenerInputPopupWindow = new ScreenerInputPopupDialog(ScreenerActivity.this, position, tvContent.getText().toString());
            screenerInputPopupWindow.show();
        }
    }

    @Override
    public void onFinancialGridClick(ViewHolder holder, String content, int position) {
        this.holder = holder;
        tvTitle2 = holder.getView(R.id.tv_name_title);
        tvContent2 = holder.getView(R.id.tv_name_content);

        //财务指标点击进入新页面
        Intent intent = new Intent(ScreenerActivity.this, SetFinancialActivity.class);
        intent.putExtra("name", content);
        intent.putExtra("position", position);
        intent.putExtra("chooseName", tvContent2.getText().toString());
        startActivityForResult(intent, FROM_FINANCIAL_REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as a cancelled picker, leaves the condition untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case FROM_PLATE_REQUESTCODE://板块
                // The same list is cleared and reused, and the entity already refers to it from
                // any earlier plate result.
                plateIdsList.clear();
                plate = data.getStringExtra("plate");
                // The plate id comes back from the database as text for the current exchange and
                // plate name and is converted to an int by DataCastUtil.
                platePosition = DataCastUtil.stringToInt(AccessDbManager.create(PlateDao.class).getPlateId(stockPickConditionEntity.getExchangeNos().get(0), plate));
                plateIdsList.add(platePosition);
                // A non-empty name is shown and stored as the only plate id; an empty or missing
                // name restores the placeholder and clears the entity's plate ids.
                if (plate != null && plate.length() > 0) {
                    setPlateContent(plate);
                    stockPickConditionEntity.setPlateIds(plateIdsList);
                } else {
                    resetPlate();
                    if (stockPickConditionEntity.getPlateIds() != null && stockPickConditionEntity.getPlateIds().size() > 0) {
                        stockPickConditionEntity.getPlateIds().clear();
                    }
                }
                setIsEdited();
                break;
            case FROM_FINANCIAL_REQUESTCODE://财务指标
                // The returned position indexes financialList, so it must be a valid label index.
                chooseItem = data.getStringExtra("chooseItem");
                choosePsition = data.getIntExtra("position", -1);
                zoomFinancialList.clear();
                if (chooseItem != null && chooseItem.length() > 0) {
                    // The choice is kept after a "-" on the base label. For example label "A" with
                    // choice "B" becomes "A-B"; a later choice "C" splits back to "A" and becomes
                    // "A-C"; an empty choice restores plain "A". A base label that itself contains
                    // "-" would lose everything after its first dash.
                    if (financialList.get(choosePsition).contains("-")) {
                        temp = financialList.get(choosePsition).split("-");
                        financialList.set(choosePsition, temp[0] + "-" + chooseItem);
                    } else {
                        financialList.set(choosePsition, financialList.get(choosePsition) + "-" + chooseItem);
                    }
                } else {
                    if (financialList.get(choosePsition).contains("-")) {
                        temp = financialList.get(choosePsition).split("-");
                        financialList.set(choosePsition, temp[0]);
                    } else {
                        financialList.set(choosePsition, financialList.get(choosePsition));
                    }
                }
                // The displayed list is rebuilt from the updated full list and the adapter is told
                // to redraw.
                zoomFinancialList.addAll(financialList);
                financialAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Receives a descriptive range as min and max strings, either of which may be null, and
     * branches on which are present. Cells 0 to 2 are percentages divided by 100, cell 3 is
     * multiplied by 10000, and cells 4 and 5 are stored as entered. For example min "5" and max
     * "10" on cell 0 store 0.05 and 0.1 and display "5%～10%".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMain(EventBusUtil.SetInfoInScreener screenerPopupEventBus) {
        if (stockPickConditionEntity == null) {
            stockPickConditionEntity = new StockPickConditionEntity();
        }

        //描述性指标显示
        if (screenerPopupEventBus.getMin() == null && screenerPopupEventBus.getMax() == null) {
            if (screenerPopupEventBus.getPosition() == 0) {
                resetTextOne(true, 0, null, null);
                stockPickConditionEntity.setMinSharePercent(null);
                stockPickConditionEntity.setMaxSharePercent(null);
            } else if (screenerPopupEventBus.getPosition() == 1) {
                resetTextOne(true, 0, null, null);
                stockPickConditionEntity.setMinUpDownRate(null);
                stockPickConditionEntity.setMaxUpDownRate(null);
            } else if (screenerPopupEventBus.getPosition() == 2) {
                resetTextOne(true, 0, null, null);
                stockPickConditionEntity.setMinPendingPercent(null);
                stockPickConditionEntity.setMaxPendingPercent(null);
            } else if (screenerPopupEventBus.getPosition() == 3) {
                resetTextTwo(true, 0, null, null);
                stockPickConditionEntity.setMinVolumeToday(null);
                stockPickConditionEntity.setMaxVolumeToday(null);
            } else if (screenerPopupEventBus.getPosition() == 4) {
                resetTextTwo(true, 0, null, null);
                stockPickConditionEntity.setMinStockPrice(null);
                stockPickConditionEntity.setMaxStockPrice(null);
            } else if (screenerPopupEventBus.getPosition() == 5) {
                resetTextTwo(true, 0, null, null);
                stockPickConditionEntity.setMinPriceOfEachHand(null);
                stockPickConditionEntity.setMaxPriceOfEachHand(null);
            }
        } else if (screenerPopupEventBus.getMin() == null) {
            // Double.parseDouble throws NumberFormatException on text that is not a number, so the
            // sender must pass numeric strings.
            double max = Double.parseDouble(screenerPopupEventBus.getMax());
            if (screenerPopupEventBus.getPosition() == 0) {
                resetTextOne(false, 1, null, screenerPopupEventBus.getMax());
                double rightPrice = ArithDecimal.div(max, 100.00);
                stockPickConditionEntity.setMinSharePercent(null);
                stockPickConditionEntity.setMaxSharePercent(rightPrice);
            } else if (screenerPopupEventBus.getPosition() == 1) {
                resetTextOne(false, 1, null, screenerPopupEventBus.getMax());
                double rightPrice = ArithDecimal.div(max, 100.00);
                stockPickConditionEntity.setMinUpDownRate(null);
                stockPickConditionEntity.setMaxUpDownRate(rightPrice);
            } else if (screenerPopupEventBus.getPosition() == 2) {
                resetTextOne(false, 1, null, screenerPopupEventBus.getMax());
                double rightPrice = ArithDecimal.div(max, 100.00);
                stockPickConditionEntity.setMinPendingPercent(null);
                stockPickConditionEntity.setMaxPendingPercent(rightPrice);
            } else if (screenerPopupEventBus.getPosition() == 3) {
                resetTextTwo(false, 1, null, screenerPopupEventBus.getMax());
                // Volume is scaled up rather than down; for example a max of "3" is stored as
                // 30000.
                double rightPrice = ArithDecimal.mul(max, 10000.00);
                stockPickConditionEntity.setMinVolumeToday(null);
                stockPickConditionEntity.setMaxVolumeToday(rightPrice);
            } else if (screenerPopupEventBus.getPosition() == 4) {
                resetTextTwo(false, 1, null, screenerPopupEventBus.getMax());
                stockPickConditionEntity.setMinStockPrice(null);
                stockPickConditionEntity.setMaxStockPrice(max);
            } else if (screenerPopupEventBus.getPosition() == 5) {
                resetTextTwo(false, 1, null, screenerPopupEventBus.getMax());
                stockPickConditionEntity.setMinPriceOfEachHand(null);
                stockPickConditionEntity.setMaxPriceOfEachHand(max);
            }
        } else if (screenerPopupEventBus.getMax() == null) {
            // Only a lower bound: the upper field for that position is set to null and the label
            // shows the text6 prefix before the minimum.
            double min = Double.parseDouble(screenerPopupEventBus.getMin());
            if (screenerPopupEventBus.getPosition() == 0) {
                resetTextOne(false, 2, screenerPopupEventBus.getMin(), null);
                double leftPrice = ArithDecimal.div(min, 100.00);
                stockPickConditionEntity.setMinSharePercent(leftPrice);
                stockPickConditionEntity.setMaxSharePercent(null);
            } else if (screenerPopupEventBus.getPosition() == 1) {
                resetTextOne(false, 2, screenerPopupEventBus.getMin(), null);
                double leftPrice = ArithDecimal.div(min, 100.00);
                stockPickConditionEntity.setMinUpDownRate(leftPrice);
                stockPickConditionEntity.setMaxUpDownRate(null);
            } else if (screenerPopupEventBus.getPosition() == 2) {
                resetTextOne(false, 2, screenerPopupEventBus.getMin(), null);
                double leftPrice = ArithDecimal.div(min, 100.00);
                stockPickConditionEntity.setMinPendingPercent(leftPrice);
                stockPickConditionEntity.setMaxPendingPercent(null);
            } else if (screenerPopupEventBus.getPosition() == 3) {
                double leftPrice = ArithDecimal.mul(min, 10000.00);
                resetTextTwo(false, 2, screenerPopupEventBus.getMin(), null);
                stockPickConditionEntity.setMinVolumeToday(leftPrice);
                stockPickConditionEntity.setMaxVolumeToday(null);
            } else if (screenerPopupEventBus.getPosition() == 4) {
                resetTextTwo(false, 2, screenerPopupEventBus.getMin(), null);
                stockPickConditionEntity.setMinStockPrice(min);
                stockPickConditionEntity.setMaxStockPrice(null);
            } else if (screenerPopupEventBus.getPosition() == 5) {
                resetTextTwo(false, 2, screenerPopupEventBus.getMin(), null);
                stockPickConditionEntity.setMinPriceOfEachHand(min);
                stockPickConditionEntity.setMaxPriceOfEachHand(null);
            }
        } else {
            // Both bounds present: each is converted the same way as in the one-sided branches and
            // the label shows "min～max".
            double max = Double.parseDouble(screenerPopupEventBus.getMax());
            double min = Double.parseDouble(screenerPopupEventBus.getMin());
            if (screenerPopupEventBus.getPosition() == 0) {
                resetTextOne(false, 0, screenerPopupEventBus.getMin(), screenerPopupEventBus.getMax());
                double leftPrice = ArithDecimal.div(min, 100.00);
                double rightPrice = ArithDecimal.div(max, 100.00);
                stockPickConditionEntity.setMinSharePercent(leftPrice);
                stockPickConditionEntity.setMaxSharePercent(rightPrice);
            } else if (screenerPopupEventBus.getPosition() == 1) {
                resetTextOne(false, 0, screenerPopupEventBus.getMin(), screenerPopupEventBus.getMax());
                double leftPrice = ArithDecimal.div(min, 100.00);
                double rightPrice = ArithDecimal.div(max, 100.00);
                stockPickConditionEntity.setMinUpDownRate(leftPrice);
                stockPickConditionEntity.setMaxUpDownRate(rightPrice);
            } else if (screenerPopupEventBus.getPosition() == 2) {
                resetTextOne(false, 0, screenerPopupEventBus.getMin(), screenerPopupEventBus.getMax());
                double leftPrice = ArithDecimal.div(min, 100.00);
                double rightPrice = ArithDecimal.div(max, 100.00);
                stockPickConditionEntity.setMinPendingPercent(leftPrice);
                stockPickConditionEntity.setMaxPendingPercent(rightPrice);
            } else if (screenerPopupEventBus.getPosition() == 3) {
                resetTextTwo(false, 0, screenerPopupEventBus.getMin(), screenerPopupEventBus.getMax());
                double leftPrice = ArithDecimal.mul(min, 10000.00);
                double rightPrice = ArithDecimal.mul(max, 10000.00);
                stockPickConditionEntity.setMinVolumeToday(leftPrice);
                stockPickConditionEntity.setMaxVolumeToday(rightPrice);
            } else if (screenerPopupEventBus.getPosition() == 4) {
                resetTextTwo(false, 0, screenerPopupEventBus.getMin(), screenerPopupEventBus.getMax());
                stockPickConditionEntity.setMinStockPrice(min);
                stockPickConditionEntity.setMaxStockPrice(max);
            } else if (screenerPopupEventBus.getPosition() == 5) {
                resetTextTwo(false, 0, screenerPopupEventBus.getMin(), screenerPopupEventBus.getMax());
                stockPickConditionEntity.setMinPriceOfEachHand(min);
                stockPickConditionEntity.setMaxPriceOfEachHand(max);
            }
        }
        // Every event, including one that clears a range, marks the condition as edited.
        setIsEdited();
    }

    /**
     * Updates the percentage cells 0 to 2 using the views from the last descriptive tap. content
     * true greys the title and hides and empties the value; otherwise flag 0 shows "min%～max%",
     * flag 1 the text7 prefix plus max, and flag 2 the text6 prefix plus min.
     */
    private void resetTextOne(Boolean content, int flag, String leftPrice, String rightPrice) {
        if (content) {
            tvTitle.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvContent.setVisibility(View.GONE);
            tvContent.setText("");
        } else {
            tvTitle.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", false));
            tvContent.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", false));
            tvContent.setVisibility(View.VISIBLE);
            if (flag == 0) {
                tvContent.setText(leftPrice + "%～" + rightPrice + "%");
            } else if (flag == 1) {
                tvContent.setText(getString(R.string.stockpick_text7) + rightPrice + "%");
            } else if (flag == 2) {
                tvContent.setText(getString(R.string.stockpick_text6) + leftPrice + "%");
            }
        }
    }

    /**
     * Same as resetTextOne for cells 3 to 5 but without the percent sign; for example flag 0 with
     * "1" and "20" shows "1～20".
     */
    private void resetTextTwo(Boolean content, int flag, String leftPrice, String rightPrice) {
        if (content) {
            tvTitle.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvContent.setVisibility(View.GONE);
            tvContent.setText("");
        } else {
            tvTitle.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", false));
            tvContent.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", false));
            tvContent.setVisibility(View.VISIBLE);
            if (flag == 0) {
                tvContent.setText(leftPrice + "～" + rightPrice);
            } else if (flag == 1) {
                tvContent.setText(getString(R.string.stockpick_text7) + rightPrice);
            } else if (flag == 2) {
                tvContent.setText(getString(R.string.stockpick_text6) + leftPrice);
            }
        }
    }


    /**
     * Sets one technical model per event: type 0 MA, 1 EMA, 2 KDJ, 3 RSI, 4 MACD and 5 BOLL. A
     * position of -1 stores model 0, and any other position is stored as the model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventBusUtil.SetTypeInScreener screenerTypePopupEventBus) {
        if (screenerTypePopupEventBus.getType() == 0) {
            paramMa.clear();
            if (screenerTypePopupEventBus.getPosition() != -1) {
                stockPickConditionEntity.setModel_MA(screenerTypePopupEventBus.getPosition());
                // Model 3 carries custom rows; only rows whose left and right fields are both
                // non-empty are handed to setData, so half-filled rows are skipped.
                if (screenerTypePopupEventBus.getPosition() == 3) {
                    for (int i = 0; i < screenerTypePopupEventBus.getData().size(); i++) {
                        if (!screenerTypePopupEventBus.getData().get(i).getLeftPrice().equals("") && !screenerTypePopupEventBus.getData().get(i).getRightPrice().equals("")) {
                            setData(true, screenerTypePopupEventBus.getData().get(i).getLeftPrice(), screenerTypePopupEventBus.getData().get(i).getMiddlePrice(),
                                    screenerTypePopupEventBus.getData().get(i).getRightPrice());
                        }
                    }
                }
            } else {
                stockPickConditionEntity.setModel_MA(0);
            }
            // Handed over after the rows are rebuilt; since the entity holds this same list, an
            // event without custom rows leaves it empty.
            stockPickConditionEntity.setParam_MA(paramMa);
        } else if (screenerTypePopupEventBus.getType() == 1) {
            paramEma.clear();
            if (screenerTypePopupEventBus.getPosition() != -1) {
                stockPickConditionEntity.setModel_EMA(screenerTypePopupEventBus.getPosition());
                if (screenerTypePopupEventBus.getPosition() == 3) {
                    for (int i = 0; i < screenerTypePopupEventBus.getData().size(); i++) {
                        if (!screenerTypePopupEventBus.getData().get(i).getLeftPrice().equals("") && !screenerTypePopupEventBus.getData().get(i).getRightPrice().equals("")) {
                            setData(false, screenerTypePopupEventBus.getData().get(i).getLeftPrice(), screenerTypePopupEventBus.getData().get(i).getMiddlePrice(),
                                    screenerTypePopupEventBus.getData().get(i).getRightPrice());
                        }
                    }
                }
            } else {
                stockPickConditionEntity.setModel_EMA(0);
            }
            stockPickConditionEntity.setParam_EMA(paramEma);
        } else if (screenerTypePopupEventBus.getType() == 2) {
            if (screenerTypePopupEventBus.getPosition() != -1) {
                stockPickConditionEntity.setModel_KDJ(screenerTypePopupEventBus.getPosition());
            } else {
                stockPickConditionEntity.setModel_KDJ(0);
            }
        } else if (screenerTypePopupEventBus.getType() == 3) {
            if (screenerTypePopupEventBus.getPosition() != -1) {
                stockPickConditionEntity.setModel_RSI(screenerTypePopupEventBus.getPosition());
            } else {
                stockPickConditionEntity.setModel_RSI(0);
            }
        } else if (screenerTypePopupEventBus.getType() == 4) {
            if (screenerTypePopupEventBus.getPosition() != -1) {
                stockPickConditionEntity.setModel_MACD(screenerTypePopupEventBus.getPosition());
            } else {
                stockPickConditionEntity.setModel_MACD(0);
            }
        } else if (screenerTypePopupEventBus.getType() == 5) {
            if (screenerTypePopupEventBus.getPosition() != -1) {
                stockPickConditionEntity.setModel_BOLL(screenerTypePopupEventBus.getPosition());
            } else {
                stockPickConditionEntity.setModel_BOLL(0);
            }
        }
        setIsEdited();
    }

    /**
     * Turns one custom row into numbers: a period label such as "MA20" or "EMA20" maps to 20, and
     * the comparator string maps to 1 to 4. For example "EMA20", text16 and "MA60" give [20, 60,
     * 3]. A row is appended only when both periods are recognised; an unrecognised comparator
     * stays 0 but the row is still kept.
     */
    private void setData(boolean tag, String leftPrice, String middlePrice, String rightPrice) {
        int leftPriceInt = 0, rightPriceInt = 0, middlePriceInt = 0;

        if (leftPrice.equals("MA5") || leftPrice.equals("EMA5")) {
            leftPriceInt = 5;
        } else if (leftPrice.equals("MA10") || leftPrice.equals("EMA10")) {
            leftPriceInt = 10;
        } else if (leftPrice.equals("MA20") || leftPrice.equals("EMA20")) {
            leftPriceInt = 20;
        } else if (leftPrice.equals("MA30") || leftPrice.equals("EMA30")) {
            leftPriceInt = 30;
        } else if (leftPrice.equals("MA60") || leftPrice.equals("EMA60")) {
            leftPriceInt = 60;
        } else if (leftPrice.equals("MA120") || leftPrice.equals("EMA120")) {
            leftPriceInt = 120;
        } else if (leftPrice.equals("MA250") || leftPrice.equals("EMA250")) {
            leftPriceInt = 250;
        }

        if (middlePrice.equals(getString(R.string.stockpick_text6))) {
            middlePriceInt = 1;
        } else if (middlePrice.equals(getString(R.string.stockpick_text7))) {
            middlePriceInt = 2;
        } else if (middlePrice.equals(getString(R.string.stockpick_text16))) {
            middlePriceInt = 3;
        } else if (middlePrice.equals(getString(R.string.stockpick_text17))) {
            middlePriceInt = 4;
        }

        if (rightPrice.equals("MA5") || rightPrice.equals("EMA5")) {
            rightPriceInt = 5;
        } else if (rightPrice.equals("MA10") || rightPrice.equals("EMA10")) {
            rightPriceInt = 10;
        } else if (rightPrice.equals("MA20") || rightPrice.equals("EMA20")) {
            rightPriceInt = 20;
        } else if (rightPrice.equals("MA30") || rightPrice.equals("EMA30")) {
            rightPriceInt = 30;
        } else if (rightPrice.equals("MA60") || rightPrice.equals("EMA60")) {
            rightPriceInt = 60;
        } else if (rightPrice.equals("MA120") || rightPrice.equals("EMA120")) {
            rightPriceInt = 120;
        } else if (rightPrice.equals("MA250") || rightPrice.equals("EMA250")) {
            rightPriceInt = 250;
        }

        // A new list per call keeps rows that were already appended from being overwritten.
        comparisonRow = new ArrayList<Integer>();
        if (leftPriceInt != 0 && rightPriceInt != 0) {
            comparisonRow.add(leftPriceInt);
            comparisonRow.add(rightPriceInt);
            comparisonRow.add(middlePriceInt);

            if (tag) {
                paramMa.add(comparisonRow);
            } else {
                paramEma.add(comparisonRow);
            }
        }
    }

    /**
     * Only ever sets the flag to true; checkSave reads it to decide whether to ask before leaving.
     */
    public void setIsEdited() {
        isEdited = true;
    }

    private StockPickConditionEntity getStockPickConditionEntity() {
        return stockPickConditionEntity;
    }

    /**
     * Asks for a name and saves the condition under it. The name must be non-empty, pass
     * RegexUtils.checkNuZhEg and be at most 10 characters, so a 10-character name passes and an
     * 11-character one shows the tips toast and keeps the dialog flow open.
     */
    private void createEditTextAlertDialog(StockPickConditionEntity entity) {
        AccessDialog dialog = AccessDialog.getInstance();
        dialog.build(this).title(getString(R.string.stockpick_alert8))
                .setCustomView(generateEditView())
                .setConfirmBtnListener(() -> {
                    // Returning here skips the save, so nothing is written until the name passes
                    // all three checks.
                    if (RegexUtils.isEmpty(nameToEdit)
                            || !RegexUtils.checkNuZhEg(nameToEdit)
                            || nameToEdit.length() >= 11) {
                        ToastUtil.showShort(getString(R.string.app_screener_dialog_edit_tips));
                        return;
                    }
                    //加入数据库
                    addToStockPickBean(nameToEdit, entity);
                    //跳转到选股列表
                    Intent intent = new Intent(ScreenerActivity.this, ScreenerListActivity.class);
                    // The list screen receives the new-mode flag and the saved entity, and this
                    // screen then closes.
                    intent.putExtra("type", true);
                    intent.putExtra("entity", entity);
                    startActivity(intent);
                    finish();
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores a new record holding the name and the condition serialised as JSON; gson is rebuilt
     * if null so the save does not depend on initView having run.
     */
    private void addToStockPickBean(String name, StockPickConditionEntity entity) {
        StockPickBean stockPickBean = new StockPickBean();
        stockPickBean.setPickname(name);
        if (gson == null) {
            gson = new Gson();
        }
        stockPickBean.setCondition(gson.toJson(entity));
        AccessDbManager.create(StockPickDao.class).add(stockPickBean);
    }

    /**
     * With no edits the screen simply closes. A new condition offers to open the name dialog; an
     * edited record offers to write its condition back and open the list. Cancelling in either
     * case closes without saving.
     */
    private void checkSave() {
        if (type) {
            if (isEdited) {
                AccessDialog dialog = AccessDialog.getInstance();
                dialog.build(this).title(getString(R.string.option_reminder)).message(getString(R.string.stockpick_alert1))
                        .setConfirmBtnListener(getString(R.string.stockpick_alert2), new AccessDialog.ConfirmBtnListener() {
                            @Override
                            public void onConfirm() {
                                createEditTextAlertDialog(getStockPickConditionEntity());
                            }
                        })
                        .setCancelBtnListener(new AccessDialog.CancelBtnListener() {
                            @Override
                            public void onCancel() {
                                finish();
                            }
                        }).show();
            } else {
                finish();
            }
        } else {
            if (isEdited) {
                AccessDialog dialog = AccessDialog.getInstance();
                dialog.build(this).title(getString(R.string.option_reminder)).message(getString(R.string.stockpick_alert1))
                        .setConfirmBtnListener(getString(R.string.stockpick_alert2), new AccessDialog.ConfirmBtnListener() {
                            @Override
                            public void onConfirm() {
                                // Writes the edited condition into the bean that was passed in,
                                // then adds it through StockPickDao before returning to the list.
                                stockPickBean.setCondition(gson.toJson(getStockPickConditionEntity()));
                                AccessDbManager.create(StockPickDao.class).add(stockPickBean);
                                Intent intent = new Intent(getBaseActivity(), ScreenerListActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setCancelBtnListener(new AccessDialog.CancelBtnListener() {
                            @Override
                            public void onCancel() {
                                finish();
                            }
                        }).show();
            } else {
                finish();
            }
        }
    }

    /**
     * The system back key follows the same save prompt as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        checkSave();
    }

    /**
     * Layout views filled by bindView; any id missing from the current layout leaves its field
     * null.
     */
    private LinearLayout llScreener, llTop, llDescriptive, llFinancial, llTechnical, llCheck;
    private RelativeLayout rlActionbar, llTopLeft, llTopMiddle, llTopRight, rlDescriptive, rlFinancial, rlTechnical, rlTechnicalTitle, rlFinancialTitle;
    private ImageView ivActionbarLeft, ivDescriptive, ivFinancial, ivTechnical;
    private TextView tvActionbarTitle, tvActionbarRight, tvPlate, tvDescriptive, tvFinancial, tvTechnical,
            tvNianbao, tvZhongbao, tvJibao, tvDay, tvWeek, tvMonth;
    private Spinner spStock;
    private TextView tvStock, tvAllStock;
    private Spinner spAllStock;
    private NestedScrollView nsvScreener;
    private RecyclerView rvDescriptive, rvFinancial, rvTechnical;
    private Button btCheck;
    private View line1, line2, line3, line4, line5, line6;

    /**
     * Looks up every view by id, so the activity's content must already hold the screener layout
     * when this runs.
     */
    private void bindView(AppCompatActivity activity) {
        llScreener = activity.findViewById(R.id.ll_screener);
        rlActionbar = activity.findViewById(R.id.rl_actionbar);
        ivActionbarLeft = activity.findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = activity.findViewById(R.id.tv_actionbar_title);
        tvActionbarRight = activity.findViewById(R.id.tv_actionbar_right);
        nsvScreener = activity.findViewById(R.id.nsv_screener);
        llTop = activity.findViewById(R.id.ll_top);
        llTopLeft = activity.findViewById(R.id.ll_top_left);
        spStock = activity.findViewById(R.id.sp_stock);
        llTopMiddle = activity.findViewById(R.id.ll_top_middle);
        tvPlate = activity.findViewById(R.id.tv_plate);
        llTopRight = activity.findViewById(R.id.ll_top_right);
        spAllStock = activity.findViewById(R.id.sp_all_stock);
        llDescriptive = activity.findViewById(R.id.ll_descriptive);
        rlDescriptive = activity.findViewById(R.id.rl_descriptive);
        tvDescriptive = activity.findViewById(R.id.tv_descriptive);
        ivDescriptive = activity.findViewById(R.id.iv_descriptive);
        line1 = activity.findViewById(R.id.line1);
        rvDescriptive = activity.findViewById(R.id.rv_descriptive);
        llFinancial = activity.findViewById(R.id.ll_financial);
        rlFinancial = activity.findViewById(R.id.rl_financial);
        tvFinancial = activity.findViewById(R.id.tv_financial);
        ivFinancial = activity.findViewById(R.id.iv_financial);
        line2 = activity.findViewById(R.id.line2);
        rlFinancialTitle = activity.findViewById(R.id.rl_financial_title);
        tvDay = activity.findViewById(R.id.tv_day);
        tvWeek = activity.findViewById(R.id.tv_week);
        tvMonth = activity.findViewById(R.id.tv_month);
        line3 = activity.findViewById(R.id.line3);
        rvFinancial = activity.findViewById(R.id.rv_financial);
        llTechnical = activity.findViewById(R.id.ll_technical);
        rlTechnical = activity.findViewById(R.id.rl_technical);
        tvTechnical = activity.findViewById(R.id.tv_technical);
        ivTechnical = activity.findViewById(R.id.iv_technical);
        line4 = activity.findViewById(R.id.line4);
        rlTechnicalTitle = activity.findViewById(R.id.rl_technical_title);
        tvNianbao = activity.findViewById(R.id.tv_nianbao);
        tvZhongbao = activity.findViewById(R.id.tv_zhongbao);
        tvJibao = activity.findViewById(R.id.tv_jibao);
        line5 = activity.findViewById(R.id.line5);
        rvTechnical = activity.findViewById(R.id.rv_technical);
        llCheck = activity.findViewById(R.id.ll_check);
        line6 = activity.findViewById(R.id.line6);
        btCheck = activity.findViewById(R.id.bt_check);
        tvStock = activity.findViewById(R.id.tv_stock);
        tvAllStock = activity.findViewById(R.id.tv_all_stock);

        // The clickable views are copied into plain View fields, and each one's listener below
        // forwards to onViewClicked, which switches on the view id.
        mIvActionbarLeft = ivActionbarLeft;
        mTvActionbarRight = tvActionbarRight;
        mLlTopMiddle = llTopMiddle;
        mRlDescriptive = rlDescriptive;
        mRlFinancial = rlFinancial;
        mRlTechnical = rlTechnical;
        mBtCheck = btCheck;
        mTvDay = tvDay;
        mTvWeek = tvWeek;
        mTvMonth = tvMonth;
        mTvNianbao = tvNianbao;
        mTvZhongbao = tvZhongbao;
        mTvJibao = tvJibao;
        mLlTopLeft = llTopLeft;
        mLlTopRight = llTopRight;

        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
        mTvActionbarRight.setOnClickListener(view -> onViewClicked(view));
        mLlTopMiddle.setOnClickListener(view -> onViewClicked(view));
        mRlDescriptive.setOnClickListener(view -> onViewClicked(view));
        mRlFinancial.setOnClickListener(view -> onViewClicked(view));
        mRlTechnical.setOnClickListener(view -> onViewClicked(view));
        mBtCheck.setOnClickListener(view -> onViewClicked(view));
        mTvDay.setOnClickListener(view -> onViewClicked(view));
        mTvWeek.setOnClickListener(view -> onViewClicked(view));
        mTvMonth.setOnClickListener(view -> onViewClicked(view));
        mTvNianbao.setOnClickListener(view -> onViewClicked(view));
        mTvZhongbao.setOnClickListener(view -> onViewClicked(view));
        mTvJibao.setOnClickListener(view -> onViewClicked(view));
        mLlTopLeft.setOnClickListener(view -> onViewClicked(view));
        mLlTopRight.setOnClickListener(view -> onViewClicked(view));
    }

    private void setViewsColor() {


    }

    /**
     * Plain View references to the clickable views, used only to register their click listeners in
     * bindView.
     */
    private View mIvActionbarLeft;
    private View mTvActionbarRight;
    private View mLlTopMiddle;
    private View mRlDescriptive;
    private View mRlFinancial;
    private View mRlTechnical;
    private View mBtCheck;
    private View mTvDay;
    private View mTvWeek;
    private View mTvMonth;
    private View mTvNianbao;
    private View mTvZhongbao;
    private View mTvJibao;
    private View mLlTopLeft;
    private View mLlTopRight;
}
