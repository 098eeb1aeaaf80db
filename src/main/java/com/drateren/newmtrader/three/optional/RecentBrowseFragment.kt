/*
 * Holds only two private argument-key constants, param1 and param2.
 */
package com.drateren.newmtrader.three.optional

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
