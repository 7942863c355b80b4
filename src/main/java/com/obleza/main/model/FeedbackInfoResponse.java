/*
 * Holds a feedback reply: a list of FeedbackInfo entries, a message, a success value and an
 * optional system message, each with a getter and setter.
 */
package com.obleza.main.model;

import java.util.List;

public final class FeedbackInfoResponse {
    public List<FeedbackInfo> feedbacks;
    public String msg;
    /**
     * Kept as a String rather than a boolean, so it holds text, not true or false.
     */
    public String success;
    public SysMsg sysmsg;

    public final List<FeedbackInfo> getFeedbacks() {
        return this.feedbacks;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getSuccess() {
        return this.success;
    }

    public final SysMsg getSysmsg() {
        return this.sysmsg;
    }

    public final void setFeedbacks(List<FeedbackInfo> feedbacks) {
        this.feedbacks = feedbacks;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setSuccess(String success) {
        this.success = success;
    }

    public final void setSysmsg(SysMsg sysmsg) {
        this.sysmsg = sysmsg;
    }
}
