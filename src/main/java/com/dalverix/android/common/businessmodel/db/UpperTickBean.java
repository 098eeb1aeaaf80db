/*
 * Maps a row of the ORMLite table "uppertick" that holds a price tick entry: code, starting price,
 * upper and lower tick, product dot, dot count, update date and delete flag. Instances come only
 * from getInstence, which returns one static object created on the first call. Setters fill its
 * columns, and primaryKey serves as the ORMLite id.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 升水价表
 */
@DatabaseTable(tableName = "uppertick")
public class UpperTickBean {
	/**
	 * The object that getInstence returns; every caller of that method works on this same
	 * instance.
	 */
	private static UpperTickBean upperTickBean;
	/**
	 * updateDate ,upperTickCode ,priceFrom,upperTick,delFlag,productDot,dotNum
	 * ,lowerTick
	 */

	@DatabaseField(columnName = "primaryKey", id = true)
	private String primaryKey;
	@DatabaseField(columnName = "updateDate")
	private String updateDate;
	@DatabaseField(columnName = "upperTickCode")
	private String upperTickCode;
	/**
	 * Kept as text even though upperTick next to it is a double, so any numeric comparison
	 * requires the caller to parse it.
	 */
	@DatabaseField(columnName = "priceFrom")
	private String priceFrom;
	@DatabaseField(columnName = "upperTick")
	private double upperTick;
	@DatabaseField(columnName = "productDot")
	private double productDot;
	@DatabaseField(columnName = "dotNum")
	private int dotNum;
	/**
	 * An int column, while the matching upperTick is a double.
	 */
	@DatabaseField(columnName = "lowerTick")
	private int lowerTick;
	@DatabaseField(columnName = "delFlag")
	private String delFlag;

	private UpperTickBean() {

	}

	/**
	 * Creates the single instance on the first call. Later calls return it carrying whatever
	 * values earlier setters left in it.
	 */
	public static UpperTickBean getInstence() {
		if (upperTickBean == null) {
			upperTickBean = new UpperTickBean();
		}
		return upperTickBean;
	}

	public String getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getUpperTickCode() {
		return upperTickCode;
	}

	public void setUpperTickCode(String upperTickCode) {
		this.upperTickCode = upperTickCode;
	}

	public String getPriceFrom() {
		return priceFrom;
	}

	public void setPriceFrom(String priceFrom) {
		this.priceFrom = priceFrom;
	}

	public double getUpperTick() {
		return upperTick;
	}

	public void setUpperTick(double upperTick) {
		this.upperTick = upperTick;
	}

	public double getProductDot() {
		return productDot;
	}

	public void setProductDot(double productDot) {
		this.productDot = productDot;
	}

	public int getDotNum() {
		return dotNum;
	}

	public void setDotNum(int dotNum) {
		this.dotNum = dotNum;
	}

	public int getLowerTick() {
		return lowerTick;
	}

	public void setLowerTick(int lowerTick) {
		this.lowerTick = lowerTick;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
}
