/*
 * Statistics snapshot for one collection service, identified by IP and start time. Connection,
 * send and receive activity are each reported as a total count with average, minimum and maximum
 * durations, and a separate count gives the active connections. Every field is a plain property
 * with a getter and setter; nothing here computes the averages from the totals or checks that the
 * minimum is no larger than the maximum.
 */
package com.seldara.sep.eda.rest.transmission.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class TransmissionStatistics {

	/**
	 * Null until set, like startTime, since both are reference types.
	 */
	@ApiModelProperty("采集服务所在IP")
	private String ip;

	/**
	 * Held as java.util.Date, so its JSON form, whether epoch millis or text, depends on the
	 * serializer's date settings.
	 */
	@ApiModelProperty("启动时间")
	private Date startTime;

	/**
	 * Primitive counters and timings default to 0, so a field that was never set is serialized as
	 * 0 rather than omitted or null.
	 */
	@ApiModelProperty("活动连接数")
	private long activeTotal;

	@ApiModelProperty("总连接数")
	private long connectionTotal;

	/**
	 * Averages are double while minimum and maximum are long, so an average such as 12.5 keeps its
	 * fraction; the class states no time unit for any duration.
	 */
	@ApiModelProperty("连接平均耗时")
	private double connectionAvgTime;

	@ApiModelProperty("连接最小耗时")
	private long connectionMinTime;

	@ApiModelProperty("连接最大耗时")
	private long connectionMaxTime;

	@ApiModelProperty("发送消息总数")
	private long sendTotal;

	@ApiModelProperty("发送消息平均耗时")
	private double sendAvgTime;

	@ApiModelProperty("发送消息最小耗时")
	private long sendMinTime;

	@ApiModelProperty("发送消息最大耗时")
	private long sendMaxTime;

	@ApiModelProperty("发送接收总数")
	private long receivedTotal;

	@ApiModelProperty("发送接收平均耗时")
	private double receivedAvgTime;

	@ApiModelProperty("发送接收最小耗时")
	private long receivedMinTime;

	@ApiModelProperty("发送接收最大耗时")
	private long receivedMaxTime;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public long getConnectionTotal() {
		return connectionTotal;
	}

	public void setConnectionTotal(long connectionTotal) {
		this.connectionTotal = connectionTotal;
	}

	public double getConnectionAvgTime() {
		return connectionAvgTime;
	}

	public void setConnectionAvgTime(double connectionAvgTime) {
		this.connectionAvgTime = connectionAvgTime;
	}

	public long getConnectionMinTime() {
		return connectionMinTime;
	}

	public void setConnectionMinTime(long connectionMinTime) {
		this.connectionMinTime = connectionMinTime;
	}

	public long getConnectionMaxTime() {
		return connectionMaxTime;
	}

	public void setConnectionMaxTime(long connectionMaxTime) {
		this.connectionMaxTime = connectionMaxTime;
	}

	public long getSendTotal() {
		return sendTotal;
	}

	public void setSendTotal(long sendTotal) {
		this.sendTotal = sendTotal;
	}

	public double getSendAvgTime() {
		return sendAvgTime;
	}

	public void setSendAvgTime(double sendAvgTime) {
		this.sendAvgTime = sendAvgTime;
	}

	public long getSendMinTime() {
		return sendMinTime;
	}

	public void setSendMinTime(long sendMinTime) {
		this.sendMinTime = sendMinTime;
	}

	public long getSendMaxTime() {
		return sendMaxTime;
	}

	public void setSendMaxTime(long sendMaxTime) {
		this.sendMaxTime = sendMaxTime;
	}

	public long getReceivedTotal() {
		return receivedTotal;
	}

	public void setReceivedTotal(long receivedTotal) {
		this.receivedTotal = receivedTotal;
	}

	public double getReceivedAvgTime() {
		return receivedAvgTime;
	}

	public void setReceivedAvgTime(double receivedAvgTime) {
		this.receivedAvgTime = receivedAvgTime;
	}

	public long getReceivedMinTime() {
		return receivedMinTime;
	}

	public void setReceivedMinTime(long receivedMinTime) {
		this.receivedMinTime = receivedMinTime;
	}

	public long getReceivedMaxTime() {
		return receivedMaxTime;
	}

	public void setReceivedMaxTime(long receivedMaxTime) {
		this.receivedMaxTime = receivedMaxTime;
	}

	public long getActiveTotal() {
		return activeTotal;
	}

	public void setActiveTotal(long activeTotal) {
		this.activeTotal = activeTotal;
	}

}
