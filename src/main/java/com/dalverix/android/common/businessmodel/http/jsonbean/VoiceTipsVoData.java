/*
 * Read-only JSON holder of one titled group; tips keeps the question texts in the order the reply
 * lists them.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

import java.util.List;

/**
 * One group of suggested questions.
 */
public class VoiceTipsVoData {
    private String title;
    private List<String> tips;

    public String getTitle() {
        return title;
    }

    public List<String> getTips() {
        return tips;
    }
}
