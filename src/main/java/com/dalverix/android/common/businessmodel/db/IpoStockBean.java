/*
 * Maps one row of the ipostock table through ORMLite, each field to the column of its name, and
 * also serves as a set or list element, since equals and hashCode compare only the exchange and
 * the code. Only the key has a setter; the other columns are filled reflectively and read through
 * getters.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

/**
 * 新股认购 (IPO) as the IPO server lists it (ipo/service/list_load_by_status) and as kept in the ipostock table:
 * subscription from startTime to endTime (yyyy-MM-dd HH:mm:ss) at priceMin to priceMax in currencyNo. The key is
 * exchangeNo joined to commodityNo.
 */
@DatabaseTable(tableName = "ipostock")
public class IpoStockBean {
    /**
     * Not derived from exchangeNo and commodityNo here; setPrimaryKey has to be called with the
     * joined value, since ORMLite finds and updates rows by this id.
     */
    @DatabaseField(columnName = "primaryKey", id = true)
    private String primaryKey;
    @DatabaseField(columnName = "exchangeNo")
    private String exchangeNo;
    @DatabaseField(columnName = "commodityNo")
    private String commodityNo;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "currencyNo")
    private String currencyNo;
    @DatabaseField(columnName = "priceMin")
    private double priceMin;
    @DatabaseField(columnName = "priceMax")
    private double priceMax;
    @DatabaseField(columnName = "startTime")
    private String startTime;
    @DatabaseField(columnName = "endTime")
    private String endTime;

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getExchangeNo() {
        return exchangeNo;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public String getName() {
        return name;
    }

    public String getCurrencyNo() {
        return currencyNo;
    }

    public double getPriceMin() {
        return priceMin;
    }

    public double getPriceMax() {
        return priceMax;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * The same IPO, by the key: exchange and code (the start-up pop-up leaves out those it keeps).
     */
    @Override
    public boolean equals(Object o) {
        // Prices, dates and the key are ignored: two beans for exchange X and code Y with
        // different priceMin are equal, so a HashSet keeps one of them; Objects.equals also makes
        // two null codes match.
        return o instanceof IpoStockBean && Objects.equals(exchangeNo, ((IpoStockBean) o).exchangeNo)
                && Objects.equals(commodityNo, ((IpoStockBean) o).commodityNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(exchangeNo, commodityNo);
    }
}
