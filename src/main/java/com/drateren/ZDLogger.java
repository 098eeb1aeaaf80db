/*
 * Logging contract with numeric levels from 1 (error) to 4 (debug), a level setter, two log forms,
 * and Dispose.
 */
package com.drateren;

public interface ZDLogger {
    public final static int LVL_ERROR=1;
    public final static int LVL_CRITCAL=2;
    public final static int LVL_TRACE=3;
    public final static int LVL_DEBUG=4;

    void log(int logLevel,String tag,String range,String msg);

    void setLogLevel(int logLevel);

    void log(int logLeve, String msg);

    void Dispose();
}
