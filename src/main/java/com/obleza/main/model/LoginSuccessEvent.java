/*
 * Carries an int fromFlag, set at construction and readable or replaceable later; its values are
 * not defined here.
 */
package com.obleza.main.model;

public final class LoginSuccessEvent {
    public int fromFlag;

    public LoginSuccessEvent(int fromFlag) {
        this.fromFlag = fromFlag;
    }

    public final int getFromFlag() {
        return this.fromFlag;
    }

    public final void setFromFlag(int fromFlag) {
        this.fromFlag = fromFlag;
    }
}
