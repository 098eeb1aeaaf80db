/*
 * Holds a public int flag and string name, assigned directly.
 */
package com.dalverix.android.common.event;

/**
 * @description 分组被选中
 */
public class ContractGroupSelectedEvent {
    public int flag;
    public String name;
}
