/*
 * Walks the bars from oldest to newest, carrying the two close-price EMAs and the DEA from one bar
 * to the next, and stores DIF, DEA and MACD per bar. The results are then reversed so each list
 * lines up with the input order. The periods are static and are reset from IndexManager on every
 * construction.
 */
package com.dalverix.android.common.view.ktimesview.entity;

import com.dalverix.android.common.view.ktimesview.manager.IndexManager;
import com.dalverix.android.common.view.ktimesview.params.MACDParamsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the MACD series from OHLC data ordered newest first:
 * DIF = EMA(close, short) - EMA(close, long), DEA = EMA(DIF, signal), MACD = 2 * (DIF - DEA).
 * The EMAs start at the oldest bar's close; every list has one value per bar, newest first.
 */
public class MACDEntity {

    /**
     * These are static, so every instance and every reader shares the periods of the most recently
     * built series.
     */
    public static int mEma12Param = 12;
    public static int mEma26Param = 26;
    public static int mDeaParam = 9;

    private final ArrayList<Double> mDEAs = new ArrayList<>();
    private final ArrayList<Double> mDIFs = new ArrayList<>();
    private final ArrayList<Double> mMACDs = new ArrayList<>();

    public MACDEntity(List<OHLCEntity> data) {
        // Overwrites the static defaults on every construction, so the chart legend shows the
        // periods of the latest series.
        MACDParamsEntity params = IndexManager.INSTANCE.getMacdLive();
        if (params != null) {
            mEma12Param = params.getEma12Param();
            mEma26Param = params.getEma26Param();
            mDeaParam = params.getDeaParam();
        }

        if (data == null || data.isEmpty()) {
            // Empty or null input leaves all three lists empty, but the static periods have
            // already been updated.
            return;
        }
        ArrayList<Double> deas = new ArrayList<>();
        ArrayList<Double> difs = new ArrayList<>();
        ArrayList<Double> macds = new ArrayList<>();

        double ema12 = 0.0;
        double ema26 = 0.0;
        double dea = 0.0;
        // From the oldest bar (last index) to the newest.
        for (int i = data.size() - 1; i >= 0; i--) {
            double close = data.get(i).getClose();
            if (i == data.size() - 1) {
                ema12 = close;
                ema26 = close;
            } else {
                // Each step keeps (n - 1) / (n + 1) of the previous value and adds 2 / (n + 1) of
                // the close; with n = 12, the weights are 11/13 and 2/13.
                ema12 = ema12 * (mEma12Param - 1) / (mEma12Param + 1) + close * 2 / (mEma12Param + 1);
                ema26 = ema26 * (mEma26Param - 1) / (mEma26Param + 1) + close * 2 / (mEma26Param + 1);
            }
            double dif = ema12 - ema26;
            // On the oldest bar both EMAs equal the close, so DIF is 0 and DEA, starting from 0,
            // also stays 0 there.
            dea = dea * (mDeaParam - 1) / (mDeaParam + 1) + dif * 2 / (mDeaParam + 1);
            double macd = (dif - dea) * 2;
            deas.add(dea);
            difs.add(dif);
            macds.add(macd);
        }

        // Reversed so index 0 matches data index 0, the newest bar.
        for (int i = deas.size() - 1; i >= 0; i--) {
            mDEAs.add(deas.get(i));
            mDIFs.add(difs.get(i));
            mMACDs.add(macds.get(i));
        }
    }

    /**
     * Each getter returns the stored list itself, so changes made by a caller change this entity's
     * data.
     */
    public List<Double> getDEA() {
        return mDEAs;
    }

    public List<Double> getDIF() {
        return mDIFs;
    }

    public List<Double> getMACD() {
        return mMACDs;
    }
}
