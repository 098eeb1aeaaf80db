/*
 * Builds a page made of a row of four grid tiles, a set of shortcut buttons, and three tabbed
 * content pages under a TabLayout. onViewCreated runs initView, which finds the views, wires the
 * buttons to onClick, fills the tab pager, loads link addresses from the SysDict table through
 * getDao, and then builds the grid with gridPage and initGridPage. Tiles and buttons open web
 * pages with those stored addresses, start other activities, or toggle one of two collapsible
 * panels through getClick. A camera-permission flow ends in intentToKh, which opens the online
 * account page.
 */
package com.drateren.newmtrader.fragment.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.activity.MyWebViewActivity;
import com.dalverix.android.common.activity.WebViewActivity;
import com.dalverix.android.common.adapter.ViewPagerAdapter;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.businessmodel.beans.HoldGridBean;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.fragment.InformationFragment;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.dalverix.android.service.mvvm.view.fragment.ColumnFragment;
import com.dalverix.android.service.mvvm.view.fragment.TradeCalendarFragment;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.OpenAccountActivity;
import com.drateren.newmtrader.activity.live.TradeCalendarActivity;
import com.drateren.newmtrader.customview.horizontalgridpage.HorizontalGridPage;
import com.drateren.newmtrader.customview.horizontalgridpage.PageBuilder;
import com.drateren.newmtrader.customview.horizontalgridpage.PageCallBack;
import com.drateren.newmtrader.customview.horizontalgridpage.PageGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult, so both
     * places must use this constant.
     */
    private static final int REQUECT_CODE_CAMERA = 1;

    private AppCompatRadioButton rbProgress;
    private AppCompatRadioButton rbOverseasCard;
    private AppCompatRadioButton rbOpenAccount;
    private AppCompatRadioButton rbContractDeposit;
    private AppCompatRadioButton rbOptionContracts;
    private AppCompatRadioButton rbFuturesTools;
    private LinearLayoutCompat llGroup;
    private AppCompatImageView ivHelp;
    private LinearLayoutCompat llHelp;
    private AppCompatImageView ivFutures;
    private LinearLayoutCompat llFutures;

    /**
     * Link addresses read from the SysDict table by getDao; the click handlers pass them as the
     * url extra when they open web pages.
     */
    private String openaccount_online_addr;
    private String cash_in_out_addr;
    private String common_question_addr;
    private String bankcard_apply_addr;
    private String contract_deposit_addr;
    private String option_contract_addr;
    private String future_tools_addr;
    private String online_service_addr;
    private String openaccount_check_progress;
    private TabLayout tlView;
    private ViewPager vpView;
    private HorizontalGridPage hgpPage;
    private PageGridAdapter adapter;
    /**
     * Backing list for the grid adapter, refilled by initGridPage.
     */
    private ArrayList<HoldGridBean> list;

    public static MyFragment newInstance() {
        // Each call returns a new instance; nothing is shared between them.
        return new MyFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the fragment's view exists, so initView can look up its children.
        initView(view);
    }

    private void initView(View view) {
        hgpPage = view.findViewById(R.id.hgp_page);
        rbProgress = view.findViewById(R.id.rb_progress);
        rbContractDeposit = view.findViewById(R.id.rb_contract_deposit);
        rbOptionContracts = view.findViewById(R.id.rb_option_contracts);
        rbFuturesTools = view.findViewById(R.id.rb_futures_tools);
        rbOpenAccount = view.findViewById(R.id.rb_open_account);
        rbOverseasCard = view.findViewById(R.id.rb_overseas_card);
        tlView = view.findViewById(R.id.tl_view);
        // Converts 150 px to dp with DensityUtil and uses the result as the selected-tab indicator
        // width.
        tlView.setSelectedTabIndicatorWidth(DensityUtil.px2dp(getContext(), 150));
        vpView = view.findViewById(R.id.vp_view);

        llGroup = view.findViewById(R.id.ll_group);
        ivHelp = view.findViewById(R.id.iv_help);
        ivFutures = view.findViewById(R.id.iv_futures);
        llHelp = view.findViewById(R.id.ll_help);
        llFutures = view.findViewById(R.id.ll_futures);

        rbProgress.setOnClickListener(this);
        rbOpenAccount.setOnClickListener(this);
        rbOverseasCard.setOnClickListener(this);
        rbContractDeposit.setOnClickListener(this);
        rbOptionContracts.setOnClickListener(this);
        rbFuturesTools.setOnClickListener(this);


        // Titles and pages are added in the same order, because the adapter pairs them by index:
        // title 0 with the information page, 1 with the column page, 2 with the trade calendar.
        List<Fragment> fragmentsList = new ArrayList<>();
        List<String> titlesList = new ArrayList<>();
        titlesList.add(getString(R.string.my_direct_dynamic));
        titlesList.add(getString(R.string.my_exchange_column));
        titlesList.add(getString(R.string.my_calendar));
        fragmentsList.add(InformationFragment.newInstance("21"));
        fragmentsList.add(ColumnFragment.newInstance());
        fragmentsList.add(TradeCalendarFragment.newInstance());
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentsList, titlesList);
        vpView.setAdapter(viewPagerAdapter);
        tlView.setupWithViewPager(vpView);
        // With three tabs the limit is 3, more than the two neighbours any page can have, so all
        // three pages stay created while switching tabs.
        vpView.setOffscreenPageLimit(titlesList.size());

        // Addresses are loaded here, before any button or tile can be tapped, so the click
        // handlers read filled fields.
        getDao();

        gridPage();
    }

    private void gridPage() {
        // The same builder configures both the page view and the adapter below, so the grid shape
        // of 1 row and 4 columns is shared by both.
        PageBuilder buider = new PageBuilder.Builder()
                .setGrid(1, 4)//设置页面为1行4列的样式
                .setPageMargin(0)//设置左右页面露出的宽度
                .setIndicatorMargins(5, 0, 5, 0)//设置下方的指示器Margin，分为左上右下
                .setIndicatorRes(R.mipmap.ic_sliding_false, R.mipmap.ic_sliding_true)//设置指示器样式，传入两种状态的drawable，第一种指示器，第二种选中状态下的指示器
                .setIndicatorGravity(Gravity.CENTER)//居中
                .setSwipePercent(20) //设置滑动加载下一页时的灵敏度，作用和ViewPager相似，需要把控好
                .setShowIndicator(true)//是否显示指示器
                .build();

        hgpPage.init(buider);

        list = new ArrayList<>();
        // The callbacks read the adapter field; they rely on it being assigned by this statement
        // before any item is bound or clicked.
        adapter = new PageGridAdapter(new PageCallBack() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The tile is inflated without attaching it to the parent, leaving the
                // RecyclerView to add it.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hold_grid, parent, false);
                return new GridHold(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                //列表id转换为对应的类
                HoldGridBean musicPlayBean = (HoldGridBean) adapter.getData().get(position);

                //设置各个view的数据
                GridHold fh = (GridHold) holder;
                fh.rbGraid.setText(musicPlayBean.getText());
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to the drawable's minimum size first.
                Drawable drawable = getResources().getDrawable(musicPlayBean.getImage());
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                fh.rbGraid.setCompoundDrawables(null, drawable, null, null);//只放上面
            }

            @Override
            public void onItemClickListener(View view, int position) {
                //点击事件
                if (position == 0) {
                    getClick(0);
                } else if (position == 1) {//点击交易日历
                    ActivityUtils.navigateTo(TradeCalendarActivity.class);
                } else if (position == 2) {//点击期货合约
                    getClick(1);
                } else if (position == 3) {//点击常见问题
                    Intent intent = new Intent(getContext(), MyWebViewActivity.class);
                    intent.putExtra("url", common_question_addr);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClickListener(View view, int position) {
                //长按事件
            }
        });

        //设置管理器
        adapter.init(buider);

        //给RecyclerView设置适配器
        hgpPage.setAdapter(adapter);

        //设置数据
        initGridPage();
    }

    /**
     * imageIds holds string resource ids used as tile text, while iresId holds the icons; both
     * arrays are read with the same index.
     */
    private void initGridPage() {
        int[] imageIds = new int[]{
                R.string.my_open,
                R.string.my_calendar,
                R.string.my_contract,
                R.string.my_problem,
        };

        int[] iresId = new int[]{
                R.mipmap.ic_my_open,
                R.mipmap.ic_my_calendar,
                R.mipmap.ic_my_contract,
                R.mipmap.ic_my_problem,
        };

        list.clear();
        // The bound of 4 matches both arrays and the four branches of onItemClickListener, so
        // adding a tile means changing all of them together.
        for (int c = 0; c < 4; c++) {
            HoldGridBean gridBean = new HoldGridBean();
            gridBean.setText(imageIds[c]);
            // 设置图片，这里直接用本地图片来代替
            gridBean.setImage(iresId[c]);
            list.add(gridBean);
        }

        // Hands the filled list to the adapter; calling initGridPage again clears and rebuilds the
        // same four entries.
        adapter.setData(list);
    }

    /**
     * Each field is looked up by its type key; some calls add the second argument COMMON and some
     * omit it.
     */
    private void getDao() {
        openaccount_online_addr = AccessDbManager.create(SysDictDao.class).getDescriptionByType("openaccount_online_addr");
        cash_in_out_addr = AccessDbManager.create(SysDictDao.class).getDescriptionByType("cash_in_out_addr", "COMMON");
        common_question_addr = AccessDbManager.create(SysDictDao.class).getDescriptionByType("common_question_addr", "COMMON");
        bankcard_apply_addr = AccessDbManager.create(SysDictDao.class).getDescriptionByType("bankcard_apply_addr", "COMMON");
        contract_deposit_addr = AccessDbManager.create(SysDictDao.class).getDescriptionByType("contract_deposit_addr", "COMMON");
        option_contract_addr = AccessDbManager.create(SysDictDao.class).getDescriptionByType("option_contract_addr", "COMMON");
        future_tools_addr = AccessDbManager.create(SysDictDao.class).getDescriptionByType("future_tools_addr", "COMMON");
        online_service_addr = AccessDbManager.create(SysDictDao.class).getDescriptionByType("online_service_addr");
        openaccount_check_progress = AccessDbManager.create(SysDictDao.class).getDescriptionByType("openaccount_check_progress", "COMMON");
    }

    @Override
    public void onClick(View v) {
        // Both intents are built on every click, but each branch starts at most one of them; the
        // futures tools button uses the WebViewActivity intent and passes no title.
        Intent intent = new Intent(getContext(), MyWebViewActivity.class);
        Intent mIntent = new Intent(getContext(), WebViewActivity.class);
        switch (v.getId()) {
            case R.id.rb_progress:
                intent.putExtra("url", openaccount_check_progress);
                startActivity(intent);
                break;
            case R.id.rb_open_account:
                ActivityUtils.navigateTo(new Intent(getActivity(), OpenAccountActivity.class));
                break;
            case R.id.rb_contract_deposit://合约保证金
                intent.putExtra("url", contract_deposit_addr);
                intent.putExtra("WebActivityTitle", getString(R.string.my_contract_future_deposit)); //"合约保证金"
                startActivity(intent);
                break;
            case R.id.rb_option_contracts://期权合约标准
                intent.putExtra("url", option_contract_addr);
                intent.putExtra("WebActivityTitle", getString(R.string.my_option_contracts));  //"期权合约标准"
                startActivity(intent);
                break;
            case R.id.rb_futures_tools://期货计算工具
                mIntent.putExtra("url", future_tools_addr);
                startActivity(mIntent);
                break;
            case R.id.rb_overseas_card:
                intent.putExtra("url", bankcard_apply_addr);
                intent.putExtra("title", bankcard_apply_addr); //海外银行卡申请link
                startActivity(intent);
                break;
        }
    }

    /**
     * Toggles one of two panels inside llGroup; opening one hides the other, and tapping the same
     * tile again collapses the group.
     */
    private void getClick(int position) {
        if (position == 0) { //提示信息
            // Example: with help hidden, the first tap shows llGroup, ivHelp and llHelp and hides
            // the futures pair; a second tap finds llHelp visible and hides llGroup and llHelp,
            // leaving ivHelp as it was.
            if (llHelp.getVisibility() == View.VISIBLE) {
                llGroup.setVisibility(View.GONE);
                llHelp.setVisibility(View.GONE);
                return;
            } else {
                llGroup.setVisibility(View.VISIBLE);
                ivHelp.setVisibility(View.VISIBLE);
                llHelp.setVisibility(View.VISIBLE);
                ivFutures.setVisibility(View.INVISIBLE);
                llFutures.setVisibility(View.GONE);
            }
        } else if (position == 1) {//期货合约
            // Mirror of the help branch for the futures panel: the arrow under the open panel is
            // made visible and the other is made INVISIBLE, so it still keeps its space in the
            // layout.
            if (llFutures.getVisibility() == View.VISIBLE) {
                llGroup.setVisibility(View.GONE);
                llFutures.setVisibility(View.GONE);
                return;
            } else {
                llGroup.setVisibility(View.VISIBLE);
                ivFutures.setVisibility(View.VISIBLE);
                llFutures.setVisibility(View.VISIBLE);
                ivHelp.setVisibility(View.INVISIBLE);
                llHelp.setVisibility(View.GONE);
            }
        }
    }

    /*开户权限处理*/
    private void initKhPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUECT_CODE_CAMERA);
        } else {
            intentToKh();
        }
    }

    private void intentToKh() {
        // Opens the online account web page with its stored address and a title string.
        Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
        intent.putExtra("url", openaccount_online_addr);
        intent.putExtra("WebActivityTitle", getString(R.string.tab3_fragment_open_online_account));
        ActivityUtils.navigateTo(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUECT_CODE_CAMERA:
                // permissions and grantResults are walked with the same index; only the CAMERA
                // entry is acted on, opening the account page when granted and showing a toast
                // otherwise.
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int grantResult = grantResults[i];
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            intentToKh(); //打开开户页面
                        } else {
                            ToastUtil.showShort(getString(R.string.openaccount_need_camera_permission));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_my;
    }

    /**
     * View holder for one grid tile; the tile is a single radio button that carries both the text
     * and the icon drawn above it.
     */
    class GridHold extends RecyclerView.ViewHolder {
        AppCompatRadioButton rbGraid;

        public GridHold(View itemView) {
            super(itemView);
            rbGraid = (AppCompatRadioButton) itemView.findViewById(R.id.rb_graid);
        }
    }
}
