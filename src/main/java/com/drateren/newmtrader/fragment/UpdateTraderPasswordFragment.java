/*
 * Lets a trader change either the login password or the py password with a security question and
 * answer, for futures, stock or unified accounts. setmType must run before the view shows, because
 * show() and the confirm handler both branch on mType and use the ChangePresenter it creates. A
 * confirm click checks the input locally and then sends the change through futurePresenter,
 * stockPresenter or the shared unified data feed. The presenters report back through the
 * ChangeView callbacks, while unified results arrive in update() as an Observer. The
 * isShowPassword field picks the active tab, and isSetQAModel locks the screen to the question
 * tab.
 */
package com.drateren.newmtrader.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.adapter.SPQAAdapter;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.logininfochange.ChangePresenter;
import com.dalverix.android.common.business.logininfochange.ChangeView;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.businessmodel.db.TradeAccountBean;
import com.dalverix.android.common.businessmodel.db.TradeIpBean;
import com.dalverix.android.common.db.beandao.TradeAccountDao;
import com.dalverix.android.common.db.beandao.TradeIpDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.RegexUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.LoadingDialogUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.drateren.beans.ErrorCode;
import com.drateren.beans.QuestionInfo;
import com.drateren.newmtrader.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

public class UpdateTraderPasswordFragment extends BaseFragment implements ChangeView, Observer {
    private LinearLayout tabTitle;
    private TextView btPasswd;
    private TextView btQA;
    private LinearLayout llPasswd;
    private View llQA;
    private AppCompatTextView tvOldPassword;
    private AppCompatTextView tvNewPassword;
    private AppCompatTextView tvContext;
    private EditText etOldPassword;
    private EditText etNewPassword;
    private EditText etNewRepasswd;
    private EditText etPyPassword;
    private EditText etContext;
    private Spinner spQA;
    private View tipPass;
    private TextView btConfirm;
    private View llLoading;
    private TextView tvLoadMsg;
    private TextView tvReload;
    private ImageView ivLoading;
    private View llPy;

    //交易员密码
    private TextView tvLoginAccount;
    private TextView tvPyPassword;
    private TextView tvPySq;
    private TextView tvNewRepassword;
    private TextView tvPasswordAccount;
    //交易的是哪个市场的
    private MarketTpye.GeneralType mType;
    //最主要的显示和实现UI界面修改的
    ChangePresenter futurePresenter;

    /**
     * Set only by setmType for STOCK, or created on demand in the question-change branch of the
     * confirm handler; it stays null for other market types, which is why onDestroyView checks it.
     */
    ChangePresenter stockPresenter;

    /**
     * Filled by showQAList; the confirm handler indexes it with the spinner's selected position,
     * so its order must match the adapter built from it.
     */
    List<QuestionInfo> qaList;
    //问题的适配器
    SPQAAdapter adapter;

    Context mContext;
    int colorSelected = Color.parseColor("#2072cf");//选中模式的颜色
    int colorUnSelected = Color.parseColor("#666666");//非选中模式的颜色

    int colorSelected2 = ThemeChangeUtil.getColor("colorBlue_2072CF", true);//选中模式的颜色
    int colorUnSelected2 = ThemeChangeUtil.getColor("base_tabbar_text_color", true);//非选中模式的颜色

    private LoadingDialogUtils loadingDialogUtils;

    /**
     * True while the login-password tab is active; showChangePassword and showChangeQA flip it,
     * and the confirm handler branches on it to decide which form to read.
     */
    boolean isShowPassword = true;

    /**
     * Shared feed instance, registered in init() and unregistered in onDestroyView so update()
     * stops receiving results after the view is gone.
     */
    private UnifiedTraderDataFeed unifiedTraderDataFeed;

