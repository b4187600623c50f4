/*
 * Serves two roles. ControlRestServiceImpl creates one per command with status "sent" and
 * publishes it as the control message. The same type is also parsed from device answers on the
 * result topic, where only id, status, answer and answerTime are read.
 */
package com.seldara.sep.eda.rest.control.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 设备控制命令及其结果
 */
public class ControlResult {

	/**
	 * A UUID assigned in send. It is the key in ControlRestServiceImpl.results, and an answer must
	 * carry it to update this record.
	 */
	@ApiModelProperty("命令id")
	private String id;

	@ApiModelProperty("设备id")
	private String deviceId;

	@ApiModelProperty("监测因子")
	private String polId;

	@ApiModelProperty("命令")
	private String command;

	/**
	 * Starts as "sent" and is then overwritten with whatever status the device answer carries,
	 * unchecked.
	 */
	@ApiModelProperty("状态（已发送、成功、失败）")
	private String status;

	@ApiModelProperty("发送时间")
	private Date sendTime;

	@ApiModelProperty("设备应答内容")
	private String answer;

	/**
	 * Set to the time the answer is processed when the answer has none.
	 */
	@ApiModelProperty("设备应答时间")
	private Date answerTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getPolId() {
		return polId;
	}

	public void setPolId(String polId) {
		this.polId = polId;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public Date getAnswerTime() {
		return answerTime;
	}

	public void setAnswerTime(Date answerTime) {
		this.answerTime = answerTime;
	}

}
