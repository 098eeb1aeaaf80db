package com.drateren.newmtrader.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.adapter.ViewPagerAdapter;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.DensityUtil;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.fragment.news.NewsFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab4  消息
 */
public class Tab4Fragment extends BaseFragment {

    private ViewPagerAdapter adapter;
    private ViewPager vpNews;
    private RadioButton rbPersonage;
    private RadioButton rbSystem;
    private NewsFragment newsFragment2;
    private NewsFragment newsFragment3;
    private TextView tvPersonage;
    private TextView tvSystem;
    private ImageView iv_back;

    public static Tab4Fragment newInstance(int showPage) {
        Tab4Fragment newsFragment = new Tab4Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("showPage", showPage);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindView(view);
        initView();
        setRadioButtonSize();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected boolean lazyLoad() {
        boolean isFirstLazy = super.lazyLoad();
        if (isFirstLazy) {
            if (adapter != null) {
                //懒加载的时候通知fragment显示了
                BaseFragment baseFragment = (BaseFragment) adapter.getItem(vpNews.getCurrentItem());
                baseFragment.onShow();
            }
        }
        return isFirstLazy;
    }

    @Override
    public void onHide() {
        super.onHide();
        if (!isPause) {
            if (adapter != null) {
                //懒加载的时候通知fragment隐藏了
                BaseFragment baseFragment = (BaseFragment) adapter.getItem(vpNews.getCurrentItem());
                baseFragment.onHide();
            }
        }
    }

    private void initView() {
        getNewsCount();

        newsFragment2 = NewsFragment.newInstance(NewsFragment.PERSONAGE);
        newsFragment3 = NewsFragment.newInstance(NewsFragment.SYSTEM);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(newsFragment2);
        fragments.add(newsFragment3);

        adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        vpNews.setAdapter(adapter);
        vpNews.setOffscreenPageLimit(2);
        vpNews.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rbPersonage.setChecked(true);
                        rbSystem.setChecked(false);
                        break;
                    case 1:
                        rbPersonage.setChecked(false);
                        rbSystem.setChecked(true);
                        break;
                }
                setRadioButtonSize();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        int showPage = getArguments().getInt("showPage", -1);
        if (showPage == 0 || showPage == 1) {
            vpNews.setCurrentItem(showPage);
        }
        if (showPage == 1) {
            rbPersonage.setChecked(false);
            rbSystem.setChecked(true);
        } else {
            rbPersonage.setChecked(true);
            rbSystem.setChecked(false);
        }
    }

    private void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    getActivity().finish();
                    break;
                case R.id.rb_personage:
                    vpNews.setCurrentItem(0);
                    getNewsCount(tvPersonage, NewsFragment.PERSONAGE);
                    break;
                case R.id.rb_system:
                    vpNews.setCurrentItem(1);
                    getNewsCount(tvSystem, NewsFragment.SYSTEM);
                    break;
                default:
                    break;
            }
    }


    private void getNewsCount() {
        getNewsCount(tvPersonage, NewsFragment.PERSONAGE);
        getNewsCount(tvSystem, NewsFragment.SYSTEM);
    }

    private void getNewsCount(TextView messageCount, String type) {
        NotificationDao notificationDao = AccessDbManager.create(NotificationDao.class);
        int dataCount = notificationDao.getDataCount(type);
        if (dataCount > 0) {
            messageCount.setVisibility(View.VISIBLE);

            if (dataCount < 100) {
                messageCount.setTextSize(12);
                messageCount.setText(String.valueOf(dataCount));
            } else {
                messageCount.setTextSize(8);
                messageCount.setText("99+");
            }
        } else {
            messageCount.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotificationBean(NotificationBean notificationBean) {
         getNewsCount();
    }

    private void setRadioButtonSize() {
        if (vpNews.getCurrentItem() == 0) {
            rbPersonage.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(21));
            rbPersonage.getPaint().setFakeBoldText(true);
            rbSystem.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(16));
            rbSystem.getPaint().setFakeBoldText(false);
        } else if (vpNews.getCurrentItem() == 1) {
            rbPersonage.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(16));
            rbSystem.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(21));
            rbPersonage.getPaint().setFakeBoldText(false);
            rbSystem.getPaint().setFakeBoldText(true);
        }
    }

    private void bindView(View view) {
        this.iv_back = (ImageView) view.findViewById(R.id.iv_back);
        this.vpNews = (ViewPager) view.findViewById(R.id.vp_news);
        this.rbPersonage = (RadioButton) view.findViewById(R.id.rb_personage);
        this.rbSystem = (RadioButton) view.findViewById(R.id.rb_system);
        this.tvPersonage = (TextView) view.findViewById(R.id.tv_personage);
        this.tvSystem = (TextView) view.findViewById(R.id.tv_system);

        rbPersonage.setOnClickListener((v)->{
            onViewClicked(v);
        });
        rbSystem.setOnClickListener((v)->{
            onViewClicked(v);
        });
        iv_back.setOnClickListener((v)->{
            onViewClicked(v);
        });

    }
}
