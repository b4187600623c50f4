/*
 * Reply arriving through a channel; msgId names the answered message so reply() can find its
 * callback URL, and the whole object is posted there as JSON.
 */
package com.seldara.sep.bp.msg.process.resource;

import com.seldara.sep.bp.msg.param.MsgFeedBackMsgParam;

import io.swagger.annotations.ApiModelProperty;

/**
 * 消息回复，推送到被回复消息的回调地址
 */
public class ReplyMsg extends MsgFeedBackMsgParam {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "被回复的消息ID", required = true)
	private String msgId;

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}
}
