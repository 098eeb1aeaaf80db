/*
 * Builds display lists for a voice assistant screen out of the tips responses held in `Global`,
 * and keeps the shared chat history and latest server reply. Each tips getter reloads its response
 * from `SharePrefUtil` when the in-memory copy is null, then rebuilds its static list in place and
 * returns it. The two response objects are written by `VoiceHttpUtil.getVoiceTips`, and the chat
 * list is filled by `VoiceHttpUtil.getVoiceHistory`. `getJumpFunction` maps a menu label in either
 * language to an in-app route.
 */
package com.dalverix.android.common.business.voice;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.beans.VoiceHelpTipsBean;
import com.dalverix.android.common.businessmodel.beans.VoiceHelpTipsClassifyBean;
import com.dalverix.android.common.businessmodel.beans.VoiceTipsBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.VoiceCommInfoBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.VoiceTipsRsp;
import com.dalverix.android.common.businessmodel.http.jsonbean.VoiceTipsVo;
import com.dalverix.android.common.businessmodel.http.jsonbean.VoiceTipsVoData;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.IoUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VoiceDataUtil {
    /**
     * The three lists are created once and never reassigned, so every getter hands out the same
     * instances. A list a caller got earlier changes whenever a getter clears and refills it.
     */
    private static List<VoiceTipsBean> mVoiceTipsList;                              //全局提示列表
    private static List<VoiceHelpTipsBean> mVoiceHelpTipsList;                      //问题列表
    private static List<VoiceCommInfoBean> mVoiceCommInfoList;                      //客服聊天记录列表
    private static VoiceCommInfoBean mLastVoiceCommInfoFromServer;                  //服务器返回的用户问题，用户答案

    static {
        mVoiceTipsList = new ArrayList<>();
        mVoiceHelpTipsList = new ArrayList<>();
        mVoiceCommInfoList = new ArrayList<>();
    }

    public static List<VoiceTipsBean> getVoiceTips() {
        // The list is cleared first, so if no tips data can be found the caller gets an empty
        // list, not stale entries.
        mVoiceTipsList.clear();
        if (Global.gVoiceTipsRsp == null) {
            // The stored JSON is the Gson form of a `VoiceTipsRsp` that
            // `VoiceHttpUtil.getVoiceTips` saved with flag "0". An empty string skips parsing.
            String json = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "VOICE_TIPS","");
            if (!CommonUtils.isEmpty(json)) {
                Gson gson = new Gson();
                Type type = new TypeToken<VoiceTipsRsp>() { }.getType();
                Global.gVoiceTipsRsp  = gson.fromJson(json, type);
            }
        }

        // When neither memory nor preferences hold a non-empty default tips list, the bundled
        // `voicetips.json` is handed to `IoUtils`. The code then reads `Global.gVoiceTipsRsp`
        // again instead of assuming it is set.
        if (Global.gVoiceTipsRsp == null || Global.gVoiceTipsRsp.getTipsList() == null || Global.gVoiceTipsRsp.getTipsList().isEmpty()) {
            IoUtils.inflateDataFromJSon(GlobalBaseApp.getInstance(), "voicetips.json");
        }

        if (Global.gVoiceTipsRsp != null) {
            List<VoiceTipsVo> voiceTipsList  = Global.gVoiceTipsRsp.getTipsList();
            // The English list replaces the default one only after the fallback above, which
            // checked the default list alone.
            if (Global.appUseUSLanguage) {
                voiceTipsList = Global.gVoiceTipsRsp.getTipsEnList();
            }
            if (voiceTipsList != null && !voiceTipsList.isEmpty()) {
                for (VoiceTipsVo vo : voiceTipsList) {
                    VoiceTipsBean tipsBean = new VoiceTipsBean();
                    tipsBean.setType(vo.getType());
                    // Only the first content entry of each type is used, so each `VoiceTipsVo`
                    // must carry at least one entry.
                    tipsBean.setTipsList(vo.getContent().get(0).getTips());
                    mVoiceTipsList.add(tipsBean);
                }
            }
        }
        return mVoiceTipsList;
    }

    public static List<VoiceHelpTipsBean>  getVoiceHelpTips() {
        // Unlike `getVoiceTips`, there is no bundled fallback. With nothing cached in memory or in
        // preferences the result stays empty.
        mVoiceHelpTipsList.clear();
        if (Global.gVoiceHelpTipsRsp == null) {
            String helpTipsJson = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "VOICE_HELP_TIPS","");
            if (!CommonUtils.isEmpty(helpTipsJson)) {
                Gson gson = new Gson();
                Type type = new TypeToken<VoiceTipsRsp>() { }.getType();
                Global.gVoiceHelpTipsRsp = gson.fromJson(helpTipsJson, type);
            }
        }

        if (Global.gVoiceHelpTipsRsp != null) {
            List<VoiceTipsVo> voiceHelpTipsList = Global.gVoiceHelpTipsRsp.getTipsList();
            if (Global.appUseUSLanguage) {
                voiceHelpTipsList = Global.gVoiceHelpTipsRsp.getTipsEnList();
            }

            if (voiceHelpTipsList != null && !voiceHelpTipsList.isEmpty()) {
                for (VoiceTipsVo vo : voiceHelpTipsList){
                    VoiceHelpTipsBean helpTipsBean = new VoiceHelpTipsBean();
                    helpTipsBean.setType(vo.getType());
                    List<VoiceHelpTipsClassifyBean> tipsClassifyList = new ArrayList<>();
                    List<VoiceTipsVoData> dataList = vo.getContent();
                    // Every content entry becomes one category: its title is the category name and
                    // its tips are that category's list. For example, a type with two titled
                    // entries yields a bean with two classify items.
                    for (VoiceTipsVoData data : dataList) {
                        VoiceHelpTipsClassifyBean classifyBean = new VoiceHelpTipsClassifyBean();
                        classifyBean.setClassify(data.getTitle());
                        classifyBean.setTipsList(data.getTips());
                        tipsClassifyList.add(classifyBean);
                    }

                    helpTipsBean.setClassifyList(tipsClassifyList);
                    mVoiceHelpTipsList.add(helpTipsBean);
                }
            }
        }

        return mVoiceHelpTipsList;
    }

    public static List<VoiceCommInfoBean> getVoiceCommInfoList() {
        // This is the live shared list, not a copy. `VoiceHttpUtil.getVoiceHistory` clears and
        // refills it.
        return mVoiceCommInfoList;
    }

    public static void addVoiceCommInfoList(VoiceCommInfoBean bean) {
        mVoiceCommInfoList.add(bean);
    }

    public static VoiceCommInfoBean getLastVoiceCommInfoFromServer() {
        return mLastVoiceCommInfoFromServer;
    }

    public static void setLastVoiceCommInfoFromServer(VoiceCommInfoBean lastVoiceCommInfoFromServer) {
        mLastVoiceCommInfoFromServer = lastVoiceCommInfoFromServer;
    }

    public static String getJumpFunction(String content) {
        String function = "";
        // The label is trimmed before matching, so " Transfer " still matches. A null label throws
        // from `trim()`.
        switch (content.trim()) {
            case "在线开户":
            case "Open Account":
                function = "zdgj://openAccount";
                break;
            case "出入金":
            case "Deposits & Withdrawals":
                function = "zdgj://cashInAndOut";
                break;
            case "修改密码":
            case "Change Password":
                function = "zdgj://passwordModified";
                break;
            case "合约细则":
            case "Contract":
                function = "zdgj://contractDetail";
                break;
            case "资金调拨":
            case "Transfer":
                // Transfer opens the same route as deposits and withdrawals, with
                // `cashInOutModel=3` added as a query parameter.
                function = "zdgj://cashInAndOut?cashInOutModel=3";
                break;
            case "权限申请":
            case "Authority Application":
                function = "zdgj://permissionApply";
                break;
            case "行情订阅":
            case "Market Subscription":
                function = "zdgj://optionSubscribe";
                break;
        }

        // Any label not listed returns the empty string rather than null.
        return function;
    }
}
