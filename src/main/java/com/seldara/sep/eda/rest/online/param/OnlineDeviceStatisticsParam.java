/*
 * Request bean for online device statistics: a list of device ids and a monitoring-time window
 * given by begin and end dates. It checks nothing, so an empty list, a null bound or a begin after
 * the end reaches the service as sent.
 */
package com.seldara.sep.eda.rest.online.param;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

public class OnlineDeviceStatisticsParam {

	@ApiModelProperty("监测设备id列表")
	private List<String> deviceIds;

	@ApiModelProperty("监测时间开始")
	private Date beginTime;

	@ApiModelProperty("监测时间截止")
	private Date endTime;

	public List<String> getDeviceIds() {
		return deviceIds;
	}

	public void setDeviceIds(List<String> deviceIds) {
		this.deviceIds = deviceIds;
	}

	public Date getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
