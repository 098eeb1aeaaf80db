/*
 * Decides, per exchange, whether quote screens show the delayed-quote notice banner, lock icons
 * and delay badges, using PermissionUtils.havePermission as the single test. It also maps
 * trade-type labels to localized strings and adds or removes contracts in watchlist groups. The
 * public isSubscribe and isSubscribeStock overloads reduce their input to one unpermitted
 * contract, a permitted index and two flags for XSSC and XSEC, then all funnel into the private
 * getSubscribe, which fills the banner layout and wires its links and close buttons. Banner
 * dismissal is kept in SharePrefUtil under "subscribe" and "subscribe_hs".
 * AccessConfig.hsStockNotUseDelayMarket moves XSSC and XSEC out of the delayed notice onto their
 * own banner row. Watchlist changes are written through OptionalGroupDao, synced by
 * OptionalHttpAll and announced with an EventBus "my_option" post.
 */
package com.dalverix.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.encrypt.DesEncrypt;
import com.dalverix.android.common.business.mychoose.ChooseUtils;
import com.dalverix.android.common.business.mychoose.OptionalHttpAll;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean;
import com.dalverix.android.common.db.beandao.OptionalGroupDao;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.view.AccessLinkTextView;
import com.dalverix.android.common.view.RoundBackgroundColorSpan;
import com.dalverix.android.common.view.dialog.ViewDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Only static methods and no fields: every decision is read from Global, AccessConfig, preferences
 * or the database at call time, so results follow whatever those hold at that moment.
 */
public class WordUtils {

    /**
     * Appends exactly one entry per call. A recognised label is replaced by its string resource,
     * and the live and demo variants of the first two regions share one resource. Any other label,
     * including an empty one, is appended as given. tradeType must be non-null because equals is
     * called on it.
     */
    public static void addTradeTypeList(Context context, List<String> list, String tradeType) {
        if (tradeType.equals("实盘-香港") || tradeType.equals("模拟-香港")) {
            list.add(context.getString(R.string.tab2fragment_loginpage_live_hk));
        } else if (tradeType.equals("实盘-上海") || tradeType.equals("模拟-上海")) {
            list.add(context.getString(R.string.tab2fragment_loginpage_live_sh));
        } else if (tradeType.equals("实盘-北京")) {
            list.add(context.getString(R.string.tab2fragment_loginpage_live_bj));
        } else if (tradeType.equals("实盘-新加坡")) {
            list.add(context.getString(R.string.tab2fragment_loginpage_live_sg));
        } else if (tradeType.equals("模拟")) {
            list.add(context.getString(R.string.tab2fragment_loginpage_demoaccount));
        } else if (tradeType.equals("香港UAT")) {
            list.add(context.getString(R.string.tab2fragment_loginpage_hkUAT));
        } else if (tradeType.equals("期货回归测试")) {
            list.add(context.getString(R.string.tab2fragment_loginpage_features_regression_demo));
        } else if (tradeType.equals("期货1.0分账户")) {
            list.add(context.getString(R.string.tab2fragment_loginpage_featuresversion));
        } else if (tradeType.equals("内部测试")) {
            list.add(context.getString(R.string.tab2fragment_loginpage_inner_demo));
        } else if (tradeType.equals("股票回归测试")) {
            list.add(context.getString(R.string.tab2fragment_loginpage_stock_regression_demo));
        } else if (tradeType.equals("测试前置2.0")) {
            list.add(context.getString(R.string.tab2fragment_loginpage_pre_demo));
        } else if (tradeType.equals("一账户内部测试")) {
            list.add(context.getString(R.string.tab2fragment_loginpage_unified_inner_demo));
        } else {
            list.add(tradeType);
        }
    }

    /**
     * Hides the banner when every listed exchange is permitted. Otherwise it shows only the
     * delayed-quote row, because both connect flags are passed as false.
     */
    public static void isSubscribeStock(Context context, View view, String... exchangeNos) {
        if (view == null) {
            return;
        }
        if (checkPermission(exchangeNos)) {
            view.setVisibility(View.GONE);
        } else {
            getSubscribe(context, view, false, false, true);
        }
    }

