/*
 * Single-method callback whose iRun takes no arguments and returns nothing.
 */
package com.dalverix.android.common.listener;

public interface IRunnable {
    void iRun();
}
