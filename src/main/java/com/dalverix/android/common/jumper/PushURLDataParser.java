/*
 * Parses a schema URL string into a URLInfoModel. The text after the schemaHost marker is split
 * into a path part and a query part. The path is cut into mainPath and subPath at its first slash,
 * and the query becomes pairs in the model's params map. parserURLData is the entry point: it
 * trims the input and turns any exception into null, so callers treat null as a string that does
 * not parse. The singleton holds no state that changes between calls.
 */
package com.dalverix.android.common.jumper;

import android.text.TextUtils;

import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.dalverix.android.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PushURLDataParser {

    public static final String changeIntToBoolean = "changeIntToBoolean";
    private String schemaHost = "zdgj://";

    private static PushURLDataParser dataParser;

    private PushURLDataParser(){ super();}

    public static synchronized PushURLDataParser getInstance(){
        if (dataParser == null){
            dataParser = new PushURLDataParser();
        }
        return dataParser;
    }


    public URLInfoModel parserURLData(String fullURLStr){
        URLInfoModel result = null;
        try {
            if (StringUtils.isEmpty(fullURLStr)){
                return null;
            }

            String hanledURLStr = fullURLStr.trim();
            result = parserData(hanledURLStr);
        }catch (Exception e){
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    private URLInfoModel parserData(String urlStr){
        String[] subArr = urlStr.split(schemaHost);
        if (subArr == null){
            return null;
        }
        // Fewer than two pieces means the marker is missing or nothing follows it.
        if (subArr != null && subArr.length < 2){
            return null;
        }
        String paramStr = "";
        String leftStr = subArr[1];
        // In the example, splitting at "?" gives path "trade/list" and paramStr "a=1&b=x=y". Any
        // later "?" is kept because appendParam rejoins the pieces with it. A trailing "?" alone
        // leaves paramStr empty.
        if (leftStr.contains("?")){
            //可能具有参数
            String[] subLStr = leftStr.split("\\?");
            if (subLStr == null){
                leftStr = "";
            }else {
                if (subLStr.length < 1) {
                    leftStr = "";
                }else {
                    leftStr = subLStr[0];
                    //判断是否具备参数
                    if (subLStr.length >= 2){
                        paramStr = appendParam(subLStr, "?");
                    }
                }
            }
        }
        URLInfoModel urlInfoModel = new URLInfoModel();
        urlInfoModel.url = urlStr;
        urlInfoModel.host = schemaHost;
        if (StringUtils.isNotEmpty(leftStr)){
            // Cuts at the first slash, so "trade/list" gives mainPath "trade" and subPath "/list",
            // keeping the slash. Without a slash, subPath is not set.
            if(leftStr.contains("/")){
                urlInfoModel.mainPath = leftStr.substring(0, leftStr.indexOf("/"));
                urlInfoModel.subPath = leftStr.substring(leftStr.indexOf("/"), leftStr.length());
            }else {
                urlInfoModel.mainPath = leftStr;
            }
        }

        //开始处理params
        parserParams(urlInfoModel, paramStr);
        return urlInfoModel;
    }

    /**
     * Joins the elements from index 1 onward with splitStr and drops element 0. For ["b", "x",
     * "y"] with "=", the result is "x=y".
     */
    private String appendParam(String[] strs, String splitStr) {
        if (strs == null) {
            return "";
        }
        if (strs.length < 2) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 1; i < strs.length; i++) {
            String value = strs[i];
            stringBuilder.append(value);
            if (i < strs.length - 1) {
                stringBuilder.append(splitStr);
            }
        }
        return stringBuilder.toString();
    }


    private void parserParams(URLInfoModel urlInfoModel, String paramStr){
        if (StringUtils.isNotEmpty(paramStr)){
            List<String> params = new ArrayList<>();
            if (paramStr.contains("&")){
                params = Arrays.asList(paramStr.split("&"));
            }else {
                params.add(paramStr);
            }

            // Pairs are stored in order, so a repeated key keeps its last value.
            for (String tmpS : params){
                parserSingleParam(urlInfoModel.params, tmpS);
            }
        }
    }

    private void parserSingleParam(HashMap<String, String> params, String singleParam){
        if (singleParam.contains("=")){
            // split drops trailing empty pieces, so "k=" becomes ["k"] and stores an empty value.
            // "b=x=y" stores "x=y". A piece without "=" is ignored.
            String[] tmpSs = singleParam.split("=");
            if (tmpSs != null && tmpSs.length >= 2){
                params.put(tmpSs[0], appendParam(tmpSs, "="));
            }else if (tmpSs != null && tmpSs.length == 1){
                params.put(tmpSs[0], "");
            }
        }
    }

    /**
     * Does a literal replacement of every occurrence, not a regular-expression replacement. srcStr
     * is returned unchanged when key is absent.
     */
    public static String replaceParam(String srcStr, String key,String newValue){
        String result = srcStr;
        if (result.contains(key)){
            result = result.replace(key,newValue);
        }
        return result;
    }

    private boolean isSchemeValid(String urlStr) {
        return isSchemeValid(urlStr, true);
    }

    public boolean isSchemeValid(String urlStr, boolean fromParser) {
        return false;
    }

    private void parserOriginalUrl(URLInfoModel urlInfoModel, String urlStr) {
        if (StringUtils.isEmpty(urlStr)) {
            return;
        }
        String markStr = "&url=";
        if (!urlStr.contains(markStr)) {
            markStr = "url=";
        }
        if (urlStr.contains(markStr)) {
            String[] subStr = TextUtils.split(urlStr, markStr);
            if (subStr == null) {
                return;
            } else if (subStr.length >= 2) {
                String baseParam = subStr[0];
                String urlParam = subStr[1];
                if (StringUtils.isNotEmpty(baseParam)) {
                    parserParams(urlInfoModel, baseParam);
                }
                if (StringUtils.isNotEmpty(urlParam)) {
                    markStr = "&needlogin=";
                    if (!urlParam.contains(markStr)) {
                        markStr = "needlogin=";
                    }
                    if (urlParam.contains(markStr)) {
                        String[] tmpParams = TextUtils.split(urlParam, markStr);
                        if (tmpParams != null && tmpParams.length >= 2) {
                            urlInfoModel.params.put("url", tmpParams[0]);
                            parserParams(urlInfoModel, "neelogin=" + tmpParams[1]);
                        }
                    } else {
                        urlInfoModel.params.put("url", urlParam);
                    }
                }
            }
        } else if (urlStr.contains("&")) {
            String[] params = urlStr.split("&");
            if (params.length > 0) {
                for (int i = 0; i < params.length; i++) {
                    String rowStr = params[i];
                    String[] rowStrSub = rowStr.split("=");
                    urlInfoModel.params.put(rowStrSub[0], rowStrSub[1]);
                }
            }
        }
    }
}
