/*
 * Mutable holder for one indicator line, filled through setters with no checks, so each field
 * stays null or 0 until it is set. The data list is kept by reference, so later changes the caller
 * makes to it show in the line.
 */
package com.dalverix.android.common.view.ktimesview.entity;

import java.util.List;

/**
 * One line of the main-chart indicator (an MA, EMA or BOLL line): its legend title, its colour
 * and one value per bar, newest first. A title starting with "Title:" is a heading with no data.
 */
public class MALineEntity {

    private String title;
    private int lineColor;
    private List<Float> lineData;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public List<Float> getLineData() {
        return lineData;
    }

    public void setLineData(List<Float> lineData) {
        this.lineData = lineData;
    }
}
