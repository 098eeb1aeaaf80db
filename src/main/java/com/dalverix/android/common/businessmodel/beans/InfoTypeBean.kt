/*
 * Turns a trade type code into a display label taken from the app's string resources, using one
 * code table for futures and another for everything else. The futures table covers F, G, O, S, X,
 * ES and LX, and the other covers 0 through 6 and 8. A code outside the chosen table, or null, is
 * returned as given, so callers get either a label or the raw code back. The single function sits
 * in a companion object and uses the Context only to resolve strings.
 */
package com.dalverix.android.common.businessmodel.beans

import android.content.Context
import com.dalverix.android.common.R

class InfoTypeBean {
    companion object {
        fun getInfoType(context: Context, isFutures: Boolean, type: String?): String? {
            // Parameters are read-only in Kotlin, so this local copy carries the label that may
            // replace the code.
            var newType = type
            if (isFutures) {
                if (newType != null) {
                    // Branches on the hash first and then confirms with equality, since different
                    // strings can share a hash. A one-letter code hashes to its character value,
                    // so "F" is 70, and "ES" gives 69*31+83 = 2222.
                    when (newType.hashCode()) {
                        70 -> {
                            if (newType == "F") {
                                newType = context.getString(R.string.tradelistset_text15)
                            }
                        }
                        71 -> {
                            if (newType == "G") {
                                newType = context.getString(R.string.tradelistset_text17)
                            }
                        }
                        79 -> {
                            if (newType == "O") {
                                newType = context.getString(R.string.tradelistset_text29)
                            }
                        }
                        83 -> {
                            if (newType == "S") {
                                newType = context.getString(R.string.tradelistset_text16)
                            }
                        }
                        88 -> {
                            if (newType == "X") {
                                newType = context.getString(R.string.tradelistset_text18)
                            }
                        }
                        2222 -> {
                            if (newType == "ES") {
                                newType = context.getString(R.string.tradelistset_text19)
                            }
                        }
                        2444 -> {
                            if (newType == "LX") {
                                newType = context.getString(R.string.tradelistset_text20)
                            }
                        }
                    }
                }
            } else if (newType != null) {
                // Matches exact strings, so "7" has no entry and is returned unchanged, as is a
                // futures letter passed with isFutures false.
                when (newType) {
                    "0" -> {
                        newType = context.getString(R.string.tradelistset_text21)
                    }
                    "1" -> {
                        newType = context.getString(R.string.tradelistset_text22)
                    }
                    "2" -> {
                        newType = context.getString(R.string.tradelistset_text23)
                    }
                    "3" -> {
                        newType = context.getString(R.string.tradelistset_text24)
                    }
                    "4" -> {
                        newType = context.getString(R.string.tradelistset_text25)
                    }
                    "5" -> {
                        newType = context.getString(R.string.tradelistset_text26)
                    }
                    "6" -> {
                        newType = context.getString(R.string.tradelistset_text27)
                    }
                    "8" -> {
                        newType = context.getString(R.string.tradelistset_text28)
                    }
                }
            }
            return newType
        }
    }
}
