/*
 * Empty base class for models; it declares no members.
 */
package com.drateren.newmtrader.mvp.mvpmodel;

public class BaseModel {
}
