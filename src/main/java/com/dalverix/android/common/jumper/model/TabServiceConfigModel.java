/*
 * Plain holder for one tab's settings: type, resource, visibility flag, click URL and name.
 */
package com.dalverix.android.common.jumper.model;

public class TabServiceConfigModel {

    public String tabType;
    public String res;
    public boolean show;
    public String clickUrl;
    public String tabName;
}
