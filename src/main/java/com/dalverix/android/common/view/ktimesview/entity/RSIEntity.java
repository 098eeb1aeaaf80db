/*
 * Computes three RSI series from closing prices in the constructor, with period lengths read from
 * IndexManager, each by its own calculateRSI pass into its own list. Each window's value is
 * up/(up+down)·100, which equals 100·RS/(1+RS) because the N-day averaging divisors cancel.
 */
package com.dalverix.android.common.view.ktimesview.entity;

import com.dalverix.android.common.view.ktimesview.manager.IndexManager;

import java.util.ArrayList;
import java.util.List;

/**
 * RSI=100×RS÷(1+RS)
 * 相对强度（RS）=A÷B
 * (其中，A为N日内收盘涨幅的均值，B为N日内收盘跌幅的均值）
 */

public class RSIEntity {
    public static int RSI1Param = 6;
    public static int RSI2Param = 12;
    public static int RSI3Param = 24;

    private ArrayList<Double> mRSI1 = new ArrayList<>();
    private ArrayList<Double> mRSI2 = new ArrayList<>();
    private ArrayList<Double> mRSI3 = new ArrayList<>();

    public RSIEntity(List<OHLCEntity> data) {
        RSI1Param = IndexManager.INSTANCE.getRsiLive().getRSI1ParamDays();
        RSI2Param = IndexManager.INSTANCE.getRsiLive().getRSI2ParamDays();
        RSI3Param = IndexManager.INSTANCE.getRsiLive().getRSI3ParamDays();

        // Only RSI1Param is checked here; a longer period the data can't fill just leaves its list
        // empty inside calculateRSI.
        if (data == null || data.size() <= RSI1Param) return;

        calculateRSI(RSI1Param, mRSI1, data);
        calculateRSI(RSI2Param, mRSI2, data);
        calculateRSI(RSI3Param, mRSI3, data);
    }

    /**
     * Computes the RSI over RSIParam periods of data and appends it to mRSI.
     */
    private void calculateRSI(int RSIParam, ArrayList<Double> mRSI, List<OHLCEntity> data) {
        ArrayList<Double> ss = new ArrayList<>();
        if (data != null) {
            try {
                int k, start = 0;
                double up, down;
                if (data.size() > RSIParam) {
                    // Each window compares RSIParam adjacent pairs and so needs RSIParam+1 bars;
                    // starting at size−RSIParam−1 keeps j+1 inside the list.
                    start = data.size() - RSIParam - 1;
                    for (int i = start; i >= 0; i--) {
                        up = 0;
                        down = 0;
                        k = i + RSIParam;
                        for (int j = i; j < k; j++) {
                            int del = j + 1;
                            // A close above the next bar's close counts as up; equal closes take
                            // the else branch and add 0.
                            if (data.get(j).getClose() > data.get(del).getClose()) {
                                up += data.get(j).getClose() - data.get(del).getClose();
                            } else {
                                down += data.get(del).getClose() - data.get(j).getClose();
                            }

                        }
                        double sum = down + up;
                        double result = 0;
                        // Example with RSIParam 2 and closes 10, 9, 11: up=1, down=2, giving
                        // 33.33; a window with no movement yields 50.
                        if (sum != 0) {
                            result = (up / sum) * 100;
                        } else {
                            result = 50;
                        }
                        ss.add(result);
                    }

                    // Reversed so entry m belongs to the window starting at bar m; an exception
                    // leaves mRSI unfilled.
                    for (int i = ss.size() - 1; i >= 0; i--) {
                        mRSI.add(ss.get(i));
                    }

                }
            } catch (Exception e) {

            }
        }
    }

    public ArrayList<Double> getRSI1() {
        return mRSI1;
    }

    public ArrayList<Double> getRSI2() {
        return mRSI2;
    }

    public ArrayList<Double> getRSI3() {
        return mRSI3;
    }
}
