/*
 * Selects one record of one device: the stores reject a blank deviceId, and a null dataTime makes
 * them return the device's latest record instead of the record at that exact millisecond.
 */
package com.seldara.sep.eda.rest.data.param;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class DataSearchParam {
    @ApiModelProperty(value = "监测设备id", required = true)
    private String deviceId;
    @ApiModelProperty("监测时间，为空时查询最近一条")
    private Date dataTime;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Date getDataTime() {
        return dataTime;
    }

    public void setDataTime(Date dataTime) {
        this.dataTime = dataTime;
    }
}