    /**
     * Must be called before show() runs. Only STOCK and FUTURE get a presenter here; for UNIFIED
     * both presenters stay null, and password changes go straight through the unified feed
     * instead.
     */
    public void setmType(MarketTpye.GeneralType mType) {
        this.mType = mType;
        //根据不同的市场--实现不同的presenter
        if (mType == MarketTpye.GeneralType.STOCK) {
            stockPresenter = new ChangePresenter(this, mType);
        } else if (mType == MarketTpye.GeneralType.FUTURE) {
            futurePresenter = new ChangePresenter(this, mType);
        }
    }

    public static UpdateTraderPasswordFragment newInstance() {
        return new UpdateTraderPasswordFragment();
    }

    /**
     * Each presenter that was created gets a delete() call. The unified data feed observer added
     * in init() is removed here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (futurePresenter != null) {
            futurePresenter.delete();
        }
        if (stockPresenter != null) {
            stockPresenter.delete();
        }
        if (unifiedTraderDataFeed != null) {
            unifiedTraderDataFeed.deleteObserver(this);
        }
    }

    /*
     *创建完成，显示
     */
    @Override
    public void onResume() {
        super.onResume();
        // Together with the call in onViewCreated, this clears every password field each time the
        // fragment returns to the foreground, so typed text does not survive a pause.
        show();
    }

    @Override
    protected boolean lazyLoad() {
        return super.lazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // bindView has to run before init(), because init() attaches click handlers and Rx
        // subscriptions to the views that bindView looks up.
        bindView(view);
        mContext = getActivity();
        init();
        //设置界面的颜色
        setViewsColor();
        return view;
    }

