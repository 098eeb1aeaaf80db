/*
 * Names VerifyUtils.View under its own type without adding members.
 */
package com.dalverix.android.common.business.logininfoverify;

public interface LoginVerifyView extends VerifyUtils.View {
}
