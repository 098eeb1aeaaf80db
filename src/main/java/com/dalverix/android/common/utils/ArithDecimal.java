/*
 * Static helpers for decimal arithmetic and for display formatting of prices, quantities and
 * percentages. The arithmetic methods turn each double or float into a BigDecimal through its
 * shortest decimal text (Double.toString or Float.toString), compute, then convert back. For
 * example, add(0.1, 0.2) gives 0.3 rather than 0.30000000000000004. The formatting helpers build
 * on them: formatDouNum and formatAndForceAdd0 round HALF_UP, round_down truncates, and the
 * changeUnit family divides large values into string-resource units whose divisors depend on the
 * Global.appUseUSLanguage flag. parseToDecimal and parseToOriginal convert a count to and from a
 * form scaled by a remport factor.
 */
package com.dalverix.android.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Has only static members; the private constructor below blocks instantiation.
 */
public class ArithDecimal {
	//默认除法运算精度
	private static final int DEF_DIV_SCALE = 10;

	/**
	 * 这个类不能实例化
	 */
	private ArithDecimal() {
	}

	/**
	 * 提供精确的加法运算。
	 * 
	 * @param v1
	 *            被加数
	 * @param v2
	 *            加数
	 * @return 两个参数的和
	 */

	public static double add(double v1, double v2) {
		// Double.toString yields the shortest decimal that maps back to v1, so 0.1 becomes exactly
		// 0.1 here, not the long binary expansion that new BigDecimal(0.1) would hold.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// The exact sum is converted back to double, so the result is still limited to double
		// precision.
		return b1.add(b2).doubleValue();
	}

	/**
	 * 提供精确的减法运算。
	 * 
	 * @param v1
	 *            被减数
	 * @param v2
	 *            减数
	 * @return 两个参数的差
	 */

