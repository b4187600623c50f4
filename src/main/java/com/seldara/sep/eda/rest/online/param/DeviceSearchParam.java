/*
 * Holds the optional filters for a monitoring-device search as Strings: code, name, typeCode,
 * pointId, transmissionId and status. The class only carries values, and the service that reads it
 * does the matching. None of the fields is marked required in the API docs.
 */
package com.seldara.sep.eda.rest.online.param;

import io.swagger.annotations.ApiModelProperty;

public class DeviceSearchParam {

	@ApiModelProperty("监测设备code")
	private String code;

	/**
	 * Only this filter is documented as fuzzy. The others carry no such note.
	 */
	@ApiModelProperty("监测设备名称（模糊）")
	private String name;

	@ApiModelProperty("设备分类编码")
	private String typeCode;

	@ApiModelProperty("监管点ID")
	private String pointId;

	@ApiModelProperty("数采仪ID")
	private String transmissionId;

	@ApiModelProperty("状态")
	private String status;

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

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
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
}
