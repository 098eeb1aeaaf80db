/*
 * Holds one price row: buy and sale counts, buy and sale Guadan strings, a current-price flag and
 * four Zhisun flags. The row is split into two groups that can be reset independently, so one
 * group can be refreshed while the other and the price stay in place.
 */
package com.dalverix.android.common.businessmodel.beans;

public class PointDataBean {

    private String price;
    private String buyCount;
    private String saleCount;
    private String buyGuadan;
    private String saleGuadan;
    private boolean isCurrPrice;
    private boolean isBuyXianjiaZhisun;
    private boolean isBuyShijiaZhisun;
    private boolean isSaleXianjiaZhisun;
    private boolean isSaleShijiaZhisun;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getBuyGuadan() {
        return buyGuadan;
    }

    public void setBuyGuadan(String buyGuadan) {
        this.buyGuadan = buyGuadan;
    }

    public String getSaleGuadan() {
        return saleGuadan;
    }

    public void setSaleGuadan(String saleGuadan) {
        this.saleGuadan = saleGuadan;
    }

    public boolean isCurrPrice() {
        return isCurrPrice;
    }

    /**
     * Sets only the flag marking this row as the current price; the price string itself is
     * unchanged.
     */
    public void setCurrPrice(boolean currPrice) {
        isCurrPrice = currPrice;
    }

    public boolean isBuyXianjiaZhisun() {
        return isBuyXianjiaZhisun;
    }

    public void setBuyXianjiaZhisun(boolean buyXianjiaZhisun) {
        isBuyXianjiaZhisun = buyXianjiaZhisun;
    }

    public boolean isBuyShijiaZhisun() {
        return isBuyShijiaZhisun;
    }

    public void setBuyShijiaZhisun(boolean buyShijiaZhisun) {
        isBuyShijiaZhisun = buyShijiaZhisun;
    }

    public boolean isSaleXianjiaZhisun() {
        return isSaleXianjiaZhisun;
    }

    public void setSaleXianjiaZhisun(boolean saleXianjiaZhisun) {
        isSaleXianjiaZhisun = saleXianjiaZhisun;
    }

    public boolean isSaleShijiaZhisun() {
        return isSaleShijiaZhisun;
    }

    public void setSaleShijiaZhisun(boolean saleShijiaZhisun) {
        isSaleShijiaZhisun = saleShijiaZhisun;
    }

    /**
     * Clears the counts and the current-price flag. price, the Guadan strings and all four Zhisun
     * flags are kept.
     */
    public void clearPartData() {
        this.buyCount = null;
        this.saleCount = null;
        this.isCurrPrice = false;
    }

    /**
     * Clears both Guadan strings and all four Zhisun flags, leaving price, counts and the
     * current-price flag untouched. Calling both clear methods empties everything except price.
     */
    public void clearGuadanPartData() {
        this.buyGuadan = null;
        this.saleGuadan = null;
        this.isBuyXianjiaZhisun = false;
        this.isBuyShijiaZhisun = false;
        this.isSaleXianjiaZhisun = false;
        this.isSaleShijiaZhisun = false;
    }

    /**
     * Omits the four Zhisun flags, so two rows that differ only in those flags print the same.
     */
    @Override
    public String toString() {
        return "PointDataBean{" +
                "price='" + price + '\'' +
                ", buyCount='" + buyCount + '\'' +
                ", saleCount='" + saleCount + '\'' +
                ", buyGuadan='" + buyGuadan + '\'' +
                ", saleGuadan='" + saleGuadan + '\'' +
                ", isCurrPrice=" + isCurrPrice +
                '}';
    }
}
