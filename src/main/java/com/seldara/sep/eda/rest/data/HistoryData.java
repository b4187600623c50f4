/*
 * Holds one monitoring record: the device and point it came from, when the values were measured
 * and when they were received, plus a list of items of type T. All fields are mutable through
 * setters.
 */
package com.seldara.sep.eda.rest.data;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

/**
 * 监测数据记录
 */
public class HistoryData<T> {

    @ApiModelProperty("主键")
    private String id;
    @ApiModelProperty("监测设备id")
    private String deviceId;
    @ApiModelProperty("监管点id")
    private String pointId;
    @ApiModelProperty("监测时间")
    private Date dataTime;
    @ApiModelProperty("数据接收时间")
    private Date receivedTime;
    @ApiModelProperty("监测数据项")
    private List<T> items;

    public HistoryData() {
    }

    /**
     * pointId is not a parameter and stays null until setPointId is called. The items list is
     * stored as the same reference, not copied.
     */
    public HistoryData(String id, String deviceId, Date dataTime, Date receivedTime, List<T> items) {
        this.id = id;
        this.deviceId = deviceId;
        this.dataTime = dataTime;
        this.receivedTime = receivedTime;
        this.items = items;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public Date getDataTime() {
        return dataTime;
    }

    public void setDataTime(Date dataTime) {
        this.dataTime = dataTime;
    }

    public Date getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(Date receivedTime) {
        this.receivedTime = receivedTime;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
