/*
 * Searches a local SQLite contract catalogue by keyword and deletes expired or flagged rows from
 * its tables. The search picks one of three SQL queries by product kind and maps each cursor row
 * into a ContractInfo. Both methods store the database handle in the shared db field, and the
 * search also stores its cursor in c. Each method opens the database through the helper at the
 * start and closes it in its finally block, so nothing stays open between calls. Only the search
 * is synchronized.
 */
package com.dalverix.android.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalverix.android.common.businessmodel.beans.ContractInfo;

import java.util.ArrayList;

public class SqliteDBManager {


    /**
     * Shared by both methods and reassigned on every call; a handle from one call is never used by
     * a later one.
     */
    private SQLiteDatabase db;
    private String result;
    private SqliteDBOpenHelper openHelper;
    private Cursor c;

    public SqliteDBManager(Context context) {
        openHelper = SqliteDBOpenHelper.getInstance(context);
    }

    /**
     * Returns at most 20 matches for keyword: "F" searches futures, "S" searches stock on exchange
     * productNo, and "T" searches stock_turbine. It returns an empty list when nothing matches and
     * null when any step throws.
     */
    public ArrayList<ContractInfo> getSearchContractInfos(String productName, String productNo, String keyword) {
        // Locks on the helper object, so concurrent searches through managers that hold the same
        // helper run one at a time and don't overwrite each other's db and c.
        synchronized (openHelper) {
            ArrayList<ContractInfo> list = null;
            try {
                list = new ArrayList<ContractInfo>();
                db = openHelper.getReadableDatabase();
                String str = "";
                String[] args = null;
                // 关键字作为绑定参数传入，null 时与字符串拼接一样按 "null" 查询
                String kw = String.valueOf(keyword);
                // Name and code match anywhere, while pyName matches only as a prefix; keyword
                // "ab" matches code "xaby" but only a pyName starting with "ab". Rows are limited
                // to commodityType '00'.
                if ("F".equals(productName)) {
                    // 期货
                    str = "select exchangeNo, code, contractName, currencyNo, commodityType, " +
                            "futuresType, dotNum, lowerTick, upperTick, exchangeNo2, tickPrice, " +
                            "upperTick2, commodityNo, strickPrice from futures where " +
                            "(contractName like '%' || ? || '%' or code like '%' || ? || '%' or pyName like ? || '%') " +
                            "and commodityType = '00' order by exchangeNo, code limit 20";
                    args = new String[]{kw, kw, kw};
                } else if ("S".equals(productName)) {
                    str = "select exchangeNo, stockNo, stockName, currencyNo, commodityType, " +
                            "stockType, upperTickCode from stock where (stockName like '%' || ? || '%' or stockNo " +
                            "like '%' || ? || '%' or pyName like ? || '%') " +
                            "and exchangeNo = ? order by stockNo limit 20";
                    // The fourth argument restricts rows to exchangeNo = productNo; a null
                    // productNo becomes the text "null" and so matches no real exchange.
                    args = new String[]{kw, kw, kw, String.valueOf(productNo)};
                } else if ("T".equals(productName)) {
                    str = "select exchangeNo, stockNo, stockName, currencyNo, commodityType, " +
                            "stockType, upperTickCode, stockCommodityNo, publisher, conversionRatio, " +
                            "strickPrice, callPrice, callPutFlag, maturityDate, lastTradingDate from stock_turbine where " +
                            "(stockName like '%' || ? || '%' or stockNo like '%' || ? || '%' or pyName like ? || '%') " +
                            "order by stockNo limit 20";
                    args = new String[]{kw, kw, kw};
                }
                c = db.rawQuery(str, args);
                while (c.moveToNext()) {
                    // Each row gets a new ContractInfo, so items in the list never share state.
                    ContractInfo contractInfo = new ContractInfo(0);
                    if ("F".equals(productName)) {
                        String exchangeNo = c.getString(c.getColumnIndex("exchangeNo"));
                        contractInfo.setExchangeNo(exchangeNo);
                        String contractNo = c.getString(c.getColumnIndex("code"));
                        contractInfo.setContractNo(contractNo);
                        // A null contractName throws here, and the catch then discards every row
                        // read so far.
                        contractInfo.setContractName(c.getString(c.getColumnIndex("contractName")).replace("\n", ""));
                        // Combined key is exchangeNo, a comma, then code; exchange "E1" and code
                        // "C9" give "E1,C9".
                        String exchange_contractNo = c.getString(c.getColumnIndex("exchangeNo")) + "," + c.getString(c.getColumnIndex("code"));
                        contractInfo.setExchange_Contract(exchange_contractNo);
                        contractInfo.setCurrencyNo(c.getString(c.getColumnIndex("currencyNo")));
                        contractInfo.setCommodityType(c.getString(c.getColumnIndex("commodityType")));
                        contractInfo.setContractType(c.getString(c.getColumnIndex("futuresType")));
                        contractInfo.setFDotNum(c.getInt(c.getColumnIndex("dotNum")));
                        contractInfo.setFLowerTick(c.getDouble(c.getColumnIndex("lowerTick")));
                        contractInfo.setFUpperTick(c.getDouble(c.getColumnIndex("upperTick")));
                        contractInfo.setExchangeNo2(c.getString(c.getColumnIndex("exchangeNo2")));
                        contractInfo.setFTickPrice(c.getDouble(c.getColumnIndex("tickPrice")));
                        contractInfo.setFUpperTick2(c.getDouble(c.getColumnIndex("upperTick2")));
                        contractInfo.setCommodityNo(c.getString(c.getColumnIndex("commodityNo")));
                        contractInfo.setStrickPrice(c.getString(c.getColumnIndex("strickPrice")));
                    } else {
                        // Covers both "S" and "T", since both queries select these shared stock
                        // columns under the same names.
                        contractInfo.setExchangeNo(c.getString(c.getColumnIndex("exchangeNo")));
                        contractInfo.setContractNo(c.getString(c.getColumnIndex("stockNo")));
                        contractInfo.setContractName(c.getString(c.getColumnIndex("stockName")).replace("\n", ""));
                        String exchange_contractNo = c.getString(c.getColumnIndex("exchangeNo")) + "," + c.getString(c.getColumnIndex("stockNo"));
                        contractInfo.setExchange_Contract(exchange_contractNo);
                        contractInfo.setCurrencyNo(c.getString(c.getColumnIndex("currencyNo")));
                        contractInfo.setCommodityType(c.getString(c.getColumnIndex("commodityType")));
                        contractInfo.setContractType(c.getString(c.getColumnIndex("stockType")));
                        contractInfo.setUpperTickCode(c.getString(c.getColumnIndex("upperTickCode")));
                        // The extra columns are only selected by the stock_turbine query, so they
                        // must be read only for "T".
                        if("T".equals(productName)) {
                            contractInfo.setStockCommodityNo(c.getString(c.getColumnIndex("stockCommodityNo")));
                            contractInfo.setTurbinePublisher(c.getString(c.getColumnIndex("publisher")));
                            contractInfo.setConversionRatio(c.getDouble(c.getColumnIndex("conversionRatio")));
                            contractInfo.setStockStrickPrice(c.getDouble(c.getColumnIndex("strickPrice")));
                            contractInfo.setCallPrice(c.getDouble(c.getColumnIndex("callPrice")));
                            contractInfo.setCallPutFlag(c.getString(c.getColumnIndex("callPutFlag")));
                            contractInfo.setMaturityDate(c.getString(c.getColumnIndex("maturityDate")));
                            contractInfo.setLastTradingDate(c.getString(c.getColumnIndex("lastTradingDate")));
                        }
                    }
                    list.add(contractInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Null tells the caller the search failed, which is different from the empty list
                // returned for no matches.
                list = null;
            } finally {
                if (c != null)
                    c.close();
                if (db != null)
                    db.close();
            }
            return list;
        }
    }


    /**
     * Removes rows flagged delFlag = '1' from the named table, and for stock_turbine, futures and
     * options also rows whose date column is below thisDay. Any other table name runs no
     * statement, but the database is still opened and closed.
     */
    public void deleteOutdataFromTable(String tableName, String thisDay) {
        try {
            db = openHelper.getReadableDatabase();
            // A null tableName throws here inside the try, so the error is only printed and the
            // finally block still closes db.
            if (tableName.equals("stock_turbine"))
                db.execSQL("delete from " + tableName + " where lastTradingDate <? or delFlag = '1'", new Object[]{String.valueOf(thisDay)});
            else if (tableName.equals("futures") || tableName.equals("options"))
                db.execSQL("delete from " + tableName + " where expiryDate < ? or delFlag = '1'", new Object[]{String.valueOf(thisDay)});
            else if (tableName.equals("stock"))
                db.execSQL("delete from " + tableName + " where delFlag = '1'");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }


}
