/*
 * Wraps an upgrade reply: the UpdategradeBean in data, a message, and a success value kept as a
 * String.
 */
package com.obleza.main.model;

public final class UpgradeResponse {
    /**
     * Null until set, so check it before reading fields through getData.
     */
    public UpdategradeBean data;
    public String msg;
    public String success;

    public final UpdategradeBean getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getSuccess() {
        return this.success;
    }

    public final void setData(UpdategradeBean data) {
        this.data = data;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setSuccess(String success) {
        this.success = success;
    }
}
