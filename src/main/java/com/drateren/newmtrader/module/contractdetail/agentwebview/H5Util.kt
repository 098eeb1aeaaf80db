/*
 * Merges a fixed set of query parameters, darkModel, language, scale and source, into web page
 * URLs. addCommonParasToUrl appends the whole string from getCommonParas when the URL has no "?";
 * otherwise overriderOrAddCommonParas splits that string into name=value pairs and feeds each to
 * replaceOrAppendQueryValue, which rewrites a present key through replaceQueryValue and
 * replaceString or appends the pair.
 */
package com.drateren.newmtrader.module.contractdetail.agentwebview

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.dalverix.android.common.base.Global
import com.dalverix.android.common.language.LanguagesManager

import java.net.URLEncoder
import java.util.Locale
import java.util.regex.Pattern

object  H5Util{

    fun getHost(url: String?): String {
        // Gives an empty string when the parsed URI has no host, as for a relative path like
        // "a/b".
        return Uri.parse(url).host ?: ""
    }

    /**
     * 添加通用参数
     * @param url
     * @param context
     */
    fun addCommonParasToUrl(url: String?, context: Context): String {
        return if (url.orEmpty().contains("?")) {
            overriderOrAddCommonParas(url.orEmpty(), context)
        } else {
            url + "?" + getCommonParas(context)
        }
    }

    fun getCommonParas(context: Context): String {
        var sb = StringBuilder()
        // The Boolean is written as text, so with gThemeSelectValue 0 and a non-US language the
        // result is "darkModel=false&language=cn&scale=T&source=app".
        sb.append("darkModel=").append(Global.gThemeSelectValue == 1)
        val mCurLanguage = LanguagesManager.getAppLanguage(context)
        val sLanguage: String
        // Only a match with Locale.US yields "en"; every other app language sends "cn".
        sLanguage = if (LanguagesManager.equalsLanguage(mCurLanguage, Locale.US)) {
            "en"
        } else {
            "cn"
        }
        sb.append("&language=").append(URLEncoder.encode(sLanguage))
        sb.append("&scale=").append("T")
        sb.append("&source=").append("app")
        return sb.toString()
    }

    fun overriderOrAddCommonParas(url: String, context: Context): String {
        var url = url
        val paras: String = getCommonParas(context)
        val commonParas = paras.split("&")
        for (commonPara in commonParas) {
            val paraNameAndValue = commonPara.split("=")
            // A pair with no "=" or with more than one is skipped.
            if (paraNameAndValue.isNotEmpty() && paraNameAndValue.size == 2) {
                val paraName = paraNameAndValue[0]
                val paraValue = paraNameAndValue[1]
                // Each call works on the URL returned by the one before. Example:
                // "h?a=1&language=en" becomes
                // "h?a=1&language=cn&darkModel=false&scale=T&source=app" for a non-US, non-dark
                // setting.
                url = replaceOrAppendQueryValue(url, paraName, paraValue)
            }
        }
        return url
    }

    /**
     * 替换或追加参数key的参数值
     * @param url
     * @param key
     * @param value
     * @return  返回替换或者追加的结果
     */
    fun replaceOrAppendQueryValue(
        url: String,
        key: String,
        value: String?
    ): String {
        // The key is used as regex text and must start the URL or follow "?" or "&", so
        // "xdarkModel=1" does not count for "darkModel". An empty value never replaces and is appended
        // instead.
        return if (url.contains(Regex("(?<![^?&])$key=[^&]*"))==true && !TextUtils.isEmpty(value)) {
            replaceQueryValue(url, key, value)
        } else {
            // A null value is written as the text "key=null".
            if (url.contains("?")==true) {
                "$url&$key=$value"
            } else {
                "$url?$key=$value"
            }
        }
    }

    /**
     * 替换参数key的参数值
     * @param url
     * @param key
     * @param value
     * @return  返回替换后的结果
     */
    fun replaceQueryValue(url: String, key: String, value: String?): String {
        // Group 1 is the whole key=value pair; value goes in as Matcher replacement text, so a "$"
        // or "\" inside it is read as a group reference or escape.
        val real = replaceString(url, "(?<![^?&])($key=[^&]*)", "$key=$value")
        return real ?: url
    }

    /**
     * 正则替换
     * @param str
     * @param regex
     * @param replace
     */
    fun replaceString(str: String?, regex: String?, replace: String?): String? {
        if (str == null || regex == null || replace == null) {
            return str
        }
        val pat = Pattern.compile(regex)
        val matcher = pat.matcher(str)
        if (matcher.find()) {
            val sb = StringBuffer()
            // The pattern needs a first capture group; if that group took no part in the match the
            // input is returned unchanged.
            if (matcher.group(1) == null) {
                return str
            }
            // Only the first match is replaced; appendTail copies the rest of the string as it is.
            matcher.appendReplacement(sb, replace)
            matcher.appendTail(sb)
            return sb.toString()
        }
        return str
    }

}
