/*
 * Computes two Williams %R series from OHLC bars in the constructor, with lengths from
 * IndexManager, by running calWR once per length into its own list. Each value scales how far bar
 * i's close sits below the high of the window starting at i, from 0 to 100.
 */
package com.dalverix.android.common.view.ktimesview.entity;

import com.dalverix.android.common.view.ktimesview.manager.IndexManager;

import java.util.ArrayList;
import java.util.List;

/**
 * WR为0时表明收盘价处于近日最高价，WR为100时表明当日收盘价处于近日最低价位
 * WR = (max-close)*100/(max-min)
 */

public class WREntity {
    public static int WR1Param = 14;
    public static int WR2Param = 10;
    private ArrayList<Double> mWR1 = new ArrayList<>();
    private ArrayList<Double> mWR2 = new ArrayList<>();

    public WREntity(List<OHLCEntity> data) {
        WR1Param = IndexManager.INSTANCE.getWrLive().getWR1ParamDays();
        WR2Param = IndexManager.INSTANCE.getWrLive().getWR2ParamDays();
        calWR(data, WR1Param, mWR1);
        calWR(data, WR2Param, mWR2);

    }

    /**
     * Null or too-short data leaves mWR empty, and so does any exception, because results are
     * copied only after the loop ends.
     */
    void calWR(List<OHLCEntity> data, int WRParam, ArrayList<Double> mWR) {
        ArrayList<Double> ss = new ArrayList<>();
        if (data != null) {
            try {
                int k, start = 0;
                double max, min, wr = 0;
                // Results cover window starts 0 to size−WRParam, one for each run of WRParam bars.
                if (data.size() > WRParam) {
                    start = data.size() - WRParam;
                    for (int i = start; i >= 0; i--) {
                        max = data.get(i).getHigh();
                        min = data.get(i).getLow();
                        k = i + WRParam;
                        for (int j = i; j < k; j++) {
                            max = max < data.get(j).getHigh() ? data.get(j).getHigh() : max;
                            min = min > data.get(j).getLow() ? data.get(j).getLow() : min;

                        }

                        // Example: high 12, low 8, close 11 gives (12−11)/(12−8)·100=25; a flat
                        // window gives 50 rather than dividing by zero.
                        if (max > min) {
                            wr = ((max - data.get(i).getClose()) / (max - min)) * 100;

                        } else {
                            wr = 50;
                        }
                        ss.add(wr);
                    }

                    // Reversed so mWR[m] lines up with bar m.
                    for (int i = ss.size() - 1; i >= 0; i--) {
                        mWR.add(ss.get(i));
                    }

                }
            } catch (Exception e) {

            }
        }
    }

    public ArrayList<Double> getWR1() {
        return mWR1;
    }

    public ArrayList<Double> getWR2() {
        return mWR2;
    }
}
