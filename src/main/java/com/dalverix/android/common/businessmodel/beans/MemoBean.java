/*
 * Carries memory readings as preformatted strings for display.
 */
package com.dalverix.android.common.businessmodel.beans;

public class MemoBean {
    public String memory;
    public String maxMemory;
    public String totalMemory;
    public String freeMemory;
    public String refreshRate;

    /**
     * refreshRate is not set here and stays null until assigned directly.
     */
    public MemoBean(String memory, String maxMemory, String totalMemory, String freeMemory) {
        this.memory = memory;
        this.maxMemory = maxMemory;
        this.totalMemory = totalMemory;
        this.freeMemory = freeMemory;
    }

    @Override
    public String toString() {
        // The output labels three fields with Chinese text and leaves out refreshRate.
        return "MemoBean{" +
                "最大分配内存='" + memory + '\'' +
                ", maxMemory='" + maxMemory + '\'' +
                ", 当前分配的总内存='" + totalMemory + '\'' +
                ", 剩余内存='" + freeMemory + '\'' +
                '}';
    }
}
