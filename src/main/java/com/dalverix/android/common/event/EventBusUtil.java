/*
 * Groups string tag constants and many small nested holder classes. Each holder wraps a few values
 * passed in through its constructor or setters and read back by getters. SetCloudOrderInfo,
 * SelectBastNetTradeIP and UnifiedAccountSendResponseInfo are filled by setters, while most others
 * take their values only at construction. NetworkMonitorEvent differs from the rest: its
 * constructor writes shared static connection flags in Global instead of storing most codes.
 */
package com.dalverix.android.common.event;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.FinancialPriceInfo;
import com.dalverix.android.common.businessmodel.db.TradeIpBean;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.beans.NetInfo;
import com.drateren.beans.OrderResponseInfo;

import java.util.ArrayList;
import java.util.List;

public class EventBusUtil {

    /**
     * Each of the browse, option and market areas has a visible and an invisible tag string.
     */
    public static final String MY_BROWSE_INVISIBLE = "my_browse_invisible";// 最近浏览
    public static final String MY_BROWSE_VISIBLE = "my_browse_visible";// 最近浏览
    public static final String MY_OPTION_INVISIBLE = "my_option_invisible";// 我的自选
    public static final String MY_OPTION_VISIBLE = "my_option_visible";// 我的自选
    public static final String MY_MARKET_VISIBLE = "my_market_visible";
    public static final String MY_MARKET_INVISIBLE = "my_market_invisible";
    public static final String OPTION = "option";
    public static final String MY_OPTION = "my_option";
    public static final String OPTION_GROUP_SET_REFRESH = "refresh_group_set";// 自选品种比较刷新
    public static final String OPTION_NORMAL_REFRESH = "normal_group_set";// 自选刷新

    /**
     * Wraps one ContractInfo fixed at construction. GetInfoInTimeKline, UnifiedAccountSendInfo and
     * SendInfoToFastOrderWindow have this same shape and differ only by class name.
     */
    public static class UpdateOrderPageShowInfo {
        private ContractInfo contractInfo;

        public UpdateOrderPageShowInfo(ContractInfo contractInfo) {
            this.contractInfo = contractInfo;
        }

        public ContractInfo getContractInfo() {
            return contractInfo;
        }
    }

    /**
     * The constructor takes type first and the boolean second, and the boolean is read back
     * through getisWindowsShow.
     */
    public static class CheckOrderWindowsShow {
        private boolean isWindowsShow;
        private int type;

        public CheckOrderWindowsShow(int type, boolean isWindowsShow) {
            this.type = type;
            this.isWindowsShow = isWindowsShow;
        }

        public int getType() {
            return type;
        }

        public boolean getisWindowsShow() {
            return isWindowsShow;
        }
    }

    public static class GetInfoInTimeKline {
        private ContractInfo contractInfo;

        public GetInfoInTimeKline(ContractInfo contractInfo) {
            this.contractInfo = contractInfo;
        }

        public ContractInfo getContractInfo() {
            return contractInfo;
        }
    }

    /**
     * Has no fields or methods, so the class itself is its whole value.
     */
    public static class OrderCheckPopClickListener {
    }

    /**
     * The flag is package-private with no setter, so after construction only code in this package
     * can change it.
     */
    public static class CanShowChinaFuture {
        boolean canShow;

        public CanShowChinaFuture(boolean canShow) {
            this.canShow = canShow;
        }

        public boolean isCanShow() {
            return canShow;
        }
    }

    /**
     * Has no constructor and is filled through setters. Until they run, the type is 0 and the
     * contract is null.
     */
    public static class SetCloudOrderInfo {
        private int cloudOrderType;
        private ContractInfo contractInfo;

        public ContractInfo getContractInfo() {
            return contractInfo;
        }

        public void setContractInfo(ContractInfo contractInfo) {
            this.contractInfo = contractInfo;
        }

        public int getCloudOrderType() {
            return cloudOrderType;
        }

        public void setCloudOrderType(int cloudOrderType) {
            this.cloudOrderType = cloudOrderType;
        }
    }

    /**
     * RiskWindowShow, OrderRiskWindowShow and FastOrderWindowShow each hold one boolean from the
     * constructor and differ only by class name.
     */
    public static class RiskWindowShow {
        private boolean isOpen;


        public RiskWindowShow(boolean isOpen) {
            this.isOpen = isOpen;
        }

        public boolean getIsOpen() {
            return isOpen;
        }
    }

    public static class OrderRiskWindowShow {
        private boolean isOpen;

        public OrderRiskWindowShow(boolean isOpen) {
            this.isOpen = isOpen;
        }

        public boolean getIsOpen() {
            return isOpen;
        }
    }

    public static class FastOrderWindowShow {
        private boolean isOpen;

        public FastOrderWindowShow(boolean isOpen) {
            this.isOpen = isOpen;
        }

        public boolean getIsOpen() {
            return isOpen;
        }
    }

