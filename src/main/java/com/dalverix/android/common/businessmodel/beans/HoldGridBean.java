/*
 * Carries the two resource ids of one grid cell; both stay 0 until their setters run.
 */
package com.dalverix.android.common.businessmodel.beans;

/**
 * One cell of a function grid: the string resource of its label and the drawable resource of its icon.
 */
public class HoldGridBean {
    /**
     * A resource id, not text; 0 means none has been set.
     */
    private int text;
    private int image;

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
