/*
 * Filter for paged, sortable single-factor queries, used inside a RequestPage by the realtime
 * "/page/pol" endpoint. It extends SortParam rather than DataSearchParam and holds two independent
 * time windows. Every field is optional and unvalidated here.
 */
package com.seldara.sep.eda.rest.data.param;

import com.seldara.sep.eda.rest.SortParam;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class RangePolDataSearchParam extends SortParam {

    @ApiModelProperty("监管点id")
    private String pointId;
    @ApiModelProperty("监测设备id")
    private String deviceId;
    /**
     * Device code is a second way to name a device, next to deviceId. This class does not relate
     * or check the two against each other.
     */
    @ApiModelProperty("监测设备Code")
    private String deviceCode;
    @ApiModelProperty("监测因子")
    private String polId;
    /**
     * beginTime and endTime bound the monitoring time. Nothing here checks that begin precedes end
     * or that both are set.
     */
    @ApiModelProperty("监测时间开始")
    private Date beginTime;
    @ApiModelProperty("监测时间截止")
    private Date endTime;
    /**
     * Receive-time bounds form a separate window from the monitoring time and are set
     * independently of it.
     */
    @ApiModelProperty("数据接收开始时间")
    private Date beginReceivedTime;
    @ApiModelProperty("数据接收截止时间")
    private Date endReceivedTime;

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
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

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public Date getBeginReceivedTime() {
        return beginReceivedTime;
    }

    public void setBeginReceivedTime(Date beginReceivedTime) {
        this.beginReceivedTime = beginReceivedTime;
    }

    public Date getEndReceivedTime() {
        return endReceivedTime;
    }

    public void setEndReceivedTime(Date endReceivedTime) {
        this.endReceivedTime = endReceivedTime;
    }
}
