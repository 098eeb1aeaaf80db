/*
 * Gathers device, locale, SIM operator and network details from the Android platform and writes
 * them to logs, and masks the middle of ID-like strings. Each getter reads a Build or Locale value
 * or a system service on every call, and nothing is cached between calls. The Context-taking log
 * methods turn ConnectionUtils.getNetworkType into a label and emit one Log4a line per detail.
 * logPhoneInfo writes a smaller set through a log4j Logger that the caller passes in.
 */
package com.dalverix.android.common.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dalverix.android.common.base.Global;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.pqpo.librarylog4a.Log4a;

import org.apache.log4j.Logger;

public class PhoneUtils {

    /**
     * 身份证，手机号，银行卡号部分脱敏
     */
    public static String fromtPhone(String id) {
        // The kept head and tail depend on length: 6 or 7 chars keep the first 2 and last 3,
        // longer input keeps 3 and 4, and 5 or fewer leave regex null so the input comes back
        // unchanged. For example "13812345678" becomes "138****5678" and "1234567" becomes
        // "12**567".
        String regex = null;
        if (id.length() > 5 && id.length() <= 7) {
            regex = "^(.{2})(.+)(.{3})$";
        } else if (id.length() > 7) {
            regex = "^(.{3})(.+)(.{4})$";
        }
        if (regex != null) {
            Pattern compile = Pattern.compile(regex);
            Matcher matcher = compile.matcher(id);
            // The dot in each pattern does not match line terminators, so input containing one
            // fails find and is returned as is. A null id throws at the length check.
            if (matcher.find()) {
                String replacePart = matcher.group(2);
                // Each char of the middle group becomes one asterisk, so the masked result keeps
                // the input length.
                id = id.replaceAll(regex, "$1" + replacePart.replaceAll(".", "*") + "$3");
            }
        }
        return id;
    }

    /**
     * 获取当前手机系统语言。
     *
     * @return 返回当前系统语言代码。例如：当前设置的是“中文-中国”，则返回“zh”
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取当前系统上的语言列表(Locale列表)
     *
     * @return 语言列表
     */
    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    /**
     * 获取当前手机系统版本号
     *
     * @return 系统版本号
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取手机厂商
     *
     * @return 手机厂商
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }


    /**
     * 需要获取READ_PHONE_STATE权限哦
     */
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service yields null instead of an exception.
        if (tm != null) {
            return tm.getDeviceId();
        }
        return null;
    }

    /**
     * 根据SIM卡运营商代码返回运营商名称
     */
    public static String getIMEI2(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String ProvidersName = "";
        if (telephonyManager == null) {
            ProvidersName = "获取失败";
        } else {
            // The SIM operator code is compared against three fixed lists: a match prefixes that
            // list's carrier label, anything else gets the fallback label, and the raw code is
            // appended in every case. A null manager and a null code each return their own failure
            // string.
            String IMSI = telephonyManager.getSimOperator();
            if (IMSI == null) {
                ProvidersName = "获取失败22";
            } else {
                if (IMSI.equals("46000") || IMSI.equals("46002") || IMSI.equals("46007") || IMSI.equals("46004")) {
                    ProvidersName = "中国移动" + IMSI;
                } else if (IMSI.equals("46001") || IMSI.equals("46006") || IMSI.equals("46009")) {
                    ProvidersName = "中国联通" + IMSI;
                } else if (IMSI.equals("46003") || IMSI.equals("46005") || IMSI.equals("46011")) {
                    ProvidersName = "中国电信" + IMSI;
                } else {
                    ProvidersName = "其他运营商" + IMSI;
                }
                LogUtils.i("ppppppp", IMSI);
            }
        }
        return ProvidersName;
    }


    /**
     * A null logger makes the call a no-op. Network and SIM state are not queried here.
     */
    public static void logPhoneInfo(Logger log) {
        if (log == null) {
            return;
        }
        log.info("手机厂商:" + getDeviceBrand());
        log.info("手机型号:" + getSystemModel());
        log.info("安卓版本号:" + getSystemVersion());
        log.info("手机系统语言:" + getSystemLanguage());
        log.info("app版本和版本号:sg:" + Global.VERSION_NAME);
    }

    /**
     * Logs the network label, operator string, brand, model, release, language and app version,
     * then repeats the label with the operator string, which calls getIMEI2 a second time.
     */
    public static void logNetworkAndPhoneInfo(Context context) {
        String strNetworkType = "";
        switch (ConnectionUtils.getNetworkType(context)) {
            case ConnectionUtils.NETTYPE_NONE://没有网络
                strNetworkType = "没有网络";
                break;
            case ConnectionUtils.NETTYPE_WIFI:
                strNetworkType = "WIFI网络";
                break;
            case ConnectionUtils.NETTYPE_CMWAP:
                strNetworkType = "WAP网络";
                break;
            case ConnectionUtils.NETTYPE_CMNET:
                strNetworkType = "NET网络";
                break;
            // Any other code returned falls back to the generic label.
            default:
                strNetworkType = "其他网络";
                break;
        }
        Log4a.i("手机网络-----", strNetworkType);
        Log4a.i("手机号运营商-----", getIMEI2(context));
        Log4a.i("手机厂商-----", getDeviceBrand());
        Log4a.i("手机型号-----", getSystemModel());
        Log4a.i("安卓版本号-----", getSystemVersion());
        Log4a.i("手机系统语言-----", getSystemLanguage());
        Log4a.i("app版本和版本号-----", "sg:" + Global.VERSION_NAME);
        LogUtils.i("pppppppppppppp:   net：" + strNetworkType + "  getIMEI2：" + getIMEI2(context));
    }

    /**
     * 需要获取
     * <p>
     * ACCESS_NETWORK_STATE
     * 权限哦
     */
    public static void logNetworkType(Context context) {
        String strNetworkType = "";
        // Same mapping as logNetworkAndPhoneInfo. Keep the two switches in step if codes change.
        switch (ConnectionUtils.getNetworkType(context)) {
            case ConnectionUtils.NETTYPE_NONE://没有网络
                strNetworkType = "没有网络";
                break;
            case ConnectionUtils.NETTYPE_WIFI:
                strNetworkType = "WIFI网络";
                break;
            case ConnectionUtils.NETTYPE_CMWAP:
                strNetworkType = "WAP网络";
                break;
            case ConnectionUtils.NETTYPE_CMNET:
                strNetworkType = "NET网络";
                break;
            default:
                strNetworkType = "其他网络";
                break;
        }
        Log4a.i("手机网络-----", strNetworkType);
    }

    /**
     * 获取设备编号ANDROID_ID
     */
    public static String getMyUUID(Context context) {
        // ANDROID_ID is read from secure settings through the context's ContentResolver, and
        // whatever that returns is passed straight back.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


}
