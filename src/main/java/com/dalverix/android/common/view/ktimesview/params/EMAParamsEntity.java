/*
 * Holds twelve EMA day counts whose defaults equal the digits in their names, from 1 up to 720.
 * Each count can be read and replaced on its own, and the setters store whatever they get,
 * including zero or negative values. The one-argument constructor instead writes a single count
 * into every field. After that, a field's digits no longer describe its value.
 */
package com.dalverix.android.common.view.ktimesview.params;

/**
 * Description:ema的参数
 */
public class EMAParamsEntity {
    /**
     * emaDays : EMA平均线天数
     */

    private int ema1Days =1;
    /**
     * The field name fixes the slot, not the value: after setEma5Days(8) this slot returns 8 while
     * still being called ema5Days.
     */
    private int ema5Days =5;
    private int ema10Days =10;
    private int ema20Days =20;
    private int ema30Days =30;
    private int ema60Days =60;
    private int ema120Days =120;
    private int ema240Days =240;
    private int ema360Days =360;
    private int ema480Days =480;
    private int ema600Days =600;
    private int ema720Days =720;


    /**
     * Keeps every field initialiser, so getEma720Days() returns 720, getEma30Days() returns 30,
     * and so on.
     */
    public EMAParamsEntity() {
    }

    /**
     * Copies the single argument into all twelve slots; new EMAParamsEntity(7) makes every getter,
     * from getEma1Days through getEma720Days, return 7.
     */
    public EMAParamsEntity(int ema1Days) {
        this.ema1Days = ema1Days;
        this.ema5Days = ema1Days;
        this.ema10Days = ema1Days;
        this.ema20Days = ema1Days;
        this.ema30Days = ema1Days;
        this.ema60Days = ema1Days;
        this.ema120Days = ema1Days;
        this.ema240Days = ema1Days;
        this.ema360Days = ema1Days;
        this.ema480Days = ema1Days;
        this.ema600Days = ema1Days;
        this.ema720Days = ema1Days;
    }

    public int getEma1Days() {
        return ema1Days;
    }

    /**
     * Changes only the first slot; the other eleven keep their current values, so it does not undo
     * the spread done by the one-argument constructor.
     */
    public void setEma1Days(int ema1Days) {
        this.ema1Days = ema1Days;
    }

    public int getEma30Days() {
        return ema30Days;
    }

    public void setEma30Days(int ema30Days) {
        this.ema30Days = ema30Days;
    }

    public int getEma360Days() {
        return ema360Days;
    }

    public void setEma360Days(int ema360Days) {
        this.ema360Days = ema360Days;
    }

    public int getEma480Days() {
        return ema480Days;
    }

    public void setEma480Days(int ema480Days) {
        this.ema480Days = ema480Days;
    }

    public int getEma600Days() {
        return ema600Days;
    }

    public void setEma600Days(int ema600Days) {
        this.ema600Days = ema600Days;
    }

    public int getEma720Days() {
        return ema720Days;
    }

    public void setEma720Days(int ema720Days) {
        this.ema720Days = ema720Days;
    }

    public int getEma5Days() {
        return ema5Days;
    }

    public void setEma5Days(int ema5Days) {
        this.ema5Days = ema5Days;
    }

    public int getEma10Days() {
        return ema10Days;
    }

    public void setEma10Days(int ema10Days) {
        this.ema10Days = ema10Days;
    }

    public int getEma20Days() {
        return ema20Days;
    }

    public void setEma20Days(int ema20Days) {
        this.ema20Days = ema20Days;
    }

    public int getEma60Days() {
        return ema60Days;
    }

    public void setEma60Days(int ema60Days) {
        this.ema60Days = ema60Days;
    }

    public int getEma120Days() {
        return ema120Days;
    }

    public void setEma120Days(int ema120Days) {
        this.ema120Days = ema120Days;
    }

    public int getEma240Days() {
        return ema240Days;
    }

    public void setEma240Days(int ema240Days) {
        this.ema240Days = ema240Days;
    }
}
