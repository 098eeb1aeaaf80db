/*
 * Holds seven moving-average day counts whose defaults equal the digits in their names: 5, 10, 20,
 * 40, 60, 120 and 240. The no-argument constructor keeps those defaults, while the one-argument
 * constructor writes a single count into every slot. Setters replace one slot at a time and accept
 * any int, including zero or negatives.
 */
package com.dalverix.android.common.view.ktimesview.params;

/**
 * MA均线的参数类
 */
public class MAParamsEntity {
    /**
     * ma5Days : 第一根MA均线天数
     */

    private int ma5Days=5;
    /**
     * ma10Days : 第二根MA均线天数
     */

    private int ma10Days=10;
    /**
     * ma20Days : 第三根MA均线天数
     */

    private int ma20Days=20;
    /**
     * ma40Days : 第四根MA均线天数
     */

    private int ma40Days=40;
    /**
     * ma60Days : 第五根MA均线天数
     */

    private int ma60Days=60;
    /**
     * ma120Days : 第六根MA均线天数
     */

    private int ma120Days=120;
    /**
     * ma240Days : 第七根MA均线天数
     */

    private int ma240Days=240;


    /**
     * Leaves each field at its initialiser, so for example getMa40Days() returns 40 and
     * getMa240Days() returns 240.
     */
    public MAParamsEntity() {
    }

    /**
     * Spreads one value over all seven slots; new MAParamsEntity(3) makes every getter from
     * getMa5Days to getMa240Days return 3. Later setters can then change the slots one by one.
     */
    public MAParamsEntity(int ma5Days) {
        this.ma5Days = ma5Days;
        this.ma10Days = ma5Days;
        this.ma20Days = ma5Days;
        this.ma40Days = ma5Days;
        this.ma60Days = ma5Days;
        this.ma120Days = ma5Days;
        this.ma240Days = ma5Days;
    }

    public int getMa5Days() {
        return ma5Days;
    }

    public void setMa5Days(int ma5Days) {
        this.ma5Days = ma5Days;
    }

    public int getMa10Days() {
        return ma10Days;
    }

    public void setMa10Days(int ma10Days) {
        this.ma10Days = ma10Days;
    }

    public int getMa20Days() {
        return ma20Days;
    }

    public void setMa20Days(int ma20Days) {
        this.ma20Days = ma20Days;
    }

    public int getMa40Days() {
        return ma40Days;
    }

    public void setMa40Days(int ma40Days) {
        this.ma40Days = ma40Days;
    }

    public int getMa60Days() {
        return ma60Days;
    }

    public void setMa60Days(int ma60Days) {
        this.ma60Days = ma60Days;
    }

    public int getMa120Days() {
        return ma120Days;
    }

    public void setMa120Days(int ma120Days) {
        this.ma120Days = ma120Days;
    }

    public int getMa240Days() {
        return ma240Days;
    }

    public void setMa240Days(int ma240Days) {
        this.ma240Days = ma240Days;
    }
}
