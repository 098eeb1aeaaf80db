/*
 * Request listing the contracts to fetch, each a Bean of exchange and code. Bean bases equals and
 * hashCode on both fields together, so callers can gather the wanted contracts in a hash set to
 * drop duplicates and then pass a list to setList.
 */
package com.dalverix.android.common.businessmodel.http.entity;

import java.util.List;
import java.util.Objects;

/**
 * 期权合约按代码下载 (operate/scfutures/option/a, operate/scstock/getScStockOptionContractByCode): the
 * contracts to fetch.
 *
 * list : [{"exchangeNo":"string","code":"string"}]
 */
public class OptionAEntity {
    private List<Bean> list;

    public void setList(List<Bean> list) {
        this.list = list;
    }

    /**
     * One contract; equal when exchange and code are, so a set holds each once.
     */
    public static class Bean {
        private String exchangeNo;
        private String code;

        public void setExchangeNo(String exchangeNo) {
            this.exchangeNo = exchangeNo;
        }

        public void setCode(String code) {
            this.code = code;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Bean)) {
                return false;
            }
            Bean bean = (Bean) o;
            // Objects.equals treats two nulls as equal, so two beans with both fields unset
            // compare equal. The same exchange with a different code does not.
            return Objects.equals(exchangeNo, bean.exchangeNo) && Objects.equals(code, bean.code);
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals, so equal beans hash alike. Changing a
            // field after the bean is in a hash set leaves it under the wrong hash.
            return Objects.hash(exchangeNo, code);
        }
    }
}