    /**
     * brokerId stays null until setBrokerId is called, since the constructor sets nothing.
     */
    public static class SelectBastNetTradeIP {
        private String brokerId;

        public SelectBastNetTradeIP() {

        }

        public void setBrokerId(String brokerId) {
            this.brokerId = brokerId;
        }

        public String getBrokerId() {
            return brokerId;
        }
    }

    /**
     * TradeQuitLogin and TradeLogin share the same single-int shape, so only the class tells them
     * apart.
     */
    public static class TradeQuitLogin {
        private int tradeType;

        public TradeQuitLogin(int tradeType) {
            this.tradeType = tradeType;
        }

        public int getTradeType() {
            return tradeType;
        }
    }

    public static class TradeLogin {
        private int tradeType;

        public TradeLogin(int tradeType) {
            this.tradeType = tradeType;
        }

        public int getTradeType() {
            return tradeType;
        }
    }

    /**
     * The int argument, named tradeType, is what getLoginType returns, and the boolean is what
     * isType returns. Since their types differ, passing them in swapped order does not compile.
     */
    public static class OutLoginEvent {
        private boolean type;
        private int loginType;

        public OutLoginEvent(int tradeType, boolean type) {
            this.loginType = tradeType;
            this.type = type;
        }

        public boolean isType() {
            return type;
        }

        public int getLoginType() {
            return loginType;
        }
    }

    /**
     * The flag argument is stored as clickType and read back through getClickType.
     */
    public static class ClickOrderPageEvent {
        private int clickType;
        private ContractInfo contractInfo;

        public ClickOrderPageEvent(int flag, ContractInfo contractInfo) {
            this.clickType = flag;
            this.contractInfo = contractInfo;
        }

        public int getClickType() {
            return clickType;
        }

        public ContractInfo getContractInfo() {
            return contractInfo;
        }
    }

    public static class FastOrderPanQianCheckBoxClick {
        private boolean isChecked;

        public FastOrderPanQianCheckBoxClick(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public boolean getIsChecked() {
            return isChecked;
        }
    }

    public static class UnifiedAccountSendInfo {
        private ContractInfo contractInfo;

        public UnifiedAccountSendInfo(ContractInfo contractInfo) {
            this.contractInfo = contractInfo;
        }

        public ContractInfo getContractInfo() {
            return contractInfo;
        }
    }


    /**
     * Has no constructor, so each getter returns null until its matching setter runs, and either
     * or both responses may be absent.
     */
    public static class UnifiedAccountSendResponseInfo {
        private OrderResponseInfo orderResponseInfo;
        private FilledResponseInfo filledResponseInfo;

        public OrderResponseInfo getOrderResponseInfo() {
            return orderResponseInfo;
        }

        public void setOrderResponseInfo(OrderResponseInfo orderResponseInfo) {
            this.orderResponseInfo = orderResponseInfo;
        }

        public FilledResponseInfo getFilledResponseInfo() {
            return filledResponseInfo;
        }

        public void setFilledResponseInfo(FilledResponseInfo filledResponseInfo) {
            this.filledResponseInfo = filledResponseInfo;
        }
    }

    /**
     * The constructor argument isUnLogin is what getAccountUnLogin returns.
     */
    public static class UnLoginEven {
        private boolean isAccountUnLogin;

        public UnLoginEven(boolean isUnLogin) {
            this.isAccountUnLogin = isUnLogin;
        }

        public boolean getAccountUnLogin() {
            return isAccountUnLogin;
        }
    }

    /**
     * The flag argument is stored as clickPage and returned by getClickPage.
     */
    public static class ClickOrderQueryEvent {
        private int clickPage;

        public ClickOrderQueryEvent(int flag) {
            this.clickPage = flag;
        }

        public int getClickPage() {
            return clickPage;
        }
    }

    public static class OrderMsgUpdate {
        private int infoType;//0-委托，1-成交，2-深度
        private int clickType;
        private String updatedData;

        public OrderMsgUpdate(int infoType, int clickType, String updatedData) {
            this.infoType = infoType;
            this.clickType = clickType;
            this.updatedData = updatedData;
        }

        public int getInfoType() {
            return infoType;
        }

        public int getClickType() {
            return clickType;
        }

        public String getUpdatedData() {
            return updatedData;
        }
    }

    /**
     * Keeps a reference to one record of CfHoldResponceInfo's nested RequestDataBean type, given
     * at construction.
     */
    public static class UpdateCFSelectedHoldBeanMsg {
        private CfHoldResponceInfo.RequestDataBean bean;

        public UpdateCFSelectedHoldBeanMsg(CfHoldResponceInfo.RequestDataBean bean) {
            this.bean = bean;

        }

        public CfHoldResponceInfo.RequestDataBean getBean() {
            return bean;
        }
    }

    public static class SendInfoToFastOrderWindow {
        private ContractInfo contractInfo;

        public SendInfoToFastOrderWindow(ContractInfo contractInfo) {
            this.contractInfo = contractInfo;
        }

        public ContractInfo getContractInfo() {
            return contractInfo;
        }
    }

