/*
 * Value object for one quote-panel row, set once through a constructor and then only read; the
 * three constructors differ in which optional part, colour or label, they fill.
 */
package com.dalverix.android.common.businessmodel.beans;

/**
 * One row of the quote panel: a name and a value (an order-book level is a price and a volume),
 * optionally the colour of the value and a label shown before them.
 *
 * The field order matters: the detail screen compares Gson's form of a row list with rows it
 * builds as {"name","value","valueColor"} objects to tell whether anything changed, so name, value
 * and valueColor come first, and label, unset for those rows, is left out of the JSON.
 */
public class PankouMsgBean {

    private String name;
    private String value;
    /**
     * 0: no colour of its own, the list's default is used.
     */
    private int valueColor;
    private String label;

    /**
     * Leaves valueColor 0 and label null, the plain row case.
     */
    public PankouMsgBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public PankouMsgBean(String name, String value, int valueColor) {
        this.name = name;
        this.value = value;
        this.valueColor = valueColor;
    }

    /**
     * Label comes first here, then name and value; a call with three Strings picks this overload,
     * not the colour one, and valueColor stays 0.
     */
    public PankouMsgBean(String label, String name, String value) {
        this.label = label;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getValueColor() {
        return valueColor;
    }

    public String getLabel() {
        return label;
    }
}