	public static double sub(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 提供精确的乘法运算。
	 * 
	 * @param v1
	 *            被乘数
	 * @param v2
	 *            乘数
	 * @return 两个参数的积
	 */

	public static double mul(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * 提供精确的乘法运算。
	 *
	 * @param v1
	 *            被乘数
	 * @param v2
	 *            乘数
	 * @return 两个参数的积
	 */

	public static float mul(float v1, float v2) {
		// Float.toString keeps the float's own short decimal, so 0.1f multiplies as 0.1 rather
		// than as the widened 0.10000000149011612.
		BigDecimal b1 = new BigDecimal(Float.toString(v1));
		BigDecimal b2 = new BigDecimal(Float.toString(v2));
		return b1.multiply(b2).floatValue();
	}

	/**
	 * 提供（相对）精确的除法运算，当发生除不尽的情况时，按默认精度保留小数位，以后的数字四舍五入。
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @return 两个参数的商
	 */

	public static double div(double v1, double v2) {
		// Uses the default scale of 10, so div(1, 3) returns 0.3333333333.
		return div(v1, v2, DEF_DIV_SCALE);
	}

	/**
	 * 提供（相对）精确的除法运算。
	 *
	 * @param v1
	 * @param v2
	 * @return
	 */
	public static float div(float v1, float v2) {
		return div(v1, v2, DEF_DIV_SCALE);
	}

	/**
	 * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @param scale
	 *            表示表示需要精确到小数点以后几位。
	 * @return 两个参数的商
	 */

	public static double div(double v1, double v2, int scale) {
		// The scale check comes before the zero check, so div(1, 0, -1) throws instead of
		// returning 0.
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		// A zero divisor returns 0 instead of reaching BigDecimal.divide, which would throw
		// ArithmeticException.
		if (v2 == 0) {//0不能做除数
			return 0;
		}
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// Rounds HALF_UP at the given scale: div(2, 3, 2) gives 0.67, and div(1, 8, 2) gives
		// 0.125, which rounds to 0.13.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
	 *
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @param scale
	 *            表示表示需要精确到小数点以后几位。
	 * @return 两个参数的商
	 */
	public static float div(float v1, float v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}

		if (v2 == 0) {//0不能做除数
			return 0;
		}

		BigDecimal b1 = new BigDecimal(Float.toString(v1));
		BigDecimal b2 = new BigDecimal(Float.toString(v2));
		// Same steps as the double version, with Float.toString used on both operands.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	/**
	 * 求余数.
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @return
	 */

	public static double remainder(double v1, double v2) {

		// A zero divisor gives 0.0, where divideAndRemainder would throw.
		if (v2 == 0) {
			return 0.0;
		}

		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// Index 1 is the remainder, and its sign follows the dividend: remainder(5.5, 2) is 1.5
		// and remainder(-7, 3) is -1.
		return b1.divideAndRemainder(b2)[1].doubleValue();
	}

	/**
	 * 提供精确的小数位四舍五入处理。
	 * 
	 * @param v
	 *            需要四舍五入的数字
	 * @param scale
	 *            小数点后保留几位
	 * @return 四舍五入后的结果
	 */

	public static double round(double v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}

		// NaN becomes 0.0 because BigDecimal cannot parse the text "NaN"; an infinite value still
		// throws NumberFormatException.
		if (Double.isNaN(v)) {
			v = 0.0;
		}

		BigDecimal b = new BigDecimal(Double.toString(v));
		BigDecimal one = new BigDecimal("1");
		// Dividing by one at the given scale rounds the value: "2.345" is held exactly, so
		// round(2.345, 2) is 2.35 and round(-2.345, 2) is -2.35.
		return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}


	/**
	 * 提供精确的小数位四舍五入处理。
	 *
	 * @param v
	 *            需要四舍五入的数字
	 * @param scale
	 *            小数点后保留几位
	 * @return 四舍五入后的结果
	 */

	public static float round(float v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}

		// The float widens to double for the check; NaN stays NaN when widened.
		if (Double.isNaN(v)) {
			v = 0.0f;
		}

		BigDecimal b = new BigDecimal(Float.toString(v));
		BigDecimal one = new BigDecimal("1");
		return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	public static double negate(double v) {
		BigDecimal b = new BigDecimal(Double.toString(v));
		// BigDecimal has no negative zero, so negate(0.0) returns 0.0, where -v would give -0.0.
		return b.negate().doubleValue();
	}

	public static double adddivandremainder(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// The array holds the integer quotient and then the remainder, and the method returns
		// their sum: 7 and 2 give 3 + 1 = 4. A zero v2 throws ArithmeticException.
		BigDecimal arr[] = b1.divideAndRemainder(b2);
		return arr[0].add(arr[1]).doubleValue();
	}


	public static float adddivandremainder(float v1, double v2) {
		// v1 goes through Float.toString and v2 through Double.toString, so each keeps the short
		// decimal of its own type.
		BigDecimal b1 = new BigDecimal(Float.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		BigDecimal arr[] = b1.divideAndRemainder(b2);
		return arr[0].add(arr[1]).floatValue();
	}

	public static String formatDotZero(Object v1) {
		// Allows up to nine fraction digits and forces no zeros, with no grouping: 1.50 prints as
		// "1.5" and 1e-10 as "0". v1 must be a Number, or DecimalFormat throws
		// IllegalArgumentException.
		DecimalFormat df = new DecimalFormat("#########.#########");
		return df.format(v1);
	}

	/**
	 * 按指定小数位数格式化数据
	 *
	 * @param data
	 * @param dotnum
	 * @return
	 */
	public static String formatDouNum(Object data, Integer dotnum) {
		// A null input is treated as "0", so it formats as zero at the given scale.
		if (null == data) {
			data = "0";
		}

		// Text that CommonUtils.isEmpty accepts is returned unchanged rather than padded.
		if (CommonUtils.isEmpty(data.toString())) {
			return data.toString();
		}

		// Built before the try block, so non-numeric text throws NumberFormatException out of the
		// method.
		BigDecimal b1 = new BigDecimal(data.toString());
		String str = "";
		try {
			str = data.toString();
			double num = Double.parseDouble(str);
			// Nonzero values strictly within ±0.000001 skip the rounding so they are not shown as
			// zero: "0.0000005" with dotnum 2 returns "0.0000005". The text "0.00" also lands here
			// and returns "0".
			if (!str.equals("0") && num > -0.000001 && num < 0.000001) {
				return formatDotZero(num);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// HALF_UP at dotnum places, padding as needed: "2.345" with dotnum 2 gives "2.35", and "3"
		// gives "3.00".
		return b1.setScale(dotnum, BigDecimal.ROUND_HALF_UP).toString();
	}

	public static double round_down(double v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		BigDecimal b = new BigDecimal(Double.toString(v));
		BigDecimal one = new BigDecimal("1");
		// ROUND_DOWN truncates toward zero: round_down(1.239, 2) is 1.23, and round_down(-1.239,
		// 2) is -1.23.
		return b.divide(one, scale, BigDecimal.ROUND_DOWN).doubleValue();
	}

	// 截取整数部分
	public static String getCount(double v){
		// NaN and infinities are passed through as text because BigDecimal cannot parse them.
		// Other values keep only their integer digits: 12.9 gives "12" and -3.7 gives "-3".
		String c = Double.isNaN(v) || Double.isInfinite(v) ? String.valueOf(v) : new BigDecimal(String.valueOf(v)).toPlainString();
		if (c.contains(".")) {
			// toPlainString avoids scientific notation for large or tiny values, so this cuts
			// plain decimal text.
			c = c.substring(0,c.indexOf("."));
		}
		return c;
	}

	/**
	 * Values under 100000 come back as the input text. The three ranges from 100000 to 100000000
	 * apply the same arithmetic. 123456 truncates to 12.34 with text_wan; the US path divides
	 * again to 0.12 with text_baiwan. From 100000000 up, 250000000 gives 2.5 with text_yi, or 0.25
	 * on the US path.
	 */
	public static String changeUnit(String data, Context mContext) {
		// Any text that isCurrPriceEmpty accepts is shown as "--".
		if(CommonUtils.isCurrPriceEmpty(data)){
			return "--";
		}
		double num = DataCastUtil.stringToDouble(data);
		if (num >= 100000 && num < 1000000) {
			num = ArithDecimal.round_down((num / 10000), 2);
			if (Global.appUseUSLanguage) {
				num = ArithDecimal.round_down((num / 100), 2);
				data = ArithDecimal.subZeroAndDot(String.valueOf(num))+ mContext.getString(R.string.text_baiwan);
			} else {
				data = ArithDecimal.subZeroAndDot(String.valueOf(num))+ mContext.getString(R.string.text_wan);
			}
		} else if (num >= 1000000 && num < 10000000) {
			num = ArithDecimal.round_down((num / 10000), 2);
			if (Global.appUseUSLanguage) {
				num = ArithDecimal.round_down((num / 100), 2);
				data = ArithDecimal.subZeroAndDot(String.valueOf(num))+ mContext.getString(R.string.text_baiwan);
			} else {
				data = ArithDecimal.subZeroAndDot(String.valueOf(num)) + mContext.getString(R.string.text_wan);
			}
		} else if (num >= 10000000 && num < 100000000) {
			num = ArithDecimal.round_down((num / 10000), 2);
			if (Global.appUseUSLanguage) {
				num = ArithDecimal.round_down((num / 100), 2);
				data = ArithDecimal.subZeroAndDot(String.valueOf(num))+ mContext.getString(R.string.text_baiwan);
			} else {
				data = ArithDecimal.subZeroAndDot(String.valueOf(num))+ mContext.getString(R.string.text_wan);
			}
		} else if (num >= 100000000 ) {
			num = ArithDecimal.round_down((num / 100000000), 2);
			if (Global.appUseUSLanguage) {
					num = ArithDecimal.round_down((num / 10), 2);
			}
			data = ArithDecimal.subZeroAndDot(String.valueOf(num)) + mContext.getString(R.string.text_yi);
		}
		return data;
	}
	
	public static String changeUnitStock(String data, Context mContext) {
		if(CommonUtils.isCurrPriceEmpty(data)){
			return "--";
		}
		double num = DataCastUtil.stringToDouble(data);
		// The lower bound here is 10000. "0.00" always prints two decimals: 12345 truncates to
		// 1.23, and on the US path to 0.01.
		if (num >= 10000 && num < 100000000) {
			num = ArithDecimal.round_down((num / 10000), 2);
			if (Global.appUseUSLanguage) {
				num = ArithDecimal.round_down((num / 100), 2);
				DecimalFormat df = new DecimalFormat("0.00");
				data = df.format(num) + mContext.getString(R.string.text_baiwan);
			} else {
				DecimalFormat df = new DecimalFormat("0.00");
				data = df.format(num) + mContext.getString(R.string.text_wan);
			}
		} else if (num >= 100000000 ) {
			num = ArithDecimal.round_down((num / 100000000), 2);
			if (Global.appUseUSLanguage) {
				num = ArithDecimal.round_down((num / 10), 2);
			}
			DecimalFormat df = new DecimalFormat("0.00");
			data = df.format(num) + mContext.getString(R.string.text_yi);
		}

		return data;
	}

	public static String changeUnitStock2(String data, Context mContext) {
		if(CommonUtils.isCurrPriceEmpty(data)){
			return "--";
		}
		double num = DataCastUtil.stringToDouble(data);
		// Same ranges as changeUnitStock, but the patterns drop trailing zeros. On the non-US path
		// "#.#" keeps a single digit, so 12345 → 1.23 prints as "1.2".
		if (num >= 10000 && num < 100000000) {
			num = ArithDecimal.round_down((num / 10000), 2);
			if (Global.appUseUSLanguage) {
				num = ArithDecimal.round_down((num / 100), 2);
				DecimalFormat df = new DecimalFormat("#.##");
				data = df.format(num) + mContext.getString(R.string.text_baiwan);
			} else {
				DecimalFormat df = new DecimalFormat("#.#");
				data = df.format(num) + mContext.getString(R.string.text_wan);
			}
		} else if (num >= 100000000 ) {
			num = ArithDecimal.round_down((num / 100000000), 2);
			if (Global.appUseUSLanguage) {
				num = ArithDecimal.round_down((num / 10), 2);
			}
			DecimalFormat df = new DecimalFormat("#.##");
			data = df.format(num) + mContext.getString(R.string.text_yi);
		}
		return data;
	}

	// 去除结尾多余的.和0
	public static String subZeroAndDot(String s){
		// The dot check keeps integers like "100" from losing zeros. "10.500" becomes "10.5", and
		// "3.0" becomes "3." and then "3". The anchored pattern removes every trailing zero
		// despite the reluctant quantifier.
		if(s.indexOf(".") > 0){
			s = s.replaceAll("0+?$", "");//去掉多余的0
			s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
		}
		return s;
	}
	
	// 保留两位小数点，四舍五入
	public static String retainTwo(double index) {
		// Always prints two decimals with at least one integer digit, using DecimalFormat's
		// default rounding mode, HALF_EVEN.
		DecimalFormat format = new DecimalFormat("######0.00");
		return format.format(index);
	}

	/**
	 * 获取股票小数位数
	 *
	 * @param price  股票现价
	 * @param symbol 股票代码
	 * @return
	 */
	public static int getStockDotnum(String price, String symbol) {
		// Any exception, such as an unparsable or null price or a null symbol, is caught and the
		// method falls through to 2. Prices in [0, 0.5) with ".HK" give 3, prices in [0, 1) with
		// ".US" give 4, and everything else, including negatives, gives 2.
		try {
			double giprice = Double.parseDouble(price);
			if (symbol.endsWith(".HK")) {
				if (giprice >= 0 && giprice < 0.5) {
					return 3;
				} else {
					return 2;
				}
			} else if (symbol.endsWith(".US")) {
				if (giprice >= 0 && giprice < 1) {
					return 4;
				} else {
					return 2;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 2;
	}

	//将float校正为double
	public static double float2double(float value1, double value2, double remport) {
		// Only when remport is not 1.0 and value2 is nonzero does the float go through its short
		// decimal text, so 0.1f becomes 0.1. Otherwise it is widened to 0.10000000149011612.
		if (remport != 1.0 && value2 != 0) {
			BigDecimal bigDec = new BigDecimal(Float.toString(value1));
			return bigDec.doubleValue();
		} else {
			return value1;
		}
	}

	/**
	 * 将原始数据转变为带小数点的数据，用于显示数量（有些市场把数量转变为股票盈/虚个数）
	 *
	 * @param value
	 * @param remport
	 * @return
	 */
	public static double parseToDecimal(double value, double remport) {

		// A factor of 1.0 means no scaling.
		if (remport == 1.0) {
			return value;
		}

		//获取整数股数
		double part1 = (int)value;

		//获取拆分因子获取小数股数
		double part2 = sub(value ,part1);

		// The whole part is scaled and the fraction is kept: value 3.5 with remport 100 gives 0.5
		// + 300 = 300.5. The earlier (int) cast truncates toward zero.
		return add(part2, mul(part1, remport));
	}

	/**
	 * 将带小数点的数据转变为原始数据，用于保存数量（有些市场把数量转变为股票盈/虚个数）
	 *
	 * @param value
	 * @param remport
	 * @return
	 */
	public static double parseToOriginal(double value, double remport) {

		// Reverses parseToDecimal while the kept fraction is below remport: 300.5 with remport 100
		// gives (int) 3.005 = 3 and 300.5 - 300 = 0.5, so 3.5.
		if (remport == 1.0) {
			return value;
		}

		//获取整数股数
		double part1 = (int) div(value ,remport);

		//获取拆分因子获取非整数股数
		double part2 = sub(value , mul(part1 , remport));

		// With remport 0, div returns 0, so part1 is 0 and the value comes back unchanged.
		return add(part1, part2);
	}


	/**
	 * 获取佣金小数位数
	 *
	 * @param price
	 * @return
	 */
	public static String getCommsionDotnumPattern(String price) {
		double giprice = DataCastUtil.stringToDouble(price);
		// Below 1 uses four decimals, above 100000 uses none, and 1 through 100000 inclusive uses
		// two.
		if (giprice < 1) {
			return "0.0000";
		} else if(giprice > 100000){
			return "0";
		}else{
			return "0.00";
		}

	}

	/**
	 * 获取界面展示字符串
	 * @param data
	 * @param dotnum -1不做小数位数限制
	 * @return
	 */
	public static String getShowString(String data, int dotnum){
		if(CommonUtils.isCurrPriceEmpty(data)){
			return "--";
		}else{
			// A negative dotnum returns the text untouched; otherwise formatDouNum rounds HALF_UP.
			if(dotnum < 0){
				return data;
			}else{
				return ArithDecimal.formatDouNum(data,dotnum);
			}
		}
	}

	/**
	 * 获取界面展示字符串
	 * @param data
	 * @return
	 */
	public static String getShowString(String data){
		// -1 selects the branch that returns the text unrounded.
		return getShowString(data, -1);
	}

	/**
	 * 将传入的double类型的值经BigDecimal转换后以字符串返回
	 * 若传入的值为NaN、+infinity、-infinity,则会抛出NumberFormatException
	 *
	 * @param value
	 * @return
	 */
	public static String dealDouble(double value) {

		// Double.toString maps back to the same double, so the result equals
		// String.valueOf(value), including scientific forms like "1.0E10".
		return String.valueOf(new BigDecimal(Double.toString(value)).doubleValue());
	}

	/**
	 * 获取double数据小数位数
	 * @param value
	 * @return
	 */
	public static int getNumberDecimalDigits(double value) {
		// Whole values return 0 at once. Otherwise the point moves right until no fraction
		// remains: 2.50 gives 1, 0.125 gives 3, and 1e-5 (text "1.0E-5") gives 5.
		if(value == (long) value)
			return 0;

		int dotNumber = 0;
		do {
			dotNumber++;
		} while (new BigDecimal(Double.toString(value)).stripTrailingZeros().movePointRight(dotNumber).scale() > 0);

		return dotNumber;
	}

	/**
	 * 获取小数位数
	 * @param dou
	 * @return
	 */
	public static int getDotNum(double dou){
		// Fractions are capped at nine digits, so 1.25 gives 2 and 1e-10 formats as "0", giving 0.
		DecimalFormat df = new DecimalFormat("#########.#########");
		String str = df.format(dou);

		LogUtils.i("ArithDecimal....getDotNum...","dou:"+dou+"  str:"+str);

		int dotnum = 0;
		if(str.contains(".")) {
			str = str.substring(str.indexOf(".") + 1);
			dotnum = str.length();
		}

		LogUtils.i("ArithDecimal....getDotNum...","str:"+str+"   dotnum:"+dotnum);

		return dotnum;
	}

	/**
	 * 比较两个double型数字
	 * 解决直接使用>,<比较的大小不准确问题。
	 *
	 * @param data1
	 * @param data2
	 * @return
	 */
	public static int doubleCompare(double data1, double data2) {
		// Unlike the other methods, this uses the exact binary value, so values one ulp apart
		// compare unequal. It returns -1, 0 or 1, and a NaN or infinite argument throws
		// NumberFormatException.
		BigDecimal b1 = new BigDecimal(data1);
		BigDecimal b2 = new BigDecimal(data2);
		return b1.compareTo(b2);
	}

	/**
	 * 盈亏通用显示特殊处理，精度设置两位，长度超过12位时去掉小数部分
	 *
	 * @param data
	 * @return
	 */
	public static String getProfitShow(double data) {
		String result = CommonUtils.dataFormat("0.00", String.valueOf(data));
		// Formatted text longer than 12 characters loses its fraction: "1234567890.12" (13
		// characters) becomes "1234567890".
		if(result != null && result.length() > 12 && result.contains(".")) {
			result = result.substring(0, result.indexOf("."));
		}
		return result;
	}

	/**
	 * 转化为百分比，返回String
	 *
	 * @param
	 * @return String
	 */
	public static String changeToPercent(String percent, int dotnum) {
		if(CommonUtils.isCurrPriceEmpty(percent)){
			return "--";
		}
		double per = DataCastUtil.stringToDouble(percent);
		// "0.1234" with dotnum 2 → 12.34 → "12.34%"; the %% in the pattern emits a literal percent
		// sign.
		return String.format("%s%%", formatDouNum(mul(per, 100), dotnum));
	}

	/**
	 * 转化为百分比，返回String
	 *
	 * @param
	 * @return String
	 */
	public static String changeToPercentZero (String percent, int dotnum) {
		if (CommonUtils.isCurrPriceEmpty(percent)) {
			// Differs from changeToPercent only in showing "0.00%" instead of "--" for empty
			// input.
			return "0.00%";
		}
		double per = DataCastUtil.stringToDouble(percent);
		return String.format("%s%%", formatDouNum(mul(per, 100), dotnum));
	}

	/**
	 * double 型显示无精度丢失，无科学计数法 小数点后无尾0
	 * @param d
	 * @return
	 */
	public static String convertDoubleToString(double d) {
		// Avoids trailing zeros and exponents: 1.50 gives "1.5", 100.0 gives "100", and 1e20 gives
		// all 21 digits.
		return new BigDecimal(String.valueOf(d)).stripTrailingZeros().toPlainString();
	}

	/**
	 * 判断字符串是否为空
	 *
	 * @param sData
	 * @return
	 */
	public static String isNull(String sData) {
		// "0" also counts as empty, while "0.0" does not.
		if (null == sData || sData.equals("") || sData.equals("0")) {
			return "--";
		} else {
			return sData;
		}
	}

	//为空或以0.00开头时返回--，否则保留两位小数
	public static String isNullValue(String sData) {
		// The prefix test also catches "0.001". The result is a double's text, so 3.1 shows as
		// "3.1" rather than "3.10". Non-numeric text throws NumberFormatException.
		if (null == sData || sData.equals("") || sData.startsWith("0.00")) {
			return "--";
		} else {
			return "" + round(Double.parseDouble(sData), 2);
		}
	}

	//为空或以0.00开头时返回--，否则按0.00格式化
	public static String isNullTwo(String sData) {
		if (null == sData || sData.equals("") || sData.startsWith("0.00")) {
			return "--";
		} else {
			return CommonUtils.dataFormat("0.00", sData);
		}
	}

	/**
	 * 两个数之商（除法）
	 *
	 * @param v1
	 * @param v2
	 * @return
	 */
	public static int quotient(double v1, double v2) {
		// Integer quotient truncated toward zero: quotient(7.5, 2) is 3 and quotient(-7, 2) is -3.
		// A zero divisor gives 0.
		if (v2 == 0) {
			return 0;
		}
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		BigDecimal[] arr = b1.divideAndRemainder(b2);
		return arr[0].intValue();
	}


	/**
	 * 根据otherOrArb切换不同的计算方式
	 *
	 * @param s          s
	 * @param otherOrArb true：保留两位小数;false:按 /100/365*10000 换算后保留三位小数
	 * @return
	 */
	public static String getResultByYearTab(String s, boolean otherOrArb) {
		if (StringUtils.isNotEmpty(s) && !TextUtils.equals("--", s)) {
			if (otherOrArb) {
				return ArithDecimal.formatDouNum(s, 2);
			} else {
				// "3.65" gives 0.0001 here, and ×10000 it formats as "1.000". Non-numeric text
				// throws NumberFormatException.
				double d = Double.parseDouble(s) / 100 / 365;
				return ArithDecimal.formatDouNum(d * 10000, 3);
			}
		} else {
			return "--";
		}
	}

	//按对应小数位数格式化，强制补0
	public static String formatAndForceAdd0(Object data, int dotnum) {
		// A negative dotnum returns the input's text unrounded.
		if (dotnum < 0) {
			return data.toString();
		}
		if (null == data) {
			data = "0";
		}

		// Empty text becomes "0", whereas formatDouNum returns it unchanged.
		if (CommonUtils.isEmpty(data.toString())) {
			data = "0";
		}
		BigDecimal b1 = new BigDecimal(data.toString());
		b1 = b1.setScale(dotnum, BigDecimal.ROUND_HALF_UP);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < dotnum; i++) {
			sb.append("0");
		}
		DecimalFormat df2 ;
		if (dotnum > 0) {
			 // For dotnum 2 the pattern is "0.00#". b1 already has scale 2, so the "#" never adds
			 // a digit and the zeros pad: "3" gives "3.00".
			 df2 = new DecimalFormat("0." + sb+"#");
		} else {
			df2 = new DecimalFormat("#");
		}
		// DecimalFormat formats the BigDecimal directly, so the rounded value is not passed
		// through a double first.
		return df2.format(b1);
	}

	//数量单位换算
	public static String changeUnitSpecialForShuliang(String data, Context mContext) {
		if (CommonUtils.isCurrPriceEmptyNew(data)) {
			return "--";
		}

		double num = DataCastUtil.stringToDouble(data);
		// US path: under 1000 is returned raw, thousands use text_k, millions use text_baiwan, and
		// billions use text_yi. 12345 becomes "12.345", which rounds HALF_UP to "12.35" plus
		// text_k.
		if (Global.appUseUSLanguage) {
			if (num < 1000) {
				return data;
			} else if (num < 100000) {
				int dotnum = 2; //小于100k,保留小数点后两位小数
				num = num / 1000;
				data = formatAndForceAdd0(String.valueOf(num), dotnum)+ mContext.getString(R.string.text_k);
			} else if (num < 1000000) {
				int dotnum = 1; //大于100k
				num = num / 1000;
				data = formatAndForceAdd0(String.valueOf(num), dotnum) + mContext.getString(R.string.text_k);
			} else if (num < 100000000) {
				int dotnum = 2;
				num = num / 1000000;
				data = formatAndForceAdd0(String.valueOf(num), dotnum) + mContext.getString(R.string.text_baiwan);
			} else if (num < 1000000000) {
				int dotnum = 1;
				num = num / 1000000;
				data = formatAndForceAdd0(String.valueOf(num), dotnum) + mContext.getString(R.string.text_baiwan);
			} else {
				int dotnum = 2;
				//数量最大值
				String mydata = "1000000000000";
				// True when data is below one trillion. At or above it, the exact BigDecimal
				// division by 1e12 selects text_wanyi.
				if (isBiggerThanTarget(mydata, data)) {
					num = num / 1000000000;
					data = formatAndForceAdd0(String.valueOf(num), dotnum)+ mContext.getString(R.string.text_yi);
				}else{
					BigDecimal b1 = new BigDecimal(data);
					BigDecimal b2 = new BigDecimal(mydata);
					b1 = b1.divide(b2, dotnum, BigDecimal.ROUND_HALF_UP);
					data = formatAndForceAdd0(String.valueOf(b1), dotnum)+ mContext.getString(R.string.text_wanyi);
				}
			}
		} else {
			// Non-US path: under 10000 is returned raw. Up to 1e6 keeps two decimals, up to 1e7
			// keeps one, and up to 1e8 keeps none, all with text_wan: 56789012 gives "5679" plus
			// text_wan.
			if (num < 10000) {
				return data;
			} else if (num < 1000000) {
				int dotnum = 2;
				num = num / 10000;
				data = formatAndForceAdd0(String.valueOf(num), dotnum) + mContext.getString(R.string.text_wan);
			} else if (num < 10000000) {
				int dotnum = 1;
				num = num / 10000;
				data = formatAndForceAdd0(String.valueOf(num), dotnum)+ mContext.getString(R.string.text_wan);
			} else if (num < 100000000) {
				int dotnum = 0;
				num = num / 10000;
				data = formatAndForceAdd0(String.valueOf(num), dotnum)+ mContext.getString(R.string.text_wan);
			}
			else {
				int dotnum = 2;
				//数量最大值
				String mydata = "1000000000000";
				if (isBiggerThanTarget(mydata, data)) {
					// Below a trillion the value is divided by 1e8 for text_yi, unlike the US
					// path's 1e9.
					num = num / 100000000;
					data = formatAndForceAdd0(String.valueOf(num), dotnum)+ mContext.getString(R.string.text_yi);
				}else{
					BigDecimal b1 = new BigDecimal(data);
					BigDecimal b2 = new BigDecimal(mydata);
					b1 = b1.divide(b2, dotnum, BigDecimal.ROUND_HALF_UP);
					data = formatAndForceAdd0(b1.toString(), dotnum)+ mContext.getString(R.string.text_wanyi);
				}
			}

		}
		return data;
	}

	//四舍五入，四舍五入
	public static String changeUnitSiSheWuRu(String data, Context mContext, int dotnum) {
		if (CommonUtils.isCurrPriceEmptyNew(data)) {
			return "--";
		}

		// The caller chooses the decimal places for every branch. 250000 with dotnum 1 gives
		// "25.0" plus text_wan.
		double num = DataCastUtil.stringToDouble(data);
		if (Global.appUseUSLanguage) {
			if (num < 1000) {
				return data;
			} else if (num < 1000000) {
				num = num / 1000;
				data =  formatAndForceAdd0(String.valueOf(num), dotnum) + mContext.getString(R.string.text_k);
			} else if (num < 1000000000) {
				num = num / 1000000;
				data =  formatAndForceAdd0(String.valueOf(num), dotnum)+ mContext.getString(R.string.text_baiwan);
			} else {
				//数量最大值
				String mydata = "1000000000000";
				if (isBiggerThanTarget(mydata, data)) {
					num = num / 1000000000;
					data =  formatAndForceAdd0(String.valueOf(num), dotnum) + mContext.getString(R.string.text_yi);
				}else{
					BigDecimal b1 = new BigDecimal(data);
					BigDecimal b2 = new BigDecimal(mydata);
					b1 = b1.divide(b2, dotnum, BigDecimal.ROUND_HALF_UP);
					data =  formatAndForceAdd0(b1.toString(), dotnum) + mContext.getString(R.string.text_wanyi);
				}
			}
		} else {
			// Unlike the US path, which returns small values raw, values under 100000 are still
			// rounded to dotnum places.
			if (num < 100000) {
				return formatAndForceAdd0(data, dotnum);
			} else if (num < 1000000) {
				num = num / 10000;
				data =  formatAndForceAdd0(String.valueOf(num), dotnum)+ mContext.getString(R.string.text_wan);
			} else if (num < 10000000) {
				num = num / 10000;
				data =  formatAndForceAdd0(String.valueOf(num), dotnum) + mContext.getString(R.string.text_wan);
			} else if (num < 100000000) {
				num = num / 10000;
				data =  formatAndForceAdd0(String.valueOf(num), dotnum) + mContext.getString(R.string.text_wan);
			}
			else {
				//数量最大值
				String mydata = "1000000000000";
				if (isBiggerThanTarget(mydata, data)) {
					num = num / 100000000;
					data =  formatAndForceAdd0(String.valueOf(num), dotnum) + mContext.getString(R.string.text_yi);
				}else{
					BigDecimal b1 = new BigDecimal(data);
					BigDecimal b2 = new BigDecimal(mydata);
					b1 = b1.divide(b2, dotnum, BigDecimal.ROUND_HALF_UP);
					data =  formatAndForceAdd0(b1.toString(), dotnum)+ mContext.getString(R.string.text_wanyi);
				}
			}


		}
		return data;
	}

	//判断两个数字大小，前一个大则为true
	private static boolean isBiggerThanTarget(String b1, String ori) {
		// compareTo ignores scale, so "1000000000000" and "1000000000000.00" are equal, and
		// equality returns false. A value of exactly one trillion therefore takes the text_wanyi
		// branch.
		String mydata = b1;
		BigDecimal b2 = new BigDecimal(mydata);
		BigDecimal b3 = new BigDecimal(ori);
		if (b2.compareTo(b3) > 0)//mydata > data
		{
			return true;
		}
		return false;

	}

}
