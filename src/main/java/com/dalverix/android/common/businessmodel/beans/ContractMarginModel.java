/*
 * Public string fields for one contract duration's margin figures: rate bounds, example rate,
 * in/out rates and amounts.
 */
package com.dalverix.android.common.businessmodel.beans;

public class ContractMarginModel {
    public String duration;
    public String highest;
    public String lowest;
    public String exampleRate;
    public String marginInRate;
    public String marginOutRate;
    public String marginInAmount;
    public String marginOutAmount;
    public String marginAbleAmount;
}
