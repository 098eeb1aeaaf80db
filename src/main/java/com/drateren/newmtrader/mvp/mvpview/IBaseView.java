package com.drateren.newmtrader.mvp.mvpview;

/**
 * 基础View接口
 */
public interface IBaseView {
}