    /**
     * Pairs a NetInfo with a message string, and both come only from the constructor.
     */
    public static class ConditionFilledEvent {
        private NetInfo netInfo;
        private String filledMsg;

        public ConditionFilledEvent(NetInfo netInfo, String filledMsg) {
            this.netInfo = netInfo;
            this.filledMsg = filledMsg;
        }

        public NetInfo getNetInfo() {
            return netInfo;
        }

        public String getFilledMsg() {
            return filledMsg;
        }
    }

    /**
     * Unlike the other holders, constructing one changes static connection flags in Global that
     * other code reads, even if the object is then discarded.
     */
    public static class NetworkMonitorEvent {
        private int networkState;

        public int getNetworkState() {
            return networkState;
        }

        /**
         * Codes 1 to 16 come in pairs: each odd code sets one Global flag true and the next even
         * code sets it false. The pairs cover market data, charts, stock market data, stock
         * charts, trade, China futures trade, stock trade and unified trade. Only codes outside
         * that range reach networkState, so for 1 to 16 getNetworkState returns 0. Example: 12
         * sets isChinaFuturesTradeDataConnect false and leaves networkState 0, while 20 touches no
         * flag and stores 20.
         */
        public NetworkMonitorEvent(int state) {
            switch (state) {
                case 1:
                    Global.isMarketDataConnect = true;
                    break;
                case 2:
                    Global.isMarketDataConnect = false;
                    break;
                case 3:
                    Global.isChartsDataConnect = true;
                    break;
                case 4:
                    Global.isChartsDataConnect = false;
                    break;
                case 5:
                    Global.isStockMarketDataConnect = true;
                    break;
                case 6:
                    Global.isStockMarketDataConnect = false;
                    break;
                case 7:
                    Global.isStockChartsDataConnect = true;
                    break;
                case 8:
                    Global.isStockChartsDataConnect = false;
                    break;
                case 9:
                    Global.isTradeDataConnect = true;
                    break;
                case 10:
                    Global.isTradeDataConnect = false;
                    break;
                case 11:
                    Global.isChinaFuturesTradeDataConnect = true;
                    break;
                case 12:
                    Global.isChinaFuturesTradeDataConnect = false;
                    break;
                case 13:
                    Global.isStockTradeDataConnect = true;
                    break;
                case 14:
                    Global.isStockTradeDataConnect = false;
                    break;
                case 15:
                    Global.isUnifiedTradeDataConnect = true;
                    break;
                case 16:
                    Global.isUnifiedTradeDataConnect = false;
                    break;
                default:
                    networkState = state;
                    break;
            }
        }
    }


    public static class UnifiedReConnectResult {
        private boolean isSuccess;
        private int type;   //1-重新预登陆 2-重新登录

        public UnifiedReConnectResult(int type, boolean isSuccess) {
            this.type = type;
            this.isSuccess = isSuccess;
        }

        public int getType() {
            return type;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * The type is a string, so the codes listed beside the field compare as text, for example
     * type.equals("1"), not as numbers.
     */
    public static class AfterGetToken {
        private String type;
//        1 期货，2股票，3股票个股，4陆金所，5账户详情

        public AfterGetToken(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

    }


    /**
     * min and max are kept exactly as given, with no parsing or range check, so an empty or
     * non-numeric bound passes through unchanged.
     */
    public static class SetInfoInScreener {
        private int position;
        private String min;
        private String max;

        public SetInfoInScreener(int position, String min, String max) {
            this.position = position;
            this.min = min;
            this.max = max;
        }

        public int getPosition() {
            return position;
        }

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }
    }

    public static class SetTypeInScreener {
        /**
         * The constructor always replaces this initial list with its argument. getData therefore
         * returns the caller's own list, or null if null was passed, and later changes to that
         * list show through.
         */
        private List<FinancialPriceInfo> data = new ArrayList<>();
        private int type;
        private int position;

        public SetTypeInScreener(int type, int position, List<FinancialPriceInfo> data) {
            this.type = type;
            this.position = position;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public int getPosition() {
            return position;
        }

        public List<FinancialPriceInfo> getData() {
            return data;
        }
    }

    /**
     * Wraps one TradeIpBean given at construction.
     */
    public static class UseSpareTradeIP {
        private TradeIpBean tradeIpBean;

        public UseSpareTradeIP(TradeIpBean bean) {
            this.tradeIpBean = bean;
        }

        public TradeIpBean getTradeIpBean() {
            return tradeIpBean;
        }
    }

    /**
     * tradeType is a string code and comes first in the constructor, before the boolean.
     */
    public static class IsTradeShowError {
        private boolean isShowError;
        private String tradeType;//1 经典 2 国际 3 中国

        public IsTradeShowError(String tradeType, boolean isShowError) {
            this.tradeType = tradeType;
            this.isShowError = isShowError;
        }

        public String getTradeType() {
            return tradeType;
        }

        public boolean isShowError() {
            return isShowError;
        }
    }
}
