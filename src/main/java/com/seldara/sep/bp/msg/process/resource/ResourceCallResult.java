/*
 * Outcome of one channel send attempt; the sender counts the attempt as a success only when
 * success is Boolean.TRUE, so null means failure.
 */
package com.seldara.sep.bp.msg.process.resource;

/**
 * 消息通道调用结果
 */
public class ResourceCallResult {

	private Boolean success;

	private String msg;

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
