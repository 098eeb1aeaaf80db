/*
 * Holds one int password-update type, set by the constructor and readable both directly through
 * the public field and through the getter and setter.
 */
package com.dalverix.android.common.event;

public class ChangePasswordEvent {
    public int updatePasswordType;

    public ChangePasswordEvent(int type){
        this.updatePasswordType = type;
    }

    public int getUpdatePasswordType() {
        return updatePasswordType;
    }

    public void setUpdatePasswordType(int updatePasswordTyp) {
        this.updatePasswordType = updatePasswordTyp;
    }
}
