/*
 * Request body carrying one required id, which the Swagger description calls the monitoring device
 * id.
 */
package com.seldara.sep.eda.rest.online.param;

import io.swagger.annotations.ApiModelProperty;

public class SearchDevicePolParam {

	@ApiModelProperty(value = "监测设备id", required = true)
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
