/*
 * Lets the user pick a stock-futures exchange and commodity from a slide-down panel and lists the
 * matching contracts. The SFuturePresenter loads data and calls back into afterGetSFutureExList,
 * afterGetSFutureCommNameList and afterGetSFutureList. The first of these restores the last
 * exchange and commodity saved in shared preferences and requests the other two lists. Picking
 * rows in the panel only changes selectedExno and selectedCommName; Confirm shows them in the
 * header, saves them and requests the contracts that MarketViewUtils binds into the list view.
 * onStop records whether the selected exchange had permission so that onStart can reload when that
 * changes.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketViewUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.MarketListView;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.mvp.mvppresenter.SFuturePresenter;
import com.drateren.newmtrader.mvp.mvpview.BaseMvpActivity;
import com.drateren.newmtrader.mvp.mvpview.ISFutureView;

import java.util.List;

public class StockFuturesActivity extends BaseMvpActivity<SFuturePresenter> implements ISFutureView, View.OnClickListener {

    private LinearLayout llStockfuturesView;
    private TextView tvStockfuturesNo;
    private TextView tvStockfuturesName;
    private ImageView ivBack;
    private TextView tvExno;
    private TextView tvCode;
    private ImageView ivOpenClose;
    private LinearLayout llStockfutures;
    private MarketListView mlvContractinfo;
    private RecyclerView rvExno;
    private RecyclerView rvFutures;
    private TextView tvConfirm;
    private FrameLayout flConfirm;
    private View viewCover;
    private LinearLayout llStockfuturesSelect;
    private ImageView ivSearch;
    private ImageView ivSet;
    private View line1Stockfutures;
    private View line2Stockfutures;

    private View mIvBack;
    private View mLlStockfutures;
    private View mTvConfirm;
    private View mIvSearch;
    private View mIvSet;
    private View mViewCover;

    /**
     * Built lazily on the first open and the first close and then reused, so each slide distance
     * is the panel's measured height at that first use.
     */
    private TranslateAnimation openTranslate;
    private TranslateAnimation closeTranslate;

    // 是否展开列表，默认关闭
    private boolean listIsOpen;

    private String selectedExno;// 选中exno
    private String selectedCommName;// 选中commd
    /**
     * Null until the first commodity list arrives; exchange row clicks check it before resetting
     * the commodity.
     */
    private CommonAdapter<String> commNameAdapter;
    private List<String> sFutureCommNameList;
    private ImageView ivClose;
    private LinearLayout llSubscribe;
    private int isPermission = 0;//0默认 1先前有权限 2先前没权限


    /**
     * Created by the first contract list in afterGetSFutureList; onStart and onStop only start and
     * stop binding once it exists.
     */
    private MarketViewUtils marketViewUtils;

    @Override
    protected SFuturePresenter createPresenter() {
        return new SFuturePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView(this);
        initView();
        setViewsColor();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_stock_futures;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (marketViewUtils != null) {
            marketViewUtils.startBind();
        }
        // Reloads the exchange list only when permission for the selected exchange changed while
        // stopped. For example, it reloads if the screen stopped with permission (isPermission 1)
        // and starts without it, or stopped without it (2) and starts with it. Nothing happens
        // before the first onStop or before an exchange is known.
        if (isPermission != 0 && selectedExno != null && presenter != null) {
            if (isPermission == 1 && !PermissionUtils.havePermission(selectedExno, true)) {
                presenter.getSFutureExnoList();
            } else if (isPermission == 2 && PermissionUtils.havePermission(selectedExno, true)) {
                presenter.getSFutureExnoList();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (marketViewUtils != null) {
            marketViewUtils.stopBind();
        }
        // With no exchange selected, isPermission keeps its previous value.
        if (selectedExno == null)
            return;
        if (PermissionUtils.havePermission(selectedExno, true)) {
            isPermission = 1;
        } else {
            isPermission = 2;
        }
    }

    private void initView() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        llSubscribe = (LinearLayout) findViewById(R.id.ll_subscribe);
        ivClose.setOnClickListener(this);
        // Both panel lists are vertical; their adapters are attached later, when the presenter
        // returns data, and the exchange request below starts that callback chain.
        rvExno.setLayoutManager(new LinearLayoutManager(this));
        rvFutures.setLayoutManager(new LinearLayoutManager(this));
        presenter.getSFutureExnoList();
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // 先判断list是否展开,如果展开则关闭list--openSelectList();
            if (listIsOpen) {
                openSelectList();
                return;
            }

            StockFuturesActivity.this.finish();
        } else if (id == R.id.ll_stockfutures) {
            openSelectList();

        } else if (id == R.id.tv_confirm) {
            openSelectList();

            // Only here are the panel choices applied: the header text, the subscription banner,
            // the contract request and the saved preferences all take the current selectedExno and
            // selectedCommName.
            tvExno.setText(selectedExno);
            tvCode.setText(selectedCommName);
            WordUtils.isSubscribe(StockFuturesActivity.this, selectedExno, true, llSubscribe);
            presenter.getSFutureInfoList(selectedExno, selectedCommName);
            // 存储订阅参数
            SharePrefUtil.put(StockFuturesActivity.this, "sFutureInfo_exNo", selectedExno);
            SharePrefUtil.put(StockFuturesActivity.this, "sFutureInfo_commodityName", selectedCommName);
        }
    }

    /**
     * 展开/关闭下拉列表
     */
    private void openSelectList() {

        // Each call flips listIsOpen, so the arrow icon, panel visibility and animation follow the
        // new state.
        if (!listIsOpen) {
            // 展开列表
            listIsOpen = true;
            ivOpenClose.setImageResource(R.mipmap.ic_option_open);
            llStockfuturesSelect.setVisibility(View.VISIBLE);
            if (openTranslate == null) {
                // Slides the panel from one panel-height above its position down into place over
                // 300 ms.
                openTranslate = new TranslateAnimation(0, 0,
                        -llStockfuturesSelect.getMeasuredHeight(), 0);
                openTranslate.setDuration(300);
                openTranslate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // 开始动画时展示透明层
                        viewCover.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            llStockfuturesSelect.startAnimation(openTranslate);
        } else {
            // 关闭列表
            listIsOpen = false;
            ivOpenClose.setImageResource(R.mipmap.ic_option_close);
            if (closeTranslate == null) {
                closeTranslate = new TranslateAnimation(0, 0,
                        0, -llStockfuturesSelect.getMeasuredHeight());
                closeTranslate.setDuration(300);
                closeTranslate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Closing hides the cover and removes the panel from layout as soon as the
                        // slide-up starts.
                        viewCover.setVisibility(View.INVISIBLE);
                        llStockfuturesSelect.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            llStockfuturesSelect.startAnimation(closeTranslate);
        }
    }

    // 监听回退键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the panel is open, any key press, not only Back, closes it and is consumed.
        if (listIsOpen) {
            openSelectList();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void afterGetSFutureList(List<ContractInfo> list) {
        // The first result builds the binder and starts it; later results only replace its data.
        if (marketViewUtils == null) {
            marketViewUtils = new MarketViewUtils(this, mlvContractinfo, list,
                    MarketTpye.FUTURE, false, false);
            marketViewUtils.startBind();
        } else {
            marketViewUtils.updateData(list);
        }
    }

    @Override
    public void afterGetSFutureExList(List<String> list) {
        // A null or empty list leaves the screen as it was, with no exchange adapter built.
        if (list == null || list.isEmpty())
            return;

        // Values saved by Confirm are read back, with the presenter's exchange and default
        // commodity as fallbacks.
        selectedExno = (String) SharePrefUtil.get(this, "sFutureInfo_exNo", presenter.getSelectedExno());
        selectedCommName = (String) SharePrefUtil.get(this, "sFutureInfo_commodityName", presenter.getDefaultString());
        // With an empty exchange, neither the header nor the data requests are updated, but the
        // exchange list is still shown.
        if (!CommonUtils.isEmpty(selectedExno)) {

            tvExno.setText(selectedExno);
            tvCode.setText(selectedCommName);

            // 获取商品名称
            presenter.getSFutureInfoList(selectedExno, selectedCommName);
            presenter.getSFutureComNameList(selectedExno);
            WordUtils.isSubscribe(StockFuturesActivity.this, selectedExno, true, llSubscribe);
        }
        CommonAdapter<String> optionAdapter = new CommonAdapter<String>(this, R.layout.item_option_list, list) {
            @Override
            protected void convert(ViewHolder viewHolder, String item, int position, List<Object> payloads) {
                // 设置点击背景和字体颜色
                unSelectedItem(viewHolder.itemView);
                // Rows are recycled, so each bind first resets to the unselected look and then
                // highlights only the row equal to selectedExno.
                if (item.equals(selectedExno)) {
                    selectedItem(viewHolder.itemView);
                }
                viewHolder.setText(R.id.tv_name, item);
                viewHolder.getConvertView().setOnClickListener(v -> {
                    // Picking an exchange redraws every row to move the highlight, asks for that
                    // exchange's commodities and resets the commodity to the presenter default;
                    // nothing is saved and no contracts are fetched until Confirm.
                    selectedExno = item;
                    notifyDataSetChanged();

                    // 刷新品种下拉列表
                    presenter.getSFutureComNameList(selectedExno);
                    if (commNameAdapter != null) {
                        selectedCommName = presenter.getDefaultString();
                        commNameAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        rvExno.setAdapter(optionAdapter);
    }

    @Override
    public void afterGetSFutureCommNameList(List<String> list) {

        sFutureCommNameList = list;
        // If the remembered commodity is not offered, it is looked up in
        // Global.gStockFutureCommodityMap. A non-empty match replaces it, is saved and is shown in
        // the header; otherwise the old name stays.
        if (!list.contains(selectedCommName)) {
            String s = Global.gStockFutureCommodityMap.get(selectedCommName);
            if (!CommonUtils.isEmpty(s)) {
                selectedCommName = s;
                SharePrefUtil.put(this, "sFutureInfo_commodityName", selectedCommName);
                tvCode.setText(selectedCommName);
            }
        }
        // The adapter is created once with the first list; later calls only refresh it.
        if (commNameAdapter == null) {
            commNameAdapter = new CommonAdapter<String>(this, R.layout.item_option_list, sFutureCommNameList) {
                @Override
                protected void convert(ViewHolder viewHolder, String item, int position, List<Object> payloads) {
                    // 设置点击背景和字体颜色
                    unSelectedItem(viewHolder.itemView);
                    // Same reset-then-highlight pattern as the exchange rows, matched against
                    // selectedCommName.
                    if (item != null && item.equals(selectedCommName)) {
                        selectedItem(viewHolder.itemView);
                    }
                    viewHolder.setText(R.id.tv_name, item);
                    viewHolder.getConvertView().setOnClickListener(v -> {
                        // A commodity click only moves the highlight; Confirm applies it.
                        selectedCommName = item;
                        notifyDataSetChanged();
                    });
                }
            };

            rvFutures.setAdapter(commNameAdapter);
        } else {
            commNameAdapter.notifyDataSetChanged();
        }
    }

    private void selectedItem(View itemView) {
        TextView tvName = itemView.findViewById(R.id.tv_name);
        View vLine = itemView.findViewById(R.id.v_line);
        // The highlighted look gives the name text and underline the same new_text_optional color.
        tvName.setTextColor(getResources().getColor(R.color.new_text_optional));
        vLine.setBackgroundColor(getResources().getColor(R.color.new_text_optional));
    }

    private void unSelectedItem(View itemView) {
        TextView tvName = itemView.findViewById(R.id.tv_name);
        View vLine = itemView.findViewById(R.id.v_line);
        // Undoes selectedItem on a recycled row with the theme's base_text_color and a transparent
        // underline.
        tvName.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        vLine.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onClick(View v) {
        // Only the subscription banner's close icon uses this listener; the other clickable views
        // go through onViewClicked.
        if (v.getId() == R.id.iv_close) {
            WordUtils.setSubscribe(StockFuturesActivity.this.getApplicationContext(), llSubscribe);
        }
    }

    private void bindView(AppCompatActivity activity) {
        llStockfuturesView = (LinearLayout) activity.findViewById(R.id.ll_stockfutures_view);
        tvStockfuturesNo = (TextView) activity.findViewById(R.id.tv_stockfutures_no);
        tvStockfuturesName = (TextView) activity.findViewById(R.id.tv_stockfutures_name);
        ivBack = (ImageView) activity.findViewById(R.id.iv_back);
        tvExno = (TextView) activity.findViewById(R.id.tv_exno);
        tvCode = (TextView) activity.findViewById(R.id.tv_code);
        ivOpenClose = (ImageView) activity.findViewById(R.id.iv_open_close);
        llStockfutures = (LinearLayout) activity.findViewById(R.id.ll_stockfutures);
        mlvContractinfo = (MarketListView) activity.findViewById(R.id.mlv_contractinfo);
        rvExno = (RecyclerView) activity.findViewById(R.id.rv_exno);
        rvFutures = (RecyclerView) activity.findViewById(R.id.rv_futures);
        tvConfirm = (TextView) activity.findViewById(R.id.tv_confirm);
        flConfirm = (FrameLayout) activity.findViewById(R.id.fl_confirm);
        viewCover = activity.findViewById(R.id.view_cover);
        llStockfuturesSelect = (LinearLayout) activity.findViewById(R.id.ll_stockfutures_select);
        ivSearch = (ImageView) activity.findViewById(R.id.iv_search);
        ivSet = (ImageView) activity.findViewById(R.id.iv_set);
        line1Stockfutures = activity.findViewById(R.id.line1_stockfutures);
        line2Stockfutures = activity.findViewById(R.id.line2_stockfutures);

        mIvBack = activity.findViewById(R.id.iv_back);
        mLlStockfutures = activity.findViewById(R.id.ll_stockfutures);
        mTvConfirm = activity.findViewById(R.id.tv_confirm);
        mIvSearch = activity.findViewById(R.id.iv_search);
        mIvSet = activity.findViewById(R.id.iv_set);
        mViewCover = activity.findViewById(R.id.view_cover);


        // The m-prefixed fields look up the same ids again and serve only to attach these
        // listeners.
        mIvBack.setOnClickListener((View.OnClickListener) v -> onViewClicked(v));
        mLlStockfutures.setOnClickListener((View.OnClickListener) v -> onViewClicked(v));
        mTvConfirm.setOnClickListener((View.OnClickListener) v -> onViewClicked(v));
        mIvSearch.setOnClickListener((View.OnClickListener) v -> onViewClicked(v));
        mIvSet.setOnClickListener((View.OnClickListener) v -> onViewClicked(v));
        mViewCover.setOnClickListener((View.OnClickListener) v -> onViewClicked(v));
    }

    private void setViewsColor() {

    }

}
