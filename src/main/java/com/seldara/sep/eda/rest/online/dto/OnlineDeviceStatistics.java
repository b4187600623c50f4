/*
 * Holds one device's row in the statistics result, filled by
 * OnlineDeviceStatisticsRestServiceImpl. The four totals are counts of stored records of each kind
 * within the requested monitoring-time range. The last times are the latest values across those
 * same records.
 */
package com.seldara.sep.eda.rest.online.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 监测设备数据统计
 */
public class OnlineDeviceStatistics {

	@ApiModelProperty("监测设备id")
	private String deviceId;

	@ApiModelProperty("监测设备code")
	private String deviceCode;

	@ApiModelProperty("监测设备名称")
	private String deviceName;

	/**
	 * Counted from the realtime records whose dataTime lies in the requested range, with both ends
	 * included.
	 */
	@ApiModelProperty("实时数据条数")
	private long realtimeTotal;

	@ApiModelProperty("分钟数据条数")
	private long minuteTotal;

	@ApiModelProperty("小时数据条数")
	private long hourTotal;

	@ApiModelProperty("天数据条数")
	private long dayTotal;

	/**
	 * The latest dataTime across the realtime, minute, hour and day records counted; it stays null
	 * when the device has none, and minute-slide records are not included.
	 */
	@ApiModelProperty("最后监测时间")
	private Date lastDataTime;

	/**
	 * The latest receivedTime across the same counted records, or null when there are none.
	 */
	@ApiModelProperty("最后接收时间")
	private Date lastReceivedTime;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceCode() {
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public long getRealtimeTotal() {
		return realtimeTotal;
	}

	public void setRealtimeTotal(long realtimeTotal) {
		this.realtimeTotal = realtimeTotal;
	}

	public long getMinuteTotal() {
		return minuteTotal;
	}

	public void setMinuteTotal(long minuteTotal) {
		this.minuteTotal = minuteTotal;
	}

	public long getHourTotal() {
		return hourTotal;
	}

	public void setHourTotal(long hourTotal) {
		this.hourTotal = hourTotal;
	}

	public long getDayTotal() {
		return dayTotal;
	}

	public void setDayTotal(long dayTotal) {
		this.dayTotal = dayTotal;
	}

	public Date getLastDataTime() {
		return lastDataTime;
	}

	public void setLastDataTime(Date lastDataTime) {
		this.lastDataTime = lastDataTime;
	}

	public Date getLastReceivedTime() {
		return lastReceivedTime;
	}

	public void setLastReceivedTime(Date lastReceivedTime) {
		this.lastReceivedTime = lastReceivedTime;
	}

}
