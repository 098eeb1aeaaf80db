/*
 * Builds and caches the spread contracts read from the futures database, per exchange and grouped
 * by commodity, and turns them into a flat display list. initMap fills the contract map and the
 * per-commodity expand flags once. initServerMap fills an optional server-configured contract
 * order once, and the two setters change the expand flag and the collapsed length.
 * getExchangeContractList reads all of this, shows either every contract of a commodity or only
 * its first few, and writes the result into the shared Global.chosenContractList and
 * Global.futuresLocateList. All state is static, so every caller sees the same caches and flags.
 */
package com.dalverix.android.common.business.spreadcontract;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.manager.AccessDbManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpreadContractDataUtil {
    /**
     * Serves as both the threshold and the collapsed length. With 3, a commodity of 3 contracts
     * shows all of them, and one of 5 shows 3 until expanded. setFoldShowContractNum replaces it.
     */
    private static int mFoldShowContractNum = 3;  //小于等于该数量的合约全部展开；大于时，默认展开该数量
    /**
     * Exchange and commodity keys keep the order the database returned them in, and that becomes
     * the display order.
     */
    private static Map<String, Map<String, List<ContractInfo>>> mAllSpreadContractMap = new LinkedHashMap<>(); //map<交易所，map<品种列表, 合约列表>>
    /**
     * Keys are exchangeNo and commodityNo concatenated with no separator. A value of true makes
     * getExchangeContractList show the whole list.
     */
    private static Map<String, Boolean> mCommodityFoldStatusMap = new HashMap<>();  //各品种展开/收起的状态
    /**
     * Filled only by initServerMap. An exchange or commodity absent here keeps database order.
     */
    private static Map<String, Map<String, List<String>>> mServerSpreadContractMap = new HashMap<>(); //后台配置的map<交易所，map<品种，配置排序的合约>>

    public static void initMap() {
        // The load runs only while either cache is null or empty, so later calls reuse the cache.
        // If the database yields no spread contracts, the queries repeat on every call.
        if (mAllSpreadContractMap == null || mAllSpreadContractMap.isEmpty() || mCommodityFoldStatusMap == null || mCommodityFoldStatusMap.isEmpty()) {
            if (mAllSpreadContractMap == null)
                mAllSpreadContractMap = new LinkedHashMap<>();
            if (mCommodityFoldStatusMap == null)
                mCommodityFoldStatusMap = new HashMap<>();
            List<String> exchangeNoList = AccessDbManager.create(FuturesDao.class).getSpreadExchangeNoList();
            if (null != exchangeNoList && exchangeNoList.size() > 0) {
                for (String exchangeNo : exchangeNoList) {
                    List<ContractInfo> contractList = AccessDbManager.create(FuturesDao.class).getSpreadFuturesList(exchangeNo);
                    if (null != contractList && contractList.size() > 0) {
                        // A LinkedHashMap per exchange, so commodities appear in the order their
                        // first contract was read.
                        Map<String, List<ContractInfo>> innerMap = new LinkedHashMap<>();
                        for (ContractInfo currentInfo : contractList) {
                            String currentCommodityNo = currentInfo.getCommodityNo();
                            // Groups contracts by commodity code. A contract whose commodity
                            // already has a list is appended to it, which keeps database order
                            // within the group.
                            List<ContractInfo> innerList = innerMap.get(currentCommodityNo);
                            if (innerList == null) {
                                innerList = new ArrayList<>();
                            }
                            innerList.add(currentInfo);
                            innerMap.put(currentCommodityNo, innerList);

                            // Flags already present are not overwritten, so a state set through
                            // setCommodityFoldStatus survives a reload.
                            if (!mCommodityFoldStatusMap.containsKey(exchangeNo + currentCommodityNo)) {//默认合约显示收起
                                mCommodityFoldStatusMap.put(exchangeNo + currentCommodityNo, false);
                            }
                        }
                        // Exchanges whose contract query is null or empty get no entry, so
                        // getExchangeContractList returns an empty list for them.
                        mAllSpreadContractMap.put(exchangeNo, innerMap);
                    }
                }
            }
        }
    }

    /*  配置格式：交易所^品种^合约1,合约2,...;交易所^品种^合约1,合约2,...
     * 后台配置的品种，合约排序
     * */
    public static void initServerMap(String configParams) {
        // The configuration is parsed once. Later calls return at once while the map holds
        // anything, even when given different text.
        if (mServerSpreadContractMap != null && !mServerSpreadContractMap.isEmpty())
            return;
        if (mServerSpreadContractMap == null)
            mServerSpreadContractMap = new HashMap<>();
        String configStr = configParams.trim();
        String[] contractListConfig = configStr.split(";");
        Map<String, List<String>> innerMap;
        if (null != contractListConfig && contractListConfig.length > 0) {
            for (String item : contractListConfig) {
                // The caret is escaped because String.split takes a regular expression. Items with
                // fewer than three parts, such as an empty item between two semicolons, are
                // skipped, and parts after the third are ignored.
                String[] currentConfig = item.trim().split("\\^");
                if (null != currentConfig && currentConfig.length >= 3) {
                    String exchangeNo = currentConfig[0];
                    String commodityNo = currentConfig[1];
                    String contractListStr = currentConfig[2];
                    innerMap = mServerSpreadContractMap.get(exchangeNo);
                    // Reusing the exchange's existing map lets several items for one exchange
                    // accumulate: E1^C1^A,B;E1^C2^D yields E1 mapped to C1 -> [A,B] and C2 -> [D].
                    // A repeated exchange and commodity pair replaces the earlier list.
                    if (innerMap == null) {
                        innerMap = new HashMap<>();
                    }

                    String[] contractList = contractListStr.trim().split(",");

                    // Contract codes are stored untrimmed; getExchangeContractList trims both
                    // sides when it matches them.
                    List<String> contractNoList = new ArrayList<>();
                    for (String contractItem : contractList) {
                        contractNoList.add(contractItem);
                    }
                    innerMap.put(commodityNo, contractNoList);
                    mServerSpreadContractMap.put(exchangeNo, innerMap);
                }

            }


        }
    }


    /**
     * 各品种展开/收起的状态
     */
    public static void setCommodityFoldStatus(String exchangeNo_commodityNo, boolean isFold) {
        // exchangeNo_commodityNo must be the two codes joined with no separator, as initMap builds
        // them. true shows every contract, and false shows only the first mFoldShowContractNum.
        if (null != mCommodityFoldStatusMap) {
            mCommodityFoldStatusMap.put(exchangeNo_commodityNo, isFold);
        }
    }

    /**
     * 设置默认展开的合约个数
     */
    public static void setFoldShowContractNum(String num) {
        // Null or non-numeric input leaves the previous value in place.
        try {
            mFoldShowContractNum = Integer.parseInt(num.trim());
        } catch (Exception e) {

        }
    }

    /**
     * 获取展开的合约列表
     */
    public static List<ContractInfo> getExchangeContractList(String exchangeNo) {
        // Ensures the database cache exists before it is read.
        initMap();
        // These shared lists are cleared and refilled on each call, and the first one is itself
        // returned, so a list held from an earlier call changes too.
        Global.chosenContractList.clear();
        Global.futuresLocateList.clear();
        Map<String, List<ContractInfo>> commodityMap = mAllSpreadContractMap.get(exchangeNo);
        if (null != commodityMap && !commodityMap.isEmpty()) {
            for (String commodityNo : commodityMap.keySet()) {
                List<ContractInfo> contractList = new ArrayList<>();
                boolean isFold = false;
                // Commodities without a stored flag start collapsed.
                if (null != mCommodityFoldStatusMap && mCommodityFoldStatusMap.containsKey(exchangeNo + commodityNo)) {
                    isFold = mCommodityFoldStatusMap.get(exchangeNo + commodityNo);
                } else {
                    isFold = false;
                }
                List<ContractInfo> cachedContractList = commodityMap.get(commodityNo);
                // Works on copies because setSpreadContractFoldStatus below marks the first item,
                // and the cached objects must stay unmarked.
                List<ContractInfo> tempContractList = deepCopyContractList(cachedContractList);//避免改变缓存的数据
                if (null != tempContractList && !tempContractList.isEmpty()) {
                    // Short groups are shown whole and their head is marked 3, whatever the expand
                    // flag says.
                    if (tempContractList.size() <= mFoldShowContractNum) {
                        contractList.addAll(tempContractList);
                        contractList.get(0).setSpreadContractFoldStatus(3);
                    } else {
                        //有后台配置时按配置的合约排序
                        if (null != mServerSpreadContractMap && !mServerSpreadContractMap.isEmpty() &&
                                mServerSpreadContractMap.get(exchangeNo) != null &&
                                mServerSpreadContractMap.get(exchangeNo).get(commodityNo) != null &&
                                !mServerSpreadContractMap.get(exchangeNo).get(commodityNo).isEmpty()) {
                            // Configured codes come first, in configured order, each matched to
                            // the first copy with the same trimmed contract code. Configured codes
                            // with no match are skipped.
                            List<String> listServerSort = mServerSpreadContractMap.get(exchangeNo).get(commodityNo);
                            List<ContractInfo> sortContractList = new ArrayList<>();
                            for (String contractNo : listServerSort) {
                                for (ContractInfo item : tempContractList) {
                                    String currentContract = item.getContractNo().trim();
                                    if (contractNo.trim().equals(currentContract)) {
                                        sortContractList.add(item);
                                        break;
                                    }
                                }
                            }
                            // The items already in sortContractList are the same objects taken
                            // from tempContractList, so this pass appends each unmatched contract
                            // once, in database order. With A,B,C,D,E and a configuration of
                            // D,B,X, the order becomes D,B,A,C,E.
                            for (ContractInfo contractInfo : tempContractList) {
                                if (!sortContractList.contains(contractInfo)) {
                                    sortContractList.add(contractInfo);//添加后台未配置的排在最后
                                }
                            }

                            // Expanded groups show every contract and mark the head 2. Collapsed
                            // ones show the first mFoldShowContractNum and mark the head 1, so
                            // with a threshold of 3 the example above shows D,B,A.
                            if (isFold) {
                                contractList.addAll(sortContractList);
                                contractList.get(0).setSpreadContractFoldStatus(2);
                            } else {
                                for (int i = 0; i < mFoldShowContractNum; i++) {
                                    contractList.add(sortContractList.get(i));
                                }
                                contractList.get(0).setSpreadContractFoldStatus(1);
                            }
                        } else {
                            // Without a server order, the same expand rule applies to database
                            // order.
                            if (isFold) {
                                contractList.addAll(tempContractList);
                                contractList.get(0).setSpreadContractFoldStatus(2);
                            } else {
                                for (int i = 0; i < mFoldShowContractNum; i++) {
                                    contractList.add(tempContractList.get(i));
                                }
                                contractList.get(0).setSpreadContractFoldStatus(1);
                            }
                        }

                    }
                    //用于合约定位
                    if (Global.appUseUSLanguage) {
                        // Adds one locate entry per non-empty commodity group, matching each
                        // group's head in chosenContractList: the commodity code under US
                        // language, otherwise the commodity name.
                        Global.futuresLocateList.add(contractList.get(0).getCommodityNo());
                    } else {
                        Global.futuresLocateList.add(contractList.get(0).getCommodityName());
                    }
                }

                // Empty groups add nothing, since contractList stays empty for them.
                Global.chosenContractList.addAll(contractList);
            }
        }

        // Returns the shared Global list, not a copy.
        return Global.chosenContractList;
    }


    /**
     * 深度克隆缓存中的合约，避免对原数据产生影响
     */
    private static List<ContractInfo> deepCopyContractList(List<ContractInfo> contractInfoListOrign) {
        List<ContractInfo> contractInfoList = new ArrayList<>();
        for (int i = 0; i < contractInfoListOrign.size(); i++) {
            // Each copy is a new ContractInfo(0) with only the listed fields copied. Any other
            // field, including the fold status, keeps whatever that constructor gives it.
            ContractInfo ssItem = new ContractInfo(0);
            ssItem.setExchangeNo(contractInfoListOrign.get(i).getExchangeNo());
            ssItem.setContractNo(contractInfoListOrign.get(i).getContractNo());
            ssItem.setContractName(contractInfoListOrign.get(i).getContractName());
            // The combined key is rebuilt from the copied values as exchange code, comma, contract
            // code.
            ssItem.setExchange_Contract(ssItem.getExchangeNo() + "," + ssItem.getContractNo());
            ssItem.setFDotNum(contractInfoListOrign.get(i).getFDotNum());
            ssItem.setFLowerTick(contractInfoListOrign.get(i).getFLowerTick());
            ssItem.setFUpperTick(contractInfoListOrign.get(i).getFUpperTick());
            ssItem.setFUpperTick2(contractInfoListOrign.get(i).getFUpperTick2());

            ssItem.setFTickPrice(contractInfoListOrign.get(i).getFTickPrice());
            ssItem.setExchangeNo2(contractInfoListOrign.get(i).getExchangeNo2());
            ssItem.setCommodityType(contractInfoListOrign.get(i).getCommodityType());
            ssItem.setCurrencyNo(contractInfoListOrign.get(i).getCurrencyNo());
            ssItem.setContractType(contractInfoListOrign.get(i).getContractType());
            ssItem.setCommodityNo(contractInfoListOrign.get(i).getCommodityNo());
            ssItem.setSFutures(contractInfoListOrign.get(i).isSFutures());

            ssItem.setCommodityName(contractInfoListOrign.get(i).getCommodityName());
            ssItem.setContractNameEn(contractInfoListOrign.get(i).getContractNameEn());
            ssItem.setCommodityNameEn(contractInfoListOrign.get(i).getCommodityNameEn());
            contractInfoList.add(ssItem);
        }

        return contractInfoList;
    }


}
