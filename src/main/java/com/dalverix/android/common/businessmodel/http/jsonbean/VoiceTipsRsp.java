/*
 * Voice tip response holding two separate lists of VoiceTipsVo, one per language. Each list has a
 * getter and setter that pass the reference through unchanged, and either may be null if never
 * set.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

import java.util.List;

/**
 * 获取语音播报信息实体返回值
 */
public class VoiceTipsRsp {


    /**
     * 语音播报中文信息
     */
    private List<VoiceTipsVo> tipsList;

    /**
     * 语音播报英文信息
     */
    private List<VoiceTipsVo> tipsEnList;

    public List<VoiceTipsVo> getTipsList() {
        return tipsList;
    }

    public void setTipsList(List<VoiceTipsVo> tipsList) {
        this.tipsList = tipsList;
    }

    public List<VoiceTipsVo> getTipsEnList() {
        return tipsEnList;
    }

    public void setTipsEnList(List<VoiceTipsVo> tipsEnList) {
        this.tipsEnList = tipsEnList;
    }


}
