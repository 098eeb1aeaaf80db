package com.drateren.beans;

// 基本信息类
public class BaseDataModel {
}
