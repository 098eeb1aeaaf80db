/*
 * Registers the app's navigation table with ARouter by hand. register first installs ARouter's own
 * generated "arouter" group and runs its non-public post-init step through reflection, so the
 * interceptor service exists. It then groups the routes map by first path segment and gives
 * ARouter one route group per segment. Each group fills the atlas map ARouter passes in with one
 * RouteMeta per path, typed from the destination class. register must run after ARouter.init and
 * before the first navigation; the object keeps no state besides the read-only routes map.
 */
package com.drateren.arouter

import android.app.Activity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.dalverix.android.backdoor.BackdoorImlService
import com.dalverix.android.backdoor.BackdoorListActivity
import com.dalverix.android.backdoor.IntelligentTestActivity
import com.dalverix.android.common.activity.CommonActivity
import com.dalverix.android.common.activity.MyWebViewActivity
import com.dalverix.android.common.activity.WebViewActivity
import com.dalverix.android.me.mvvm.view.activity.AppLoginActivity
import com.dalverix.android.me.mvvm.view.activity.VipActivity
import com.dalverix.android.search.mvvm.view.activity.SearchActivity
import com.drateren.newmtrader.activity.AboutUsActivity
import com.drateren.newmtrader.activity.AgentWebActivity
import com.drateren.newmtrader.activity.CashTreasureActivity
import com.drateren.newmtrader.activity.CfSelCompanyActivity
import com.drateren.newmtrader.activity.CloudOrderActivity
import com.drateren.newmtrader.activity.ContractDetailActivity2
import com.drateren.newmtrader.activity.ContractListActivity
import com.drateren.newmtrader.activity.DLCListActivity
import com.drateren.newmtrader.activity.FullScreenActivity
import com.drateren.newmtrader.activity.IPOActivity
import com.drateren.newmtrader.activity.IntelligentSettingActivity
import com.drateren.newmtrader.activity.IntelligentSpeechActivity
import com.drateren.newmtrader.activity.MainActivity
import com.drateren.newmtrader.activity.ManagementActivity
import com.drateren.newmtrader.activity.MarginCenterActivity
import com.drateren.newmtrader.activity.NewsActivity
import com.drateren.newmtrader.activity.NewsDetailsActivity
import com.drateren.newmtrader.activity.OnlineBusinessActivity
import com.drateren.newmtrader.activity.OpenAccountActivity
import com.drateren.newmtrader.activity.OptionActivity2
import com.drateren.newmtrader.activity.RiskAssessmentActivity
import com.drateren.newmtrader.activity.ScreenerActivity
import com.drateren.newmtrader.activity.ScreenerListActivity
import com.drateren.newmtrader.activity.SecurityStockActivity
import com.drateren.newmtrader.activity.StockFuturesActivity
import com.drateren.newmtrader.activity.StockMarketRankListActivity
import com.drateren.newmtrader.activity.StockOptionActivity
import com.drateren.newmtrader.activity.SystemSetAccountManageActivity
import com.drateren.newmtrader.activity.SystemSetGeneralActivity
import com.drateren.newmtrader.activity.SystemSetMessageActivity
import com.drateren.newmtrader.activity.SystemSetTradeActivity
import com.drateren.newmtrader.activity.TradeLoginCFActivity
import com.drateren.newmtrader.activity.TraderLoginActivity
import com.drateren.newmtrader.activity.Turbine2Activity
import com.drateren.newmtrader.activity.UpdateTraderPasswordActivity
import com.drateren.newmtrader.activity.VideoPlayActivity
import com.drateren.newmtrader.activity.WelcomeActivity
import com.drateren.newmtrader.activity.ZhiYingSunSetActivity
import com.drateren.newmtrader.activity.my.FeedbackActivity
import com.drateren.newmtrader.impl.ShareImplService
import com.drateren.newmtrader.module.accounttab.AccountMoneyDetailActivity
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity
import com.drateren.newmtrader.module.margincenter.MarginCenter2Activity
import com.drateren.newmtrader.module.margincenter.MarginHuanQuanTongZhiActivity
import com.drateren.newmtrader.three.optional.set.GroupManagementActivity
import com.drateren.newmtrader.three.optional.set.OptionalSetActivity

/**
 * The route table: every path the app opens, with the class it names. The build runs no ARouter
 * annotation processor, so no generated route groups exist; each group is added once at start-up
 * through ARouter.addRouteGroup, after ARouter.init.
 */
object AppRoutes {

