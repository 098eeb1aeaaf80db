package com.dalverix.android.common.businessmodel.beans

import java.io.Serializable

/**
 * Plain field holder: most fields are mutable vars with defaults, so it can be built empty and
 * filled later. Text fields start as "" and the market fields as null, so readers must check both.
 * The fields exchange_Contract, exchangeNo and contractNo are stored separately, so nothing keeps
 * them matching when one changes. Equality and hashCode from the data class cover every field,
 * including isSelect, sortNo and the price fields, so two objects for the same contract stop being
 * equal once any of those differ. Serializable needs ExcComUpperTick to be serializable too, or
 * writing an object with a non-null excComUpperTickList fails.
 */
data class ContractInfo(
    // 交易所代码 期货:单个交易所 期权:交易所代码,多个交易所,以英文分号;隔开
    var exchangeNo: String = "", // ex. GLOB
    // 合约代码
    var contractNo: String = "", // ex. ABC/AUG17
    // 合约名称
    var contractName: String = "", // ex. ABC/八月股票期货
    //合约代码 + 交易所代码
    var exchange_Contract: String = "", // ex. GLOB_ABC/AUG17
    //币种
    var currencyNo: String = "", // ex. HKD/USD
    //合约品种
    var commodityType: String = "",
    //合约类型
    var contractType: String = "",
    //合约品种名称
    var commodityName: String = "", // ex. 上证50ETF
    //合约英文名
    var contractNameEn: String = "", // ex. 50ETF
    //合约品种英文名
    var commodityNameEn: String = "", // ex. 50ETF
    //每点价值
    var sOProductDot: Double = 0.0,
    //小数位长度
    var fDotNum: Int = 2,
    //最小跳动价
    var fLowerTick: Double = 0.0,
    //默认最大跳动点（比如3，反映的就是3倍最小跳动点）
    var fUpperTick: Double = 1.0,
    //行权价
    var strickPrice: String = "",
    //备用交易所代码
    var exchangeNo2: String = "",
    //订单价格常数
    var fTickPrice: Double = 0.0,
    var fUpperTick2: Double = 0.0,
    //品种代码
    var commodityNo: String = "",
    //到期日
    var expiryDate: String = "",
    var isSFutures: Boolean = false,
    //排序序号
    var commdityOrder: Int = 0,

    var contractOrder: Int = 0,
    //价差合约折叠状态
    var spreadContractFoldStatus: Int = 0,
    //最大跳变限制属性
    var upperTickCode: String = "",

    var excComUpperTickList: List<ExcComUpperTick>? = null,
    // 对应的标的合约号
    var stockCommodityNo: String = "",
    var turbinePublisher: String = "",
    // 换股比率
    var conversionRatio: Double = 0.0,
    // 证券行权价
    var stockStrickPrice: Double = 0.0,
    // 涡轮或牛熊证-回收价
    var callPrice: Double = 0.0,
    // 期权认购认沽
    var callPutFlag: String = "",
    //觅权证到期日
    var maturityDate: String = "",
    //觅权证最后交易日
    var lastTradingDate: String = "",
    //是否选中
    var isSelect: Boolean = false,
    //是否包含期权信息
    var isHaveStockOption: Boolean = false,

    //以下是盘单需要的数据
    var shareDate: String? = null,
    var isPinkSheet: String? = null,
    var isMarginAble: Boolean = false,
    var currPrice: String? = null,
    var rose: String? = null,
    var fall: String? = null,
    var zhengFu: String? = null,
    var issuePrice: String? = null,
    var totalRose: String? = null,
    var filledNum: String? = null,
    var filledFund: String? = null,
    var turnoverRate: String? = null,
    var marketValue: String? = null,
    var liangbi: String? = null,
    var weibi: String? = null,
    var listingDate: String? = null,
    var rose5Min: String? = null,
    var rose5Day: String? = null,
    var rose10Day: String? = null,
    var rose20Day: String? = null,
    var rose60Day: String? = null,
    var rose120Day: String? = null,
    var rose250Day: String? = null,
    var roseYearTo: String? = null,
    var sortNo: Int = 0
) : Serializable {
    /**
     * Empty contract with the given sort number; the Java callers build their rows with
     * new ContractInfo(0) and fill the fields afterwards.
     */
    constructor(sortNo: Int) : this() {
        this.sortNo = sortNo
    }
}