    /**
     * Each exchange is tested with isOption false, and the first failure returns false. An empty
     * argument list skips the loop and returns true, so a call with no exchanges counts as fully
     * permitted and hides views.
     */
    public static boolean checkPermission(String... exchangeNos) {
        List<String> exchangeNoList = Arrays.asList(exchangeNos);
        for (int i = 0; i < exchangeNoList.size(); i++) {
            if (!PermissionUtils.havePermission(exchangeNoList.get(i), false)) {
                return false;
            }
        }
        return true;
    }

    public static void isSubscribeStock(Context context, String exchangeNo, View view) {
        isSubscribe(context, exchangeNo, false, view);
    }

    /**
     * With permission the banner is hidden. Without it, the exchange decides which banner row can
     * appear.
     */
    public static void isSubscribe(Context context, String exchangeNo, boolean isOption, View view) {
        if (view == null) {
            return;
        }
        if (PermissionUtils.havePermission(exchangeNo, isOption)) {
            view.setVisibility(View.GONE);
        } else {
            // When the config flag is set, XSSC and XSEC only set their own connect flag and pass
            // showSubscribe false, so only the connect row can show for them. Every other exchange
            // gets the delayed row.
            if (AccessConfig.hsStockNotUseDelayMarket) {
                if ("XSSC".equals(exchangeNo)) {
                    getSubscribe(context, view, true, false, false);
                } else if ("XSEC".equals(exchangeNo)) {
                    getSubscribe(context, view, false, true, false);
                } else {
                    getSubscribe(context, view, false, false, true);
                }
            } else {
                getSubscribe(context, view, false, false, true);
            }
        }
    }

    /**
     * Unlike the isSubscribe overloads, these do not check view for null.
     */
    public static void isDelay(String exchangeNo, View view) {
        isDelay(exchangeNo, false, view);
    }

