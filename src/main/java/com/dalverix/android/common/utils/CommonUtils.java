/*
 * Static helpers shared by the UI and data code: themed confirm dialogs, blank-value tests that
 * also treat "--" as empty, number and price formatting with an optional scaling factor, keyboard
 * and window-dimming helpers, and parsers for contract codes, byte buffers and pushed new-stock
 * text. Several methods read or write shared fields in Global. updateExternalStorageState fills
 * the log path fields, dealNewStock rebuilds Global.newStockWarnList, and
 * getReconnectIPByTypeAndCount reads Global.serverListMap. isFastDoubleClick keeps one static
 * timestamp that every caller shares.
 */
package com.dalverix.android.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.http.entity.ServerListEntity;
import com.dalverix.android.common.db.beandao.MainContractDao;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 公共类工具
 */
public class CommonUtils {

    private static MainContractDao mainContractDao;

    /**
     * 显示AlertDialog：
     * 单按钮
     */
    public static void createAlertDialog(Context context, String msg) {
        // Shows only a confirm button with a null listener, so a tap just closes the dialog.
        // Because cancelable is false, the back key and outside taps do not dismiss it.
        new AlertDialog.Builder(context).setMessage(msg)
                .setPositiveButton(R.string.dialog_button_confirm, null)
                .setCancelable(false).create().show();
    }

    /**
     * 显示AlertDialog：
     * 双按钮，按钮文字自定义
     */
    public static void createAlertDialog(Context context, String msg, String NegativeBtnStr, String PositiveBtnStr,
                                         OnClickListener OkListener, OnClickListener CancelListener) {

        // A gThemeSelectValue of 0 picks R.style.dialog. Any other value picks
        // R.style.dialog_black.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, Global.gThemeSelectValue == 0 ? R.style.dialog : R.style.dialog_black);

       // A custom TextView is used instead of setMessage so that the colour, centring and the
       // 30-pixel top padding can be applied.
       TextView message = new TextView(context);
        message.setTextColor(context.getResources().getColor(R.color.colorBlack4));
        message.setText(msg);
        message.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        message.setPadding(0, 30, 0, 0);
        builder.setView(message);

        // Cancelable is false, so the dialog only closes through one of the two buttons and its
        // listener.
        builder.setPositiveButton(NegativeBtnStr, OkListener).
                setNegativeButton(PositiveBtnStr, CancelListener).setCancelable(false).create().show();
    }


    /**
     * 显示AlertDialog：
     * 双按钮（确认、取消）
     */
    public static void createAlertDialog(Context context, String msg, OnClickListener OkListener, OnClickListener CancelListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, Global.gThemeSelectValue == 0 ? R.style.dialog : R.style.dialog_black);

        TextView message = new TextView(context);
        // The colour is looked up by name through ThemeChangeUtil. The overload above uses a fixed
        // colour resource instead.
        message.setTextColor(ThemeChangeUtil.getColor("colorBlack4", true));
        message.setText(msg);
        message.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        message.setPadding(0, 30, 0, 0);
        builder.setView(message);

