/*
 * Banner advertisement record whose six public fields are read and written directly, with no
 * accessors or checks.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * Banner图Bean类.
 **/
public class BannerBean {
    public long advertId;

    /**
     * 广告标题
     */
    public String advertTopic;

    /**
     * 跳转类型
     */
    public String jumpType;

    /**
     * 跳转链接
     */
    public String jumpUrl;

    /**
     * 广告图url
     */
    public String picUrl;

    /**
     * 状态
     */
    public String status;

}
