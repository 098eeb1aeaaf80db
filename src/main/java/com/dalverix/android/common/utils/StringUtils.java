/*
 * String helpers for joining text, removing duplicates from contract-code lists and converting
 * remote contract codes to local form, plus resource lookup by name and picking the largest or
 * smallest numeric string. A contract list is comma separated, and inside one remote item the
 * fields are separated by '#'. inflateRemoteIntoLocal splits, deduplicates with
 * removeDuplicateItem and flattens each item with inflateSingleRemoteItem. pickBigOrSmallOne
 * relies on isCurrPriceEmpty to decide which values count.
 */
package com.dalverix.android.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * 字符串处理方法
 */

public class StringUtils {
    public static final String CONTRACT_SPLIT_FLAG = ",";    //如果内部的分隔符出现了“，”，则会引起存在多个合约的本地化出现解析问题
    /**
     * Separates the fields inside one remote contract item, as in "SZSE#0002".
     */
    public static final String CONTRACT_SPLIT_FLAG_INSIDE = "#";

    /**
     * 返回str1+str2
     *
     * @param str1
     * @param str2
     * @return
     */
    public static String combineString(String str1, String str2) {
        return combineString(str1, str2, null);
    }

    /**
     * 返回str1+str2
     *
     * @param str1
     * @param str2
     * @param splitFlag 中间的分隔符，如果不需要，则放入null
     * @return
     */
    public static String combineString(String str1, String str2, String splitFlag) {
        // When either part is empty the other is returned as it is, with no separator:
        // combineString("", "b", ",") gives "b". When both are null the result is null.
        if (isEmpty(str1))
            return str2;
        else if (isEmpty(str2))
            return str1;
        else {
            StringBuilder sb = new StringBuilder(str1);
            if (splitFlag != null)
                sb.append(splitFlag);
            sb.append(str2);
            return sb.toString();
        }
    }

    /**
     * 返回str1+str2+str3+str4
     *
     * @param str1
     * @param str2
     * @param str3
     * @param str4
     * @return
     */
    public static String combineString4(String str1, String str2, String str3, String str4) {
        return combineString4(str1, str2, str3, str4, null);
    }

    /**
     * 返回str1+str2+str3+str4
     *
     * @param str1
     * @param str2
     * @param str3
     * @param str4
     * @param splitFlag 分隔符，为null时，表示无分割符
     * @return
     */
    public static String combineString4(String str1, String str2, String str3, String str4, String splitFlag) {
        // There are no empty checks here. A null str1 makes the StringBuilder constructor throw,
        // and later null parts are appended as the text "null". The separator goes between each
        // pair: ("a","b","c","d","-") gives "a-b-c-d".
        StringBuilder sb = new StringBuilder(str1);
        if (splitFlag != null)
            sb.append(splitFlag);
        sb.append(str2);
        if (splitFlag != null)
            sb.append(splitFlag);
        sb.append(str3);
        if (splitFlag != null)
            sb.append(splitFlag);
        sb.append(str4);
        return sb.toString();
    }

    /**
     * 数组参数拼接
     */
    public static String combineString(List<String> list) {
        return combineString(list, CONTRACT_SPLIT_FLAG_INSIDE);
    }

