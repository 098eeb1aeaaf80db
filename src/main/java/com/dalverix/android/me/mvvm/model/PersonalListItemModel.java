/*
 * Plain data holder with public mutable fields and no methods; unset strings are null and booleans
 * false.
 */
package com.dalverix.android.me.mvvm.model;

public class PersonalListItemModel {

    public String tabName;
    public String tabType;

    public String number;
    public String clickUrl;
    public boolean show; //默认不展示
    public boolean showList; //标识是否展示列表内容
    public boolean showGap;
    public boolean canClick ;//是否可点击

}
