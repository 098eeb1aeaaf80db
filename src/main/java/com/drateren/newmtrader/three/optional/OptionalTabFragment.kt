package com.drateren.newmtrader.three.optional

/**
 * Argument key used by this fragment's arguments bundle.
 */
private const val ARG_PARAM1 = "param1"
