/*
 * Request body for the over-limit sampling endpoint: a device id marked required in the docs and
 * an optional polId.
 */
package com.seldara.sep.eda.rest.control.param;

import io.swagger.annotations.ApiModelProperty;

public class SamplingForOverproof {
    @ApiModelProperty(value = "设备id", required = true)
    private String deviceId;
    /**
     * Not marked required, so a caller may leave it out and the field stays null.
     */
    @ApiModelProperty("监测因子")
    private String polId;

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

}
