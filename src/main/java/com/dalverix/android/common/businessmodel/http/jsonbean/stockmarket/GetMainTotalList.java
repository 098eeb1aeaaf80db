/*
 * Maps the market outline reply: code, then one data object whose digit keys hold the requested
 * blocks. @SerializedName binds each digit key to a Java field, since a bare digit cannot be a
 * field name. Block 1 is a single object of counts; blocks 2 to 7 are lists of row types. A key
 * missing from the reply leaves its field null, so every block getter can return null and readers
 * test each one.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 股票大盘 (market/getOutLine). The blocks asked for in GetMainTotalListEntity.blocks come back under the keys
 * "1" to "7". code 200 is success.
 */
public class GetMainTotalList {
    /**
     * Compare with 200 before reading data; this reply does not follow the code 0 success of
     * BaseBean.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Block 1 IPO counts, 2 plates, 3 gainers, 4 amplitude, 5 new stocks, 6 hot stocks, 7 concept stocks.
     */
    public static class DataBean {
        /**
         * The annotation holds the JSON key, so the _$1 field name plays no part in parsing and
         * could change without affecting the mapping.
         */
        @SerializedName("1")
        private _$1Bean _$1;
        /**
         * Blocks 2 to 7 arrive as JSON arrays, each read into a List of its own row type in the
         * order the server sent.
         */
        @SerializedName("2")
        private List<_$2Bean> _$2;
        @SerializedName("3")
        private List<_$3Bean> _$3;
        @SerializedName("4")
        private List<_$4Bean> _$4;
        @SerializedName("5")
        private List<_$5Bean> _$5;
        @SerializedName("6")
        private List<_$6Bean> _$6;
        @SerializedName("7")
        private List<_$7Bean> _$7;

        /**
         * Getters hand out the parsed objects and lists themselves, not copies, so a change made
         * by one reader is seen by every other.
         */
        public _$1Bean get_$1() {
            return _$1;
        }

        public List<_$2Bean> get_$2() {
            return _$2;
        }

        public List<_$3Bean> get_$3() {
            return _$3;
        }

        public List<_$4Bean> get_$4() {
            return _$4;
        }

        public List<_$5Bean> get_$5() {
            return _$5;
        }

        public List<_$6Bean> get_$6() {
            return _$6;
        }

        public List<_$7Bean> get_$7() {
            return _$7;
        }

        /**
         * IPO counts: open for subscription, waiting to list, listed.
         */
        public static class _$1Bean {
            /**
             * Counts are ints that stay 0 when the reply leaves one out, so a zero cannot tell an
             * empty category from a missing field.
             */
            private int availableNum;
            private int toBePublishNum;
            private int alreadyListNum;

            public int getAvailableNum() {
                return availableNum;
            }

            public int getToBePublishNum() {
                return toBePublishNum;
            }

            public int getAlreadyListNum() {
                return alreadyListNum;
            }
        }

        /**
         * One plate.
         */
        public static class _$2Bean {
            /**
             * Same four fields as StockMarketGetPlateBean.DataBean, whose comment gives upDownRate
             * as a fraction; the two types are separate, so a change to one does not reach the
             * other.
             */
            private int plateId;
            private String plateName;
            private double upDownRate;
            /**
             * Nested object, null when the reply omits it; its upDownRate is the member's own
             * move, not the plate's.
             */
            private MaxUpDownContractBean maxUpDownContract;

            public int getPlateId() {
                return plateId;
            }

            public String getPlateName() {
                return plateName;
            }

            public double getUpDownRate() {
                return upDownRate;
            }

            public MaxUpDownContractBean getMaxUpDownContract() {
                return maxUpDownContract;
            }

            /**
             * The plate member that moved most today.
             */
            public static class MaxUpDownContractBean {
                /**
                 * Only the member's name is sent, with no exchange or contract number, so this
                 * object alone cannot open the contract.
                 */
                private String commodityName;
                private double upDown;
                private double upDownRate;

                public String getCommodityName() {
                    return commodityName;
                }

                public double getUpDown() {
                    return upDown;
                }

                public double getUpDownRate() {
                    return upDownRate;
                }
            }
        }

        /**
         * One gainer.
         */
        public static class _$3Bean {
            /**
             * exchangeNo and commodityNo together identify the stock, the two parts that
             * RemindEvent joins into a contract key; no display name is sent in this row.
             */
            private String exchangeNo;
            private String commodityNo;
            private double currentPrice;
            private double upDownRate;
            private double upDown;

            public String getExchangeNo() {
                return exchangeNo;
            }

            public String getCommodityNo() {
                return commodityNo;
            }

            public double getCurrentPrice() {
                return currentPrice;
            }

            public double getUpDownRate() {
                return upDownRate;
            }

            public double getUpDown() {
                return upDown;
            }
        }

        /**
         * One stock by amplitude (sharePercent).
         */
        public static class _$4Bean {
            /**
             * Same row as _$3Bean except that sharePercent, the amplitude, replaces upDown.
             */
            private String exchangeNo;
            private String commodityNo;
            private double currentPrice;
            private double upDownRate;
            private double sharePercent;

            public String getExchangeNo() {
                return exchangeNo;
            }

            public String getCommodityNo() {
                return commodityNo;
            }

            public double getCurrentPrice() {
                return currentPrice;
            }

            public double getUpDownRate() {
                return upDownRate;
            }

            public double getSharePercent() {
                return sharePercent;
            }
        }

        /**
         * One new stock: issue price and total rise since listing.
         */
        public static class _$5Bean {
            /**
             * currentPrice minus price gives the move since issue in price units, e.g. 15.00 −
             * 10.00 = 5.00; totalUpDownRate is the server's rate for that move.
             */
            private String exchangeNo;
            private String commodityNo;
            private double currentPrice;
            private double upDownRate;
            private double price;
            private double totalUpDownRate;

            public String getExchangeNo() {
                return exchangeNo;
            }

            public String getCommodityNo() {
                return commodityNo;
            }

            public double getCurrentPrice() {
                return currentPrice;
            }

            public double getUpDownRate() {
                return upDownRate;
            }

            public double getPrice() {
                return price;
            }

            public double getTotalUpDownRate() {
                return totalUpDownRate;
            }
        }

        /**
         * One hot stock.
         */
        public static class _$6Bean {
            /**
             * _$6Bean and _$7Bean have identical fields but stay separate types, one per block
             * key, so a change of row shape must be made in each.
             */
            private String exchangeNo;
            private String commodityNo;
            private double currentPrice;
            private double upDownRate;

            public String getExchangeNo() {
                return exchangeNo;
            }

            public String getCommodityNo() {
                return commodityNo;
            }

            public double getCurrentPrice() {
                return currentPrice;
            }

            public double getUpDownRate() {
                return upDownRate;
            }
        }

        /**
         * One concept stock.
         */
        public static class _$7Bean {
            /**
             * Four fields only: no upDown or amplitude is sent for concept stocks.
             */
            private String exchangeNo;
            private String commodityNo;
            private double currentPrice;
            private double upDownRate;

            public String getExchangeNo() {
                return exchangeNo;
            }

            public String getCommodityNo() {
                return commodityNo;
            }

            public double getCurrentPrice() {
                return currentPrice;
            }

            public double getUpDownRate() {
                return upDownRate;
            }
        }
    }
}
