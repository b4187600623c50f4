/*
 * Request body for a command that empties sample bottles on a device. It holds the device id and
 * the bottle number, both as strings.
 */
package com.seldara.sep.eda.rest.control.param;

import io.swagger.annotations.ApiModelProperty;

public class EmptyTheSampleVase {
    @ApiModelProperty(value = "设备id", required = true)
    private String deviceId;
    /**
     * The number is kept as a string, so nothing here checks the documented 0-99 range; per the
     * notes, 0 addresses every bottle.
     */
    @ApiModelProperty(value = "采样瓶编号",notes = "取值范围0-99，0标示情况所有采样瓶", required = true)
    private String vaseNo;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getVaseNo() {
		return vaseNo;
	}

	public void setVaseNo(String vaseNo) {
		this.vaseNo = vaseNo;
	}

}
