/*
 * Computes K, D and J series from OHLC bars once, in the constructor, with lengths read from
 * IndexManager, and exposes them through three getters that return the fields themselves. Result
 * index m lines up with bar m, covering bars 0 to size−KParam.
 */
package com.dalverix.android.common.view.ktimesview.entity;

import com.dalverix.android.common.view.ktimesview.manager.IndexManager;

import java.util.ArrayList;
import java.util.List;

public class KDJEntity {


    /**
     * Static, so each construction overwrites these lengths for all instances and other readers.
     */
    public static int KParam = 9;
    public static int DParam = 3;
    public static int JParam = 3;
    private ArrayList<Double> mKS = new ArrayList<>();
    private ArrayList<Double> mDS = new ArrayList<>();
    private ArrayList<Double> mJS = new ArrayList<>();


    public KDJEntity(List<OHLCEntity> data) {
        ArrayList<Double> kss = new ArrayList<>();
        ArrayList<Double> dss = new ArrayList<>();
        ArrayList<Double> jss = new ArrayList<>();

        KParam = IndexManager.INSTANCE.getKdjLive().getKParamDays();
        DParam = IndexManager.INSTANCE.getKdjLive().getDParamDays();
        JParam = IndexManager.INSTANCE.getKdjLive().getJParamDays();

        if (data != null) {
            try {

                double rsv = 0, highestPrice = 0, lowestPrice = 0, TodayClose = 0;
                double lastRsv = 0, flatRsv = 50;
                double k = 0d, d = 0d, j = 0d;
                double k1 = 0d, d1 = d;

                int start = 0;
                // Needs more than KParam bars, otherwise all three lists stay empty.
                if (data.size() > KParam) {
                    start = data.size() - KParam;
                    // Walks window starts from the tail toward index 0 so each K and D smooths the
                    // previous step's value, both starting from 0.
                    for (int i = start; i >= 0; i--) {
                        highestPrice = data.get(i).getHigh();
                        lowestPrice = data.get(i).getLow();
                        int end = i + KParam;
                        for (int j1 = i; j1 < end; j1++) {
                            highestPrice = highestPrice < data.get(j1).getHigh() ? data.get(j1).getHigh() : highestPrice;
                            lowestPrice = lowestPrice > data.get(j1).getLow() ? data.get(j1).getLow() : lowestPrice;
                        }
                        TodayClose = data.get(i).getClose();

                        if (highestPrice > lowestPrice) {
                            rsv = ((TodayClose - lowestPrice) / (highestPrice - lowestPrice)) * 100;
                            // Takes the RSV from the step before this one, so a later flat window
                            // repeats that value, which is 0 when the first window has a range.
                            flatRsv = lastRsv;
                        } else {
                            // no price range: reuse an earlier RSV (50 at first)
                            rsv = flatRsv;
                        }

                        k1 = k;
                        d1 = d;
                        // K weights its old value by (DParam−1)/DParam and D does the same with
                        // JParam; with both 3 and a first RSV of 60, K=20, D≈6.67,
                        // J=60−13.33≈46.67.
                        k = (DParam - 1) * k1 / DParam + rsv / DParam;
                        d = (JParam - 1) * d1 / JParam + k / JParam;
                        j = (3 * k) - (2 * d);
                        kss.add(k);
                        dss.add(d);
                        jss.add(j);
                        lastRsv = rsv;
                    }

                    // Reversed so result m matches bar m; an exception in the loop skips this and
                    // leaves all lists empty.
                    for (int i = kss.size() - 1; i >= 0; i--) {
                        mKS.add(kss.get(i));
                        mDS.add(dss.get(i));
                        mJS.add(jss.get(i));
                    }

                }
            } catch (Exception e) {

            }
        }

    }

    public ArrayList<Double> getK() {
        return mKS;
    }

    public ArrayList<Double> getD() {
        return mDS;
    }

    public ArrayList<Double> getJ() {
        return mJS;
    }


}