    /**
     * Maps each path to its destination class. Every key must start with '/' followed by a group
     * segment, because register takes the text between the first two slashes as the group:
     * "/me/VipActivity" lands in group "me". ARouter's build(path) derives the group from that
     * same segment, so the two must agree. A key without the leading slash, such as "me/Vip",
     * would be filed under "Vip", and a key with no slash at all throws IndexOutOfBoundsException.
     * mapOf keeps the last value for a repeated key.
     */
    private val routes: Map<String, Class<*>> = mapOf(
        "/shell/MainActivity" to MainActivity::class.java,
        "/shell/WelcomeActivity" to WelcomeActivity::class.java,
        "/shell/TraderLoginActivity" to TraderLoginActivity::class.java,
        "/shell/TradeLoginCFActivity" to TradeLoginCFActivity::class.java,
        "/shell/CfSelCompanyActivity" to CfSelCompanyActivity::class.java,
        "/shell/UpdateTraderPasswordActivity" to UpdateTraderPasswordActivity::class.java,
        "/shell/OpenAccountActivity" to OpenAccountActivity::class.java,
        "/shell/ContractDetailActivity2" to ContractDetailActivity2::class.java,
        "/shell/ContractListActivity" to ContractListActivity::class.java,
        "/shell/OptionActivity2" to OptionActivity2::class.java,
        "/shell/StockOptionActivity" to StockOptionActivity::class.java,
        "/shell/StockFuturesActivity" to StockFuturesActivity::class.java,
        "/shell/Turbine2Activity" to Turbine2Activity::class.java,
        "/shell/DLCListActivity" to DLCListActivity::class.java,
        "/shell/SecurityStockActivity" to SecurityStockActivity::class.java,
        "/shell/StockMarketRankListActivity" to StockMarketRankListActivity::class.java,
        "/shell/ScreenerActivity" to ScreenerActivity::class.java,
        "/shell/ScreenerListActivity" to ScreenerListActivity::class.java,
        "/shell/IPOActivity" to IPOActivity::class.java,
        "/shell/CloudOrderActivity" to CloudOrderActivity::class.java,
        "/shell/ZhiYingSunSetActivity" to ZhiYingSunSetActivity::class.java,
        "/shell/ManagementActivity" to ManagementActivity::class.java,
        "/shell/NewsActivity" to NewsActivity::class.java,
        "/shell/AboutUsActivity" to AboutUsActivity::class.java,
        "/shell/RiskAssessmentActivity" to RiskAssessmentActivity::class.java,
        "/shell/IntelligentSpeechActivity" to IntelligentSpeechActivity::class.java,
        "/shell/IntelligentSettingActivity" to IntelligentSettingActivity::class.java,
        "/shell/VideoPlayActivity" to VideoPlayActivity::class.java,
        "/shell/MarginCenterActivity" to MarginCenterActivity::class.java,
        "/shell/SystemSetGeneralActivity" to SystemSetGeneralActivity::class.java,
        "/shell/SystemSetTradeActivity" to SystemSetTradeActivity::class.java,
        "/shell/SystemSetMessageActivity" to SystemSetMessageActivity::class.java,
        "/shell/SystemSetAccountManageActivity" to SystemSetAccountManageActivity::class.java,
        "/shell/CashTreasureActivity" to CashTreasureActivity::class.java,
        "/shell/OnlineBusinessActivity" to OnlineBusinessActivity::class.java,
        "/shell/NewsDetailsActivity" to NewsDetailsActivity::class.java,
        "/shell/AgentWebActivity" to AgentWebActivity::class.java,
        "/shell/FullScreenActivity" to FullScreenActivity::class.java,
        "/shell/FeedbackActivity" to FeedbackActivity::class.java,
        "/shell/ContractDetail3Activity" to ContractDetail3Activity::class.java,
        "/shell/AccountMoneyDetail" to AccountMoneyDetailActivity::class.java,
        "/shell/MarginCenter2Activity" to MarginCenter2Activity::class.java,
        "/shell/MarginHuanQuanTongZhiActivity" to MarginHuanQuanTongZhiActivity::class.java,
        "/shell/OptionalSetActivity" to OptionalSetActivity::class.java,
        "/shell/GroupManagementActivity" to GroupManagementActivity::class.java,
        "/shell/ShareImplService" to ShareImplService::class.java,
        "/common/CommonActivity" to CommonActivity::class.java,
        "/common/WebViewActivity" to WebViewActivity::class.java,
        "/common/MyWebViewActivity" to MyWebViewActivity::class.java,
        "/me/AppLoginActivity" to AppLoginActivity::class.java,
        "/me/VipActivity" to VipActivity::class.java,
        "/search/SearchActivity" to SearchActivity::class.java,
        "/backdoor/BackdoorListActivity" to BackdoorListActivity::class.java,
        "/backdoor/IntelligentTestActivity" to IntelligentTestActivity::class.java,
        "/backdoor/BackdoorImlService" to BackdoorImlService::class.java,
    )

    /** Adds one route group per first path segment ("shell", "common", "me", ...). */
    @JvmStatic
    fun register() {
        // ARouter's own services (interceptors, autowiring) come in its generated "arouter" group,
        // which ARouter.init cannot find here either; without the interceptor service every
        // navigation fails. Add the group, then let ARouter pick the service up as init would.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        // afterInit is not public, so it is looked up on _ARouter by name. It must run after the
        // "arouter" group is added, because it resolves the interceptor service from that group.
        // If the class or method cannot be found, ClassNotFoundException or NoSuchMethodException
        // ends register before any app route is added.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit").run {
            // Without this flag, invoke throws IllegalAccessException for a method outside the
            // caller's access.
            isAccessible = true
            // The method is static, so null stands in for the receiver.
            invoke(null)
        }
        // groupBy keeps the map's order, so groups and their entries are added in the order
        // written above. Example: "/shell/MainActivity".split('/') gives "", "shell" and
        // "MainActivity", and index 1 picks "shell".
        routes.entries.groupBy { it.key.split('/')[1] }.forEach { (group, entries) ->
            ARouter.getInstance().addRouteGroup { atlas ->
                entries.forEach { (path, destination) ->
                    val type = when {
                        // Activity is tested first, so a class that were both an Activity and an
                        // IProvider would be routed as an activity. Any class that is neither is
                        // registered as a fragment route.
                        Activity::class.java.isAssignableFrom(destination) -> RouteType.ACTIVITY
                        // PROVIDER routes are handed back by ARouter as service instances instead
                        // of starting a screen.
                        IProvider::class.java.isAssignableFrom(destination) -> RouteType.PROVIDER
                        else -> RouteType.FRAGMENT
                    }
                    // Priority -1 and extra Int.MIN_VALUE are the defaults of ARouter's @Route
                    // annotation, so these routes behave like annotated routes with nothing set.
                    // The group passed here must equal the path's first segment, or ARouter's
                    // lookup will not find the entry.
                    atlas[path] = RouteMeta.build(type, destination, path, group, -1, Int.MIN_VALUE)
                }
            }
        }
    }
}