        builder.setPositiveButton(R.string.dialog_button_confirm, OkListener).
                setNegativeButton(R.string.dialog_button_cancel, CancelListener).setCancelable(false).create().show();
    }

    /**
     * 判断字符是否为空值，null和"--"也作为空值处理
     */
    public static boolean isEmpty(String str) {
        if (str == null) return true;
        if (str.length() == 0) return true;

        // Only plain spaces are removed, so "  --  " and "- -" both reduce to "--" and count as
        // empty. A string holding only a tab is not empty.
        str = str.replace(" ", "");

        if ("".equals(str)) {
            return true;
        } else if ("--".equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * 判断指定参数，如果参数为空值，就返回空白，否则返回参数原始值
     * 空值：null、" "、""、"--"
     */
    public static String fillIfEmpty(Object value) {
        if (value == null) return "";
        if (value instanceof String) {
            String temp = (String) value;

            if (isEmpty(temp)) {
                return "";
            } else {
                return temp;
            }
        }
        // Values that are not strings skip the blank test, so Integer 0 gives "0" and never an
        // empty string.
        return String.valueOf(value);
    }

    /**判断指定的现价是否为空值，null、0、""、"--"也作为空值处理*/
    public static boolean isCurrPriceEmpty(String str) {
        if (str == null) return true;

        if ("".equals(str)) {
            return true;
        } else if (str.length() == 0) {
            return true;
        } else if ("--".equals(str)) {
            return true;
        } else if (DataCastUtil.stringToDouble(str) == 0) {
            return true;
        }

        return false;
    }

    /**判断指定的现价是否为空值，null、""、"--"作为空值处理，0不作为空值*/
    public static boolean isCurrPriceEmptyNew(String str) {
        // Nothing is trimmed here, so " " is not empty. Unlike isCurrPriceEmpty, "0" is not empty
        // either.
        if (str == null) return true;

        if ("".equals(str)) {
            return true;
        } else if (str.length() == 0) {
            return true;
        } else if ("--".equals(str)) {
            return true;
        }

        return false;
    }


    /**
     * 判断指定参数，如果参数为空值，就返回指定的替换值，否则返回参数原始值
     * 空值：null、" "、""、"--"
     */
    public static String replaceIfEmpty(Object value, String replace) {
        // This works like fillIfEmpty but returns the caller's replacement. For example, ("--",
        // "0") gives "0", and a replacement of null comes back as null.
        if (value == null) return replace;
        if (value instanceof String) {
            String temp = (String) value;

            if (isEmpty(temp)) {
                return replace;
            } else {
                return temp;
            }
        }
        return String.valueOf(value);
    }

    public static void updateExternalStorageState(Context context) {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {

            // The base directory is the external storage root. From API level 30 (VERSION_CODES.R)
            // on, it is the app's own external files directory plus "/log".
            String logFiglePath = Environment.getExternalStorageDirectory().getPath();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                logFiglePath = context.getExternalFilesDir(null).getPath() + "/log";
            }

            // Each of the four paths follows the same two steps. It is given its relative default
            // if it is null, and it is prefixed with the base only while it still equals that
            // default. A second call therefore does not add the base twice.
            if (Global.LOGFILEPATH == null) {
                Global.LOGFILEPATH = "/NewMtrader_sg/commonLog";
            }
            if ("/NewMtrader_sg/commonLog".equals(Global.LOGFILEPATH)) {
                Global.LOGFILEPATH = logFiglePath + Global.LOGFILEPATH;
            }

            if (Global.UNIQUEIDFILEPATH == null) {
                Global.UNIQUEIDFILEPATH = "/NewMtrader_sg/";
            }
            if ("/NewMtrader_sg/".equals(Global.UNIQUEIDFILEPATH)) {
                Global.UNIQUEIDFILEPATH = logFiglePath + Global.UNIQUEIDFILEPATH;
            }

            if (Global.LOGFILEPATH_ZIP == null) {
                Global.LOGFILEPATH_ZIP = "/NewMtrader_sg/commonLogZip";
            }
            if (Global.LOGFILEPATH_ZIP.equals("/NewMtrader_sg/commonLogZip")) {
                Global.LOGFILEPATH_ZIP = logFiglePath + Global.LOGFILEPATH_ZIP;
            }

            if (Global.TARDERLOGFILEPATH == null) {
                Global.TARDERLOGFILEPATH = "/NewMtrader/tarderLog";
            }
            if ("/NewMtrader/tarderLog".equals(Global.TARDERLOGFILEPATH)) {
                Global.TARDERLOGFILEPATH = logFiglePath + Global.TARDERLOGFILEPATH;
            }
        } else {
            // 外部存储设备不可用
            Global.LOGFILEPATH = null;
            Global.LOGFILEPATH_ZIP = null;
            Global.TARDERLOGFILEPATH = null;
            Global.UNIQUEIDFILEPATH = null;
        }
        // The folder for the current day is built under LOGFILEPATH. It is also stored in
        // LOGFILEPATHDATE, which this method does not clear when storage is unavailable.
        String date = DateUtils.getCurrentDate1();
        //更新文件夹名时，必须判断新文件夹路径中是否包含date,不加判断，会重复添加时间
        if (Global.LOGFILEPATH != null && !Global.LOGFILEPATH.contains(date)) {
            Global.LOGFILEPATHDATE = Global.LOGFILEPATH + "/" + date;
            LogUtils.e("sky----------updateExternalStorageState Global.LOGFILEPATH = " + Global.LOGFILEPATH);
            File logFile = new File(Global.LOGFILEPATHDATE);
            if (!logFile.exists()) {
                try {
                    logFile.mkdirs();
                } catch (Exception e) {
                    LogUtils.e("sky----------updateExternalStorageState e = " + e.toString());
                }
            }

            // The zip directory is created undated, at the same time as the dated log folder.
            File logFileForZip = new File(Global.LOGFILEPATH_ZIP);
            if (!logFileForZip.exists()) {
                try {
                    logFileForZip.mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 按pattern格式化数值，格式化失败返回null
     */
    public static String dataFormat(String pattern, String ab) {
        try {
            // For example, pattern "0.00" with "3.14159" gives "3.14". An invalid pattern or a
            // failing conversion goes to the catch and returns null.
            DecimalFormat format = new DecimalFormat(pattern);
            double data = DataCastUtil.stringToDouble(ab);
            return format.format(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 处理pattern逻辑
     */
    public static String dataFormatPattern(int patternLength, int value) {
        try {

            // A patternLength of -1 means not given, and the default of 4 digits is kept, giving
            // "0.0000".
            int patternBitsNum = 4;
            if (patternLength != -1) {
                // For example, patternLength 2 with value 2 gives 4 digits, "0.0000".
                // patternLength 0 with any other value gives "0".
                if (value == 2) {//该类型多保留两位小数
                    patternBitsNum = patternLength + 2;
                } else {
                    patternBitsNum = patternLength;
                }
            }


            StringBuffer mStringBuffer = new StringBuffer();


            //如果patternLength输入为0，最后显示的就是0
            if (patternBitsNum == 0) {
                mStringBuffer.append("0");
            } else {
                mStringBuffer.append("0.");
                for (int i = 0; i < patternBitsNum; i++) {
                    mStringBuffer.append("" + "0" + "");
                }
            }

            return mStringBuffer.toString();
        } catch (Exception e) {
            return "0.0000";
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideInputMethod(Activity activity) {
        // With no focused view there is no window token to pass, so nothing is done.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            try {
                // Any exception from the input method manager is swallowed, so hiding is best
                // effort.
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
            }
        }
    }

    public static void hideInputMethod(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the given EditText, so this works even when that field is not the
        // current focus.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * 显示键盘
     */
    public static void showInputMethod(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles the keyboard rather than forcing it open, so calling it while the keyboard
        // is showing may hide it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 将前台输入的字符串转为float型
     */
    public static float getFloat(String str) {
        float inPrice = 0.0f;
        try {
            // Blank input by isEmpty, such as "--", and any text Float.parseFloat rejects both
            // give 0.0f.
            if (isEmpty(str)) {
                return inPrice;
            }
            inPrice = Float.parseFloat(str);
        } catch (Exception e) {
            return inPrice;
        }

        return inPrice;
    }

    /**
     * The timestamp is static, so a click on any screen restarts the one-second window for all
     * callers.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * 判断用户项是否短时间连续点击，1秒内连续点击属于快速点击
     */
    public static boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // A rejected click does not move lastClickTime. For example, after a click accepted at
        // 10000 ms, a click at 10500 returns true and a click at 11200 returns false. A clock that
        // goes backwards gives timeD ≤ 0, and that click is accepted.
        if (0 < timeD && timeD < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode() {
        PackageManager manager = GlobalBaseApp.getInstance().getPackageManager();
        int code = 0;
        try {
            // If the package lookup fails, 0 is returned.
            code = manager.getPackageInfo(GlobalBaseApp.getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 获取当前版本名
     *
     * @return 当前应用的版本名，获取失败返回空串
     */
    public static String getVersionName() {
        PackageManager manager = GlobalBaseApp.getInstance().getPackageManager();
        String versionName = "";
        try {
            // If the package lookup fails, the empty string is returned.
            versionName = manager.getPackageInfo(GlobalBaseApp.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 按真实价算图表的坐标
     *
     * @param price
     * @param priceDecimalLen 有效小数位
     * @param factor          分母（本身）
     */
    public static float getChartRealPrice(float price, double priceDecimalLen, double factor) {
        // Only the integer part is scaled by factor, and the fraction is added back unchanged. For
        // example, price 12.5 with factor 32 gives 12×32 + 0.5 = 384.5. With factor 1 or
        // priceDecimalLen 0, price is returned as it is.
        if (factor != 1 && priceDecimalLen != 0) {
            // Float.toString keeps the decimal digits as printed, not the binary expansion of the
            // float.
            BigDecimal big1 = new BigDecimal(Float.toString(price));
            BigDecimal big2 = new BigDecimal(Integer.toString((int) price));
            BigDecimal big3 = new BigDecimal(Double.toString(factor));
            big2 = big2.multiply(big3);

            return big2.add(big1.subtract(new BigDecimal(Integer.toString((int) price)))).floatValue();
        }

        return price;
    }

    /**
     * 按真实价算图表的坐标
     *
     * @param price
     * @param priceDecimalLen 有效小数位
     * @param factor          1 无简化
     */
    public static float getChartDisplayPrice(float price, double priceDecimalLen, double factor) {
        // With factor 1 or zero decimal places, the price passes through unscaled. Otherwise
        // ArithDecimal.adddivandremainder produces the display value.
        if (factor != 1 && priceDecimalLen != 0) {
            return ArithDecimal.adddivandremainder(price, factor);
        }
        return price;
    }

    /**
     * 按真实价算图表的坐标
     *
     * @param price
     * @param priceDecimalLen 有效小数位
     * @param factor          1 无简化
     */
    public static double getChartDisplayDoublePrice(double price, double priceDecimalLen, double factor) {
        if (factor != 1 && priceDecimalLen != 0) {
            return ArithDecimal.adddivandremainder(price, factor);
        }
        return price;
    }


    /**
     * 按指定的最少、最多小数位格式化
     *
     * @param minFraction
     * @param floatValue
     * @return
     */
    public static String doubleFormat(int minFraction, int maxFraction, double floatValue) {
        // The default locale is used, so the decimal separator may be a comma. Grouping is off, so
        // there are no thousands separators. For example, (2, 4, 1.5) gives "1.50" and (2, 4,
        // 1.234567) gives "1.2346".
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(maxFraction);
        nf.setMinimumFractionDigits(minFraction);
        nf.setGroupingUsed(false);
        return nf.format(floatValue);
    }

    /**
     * <p>Description: 按指定的最少、最多小数位格式化，有简化时向下舍位</p>
     *
     * @param minFraction
     * @param maxFraction
     * @param floatValue
     * @return String
     */
    public static String doubleFormatRoundDown(int minFraction, int maxFraction, double floatValue, double priceDecimalLen, double factor) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(maxFraction);
        nf.setMinimumFractionDigits(minFraction);
        nf.setGroupingUsed(false);
        // With scaling active, extra digits are cut instead of rounded. For example, with at most
        // 4 digits, 1.23456 gives "1.2345" rather than "1.2346".
        if (factor != 1 && priceDecimalLen != 0) {
            nf.setRoundingMode(RoundingMode.DOWN);
        }
        return nf.format(floatValue);
    }

    /**
     * 判断字符串是否为数字
     */
    public static boolean isNumeric(String str) {
        // Only ASCII digits match. A minus sign or a decimal point gives false, and because of "*"
        // the empty string gives true.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        } else {
            return true;
        }
    }

    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        if (null == activity) {
            return;
        }
        Window window = activity.getWindow();
        if (null == window) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        // Only an alpha of exactly 1 removes the dim flag. Any other value keeps the area behind
        // the window dimmed.
        if (bgAlpha == 1) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed LayoutParams take effect only when they are written back with setAttributes.
        window.setAttributes(lp);
    }

    public static void backgroundAlpha(View view, float bgAlpha) {
        // getActivity can return null, and backgroundAlpha(Activity, float) treats that case as a
        // no-op.
        backgroundAlpha(getActivity(view), bgAlpha);
    }

    public static Activity getActivity(View view) {
        Activity mActivity = null;
        // When the view's context is a DecorContext, the Activity is reached by reading its
        // mPhoneWindow field through reflection and calling that window's getContext. If any step
        // fails, the error is logged and null is returned.
        if (view.getContext().getClass().getName().contains("com.android.internal.policy.DecorContext")) {
            try {
                Field mActivityField = view.getContext().getClass().getDeclaredField("mPhoneWindow");
                mActivityField.setAccessible(true);
                Object obj = mActivityField.get(view.getContext());
                mActivity = (Activity) obj.getClass().getMethod("getContext").invoke(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The precondition is that the context is itself an Activity. Otherwise this cast
            // throws ClassCastException.
            mActivity = (Activity) view.getContext();
        }
        LogUtils.i("CommonUtils...getActivity...", mActivity);

        return mActivity;
    }

    public static boolean isApplicationToBackground() {
        // Only reads the shared flag. Nothing here computes whether the app is in the background.
        return Global.gIsInBackGround;
    }

    /**
     * <p>Description: 检测弹框show状态，显示中则dismiss</p>
     *
     * @param popupWindow
     * @return 弹框原先是否在显示
     */
    public static boolean checkPopIsShow(PopupWindow popupWindow) {
        // Returns whether it was showing before this call, and dismisses it in that case.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 处理郑州交易所所有商品期货和期权产品合约代码
     */
    public static String getCTPContractCode(String assertNo, String contractNo) {
        String rightContractNo = contractNo;
        // Only the text after the last '-' is kept, so "X-SR2405" becomes "SR2405".
        if (rightContractNo.split("-").length > 1) {
            String[] temWord = rightContractNo.split("-");
            rightContractNo = temWord[temWord.length - 1];
        }
        //郑商所
        if ("CZCE".equals(assertNo)) {
            // For "CZCE" codes longer than 4 characters, the fourth character from the end is
            // dropped. For example, "SR2405" gives "SR" + "405" = "SR405".
            if (rightContractNo.length() > 4) {
                String para1 = rightContractNo.substring(0, rightContractNo.length() - 4);
                String para2 = rightContractNo.substring(rightContractNo.length() - 3);
                rightContractNo = para1 + para2;
            }
        }
        return rightContractNo;
    }

    /**
     * Builds a little-endian long from bytes 14 to 21 of b, with b[14] as the lowest byte. The
     * array must have at least 22 elements, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static long byteToLong(byte[] b) {
        long s = 0;
        // The & 0xff stops sign extension. Without it, a byte such as 0x80 would fill the upper
        // bits with ones. For example, b[14]=0x01 and b[15]=0x02 with the rest zero gives 0x0201 =
        // 513.
        long s0 = b[14] & 0xff;// 最低位
        long s1 = b[15] & 0xff;
        long s2 = b[16] & 0xff;
        long s3 = b[17] & 0xff;
        long s4 = b[18] & 0xff;
        long s5 = b[19] & 0xff;
        long s6 = b[20] & 0xff;
        long s7 = b[21] & 0xff;

        // s0不变
        s1 <<= 8;
        s2 <<= 16;
        s3 <<= 24;
        s4 <<= 32;
        s5 <<= 40;
        s6 <<= 48;
        s7 <<= 56;
        s = s0 | s1 | s2 | s3 | s4 | s5 | s6 | s7;
        return s;
    }

    //检测应用是否具备显示通知的能力，检测失败按未开启处理
    public static boolean isNotificationEnabled() {
        // If the check throws, false is returned.
        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(GlobalBaseApp.getInstance()).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    public static void gotoSet(Context context) {
        Intent localIntent = new Intent();
        //跳转到该应用的系统通知设置页
        //大于等于26 8.0
        if (Build.VERSION.SDK_INT >= 26) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        } else {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", context.getPackageName());
            localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        // FLAG_ACTIVITY_NEW_TASK is needed so that startActivity also works when context is not an
        // Activity.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(localIntent);
    }

    /**
     * 处理新股表数据
     *
     * @param msg
     */
    public static void dealNewStock(String msg) {
        // Removes ideographic full stops (U+3002) and spaces before the text is split into lines.
        msg = msg.replace("\u3002", "");
        msg = msg.replace(" ", "");
        String[] arr = msg.split("\n");
        // With no data lines, the method returns before clear(), so the previous list is kept.
        if (arr.length <= 1) {
            return;
        }
        Global.newStockWarnList.clear();
        for (int index = 1; index < arr.length; index++) {
            String everyData = arr[index];
            String[] strs = everyData.split(",");
            if (strs.length != 3) {
                continue;
            }
            ContractInfo mContractInfo = new ContractInfo(0);
            mContractInfo.setContractName(strs[0]);
            // The first 4 characters of field 1 and the first 3 of field 2 are dropped. For
            // example, "abcd1234" and "xyz9.9" give contract number "1234" and strike price "9.9".
            // Fields shorter than that throw StringIndexOutOfBoundsException.
            mContractInfo.setContractNo(strs[1].substring(4));
            mContractInfo.setStrickPrice(strs[2].substring(3));
            Global.newStockWarnList.add(mContractInfo);
            LogUtils.i("dealNewStock...onMessageReceived...");
        }
    }

    public static String getReconnectIPByTypeAndCount(String type, int count) {
        // The key is the type with the count appended, so ("A", 1) looks up "A1". A missing entry
        // gives "".
        ServerListEntity entity = Global.serverListMap.get(type + count);
        String host = "";
        if (entity != null) {
            host = entity.host.trim() + ":" + entity.port.trim();
        }
        return host;
    }

    /**
     * 秒转为时间，至于秒
     * （秒为int型的string） 如输入：354，则返回05分54秒
     */
    public static String second2Time(String second) {
        String temp = "";
        try {
            // For example, 3725 gives hour 1, minute 2 and second 5, so "01时02分05秒". Under an
            // hour, the hour part is left out. Text that is not numeric gives "".
            int second1 = Integer.parseInt(second);
            int hour = second1 / 3600;
            int minute = (second1 % 3600) / 60;
            int sI = second1 % 60;
            if (hour > 0) {
                temp = (hour < 10 ? ("0" + hour) : hour) + "时";
            }
            temp += (minute < 10 ? ("0" + minute) : minute) + "分";
            temp += (sI < 10 ? ("0" + sI) : sI) + "秒";

        } catch (Exception ignored) {

        }
        return temp;
    }
}
