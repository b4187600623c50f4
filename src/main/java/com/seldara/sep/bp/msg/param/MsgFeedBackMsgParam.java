/*
 * Request body for replying inside a site-message conversation: the session id the reply belongs
 * to, who sends it, who receives it and the reply text. All four are marked required in the API
 * docs, but the bean checks nothing itself, so validation has to happen where it is consumed.
 */
package com.seldara.sep.bp.msg.param;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 站内信请求参数
 */
public class MsgFeedBackMsgParam implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 5509067628702507211L;

    /**
     * 会话ID
     */
    @ApiModelProperty(value = "会话ID", required = true)
    private String sid;

    /**
     * 发送者
     */
    @ApiModelProperty(value = "发送者", required = true)
    private String senderId;

    /**
     * 接收者
     */
    @ApiModelProperty(value = "接收者", required = true)
    private String receiverId;

    /**
     * 回复内容
     */
    @ApiModelProperty(value = "回复内容", required = true)
    private String feedbackMsg;


    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Returns the reply text exactly as set, with no trimming or length check.
     */
    public String getFeedbackMsg() {
        return feedbackMsg;
    }

    public void setFeedbackMsg(String feedbackMsg) {
        this.feedbackMsg = feedbackMsg;
    }


    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }
}