    public static void isDelay(String exchangeNo, boolean isOption, View view) {
        if (PermissionUtils.havePermission(exchangeNo, isOption)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scans a list of contracts to build the inputs for the banner. Nothing happens when either
     * list or view is null.
     */
    public static void isSubscribe(Context context, List<ContractInfo> list, View view, TextView textView) {
        if (list != null && view != null) {
            // Index of the first contract with quote permission, or -1 if none
            int permittedIndex = -1;

            ContractInfo contractInfo = null;
            // With the flag on, XSSC and XSEC contracts are skipped by both scans because they are
            // covered by the separate connect row. Example: [XSSC unpermitted, A unpermitted, B
            // permitted] gives contractInfo A and permittedIndex 2. With the flag off, the same
            // list gives the XSSC contract and index 2.
            if (AccessConfig.hsStockNotUseDelayMarket) {
                for (int i = 0; i < list.size(); i++) {
                    String exchangeNo = list.get(i).getExchangeNo();
                    if (!PermissionUtils.havePermission(list.get(i)) && !"XSSC".equals(exchangeNo) && !"XSEC".equals(exchangeNo)) {
                        contractInfo = list.get(i);
                        break;
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    String exchangeNo = list.get(i).getExchangeNo();
                    if (PermissionUtils.havePermission(list.get(i)) && !"XSSC".equals(exchangeNo) && !"XSEC".equals(exchangeNo)) {
                        permittedIndex = i;
                        break;
                    }
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (!PermissionUtils.havePermission(list.get(i))) {
                        contractInfo = list.get(i);
                        break;
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    if (PermissionUtils.havePermission(list.get(i))) {
                        permittedIndex = i;
                        break;
                    }
                }
            }
            // The contain flags stay false when the config flag is off, so the connect row can
            // never be shown from this path.
            boolean hsStockNotUseDelayMarket = AccessConfig.hsStockNotUseDelayMarket;
            boolean containExchangeNo_XSSC = false;
            boolean containExchangeNo_XSEC = false;
            if (hsStockNotUseDelayMarket) {
                for (int i = 0; i < list.size(); i++) {
                    String exchangeNo = list.get(i).getExchangeNo();
                    if ("XSSC".equals(exchangeNo)) {
                        containExchangeNo_XSSC = true;
                    }
                    if ("XSEC".equals(exchangeNo)) {
                        containExchangeNo_XSEC = true;
                    }
                }
            }
            // contractInfo is still null when every eligible contract is permitted. The next
            // overload then turns showSubscribe off.
            isSubscribe(context, contractInfo, view, permittedIndex, containExchangeNo_XSSC, containExchangeNo_XSEC, true);
        }
    }

    public static void isSubscribe(Context context, ContractInfo contractInfo, View view) {
        isSubscribe(context, contractInfo, view, -1, false, false, true);
    }

    /**
     * A null contract forces showSubscribe to false, so the delayed row stays hidden. Only a
     * connect row can still appear.
     */
    public static void isSubscribe(Context context, ContractInfo contractInfo, View view, int permittedIndex, boolean containExchangeNo_XSSC, boolean containExchangeNo_XSEC, boolean showSubscribe) {
        if (view == null) {
            return;
        }
        if (contractInfo == null) {
            showSubscribe = false;
        }
        getSubscribe(context, view, contractInfo, permittedIndex, containExchangeNo_XSSC, containExchangeNo_XSEC, showSubscribe);
    }

    private static void getSubscribe(Context context, View view, boolean containExchangeNo_XSSC, boolean containExchangeNo_XSEC, boolean showSubscribe) {
        getSubscribe(context, view, null, -1, containExchangeNo_XSSC, containExchangeNo_XSEC, showSubscribe);
    }

    /**
     * Builds the whole banner inside view. view must have been inflated from a layout containing
     * all the ids looked up below.
     */
    private static void getSubscribe(final Context context, View view, ContractInfo contractInfo, int permittedIndex, final boolean containExchangeNo_XSSC, final boolean containExchangeNo_XSEC, boolean showSubscribe) {
        // Both flags default to true when never stored, so a row only appears once its key has
        // been stored as false.
        boolean hasAgreed_Subscribe_First = (Boolean) SharePrefUtil.get(context, "subscribe", true);
        boolean hasAgreed_Subscribe_First_HS = (Boolean) SharePrefUtil.get(context, "subscribe_hs", true);
        // If both rows are dismissed, the whole banner is hidden and the method returns before any
        // child view is looked up.
        if (hasAgreed_Subscribe_First && hasAgreed_Subscribe_First_HS) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
            return;
        }
        // Only a GONE banner is made visible. An INVISIBLE one is left as is.
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        final View v_subscribe_yan_gap = view.findViewById(R.id.v_subscribe_yan_gap);
        final View v_subscribe_hs_gap = view.findViewById(R.id.v_subscribe_hs_gap);
        final LinearLayout ll_subscribe_yan = (LinearLayout) view.findViewById(R.id.ll_subscribe_yan);
        final LinearLayout ll_subscribe_hs = (LinearLayout) view.findViewById(R.id.ll_subscribe_hs);
        final ImageView ivClose = view.findViewById(R.id.iv_close);
        final ImageView ivCloseHs = view.findViewById(R.id.iv_close_hs);
        AccessLinkTextView accessLinkTextView = view.findViewById(R.id.layout_subscribe_text);
        accessLinkTextView.setTextColor(GlobalBaseApp.getInstance().getResources().getColor(R.color.colorGray_333333));
        accessLinkTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        accessLinkTextView.setGravity(Gravity.LEFT);
        List<String> arrayList = new ArrayList<>();
        // The text depends on whether anything in the list is permitted. quotes_delayed is used
        // when nothing is permitted or there is no contract; quotes_delayed2 is used when at least
        // one contract in the list had permission.
        if (permittedIndex == -1 || contractInfo == null) {
            arrayList.add(GlobalBaseApp.getInstance().getString(R.string.quotes_delayed));
        } else {
            arrayList.add(GlobalBaseApp.getInstance().getString(R.string.quotes_delayed2));
        }
        arrayList.add(".");
        // The message list plus "." is handed to buildSingleAgreement, with quotes_real_time as
        // the clickable link text.
        accessLinkTextView.setFormat("", GlobalBaseApp.getInstance().getString(R.string.quotes_real_time)).setLinkClickTextColor(R.color.new_text_optional).setOnLinkClickListener(new AccessLinkTextView.OnLinkClickListener() {
            @Override
            public void onLinkClick(AccessLinkTextView accessLinkTextView, int position) {
                String fIsSimulate;
                String sIsSimulate;
                // The target address is read from the system dictionary on each click. If it is
                // missing, the click does nothing.
                String description = AccessDbManager.create(SysDictDao.class).getDescriptionByType("market_subscribe_addr", "COMMON");
                if (description == null) {
                    return;
                }
                StringBuilder sb = new StringBuilder(description);
                String params = "";
                // The first parameter group starts the query with "?" and a later group is
                // appended with "&", chosen by whether params is still empty. The futures group is
                // written first, then the stock group.
                if (Global.isLogin) {
                    if (Global.isMoniAccount) {
                        fIsSimulate = "1";
                    } else {
                        fIsSimulate = "0";
                    }
                    params = "?fClientNo=" + Global.userAccount + "&fPassword=" + DesEncrypt.encrypt(Global.userPassWd) + "&fIsSimulate=" + fIsSimulate;
                }
                if (Global.isStockLogin) {
                    if (Global.isMoniAccount_stock) {
                        sIsSimulate = "1";
                    } else {
                        sIsSimulate = "0";
                    }
                    if (CommonUtils.isEmpty(params)) {
                        params = "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(Global.stockUserPassWd) + "&sIsSimulate=" + sIsSimulate;
                    } else {
                        params = params + "&sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(Global.stockUserPassWd) + "&sIsSimulate=" + sIsSimulate;
                    }
                }
                // Unified login is checked last. When both futures values are present it rebuilds
                // params from scratch, and in this branch both simulate flags are fixed to "0".
                // Example: with both futures and stock values set, the result is the f-group
                // followed by "&" and the s-group.
                if (Global.isUnifiedLogin) {
                    if (!CommonUtils.isEmpty(Global.userAccount) && !CommonUtils.isEmpty(Global.userPassWd)) {
                        params = "?fClientNo=" + Global.userAccount + "&fPassword=" + DesEncrypt.encrypt(Global.userPassWd) + "&fIsSimulate=0";
                    }
                    if (!CommonUtils.isEmpty(Global.stockUserAccount) && !CommonUtils.isEmpty(Global.stockUserPassWd)) {
                        if (CommonUtils.isEmpty(params)) {
                            params = "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(Global.stockUserPassWd) + "&sIsSimulate=0";
                        } else {
                            params = params + "&sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(Global.stockUserPassWd) + "&sIsSimulate=0";
                        }
                    }
                }
                // The assembled address is opened in the in-app web page through ARouter, with
                // showbottomlayout "1".
                ARouter.getInstance().build("/common/MyWebViewActivity").withString("url", sb.append(params).toString()).withString("showbottomlayout", "1").navigation();
            }
        }).buildSingleAgreement(arrayList);
        AccessLinkTextView layout_tips_text_hs = view.findViewById(R.id.layout_subscribe_text_hs);
        layout_tips_text_hs.setTextColor(GlobalBaseApp.getInstance().getResources().getColor(R.color.colorGray_333333));
        layout_tips_text_hs.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        layout_tips_text_hs.setGravity(Gravity.LEFT);
        String message_hs;
        // Without stock or unified login, a login prompt is shown, and its variant depends on
        // which of XSSC and XSEC appear in the list. After login, a contact message ending in
        // Global.gCustomServicePhone is shown instead, picked by which present exchange still
        // lacks permission.
        if (!Global.isStockLogin && !Global.isUnifiedLogin) {
            message_hs = GlobalBaseApp.getInstance().getString(R.string.currently_no_data_access_login);
            if (containExchangeNo_XSSC && containExchangeNo_XSEC) {
                message_hs = GlobalBaseApp.getInstance().getString(R.string.currently_hgt_sgt_no_data_access_login);
            } else if (containExchangeNo_XSSC) {
                message_hs = GlobalBaseApp.getInstance().getString(R.string.currently_hgt_no_data_access_login);
            } else if (containExchangeNo_XSEC){
                message_hs = GlobalBaseApp.getInstance().getString(R.string.currently_sgt_no_data_access_login);
            }
        } else {
            message_hs = GlobalBaseApp.getInstance().getString(R.string.currently_no_data_access_contact) + Global.gCustomServicePhone;
            // Each contact variant needs both presence in the list and lack of permission.
            // Example: XSSC present and permitted, XSEC present and not permitted gives the
            // XSEC-only message.
            if (containExchangeNo_XSSC && !PermissionUtils.havePermission("XSSC", false) && containExchangeNo_XSEC && !PermissionUtils.havePermission("XSEC", false)) {
                message_hs = GlobalBaseApp.getInstance().getString(R.string.currently_hgt_sgt_no_data_access_contact) + Global.gCustomServicePhone;
            } else if (containExchangeNo_XSSC && !PermissionUtils.havePermission("XSSC", false)) {
                message_hs = GlobalBaseApp.getInstance().getString(R.string.currently_hgt_no_data_access_contact) + Global.gCustomServicePhone;
            } else if (containExchangeNo_XSEC && !PermissionUtils.havePermission("XSEC", false)) {
                message_hs = GlobalBaseApp.getInstance().getString(R.string.currently_sgt_no_data_access_contact) + Global.gCustomServicePhone;
            }
        }
        // The login word is highlighted: the Chinese literal is searched for first, then "login".
        // Example: in "Please login to view", start is 7 and the span covers indexes 7 to 11. If
        // neither word is found, the plain text is set.
        int start = 0;
        String text_login = "登录";
        start = message_hs.indexOf(text_login);
        if (start == -1) {
            text_login = "login";
            start = message_hs.indexOf(text_login);
        }
        if (start == -1) {
            layout_tips_text_hs.setText(message_hs);
        } else {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(message_hs);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3599FF")), start, start + text_login.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            layout_tips_text_hs.setText(spannableString);
        }
        // The whole text is clickable, but it only opens the trader login (stock type, showType 1,
        // loginType 0) while neither stock nor unified login is active. After login, clicks do
        // nothing.
        layout_tips_text_hs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Global.isStockLogin && !Global.isUnifiedLogin) {
                    ARouter.getInstance()
                            .build("/shell/TraderLoginActivity")
                            .withString("from", "twoStock")
                            .withInt("showType" , 1)
                            .withInt("loginType" , 0)
                            .navigation();
                }
            }
        });
        // The delayed row needs an unpermitted contract, marked by showSubscribe, and no stored
        // dismissal.
        if (showSubscribe && !hasAgreed_Subscribe_First) {
            v_subscribe_yan_gap.setVisibility(View.VISIBLE);
            ll_subscribe_yan.setVisibility(View.VISIBLE);
        } else {
            v_subscribe_yan_gap.setVisibility(View.GONE);
            ll_subscribe_yan.setVisibility(View.GONE);
        }
        // The connect row shows when some present connect exchange lacks permission and the
        // connect key has not been dismissed. The inner parentheses group the two exchange checks
        // before the dismissal test.
        if ((containExchangeNo_XSSC && !PermissionUtils.havePermission("XSSC", false) || (containExchangeNo_XSEC && !PermissionUtils.havePermission("XSEC", false))) && !hasAgreed_Subscribe_First_HS) {
            v_subscribe_hs_gap.setVisibility(View.VISIBLE);
            ll_subscribe_hs.setVisibility(View.VISIBLE);
        } else {
            v_subscribe_hs_gap.setVisibility(View.GONE);
            ll_subscribe_hs.setVisibility(View.GONE);
        }
        // Closing a row hides it at once and stores true under its key. Later calls keep that row
        // hidden, and once both keys are true the whole banner is hidden at the top of
        // getSubscribe.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v_subscribe_yan_gap.setVisibility(View.GONE);
                ll_subscribe_yan.setVisibility(View.GONE);
                SharePrefUtil.put(context, "subscribe", true);
            }
        });
        ivCloseHs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v_subscribe_hs_gap.setVisibility(View.GONE);
                ll_subscribe_hs.setVisibility(View.GONE);
                SharePrefUtil.put(context, "subscribe_hs", true);
            }
        });
    }

    public static void setSubscribe(Context context, View view) {
    }

    /**
     * Shows the name from DisplayNameUtil, whatever the permission state.
     */
    public static void getContractName(Context context, TextView textView, ContractInfo contractInfo) {
        String displayContractName = DisplayNameUtil.getDisplayContractName(contractInfo);
        textView.setText(displayContractName);
    }

    /**
     * A permitted exchange gets plain tab text. Otherwise a space and quotes_d are appended, and
     * only the final character of the result gets the 0.8 size and the rounded background span.
     * Example: text "Gold" plus a one-character resource styles index 5 up to 6.
     */
    public static void getContractName(Context context, String exchangeNo, boolean isOption, TabLayout.Tab tab, String text) {
        if (PermissionUtils.havePermission(exchangeNo, isOption)) {
            tab.setText(text);
        } else {
            String displayText = text + " " + context.getString(R.string.quotes_d);
            SpannableString spannableString = new SpannableString(displayText);
            spannableString.setSpan(new RelativeSizeSpan(0.8f), displayText.length() - 1, displayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            RoundBackgroundColorSpan roundBackgroundColorSpan = new RoundBackgroundColorSpan(context, Color.parseColor("#FDCFAC"), Color.parseColor("#FF5919"));
            spannableString.setSpan(roundBackgroundColorSpan, displayText.length() - 1, displayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tab.setText(spannableString);
        }
    }

    /**
     * The lock view is visible exactly when the exchange lacks permission. The name is always set
     * first.
     */
    public static void getContractName(Context context, String exchangeNo, boolean isOption, TextView tvContractName, String text, View vLock) {
        tvContractName.setText(text);
        vLock.setVisibility(PermissionUtils.havePermission(exchangeNo, isOption) ? View.GONE : View.VISIBLE);
    }

    /**
     * The lock is driven by checkPermission over every entry of exchangeNos, so it is hidden only
     * when all of them are permitted.
     */
    public static void getContractName(Context context, String exchangeNo, boolean isOption, TextView tvContractName, String text, View vLock, String... exchangeNos) {
        tvContractName.setText(text);
        vLock.setVisibility(checkPermission(exchangeNos) ? View.GONE : View.VISIBLE);
    }

    /**
     * The code label is hidden when the contract is permitted. With the config flag on, it is also
     * hidden for XSSC and XSEC, whose notice comes from the connect row instead.
     */
    public static void getContractCode(Context context, TextView textView, ContractInfo contractInfo) {
        if (PermissionUtils.havePermission(contractInfo)) {
            textView.setVisibility(View.GONE);
        } else if (AccessConfig.hsStockNotUseDelayMarket && ("XSEC".equals(contractInfo.getExchangeNo()) || "XSSC".equals(contractInfo.getExchangeNo()))) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True means quotes for this exchange are delayed, i.e. there is no non-option permission.
     */
    public static boolean delayFlag(String exchangeNo) {
        return !PermissionUtils.havePermission(exchangeNo, false);
    }

    public static boolean isAppToken(Context context) {
        return true;
    }

    /**
     * The redirect path casts context to Activity and navigates with request code 100, so the
     * caller's onActivityResult receives the result.
     */
    public static boolean isAppLogin(Context context) {
        if (!isAppToken(context)) {
            ARouter.getInstance().build("/me/AppLoginActivity").withBoolean("isLogin", true).navigation((Activity) context, 100);
            return false;
        }
        return true;
    }

    /**
     * Only the exact literal is mapped to "Watchlist". Every other title, and null, is returned
     * unchanged.
     */
    public static String ziXuanEn(String title) {
        if ("自选".equals(title)) {
            return "Watchlist";
        }
        return title;
    }

    /**
     * Both the Chinese literal and "Watchlist" are turned into the localized text_zixuan, so
     * titles read back from either form display the same way.
     */
    public static String ziXuanEn1(String title) {
        if ("自选".equals(title) || "Watchlist".equals(title)) {
            return GlobalBaseApp.getInstance().getString(R.string.text_zixuan);
        }
        return title;
    }

    public static void addGroupChoose(final Context context, List<ContractInfo> list, View.OnClickListener listener, String chooseKey) {
        addGroupChoose(context, list, 0, listener, chooseKey);
    }

    /**
     * First records the selection through ChooseUtils. It then builds one combined
     * exchange-and-contract key per contract and opens the group editor starting at position. The
     * editor's click is forwarded to listener. An empty list returns after recording and shows no
     * dialog; list must be non-null.
     */
    public static void addGroupChoose(Context context, List<ContractInfo> list, int position, View.OnClickListener listener, String chooseKey) {
        ChooseUtils.addChoosea(list, chooseKey);
        if (isAppToken(context)) {
            List<String> keys = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                keys.add(StringUtils.combineString(list.get(i).getExchangeNo(), list.get(i).getContractNo()));
            }
            if (keys.isEmpty()) {
                return;
            }
            ViewDialog.editorGrou(context, keys, position, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        } else {
            List<String> localKeys = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                localKeys.add(StringUtils.combineString(list.get(i).getExchangeNo(), list.get(i).getContractNo()));
            }
            if (localKeys.isEmpty()) {
                return;
            }
            ViewDialog.editorGrou(context, localKeys, position, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }
    }

    public static void addGroupChoose(final Context context, ContractInfo item, View.OnClickListener listener) {
        addGroupChoose(context, item, 0, listener);
    }

    /**
     * Records the item, then chooses between the group editor and a direct toggle depending on how
     * many watchlist groups exist.
     */
    public static void addGroupChoose(final Context context, ContractInfo item, int position, View.OnClickListener listener) {
        ChooseUtils.addNewChoose(item);
        boolean isAppToken = isAppToken(context);
        boolean recommend = true;
        if (isAppToken) {
            List<String> keys = new ArrayList(Collections.singletonList(StringUtils.combineString(item.getExchangeNo(), item.getContractNo())));
            if (keys.isEmpty())
                return;
            // selectBean holds the groups already containing this contract's key, and optionalBean
            // holds all groups. A non-empty selectBean means the contract is already watched.
            List<OptionalGroupBean> selectBean = AccessDbManager.create(OptionalGroupDao.class).selectBean(StringUtils.combineString(item.getExchangeNo(), item.getContractNo()));
            List<OptionalGroupBean> optionalBean = AccessDbManager.create(OptionalGroupDao.class).getListBean();
            if (optionalBean == null) {
            } else if (optionalBean.size() > 1) {
                ViewDialog.editorGrou(context, keys, position, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v);
                    }
                });
            } else {
                // With a single group, the contract is toggled in group 0: removed if already
                // present, otherwise added. A toast confirms which of the two happened.
                if (selectBean != null && selectBean.size() > 0) {
                    ViewDialog.doDeleteOptionByKeys(keys, optionalBean, 0, position);
                    ToastUtil.showShort(R.string.removed_from_watchlist_successfully);
                } else {
                    ViewDialog.doAddOptionByKeys(keys, optionalBean, 0);
                    ToastUtil.showShort(R.string.added_to_watchlist_successfully);
                }
                // After the toggle, the groups are saved locally, is_recommend is stored as true,
                // the groups are sent to the server, listener is called with a null view (so it
                // must accept null), and "my_option" is posted for other screens.
                AccessDbManager.create(OptionalGroupDao.class).addOrUpdate(optionalBean);
                SharePrefUtil.put(context, "is_recommend", recommend);
                OptionalHttpAll.updateGroupCommodity(context, optionalBean);
                listener.onClick(null);
                EventBus.getDefault().post("my_option");
            }
        } else {
            List<String> localKeys = new ArrayList(Collections.singletonList(StringUtils.combineString(item.getExchangeNo(), item.getContractNo())));
            List<OptionalGroupBean> localSelectBean = AccessDbManager.create(OptionalGroupDao.class).selectBean(StringUtils.combineString(item.getExchangeNo(), item.getContractNo()));
            if (localKeys.isEmpty()) {
                return;
            }
            if (localSelectBean != null) {
                OptionalGroupBean bean = AccessDbManager.create(OptionalGroupDao.class).getDefaultBean();
                String phase = bean.getContracts();
                if (localSelectBean.size() == 1) {
                    List<String> remaining = StringUtils.removeItem(phase.split(","), StringUtils.combineString(item.getExchangeNo(), item.getContractNo()));
                    bean.setContracts(StringUtils.combineString(remaining, ","));
                    if (OptionalHttpAll.judgeIsLocalVipDataHasContract(item)) {
                        OptionalHttpAll.deleteMergedVipData(item);
                    }
                } else {
                    if (OptionalHttpAll.judgeIsLocalVipDataHasContract(item)) {
                        OptionalHttpAll.deleteMergedVipData(item);
                    } else {
                        OptionalHttpAll.addMergedVipData(item);
                        if (TextUtils.isEmpty(phase)) {
                            bean.setContracts(StringUtils.combineString(item.getExchangeNo(), item.getContractNo()));
                        } else {
                            List<String> merged = StringUtils.removeDuplicateItem(
                                StringUtils.combineString(phase, StringUtils.combineString(item.getExchangeNo(), item.getContractNo()), ",").split(","));
                            bean.setContracts(StringUtils.combineString(merged, ","));
                        }
                    }
                }
                AccessDbManager.create(OptionalGroupDao.class).updateById(bean);
                SharePrefUtil.put(context, "is_recommend", recommend);
                EventBus.getDefault().post("my_option");
                listener.onClick(null);
                ToastUtil.showShort(R.string.app_option_operate_tips);
            }
        }
    }
}
