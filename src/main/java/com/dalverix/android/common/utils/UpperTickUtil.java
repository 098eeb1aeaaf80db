package com.dalverix.android.common.utils;

public class UpperTickUtil {
}
