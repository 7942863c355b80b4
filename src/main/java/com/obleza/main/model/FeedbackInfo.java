/*
 * Holds one feedback entry: its message text, a role id and an action date.
 */
package com.obleza.main.model;

public final class FeedbackInfo {
    public String msg;
    public int roleId;
    /**
     * A boxed Long, so the date can be null when absent, unlike the primitive roleId, which
     * defaults to 0.
     */
    public Long actionDate;

    public final Long getActionDate() {
        return this.actionDate;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final int getRoleId() {
        return this.roleId;
    }

    public final void setActionDate(Long actionDate) {
        this.actionDate = actionDate;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setRoleId(int roleId) {
        this.roleId = roleId;
    }
}
