/*
 * Shows the user's chosen (自选) contracts for one filter inside MainActivity through a
 * MyChooseUtils binder over a MarketListView. Every refresh goes through groupAll. On an IO thread
 * it takes the current group id from MainActivity and reads contract codes from either the
 * database group or the merged_option preference. It removes duplicate codes, resolves them to
 * contracts and keeps only those in the global choose list. The result is handed to a callback on
 * the main thread. Each caller decides whether to push that list into the binder or only refresh
 * the subscribe banner. onShow and onHide start and stop the binder's binding, and EventBus events
 * trigger reloads.
 */
package com.drateren.newmtrader.three.optional;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MyChooseUtils;
import com.dalverix.android.common.business.mychoose.ChooseUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean;
import com.dalverix.android.common.db.beandao.OptionalGroupDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.ChengjiaoeChiCangLiangChangeEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.event.MyChooseEvent;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.MarketListView;
import com.dalverix.android.common.view.dialog.ViewDialog;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.three.optional.iview.IOptionalView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOptionalFragment extends BaseFragment implements View.OnClickListener {

    private ImageView ivClose;
    private MarketListView marketListView;

    /**
     * Created in initData and null before init, which is why the event handlers and lifecycle
     * hooks check it.
     */
    MyChooseUtils marketViewUtils;
    private static final boolean DE_BUG = true;
    private LinearLayout llSubscribe;

    /**
     * Passed to setGroud, getGroupAllChoose and the long-press dialog. It is kept only in this
     * field, not in the fragment arguments, and is set by newInstance or by
     * OptionalViewPagerAdapter.instantiateItem.
     */
    private int filterId;

    public void setFilterId(int id) {
        filterId = id;
    }

    public static MyOptionalFragment newInstance(int filterId) {
        MyOptionalFragment fragment = new MyOptionalFragment();
        fragment.setFilterId(filterId);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        // llSubscribe and marketListView must be looked up before initData, because the binder is
        // built on marketListView and the load callback writes to llSubscribe.
        super.init(view, savedInstanceState);
        ivClose = view.findViewById(R.id.iv_close);
        llSubscribe = view.findViewById(R.id.ll_subscribe);
        bindView(view);
        ivClose.setOnClickListener(this);
        initData();
    }

    public void initData() {
        if (DE_BUG) LogUtils.d(TAG, "initData()");
        //初始化
        marketViewUtils = new MyChooseUtils(getContext(), marketListView, new ArrayList<>(), MarketTpye.ALL, true,false);

        marketViewUtils.setTAG(TAG);
        marketViewUtils.isMyChoosePage(true);//是自选页面
        // Binding starts at once over the empty list the binder was built with; the real rows
        // arrive later from the groupAll call at the end of this method.
        marketViewUtils.startBind();

        marketViewUtils.setListener(new MyChooseUtils.onItemListener() {

            @Override
            public void onItemLong(int position, View view, ContractInfo contractdb, List<ContractInfo> list) {
                int currentOptionalGroupId = Global.CURRENT_OPTIONAL_GROUP_ID;
                ViewDialog.longItemOptional(getContext(), position, view, contractdb, list, currentOptionalGroupId, filterId,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //停靠
                                ContractInfo optionalBean1 = list.remove(position);
                                // Re-inserting the removed row at index 0 moves it to the top: for
                                // [A, B, C] and position 2 the list becomes [C, A, B], which is
                                // redrawn and then written back through ChooseUtils.addChoosea.
                                list.add(0, optionalBean1);
                                marketListView.notifyDataSetChanged();
                                //更新自选列表
                                ChooseUtils.addChoosea(list, TAG);
                            }
                        }, new ViewDialog.MyChooseDeleteCall() {
                            @Override
                            public String tag() {
                                // This is the same TAG that onNeedUpEvent(MyChooseEvent) compares
                                // against, so an event carrying it reloads this fragment's data.
                                return TAG;
                            }

                            @Override
                            public void onDelete() {

                            }
                        });
            }
        });

        // The first load pushes rows into the binder and shows or hides the subscribe banner.
        groupAll(new IOptionalView() {
            @Override
            public void onListReceived(List<ContractInfo> mRealGoodsBaseInfo) {
                WordUtils.isSubscribe(MyOptionalFragment.this.getContext(), mRealGoodsBaseInfo, llSubscribe, null);
                marketViewUtils.updateData(mRealGoodsBaseInfo);
                if (marketListView != null) {
                    marketListView.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // llSubscribe is null until init has run, since this hint can arrive before the view
            // exists; this path refreshes only the banner and redraws, and does not update the
            // binder's data.
            if (llSubscribe != null) {
                groupAll(new IOptionalView() {
                    @Override
                    public void onListReceived(List<ContractInfo> mRealGoodsBaseInfo) {
                        //是否隐藏订阅新合约
                        WordUtils.isSubscribe(MyOptionalFragment.this.getContext(), mRealGoodsBaseInfo, llSubscribe, null);
                        if (marketListView != null) {
                            marketListView.notifyDataSetChanged();
                        }

                    }
                });
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChengjiaoeChiCangLiangChangeEvent(ChengjiaoeChiCangLiangChangeEvent event) {
        if (marketViewUtils != null) {
            marketViewUtils.updateTitle();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpEvent(MyChooseEvent event) {
        // Only an event tagged with this fragment's TAG reloads the binder data. Every
        // MyChooseEvent, matching or not, still runs the second load below, which refreshes the
        // banner, so a matching event starts two background loads.
        if (TAG.equals(event.tag)) {
            groupAll(new IOptionalView() {
                @Override
                public void onListReceived(List<ContractInfo> mRealGoodsBaseInfo) {
                    marketViewUtils.updateData(mRealGoodsBaseInfo);
                    if (marketListView != null) {
                        marketListView.notifyDataSetChanged();
                    }
                }
            });
        }

        groupAll(new IOptionalView() {
            @Override
            public void onListReceived(List<ContractInfo> mRealGoodsBaseInfo) {

                //是否隐藏订阅新合约
                WordUtils.isSubscribe(MyOptionalFragment.this.getContext(), mRealGoodsBaseInfo, llSubscribe, null);
                if (marketListView != null) {
                    marketListView.notifyDataSetChanged();
                }

            }
        });

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpEvent(EventBusUtil.TradeLogin tradeLogin) {
        // Reloads into the binder on trade login, re-running the WordUtils.isAppToken choice
        // between the database group and the merged_option preference.
        groupAll(new IOptionalView() {
            @Override
            public void onListReceived(List<ContractInfo> mRealGoodsBaseInfo) {
                marketViewUtils.updateData(mRealGoodsBaseInfo);
                if (marketListView != null) {
                    marketListView.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 可见
     */
    @Override
    public void onShow() {
        super.onShow();
        Global.isInContractDetailsActivity = false;
        // Binding restarts here and stops in onHide, so the binder stays bound only while this
        // page is visible; the list is then reloaded only to refresh the banner and redraw.
        if (marketViewUtils != null) {
            marketViewUtils.startBind();
        }
        groupAll(new IOptionalView() {
            @Override
            public void onListReceived(List<ContractInfo> mRealGoodsBaseInfo) {
                WordUtils.isSubscribe(MyOptionalFragment.this.getContext(), mRealGoodsBaseInfo, llSubscribe, null);
                if (marketListView != null) {
                    marketListView.notifyDataSetChanged();
                }
            }
        });
        // Runs right after the asynchronous load is started, so it redraws the binder's current
        // rows, not the rows about to be loaded.
        if (marketViewUtils != null) {
            marketViewUtils.notifyDiaplayDataSetChanged();
        }

    }

    @Override
    public void onHide() {
        super.onHide();

        if (marketViewUtils != null) {
            marketViewUtils.stopBind();
        }
    }

    /**
     * Valid only after initData, because marketViewUtils is dereferenced without a null check.
     */
    public void updateClean() {
        marketViewUtils.updateClean();
    }


    public MyChooseUtils getMarketViewUtils() {
        return marketViewUtils;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                WordUtils.setSubscribe(getContext(), llSubscribe);
                break;
            default:
                break;
        }
    }

    /**
     * @description 加载自选品种
     */


    private void groupAll(IOptionalView optionalView) {

        // Runs on Schedulers.io and delivers on the Android main thread, so the callback may touch
        // views while the database and preference reads stay off the UI thread.
        Observable.create((ObservableOnSubscribe<List<ContractInfo>>) emitter -> {
            if (getActivity() == null) {
                emitter.onNext(null);
                emitter.onComplete();
                return;
            }
            // The host must be MainActivity; any other activity makes this cast throw, the
            // exception is routed to the empty onError, and no callback runs.
            int currentOptionalGroupId = ((MainActivity) getActivity()).getOgId();
            //动态指定自选组和哪些自选品种

            if (marketViewUtils != null)
                marketViewUtils.setGroud(currentOptionalGroupId, filterId);
            // WordUtils.isAppToken picks the source of codes: the stored group row for the current
            // group id, or otherwise the comma-separated merged_option preference.
            if (WordUtils.isAppToken(getActivity())) {
                OptionalGroupBean bean = AccessDbManager.create(OptionalGroupDao.class).selectBean(currentOptionalGroupId);
                // A missing group, or a group with no contracts string, yields an empty list,
                // which clears the view; these paths emit without onComplete, which changes
                // nothing here because onComplete does nothing.
                if (bean == null) {
                    emitter.onNext(new ArrayList<>());
                } else {
                    if (bean.getContracts() == null) {
                        emitter.onNext(new ArrayList<>());
                    } else {
                        String codes = destroyDupicate(bean.getContracts());
                        // Codes are de-duplicated first, then resolved to contracts for filterId,
                        // then cut down to those present in the global choose list.
                        List<ContractInfo> contractInfos = ChooseUtils.getGroupAllChoose(codes, filterId);

                        emitter.onNext(filterContractInfoWithMyChooseBean(contractInfos));
                        emitter.onComplete();
                    }
                }
            } else {
                String option = SharePrefUtil.get(getActivity(), "merged_option");
                if (StringUtils.isNotEmpty(option)) {
                    option = destroyDupicate(option);
                    List<ContractInfo> filterList = filterContractInfoWithMyChooseBean(ChooseUtils.getGroupAllChoose(option, filterId));
                    emitter.onNext(filterList);
                    emitter.onComplete();
                } else {
                    emitter.onNext(new ArrayList<>());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ContractInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ContractInfo> list) {
                        // When optionalView is null, the loaded list is discarded.
                        if (optionalView != null) {
                            optionalView.onListReceived(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * @description 根据myChooseBean过滤list
     */
    private List<ContractInfo> filterContractInfoWithMyChooseBean(List<ContractInfo> contractInfos) {
        if (contractInfos == null) {
            return new ArrayList<>();
        }
        if (contractInfos.isEmpty()) {
            return new ArrayList<>();
        }
        List<ContractInfo> result = new ArrayList<>();

        // When the global choose list is null or empty, the input list itself is returned
        // unfiltered. Otherwise a contract is kept when its combined exchange and commodity key
        // equals that of any chosen item. Example: inputs keyed (X, A) and (X, B) with only (X, A)
        // chosen give just the first, and input order is kept.
        final List<ContractInfo> myChooseBeans = ChooseUtils.getAllChoose();
        if (myChooseBeans == null || myChooseBeans.isEmpty()) {
            return contractInfos;
        }
        for (ContractInfo contractInfo : contractInfos) {
            for (ContractInfo myChooseBean : myChooseBeans) {
                if (TextUtils.equals(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getCommodityNo()),
                        StringUtils.combineString(myChooseBean.getExchangeNo(), myChooseBean.getCommodityNo()))) {
                    result.add(contractInfo);
                    // Stopping at the first match adds each contract at most once, even if several
                    // chosen items share its key.
                    break;
                }
            }
        }
        return result;
    }


    private boolean compareEnd(int end, int position, ContractInfo contractInfo, List<ContractInfo> contractInfos) {
        if (position + 1 < end) {
            if (TextUtils.equals(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getCommodityNo()),
                    StringUtils.combineString(contractInfos.get(position + 1).getExchangeNo(),
                            contractInfos.get(position + 1).getCommodityNo()))) {
                return true;
            }
            compareEnd(end, position + 1, contractInfo,contractInfos);
        }
        return false;
    }

    private boolean compareFront(int start, int position, ContractInfo contractInfo,List<ContractInfo> contractInfos) {
        if (position - 1 > start) {
            if (TextUtils.equals(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getCommodityNo()),
                    StringUtils.combineString(contractInfos.get(position - 1).getExchangeNo(),
                            contractInfos.get(position - 1).getCommodityNo()))) {
                return true;
            }
            compareFront(start, position - 1, contractInfo, contractInfos);
        }
        return false;
    }

    /**
     * A string with no comma is returned as is, so "A" stays "A". Otherwise the parts from
     * StringUtils.removeDuplicateItem are rejoined with single commas and no trailing comma, so
     * parts [A, B] give "A,B". Callers pass only non-null strings, since a null s would throw on
     * contains.
     */
    private String destroyDupicate(String s) {
        if (!s.contains(",")){
            return s;
        }
        String[] lists = s.split(",");
        List<String> list = StringUtils.removeDuplicateItem(lists);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
            if (i < list.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_my_optional;
    }

    private void bindView(View view) {
        marketListView = view.findViewById(R.id.marketListView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(String msg) {
        // Only the my_option string triggers a reload; other String events are ignored, and
        // nothing happens before initData has built marketViewUtils.
        if ("my_option".equals(msg)) {

            if (marketViewUtils != null) {
                groupAll(new IOptionalView() {
                    @Override
                    public void onListReceived(List<ContractInfo> mRealGoodsBaseInfo) {
                        marketViewUtils.updateData(mRealGoodsBaseInfo);
                        //是否隐藏订阅新合约
                        WordUtils.isSubscribe(MyOptionalFragment.this.getContext(), mRealGoodsBaseInfo, llSubscribe, null);

                        if (marketListView != null) {
                            // Redraws the whole list so rows no longer loaded are dropped as well.
                            marketListView.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }
}
