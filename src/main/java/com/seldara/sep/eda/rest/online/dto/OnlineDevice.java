/*
 * Describes one monitoring device: its id, code, name, type code, supervision point, transmission
 * unit, update rule, run and general status, timestamps, and its factor settings as a list of
 * OnlineDevicePol. OnlineDeviceRestService uses it as the payload of add, update, get and page. It
 * has only getters, setters and a toString over all fields.
 */
package com.seldara.sep.eda.rest.online.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

public class OnlineDevice {

	@ApiModelProperty("监测设备id")
	private String id;
	
	@ApiModelProperty("监测设备code")
	private String code;
	
	@ApiModelProperty("监测设备名称")
	private String name;
	
	@ApiModelProperty("设备分类编码")
	private String typeCode;
	
	@ApiModelProperty("监管点ID")
	private String pointId;
	
	/**
	 * pointName is not a constructor argument, so it stays null unless setPointName is called.
	 */
	@ApiModelProperty("监管点名称")
	private String pointName;
	
	@ApiModelProperty("数采仪ID")
	private String transmissionId;
	
	/**
	 * transmissionCode and transmissionName are also left out of the full constructor and are
	 * filled only by their setters.
	 */
	@ApiModelProperty("数采仪编码")
	private String transmissionCode;
	
	@ApiModelProperty("数采仪名称")
	private String transmissionName;
	
	/**
	 * Boxed, so it may be null; nothing here limits its range.
	 */
	@ApiModelProperty("数据状态更新规则")
	private Integer updateRule;
	
	@ApiModelProperty("设备运行状态")
	private String runStatus;
	
	@ApiModelProperty("状态")
	private String status;
	
	@ApiModelProperty("创建时间")
	private Date createTime;
	
	@ApiModelProperty("修改时间")
	private Date modifyTime;
	
	/**
	 * Despite the name, this holds whole OnlineDevicePol objects. The constructor and setter store
	 * the given list itself, and the getter returns it, so changes through any reference show in
	 * this object.
	 */
	@ApiModelProperty("监测因子配置")
	private List<OnlineDevicePol> polIds;

	public OnlineDevice() {
	}

	/**
	 * The argument order is not the field order: pointName, transmissionCode and transmissionName
	 * are skipped. Several neighbouring arguments are Strings, so a swapped pair still compiles.
	 */
	public OnlineDevice(String id, String code, String name, String typeCode, String pointId, String transmissionId,
			Integer updateRule, String runStatus, String status, Date createTime, Date modifyTime,
			List<OnlineDevicePol> polIds) {
		this.id = id;
		this.code = code;
		this.name = name;
		this.typeCode = typeCode;
		this.pointId = pointId;
		this.transmissionId = transmissionId;
		this.updateRule = updateRule;
		this.runStatus = runStatus;
		this.status = status;
		this.createTime = createTime;
		this.modifyTime = modifyTime;
		this.polIds = polIds;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getPointId() {
		return pointId;
	}

	public void setPointId(String pointId) {
		this.pointId = pointId;
	}

	public String getTransmissionId() {
		return transmissionId;
	}

	public void setTransmissionId(String transmissionId) {
		this.transmissionId = transmissionId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public List<OnlineDevicePol> getPolIds() {
		return polIds;
	}

	public void setPolIds(List<OnlineDevicePol> polIds) {
		this.polIds = polIds;
	}

	public String getPointName() {
		return pointName;
	}

	public void setPointName(String pointName) {
		this.pointName = pointName;
	}

	public String getTransmissionName() {
		return transmissionName;
	}

	public void setTransmissionName(String transmissionName) {
		this.transmissionName = transmissionName;
	}

	public Integer getUpdateRule() {
		return updateRule;
	}

	public void setUpdateRule(Integer updateRule) {
		this.updateRule = updateRule;
	}

	public String getRunStatus() {
		return runStatus;
	}

	public void setRunStatus(String runStatus) {
		this.runStatus = runStatus;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getTransmissionCode() {
		return transmissionCode;
	}

	public void setTransmissionCode(String transmissionCode) {
		this.transmissionCode = transmissionCode;
	}

	/**
	 * Each field is printed, polIds through List.toString, which calls OnlineDevicePol.toString
	 * for each element; a device with many factors gives a long string.
	 */
	@Override
	public String toString() {
		return "OnlineDevice [id=" + id + ", code=" + code + ", name=" + name + ", typeCode=" + typeCode + ", pointId="
				+ pointId + ", pointName=" + pointName + ", transmissionId=" + transmissionId + ", transmissionCode="
				+ transmissionCode + ", transmissionName=" + transmissionName + ", updateRule=" + updateRule
				+ ", runStatus=" + runStatus + ", status=" + status + ", createTime=" + createTime + ", modifyTime="
				+ modifyTime + ", polIds=" + polIds + "]";
	}
	
}