    public static String combineString(List<String> list, String separator) {
        StringBuilder builder = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            builder.append(list.get(i));

            // The separator goes only between items, never after the last: ["a","b","c"] with "#"
            // gives "a#b#c", and an empty list gives "".
            if (i < list.size() - 1)
                builder.append(separator);
        }
        return builder.toString();
    }

    //去掉数组内的重复元素
    public static List<String> removeDuplicateItem(String item[]) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < item.length; i++) {   //相当于复制
            list.add(item[i]);
        }
        // LinkedHashSet keeps the first occurrence of each value in its original order:
        // ["A","B","A"] becomes ["A","B"].
        LinkedHashSet<String> hs = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(hs);
        return list;
    }

    //删除数组中的其中一个元素
    public static List<String> removeItem(String items[], String deleteItem) {
        // The list is copied into a LinkedList because the list from Arrays.asList has a fixed
        // size and its remove would throw; remove then drops only the first equal element.
        List<String> list = new LinkedList<String>(Arrays.asList(items));
        if (deleteItem == null) {
            return list;
        }
        list.remove(deleteItem);
        return list;
    }

    /**
     * 将网络的合约字符串转化成本地字符串
     * * 网络请求的合约"SZSE#0002"        对应     本地的"SZSE0002"
     * * 网络请求的合约"SZSE#0002,SZSE#0003","SZSE#0005#2"    对应     本地的"SZSE0002,SZSE0003","SZSE0005"
     **/
    public static String inflateRemoteIntoLocal(String remoteContracts) {
        if (remoteContracts == null)
            return null;

        // A string with no '#' is taken to be in local form already and is returned unchanged.
        if (!remoteContracts.contains(CONTRACT_SPLIT_FLAG_INSIDE))
            return remoteContracts;

        if (!remoteContracts.contains(CONTRACT_SPLIT_FLAG))
            return inflateSingleRemoteItem(remoteContracts);

        // Duplicates are removed on the remote form, before flattening.
        // "SZSE#0002,SZSE#0003,SZSE#0002" gives "SZSE0002,SZSE0003", but "SZSE#0005#2,SZSE#0005"
        // gives "SZSE0005,SZSE0005", because the two remote strings differ. String.split also
        // drops trailing empty items.
        String[] contractList = remoteContracts.split(CONTRACT_SPLIT_FLAG);
        List<String> customSelfCodeList = StringUtils.removeDuplicateItem(contractList);//去重

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < customSelfCodeList.size(); i++) {
            builder.append(inflateSingleRemoteItem(customSelfCodeList.get(i)));

            if (i < customSelfCodeList.size() - 1)
                builder.append(CONTRACT_SPLIT_FLAG);
        }

        return builder.toString();
    }

    private static String inflateSingleRemoteItem(String item) {
        String[] contractParams = item.split(CONTRACT_SPLIT_FLAG_INSIDE);
        StringBuilder sb;

        // With three or more fields only the first two are kept ("SZSE#0005#2" gives "SZSE0005");
        // with two or fewer, all of them are concatenated.
        if (contractParams.length > 2) {
            sb = new StringBuilder(contractParams[0]);
            sb.append(contractParams[1]);
        } else {
            sb = new StringBuilder();
            for (String aContractParams : contractParams) {
                sb.append(aContractParams);
            }
        }

        return sb.toString();
    }

    //发送网络请求时需要去掉重复的合约代码
    public static String removeDuplicateWhenUpload(String localContracts) {
        // A string with no comma holds at most one item, so there is nothing to deduplicate.
        if (!localContracts.contains(CONTRACT_SPLIT_FLAG))
            return localContracts;

        //将"RHK_i,HSI_i,KPW_i,EWH_i,EWT_i,EWS_i,IFT_i,"RHK_i"去掉分隔符并去重复后再拼装回去
        List<String> contractArr = removeDuplicateItem(localContracts.split(CONTRACT_SPLIT_FLAG));// 去掉重复的数据

        // The list is rejoined with commas and no trailing separator: "A,B,A," gives "A,B".
        return combineString(contractArr, CONTRACT_SPLIT_FLAG);
    }

    /**
     * 判断字符串是否不为空
     *
     * @param text
     * @return
     */
    public static boolean isNotEmpty(String text) {

        if (text == null) {
            return false;
        }
        if (text.length() == 0) {
            return false;
        }
        if (TextUtils.equals("", text)) {
            return false;
        }
        return true;
    }

    /**
     * 判断字符串是否为空
     *
     * @param text
     * @return
     */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 通过字符串获取对应的string文件
     *
     * @param context
     * @param resName
     * @return string
     */
    public static String getString(Context context, String resName) {
        String value = "";

        if (context == null || TextUtils.isEmpty(resName)) {
            return value;
        }

        Resources resources = context.getResources();
        try {
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws
            // NotFoundException, so the caught exception leaves the result as "".
            int id = resources.getIdentifier(resName, "string", context.getPackageName());
            value = resources.getString(id);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * 通过string获取对应的drawable
     *
     * @param context
     * @return
     */
    public static Drawable getImage(Context context, String imageName) {
        Drawable value = null;

        if (context == null || TextUtils.isEmpty(imageName)) {
            return value;
        }

        Resources resources = context.getResources();
        int id = -1;
        try {
            // Only the mipmap resource type is searched. A missing name gives id 0, getDrawable
            // throws NotFoundException, and null is returned.
            id = resources.getIdentifier(imageName, "mipmap", context.getPackageName());
            value = resources.getDrawable((id));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * 取最大值或最小值
     *
     * @param isGetBigOne true取最大值，false取最小值
     * @param tags 标签
     * @return 最大值或最小值
     */
    public static String pickBigOrSmallOne(boolean isGetBigOne, String... tags) {
        List<String> list = new ArrayList<>();
        // Values that isCurrPriceEmpty rejects (null, "", "--" or zero) are left out before
        // comparing.
        for (String s : tags)
            if (!isCurrPriceEmpty(s))
                list.add(s);

        if (list.size() == 0)
            return null;
        else if (list.size() == 1)
            return list.get(0);

        double currValue = Double.parseDouble(list.get(0));
        for (int i = 1; i < list.size(); i++) {
            double temp = Double.parseDouble(list.get(i));
            if (isGetBigOne)
                currValue = Math.max(currValue, temp);
            else
                currValue = Math.min(currValue, temp);
        }

        return String.valueOf(currValue);
    }

    public static boolean isCurrPriceEmpty(String value){
        if (value == null)
            return true;

        if ("".equals(value))
            return true;
        if (value.length() == 0)
            return true;
        if ("--".equals(value))
            return true;

        // Any text that DataCastUtil.stringToDouble turns into zero counts as empty, so a zero
        // price is treated as having no price.
        return DataCastUtil.stringToDouble(value) == 0;
    }
}
