/*
 * Read-only JSON holder: type names the kind of tips, and content holds its titled groups as
 * VoiceTipsVoData, null when the reply leaves it out.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

import java.util.List;

/**
 * Suggested questions of one type, in groups.
 */
public class VoiceTipsVo {
    private String type;
    private List<VoiceTipsVoData> content;

    public String getType() {
        return type;
    }

    public List<VoiceTipsVoData> getContent() {
        return content;
    }
}
