/*
 * Adds no methods; it only names the ChangeUtils.View contract.
 */
package com.dalverix.android.common.business.logininfochange;

public interface ChangeView extends ChangeUtils.View {
    
}
