/*
 * Carries a ping job and its outcome between the code that runs it and the code that reads the
 * result: the constructor fixes the request, and the setters record the outcome afterwards.
 */
package com.dalverix.android.common.businessmodel.beans;

/**
 * One ping of a host: what to ping (ip, pingCount packets, at most pingWtime seconds) and what came
 * back (the output lines in resultBuffer, the time line, the average time and whether it worked).
 */
public class PingNetEntity {

    private String ip;
    private int pingCount;
    private int pingWtime;
    /**
     * The caller's own StringBuffer, stored by reference, so output appended to it is visible to
     * whoever passed it in; StringBuffer methods are synchronized, so appends from other threads
     * do not mix mid-call.
     */
    private StringBuffer resultBuffer;
    private String pingTime;
    /**
     * Average round trip in ms; a failed ping sets a large value so that the host ranks last.
     */
    private double douPingTime;
    /**
     * False until setResult runs, as douPingTime is 0.0 until set, so both are meaningful only
     * after the ping has finished.
     */
    private boolean result;

    public PingNetEntity(String ip, int pingCount, int pingWtime, StringBuffer resultBuffer) {
        this.ip = ip;
        this.pingCount = pingCount;
        this.pingWtime = pingWtime;
        this.resultBuffer = resultBuffer;
    }

    public String getIp() {
        return ip;
    }

    public int getPingCount() {
        return pingCount;
    }

    public int getPingWtime() {
        return pingWtime;
    }

    public StringBuffer getResultBuffer() {
        return resultBuffer;
    }

    public void setPingTime(String pingTime) {
        this.pingTime = pingTime;
    }

    public double getDouPingTime() {
        return douPingTime;
    }

    public void setDouPingTime(double douPingTime) {
        this.douPingTime = douPingTime;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