    private void init() {
        //观察者模式实现，发送信息
        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(getActivity());
        // The fragment now receives every notification the feed publishes; update() filters out
        // everything except password-change results.
        unifiedTraderDataFeed.addObserver(this);

        //显示修改登陆密码
        btPasswd.setOnClickListener(v -> showChangePassword());
        //显示修改盈利密码
        btQA.setOnClickListener(v -> {
            //如果是统一账户，只允许修改登陆密码，这里直接返回
            if (Global.isUnifiedLogin) {
                return;
            }

            //如果是期货或者证券，按操作显示
            showChangeQA();
        });
        //加载提示
        loadingDialogUtils = new LoadingDialogUtils(getActivity());
        //点击修改按钮
        addDisposable(RxView.clicks(btConfirm).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            //根据是不是修改登陆密码还是修改盈利密码
            if (isShowPassword) {
                String oldpa = etOldPassword.getText().toString();
                String newpa = etNewPassword.getText().toString();
                String repa = etNewRepasswd.getText().toString();
                // The checks run in order and the first one that fails shows its toast and stops;
                // nothing is sent. The emptiness checks trim the text, so whitespace alone counts
                // as empty, while the length and match checks use the untrimmed text.
                if (CommonUtils.isEmpty(oldpa.trim())) {
                    ToastUtil.showShort(R.string.orderpage_modifypassword_check1);
                } else if (CommonUtils.isEmpty(newpa.trim())) {
                    ToastUtil.showShort(R.string.orderpage_modifypassword_check2);
                } else if (CommonUtils.isEmpty(repa.trim())) {
                    ToastUtil.showShort(R.string.orderpage_modifypassword_check3);
                } else if (newpa.length() > 20 || newpa.length() < 8) {
                    ToastUtil.showLong(R.string.orderpage_modifypassword_check4);
                } else if (!RegexUtils.checkString2(newpa) || !RegexUtils.checkString3(newpa)) {
                    //密码该为有大小字母，数字和特殊符号三种中的两种组合
                    ToastUtil.showLong(R.string.orderpage_modifypassword_check12);
                } else if (RegexUtils.checkString(newpa)) {//密码重复字符检查
                    ToastUtil.showLong(R.string.orderpage_modifypassword_check13);
                } else if (newpa.compareTo(repa) != 0) {
                    ToastUtil.showShort(R.string.orderpage_modifypassword_check5);
                } else {
                    //根据是不同的界面和密码修改
                    LogUtils.d("ssssssssssssssss", "mType->=" + mType);
                    LogUtils.d("ssssssssssssssss", "mType->=" + this.getClass().hashCode());
                    // mType must already be set through setmType, since a switch on a null enum
                    // throws.
                    switch (mType) {
                        case FUTURE:
                            //期货修改登陆密码，判断原密码是否等于登陆后获取的密码
                            if (!CommonUtils.isEmpty(Global.userPassWd) && oldpa.compareTo(Global.userPassWd) != 0) {
                                ToastUtil.showShort(R.string.orderpage_modifypassword_check6);
                                return;
                            }
                            // The loading dialog stays up until dismiss() or update() closes it.
                            loadingDialogUtils.showLoadingDialog("", "", true);
                            // The second argument tells the presenter the account kind: "0" here
                            // for futures and "1" in the stock branch.
                            futurePresenter.changePassword(getActivity(), "0", oldpa, newpa);
                            break;
                        case STOCK:
                            //证劵，判断原密码是否等于登陆后获取的密码
                            if (!CommonUtils.isEmpty(Global.stockUserPassWd) && oldpa.compareTo(Global.stockUserPassWd) != 0) {
                                ToastUtil.showShort(R.string.orderpage_modifypassword_check6);
                                return;
                            }
                            loadingDialogUtils.showLoadingDialog("", "", true);
                            stockPresenter.changePassword(getActivity(), "1", oldpa, newpa);
                            break;
                        case UNIFIED:
                            if (!CommonUtils.isEmpty(Global.unifiedUserPassWd) && oldpa.compareTo(Global.unifiedUserPassWd) != 0) {
                                ToastUtil.showShort(R.string.orderpage_modifypassword_check6);
                                return;
                            }
                            loadingDialogUtils.showLoadingDialog("", "", true);
                            // The unified change goes through the feed, not a presenter; its reply
                            // comes back asynchronously in update().
                            UnifiedTraderDataFeedFactory.getInstances(getActivity()).sendModifyPassword(oldpa, newpa);
                            break;
                    }
                }
            } else {
                String pypass = etPyPassword.getText().toString();
                String context = etContext.getText().toString();
                String qaId = "";
                // qaId stays empty when no question list has loaded, and that empty value triggers
                // the check8 toast below.
                if (qaList != null && !qaList.isEmpty()) {
                    qaId = qaList.get(spQA.getSelectedItemPosition()).id;
                }
                if (pypass.length() <= 0) {
                    ToastUtil.showShort(getString(R.string.orderpage_modifypassword_check7));
                } else if (CommonUtils.isEmpty(qaId)) {
                    ToastUtil.showShort(getString(R.string.orderpage_modifypassword_check8));
                } else if (context.length() <= 0) {
                    ToastUtil.showShort(getString(R.string.orderpage_modifypassword_check9));
                } else {
                    // Only FUTURE and STOCK send a question change; any other market type leaves
                    // this switch without doing anything.
                    switch (mType) {
                        case FUTURE:
                            loadingDialogUtils.showLoadingDialog("", "", true);
                            futurePresenter.changeQA(mContext, pypass, qaId, context);
                            break;
                        case STOCK:
                            //证劵为空的时候创建
                            if (stockPresenter == null) {
                                stockPresenter = new ChangePresenter(this, mType);
                            }
                            loadingDialogUtils.showLoadingDialog("", "", true);
                            stockPresenter.changeQA(mContext, pypass, qaId, context);
                            break;
                    }
                }
            }
        }));
        // These initial tab colours match what showChangePassword applies, because isShowPassword
        // starts out true.
        btPasswd.setTextColor(getResources().getColor(R.color.new_base_text_color));
        btPasswd.setBackgroundColor(getResources().getColor(R.color.new_bg_tab));
        btQA.setTextColor(getResources().getColor(R.color.base_tabbar_text_color));
        btQA.setBackgroundColor(getResources().getColor(R.color.new_base_bg_theme_color));
    }

    /**
     * Only takes effect if called before show() runs, since show() reads the flag to lock the
     * screen to the question tab.
     */
    public void setSetQAModel() {
        isSetQAModel = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        show();
    }

    boolean isSetQAModel = false;

    /**
     * 显示--包括修改密码--服务器相关
     */
    public void show() {
        //根据期货还是证券去获取信息
        if (mType == MarketTpye.GeneralType.FUTURE) {
            futurePresenter.init();
            if (Global.isUnifiedLogin) {
                tabTitle.setVisibility(View.GONE);
                tvLoginAccount.setText(Global.unifiedUserAccount);
            } else {
                tabTitle.setVisibility(View.VISIBLE);
                tvLoginAccount.setText(Global.userAccount);
            }
        } else if (mType == MarketTpye.GeneralType.STOCK) {
            tabTitle.setVisibility(View.VISIBLE);
            stockPresenter.init();
            tvLoginAccount.setText(Global.stockUserAccount);
        } else if (mType == MarketTpye.GeneralType.UNIFIED) {
            tabTitle.setVisibility(View.GONE);
            tvLoginAccount.setText(Global.unifiedUserAccount);
        }
        //清空密码的输入
        etNewPassword.setText("");
        etOldPassword.setText("");
        etNewRepasswd.setText("");
        etPyPassword.setText("");
        etContext.setText("");

        // In question mode the py password is prefilled from the login password stored in Global
        // for FUTURE or STOCK. Its row and the password tab are then hidden, so the user only
        // picks a question and types an answer.
        if (isSetQAModel) {
            showChangeQA();
            btQA.setText(getString(R.string.orderpage_modifypassword_check10));
            switch (mType) {
                case FUTURE:
                    etPyPassword.setText(Global.userPassWd);
                    break;
                case STOCK:
                    etPyPassword.setText(Global.stockUserPassWd);
                    break;
                default:
                    break;
            }
            llPy.setVisibility(View.GONE);
            btPasswd.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // The dialog and keyboard are hidden only when the context and view are bound; the hosting
        // activity is finished in every case.
        if (isShowing && mContext != null && etOldPassword != null) {
            loadingDialogUtils.disMissDialog();
            CommonUtils.hideInputMethod((Activity) mContext, etOldPassword);
        }
        requireActivity().finish();
    }

    @Override
    public void changQASuccess() {

    }

    /*
     *修改密码成功
     */
    @Override
    public void changePWDSuccess() {
        // After a successful change, the stored account row is looked up by account number with
        // type "10" for stock or "00" for futures. For UNIFIED no branch matches, bean stays null,
        // and nothing stored is touched.
        TradeAccountBean bean = null;
        String title = null;
        if (mType == MarketTpye.GeneralType.STOCK) {
            bean = AccessDbManager.create(TradeAccountDao.class).getBeanByAccountNo(Global.stockUserAccount, "10");
            title = "STOCK_LOGIN_INFO_";
        } else if (mType == MarketTpye.GeneralType.FUTURE) {
            bean = AccessDbManager.create(TradeAccountDao.class).getBeanByAccountNo(Global.userAccount, "00");
            title = "FTURE_LOGIN_INFO_";
        }
        if (bean != null) {
            // This clears the saved password and the remember flag, so the old password is not
            // kept for that account, and writes the row back.
            bean.setPassword(null);
            bean.setRememberPw(false);
            AccessDbManager.create(TradeAccountDao.class).add(bean);

            TradeIpBean ipBean = AccessDbManager.create(TradeIpDao.class).getBeanById(bean.getAccountId());
            if (ipBean != null) {
                // The preference key is title + broker name + "_" + account name. For example,
                // title "STOCK_LOGIN_INFO_", broker "B" and account "A" give
                // "STOCK_LOGIN_INFO_B_A".
                SharePrefUtil.remove(null, title + ipBean.getBrokerName() + "_" + bean.getAccountName());
            }
        }

        if (etOldPassword != null)
            etOldPassword.setText(null);

        if (etNewPassword != null)
            etNewPassword.setText(null);

        if (etNewRepasswd != null)
            etNewRepasswd.setText(null);
    }

    @Override
    public void changePWDFailure() {

    }

    /*
     *显示登陆密码
     */
    @Override
    public void showChangePassword() {
        isShowPassword = true;
        llPasswd.setVisibility(View.VISIBLE);
        llQA.setVisibility(View.GONE);
        btPasswd.setTextColor(getResources().getColor(R.color.new_base_text_color));
        btPasswd.setBackgroundColor(getResources().getColor(R.color.new_bg_tab));

        btQA.setTextColor(getResources().getColor(R.color.base_tabbar_text_color));
        btQA.setBackgroundColor(getResources().getColor(R.color.new_base_bg_theme_color));
        tipPass.setVisibility(View.VISIBLE);
    }

    /*
     *显示盈利密码
     */
    @Override
    public void showChangeQA() {
        //滚动条的显示
        if (spQA.getDropDownVerticalOffset() == 0) {
            spQA.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    spQA.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    spQA.setDropDownWidth(spQA.getWidth());  // 设置宽度
                    spQA.setDropDownVerticalOffset(spQA.getHeight()); // 设置高度
                }
            });
        }

        isShowPassword = false;
        llQA.setVisibility(View.VISIBLE);
        llPasswd.setVisibility(View.GONE);

        btPasswd.setTextColor(getResources().getColor(R.color.base_tabbar_text_color));
        btQA.setTextColor(getResources().getColor(R.color.new_base_text_color));
        btQA.setBackgroundColor(getResources().getColor(R.color.new_bg_tab));
        btPasswd.setBackgroundColor(getResources().getColor(R.color.new_base_bg_theme_color));
        tipPass.setVisibility(View.GONE);
    }

    /*
     *显示盈利密码权限
     */
    @Override
    public void showQAList(List<QuestionInfo> list) {
        // Each call replaces the adapter. The selection listener forwards the chosen position to
        // the adapter so the highlighted row follows the spinner.
        qaList = list;
        adapter = new SPQAAdapter(qaList, mContext);
        spQA.setAdapter(adapter);
        spQA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /*
     *显示盈利密码权限加载
     */
    @Override
    public void showQALoading() {
        // The linear interpolator keeps the loading animation turning at a constant speed. The
        // reload link is hidden and its listener cleared while loading.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.loading);
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);
        if (animation != null) {
            ivLoading.startAnimation(animation);
        }
        llLoading.setVisibility(View.VISIBLE);
        tvReload.setVisibility(View.GONE);
        tvReload.setOnClickListener(null);
        ivLoading.setVisibility(View.VISIBLE);
    }

    /**
     * 加载失败，用于盈利密码权限
     */
    @Override
    public void showQALoadFaild() {
        // The reload click asks the presenter for the current market type to call loadQA again;
        // clicks are throttled to one per two seconds.
        ivLoading.clearAnimation();
        tvReload.setVisibility(View.VISIBLE);
        ivLoading.setVisibility(View.GONE);
        addDisposable(RxView.clicks(tvReload).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            if (mType == MarketTpye.GeneralType.STOCK) {
                stockPresenter.loadQA();
            } else if (mType == MarketTpye.GeneralType.FUTURE) {
                futurePresenter.loadQA();
            }
        }));
    }

    /**
     * 盈利密码权限加载成功
     */
    @Override
    public void hideQALoad() {
        llLoading.setVisibility(View.GONE);
        ivLoading.clearAnimation();
    }

    /**
     * 观察者模式基本执行过程
     * 观察者模式主要用于一对多的情形：
     * （1）当一个对象状态变化需要同时通知给其他多个对象，这些对象可以对该通知做不同的处理。
     * （2）使用观察者模式，可以减少对象之间的耦合。当系统中某个对象状态发生变化时，直接通知该对象的所有观察者。
     * （3）事件订阅器。
     * （4）事件总线。
     */
    @Override
    public void update(Observable o, Object obj) {
        //观察者收到信息并处理
        if (obj instanceof TraderTag) {
            TraderTag traderTag = (TraderTag) obj;
            switch (traderTag.mType) {
                //修改密码的结果
                case TraderTag.UNIFIED_TRADER_TYPE_MODIFYPW:
                    String errorMsg = traderTag.TRADER_TYPE_ERROR_MSG;
                    // Observable.just(0) with observeOn re-posts the handling to the Android main
                    // thread, so toasts, finishing the activity and closing the dialog all happen
                    // there.
                    addDisposable(io.reactivex.Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                        // On success the feed logs out and the activity is finished. Otherwise the
                        // feed's error text itself is shown as the toast. The dialog is dismissed
                        // in both cases.
                        if (errorMsg.equals(ErrorCode.SUCCESS)) {
                            ToastUtil.showShort(getActivity().getString(R.string.orderpage_modifypassword_notify2));
                            unifiedTraderDataFeed.loginOut();
                            getActivity().finish();
                        } else {
                            ToastUtil.showShort(errorMsg);
                        }
                        loadingDialogUtils.disMissDialog();
                    }));
                    break;
            }
        }
    }

    @Override
    protected int layoutId() {
        // The inflated layout must contain every id that bindView looks up, since each result is
        // cast and used without a null check.
        return R.layout.fragmetn_update_trader_password;
    }

    private void bindView(View view) {
        // Each lookup is cast to the type the rest of the fragment uses; a view of another type in
        // the layout would make these casts fail.
        tabTitle = (LinearLayout) view.findViewById(R.id.fragment_update_trader_password_tabtitle);
        btPasswd = (TextView) view.findViewById(R.id.bt_passwd);
        btQA = (TextView) view.findViewById(R.id.bt_qa);
        llPasswd = (LinearLayout) view.findViewById(R.id.ll_passwd);
        llQA = view.findViewById(R.id.ll_qa);
        tvOldPassword = (AppCompatTextView) view.findViewById(R.id.tv_old_passwd);
        etOldPassword = (EditText) view.findViewById(R.id.et_old_passwd);
        tvNewPassword = (AppCompatTextView) view.findViewById(R.id.tv_new_passwd);
        etNewPassword = (EditText) view.findViewById(R.id.et_new_passwd);
        etNewRepasswd = (EditText) view.findViewById(R.id.et_new_repasswd);
        etPyPassword = (EditText) view.findViewById(R.id.et_py_passwd);
        tvContext = (AppCompatTextView) view.findViewById(R.id.tv_context);
        etContext = (EditText) view.findViewById(R.id.et_context);
        spQA = (Spinner) view.findViewById(R.id.sp_qa);
        tipPass = view.findViewById(R.id.tip_pass);
        btConfirm = (TextView) view.findViewById(R.id.bt_confirm);
        llLoading = view.findViewById(R.id.ll_laoding);
        llPy = view.findViewById(R.id.ll_py_password);
        tvLoadMsg = (TextView) view.findViewById(R.id.tv_laod_msg);
        tvReload = (TextView) view.findViewById(R.id.tv_reload);
        ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
        tvLoginAccount = (TextView) view.findViewById(R.id.tv_login_account);
        tvPyPassword = (TextView) view.findViewById(R.id.tv_py_password);
        tvPySq = (TextView) view.findViewById(R.id.tv_py_sq);
        tvNewRepassword = (TextView) view.findViewById(R.id.tv_new_repassword);
        tvPasswordAccount = (TextView) view.findViewById(R.id.tv_password_account);
    }

    private void setViewsColor() {

    }
}
