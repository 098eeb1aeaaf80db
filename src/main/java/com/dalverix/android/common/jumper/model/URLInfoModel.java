/*
 * Carries the parts of a jump URL as public fields, which start as empty values rather than null,
 * and derives a page key from them.
 */
package com.dalverix.android.common.jumper.model;

import com.dalverix.android.common.utils.StringUtils;

import java.util.HashMap;

public class URLInfoModel {

    public String url = "";

    public String host = "";

    public String mainPath = "";

    public String subPath = "";

    public HashMap<String, String> params = new HashMap<>();

    public String getUniqueJumpPageName() {
        String name;
        if ("http://".equals(host) || "https://".equals(host)) {
            name = "commonweb";
        } else {
            name = mainPath;
            if (StringUtils.isNotEmpty(subPath)) {
                if (subPath.startsWith("/")) {
                    name += subPath;
                } else {
                    name += ("/" + subPath);
                }
            }
        }
        return name;
    }
}
