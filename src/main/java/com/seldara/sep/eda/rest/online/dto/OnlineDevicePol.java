/*
 * Links one device to one monitored factor, with an optional extended code, three String switches
 * for computing minute, hour and day data, a status and two timestamps. The two-argument
 * constructor delegates to the nine-argument one with defaults. polName is filled by neither
 * constructor, only by setPolName.
 */
package com.seldara.sep.eda.rest.online.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class OnlineDevicePol {

	@ApiModelProperty("监测设备id")
	private String deviceId;

	@ApiModelProperty("监测因子编码")
	private String polId;
	
	@ApiModelProperty("监测因子名称")
	private String polName;
	
	@ApiModelProperty("监测因子扩展编码")
	private String extendCode;
	
	/**
	 * The calc switches are Strings, not booleans; the default constructor path stores "0" in
	 * each.
	 */
	@ApiModelProperty("是否换算分钟数据")
	private String calcMinute;
	
	@ApiModelProperty("是否换算小时数据")
	private String calcHour;
	
	@ApiModelProperty("是否换算天数据")
	private String calcDay;
	
	@ApiModelProperty("状态")
	private String status;
	
	@ApiModelProperty("创建时间")
	private Date createTime;
	
	@ApiModelProperty("修改时间")
	private Date modifyTime;
	
	public OnlineDevicePol() {
	}
	
	/**
	 * For example, new OnlineDevicePol("d1", "p1") gives extendCode null, calcMinute, calcHour and
	 * calcDay "0", status "1", and createTime and modifyTime set to two Date objects made when the
	 * constructor runs, which can differ by a millisecond.
	 */
	public OnlineDevicePol(String deviceId, String polId) {
		this(deviceId, polId, null,"0", "0", "0", new Date(), new Date(),"1");
	}
	
	/**
	 * status comes last, after the dates, unlike the field order. All the flags are Strings, so
	 * mixing up their order compiles silently.
	 */
	public OnlineDevicePol(String deviceId, String polId,String extendCode,String calcMinute,String calcHour,String calcDay,
			Date createTime,Date modifyTime, String status) {
		this.deviceId = deviceId;
		this.polId = polId;
		this.extendCode = extendCode;
		this.calcMinute = calcMinute;
		this.calcHour = calcHour;
		this.calcDay = calcDay;
		this.createTime = createTime;
		this.modifyTime = modifyTime;
		this.status = status;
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
	public String getCalcMinute() {
		return calcMinute;
	}
	public void setCalcMinute(String calcMinute) {
		this.calcMinute = calcMinute;
	}
	public String getCalcHour() {
		return calcHour;
	}
	public void setCalcHour(String calcHour) {
		this.calcHour = calcHour;
	}
	public String getCalcDay() {
		return calcDay;
	}
	public void setCalcDay(String calcDay) {
		this.calcDay = calcDay;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Date getModifyTime() {
		return modifyTime;
	}
	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	public String getPolName() {
		return polName;
	}

	public void setPolName(String polName) {
		this.polName = polName;
	}

	public String getExtendCode() {
		return extendCode;
	}

	public void setExtendCode(String extendCode) {
		this.extendCode = extendCode;
	}

	/**
	 * polName is printed even though no constructor sets it, so it shows null until setPolName is
	 * called.
	 */
	@Override
	public String toString() {
		return "OnlineDevicePol [deviceId=" + deviceId + ", polId=" + polId + ", polName=" + polName + ", extendCode="
				+ extendCode + ", calcMinute=" + calcMinute + ", calcHour=" + calcHour + ", calcDay=" + calcDay
				+ ", status=" + status + ", createTime=" + createTime + ", modifyTime=" + modifyTime + "]";
	}

}
