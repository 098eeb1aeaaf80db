/*
 * Text wire contract: write fields, read them back, name their order.
 */
package com.drateren.beans;

public interface NetParent {
    String MyToString();
    void MyReadString(String str);
    String MyPropToString();
}
