/*
 * Request body for adding one hourly record: the device, optional point and object ids, the data
 * time, an optional received time and the list of HourDataItem values. The required flags on each
 * field only shape the generated API docs; nothing in this class checks them.
 */
package com.seldara.sep.eda.rest.data.hour.param;

import com.seldara.sep.eda.rest.data.hour.dto.HourDataItem;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddHourDataParam {

    /**
     * 监测设备id
     **/
    @ApiModelProperty(
        value = "监测设备id",
        required = true
    )
    private String deviceId;

    /**
     * 监管点id
     **/
    @ApiModelProperty(
        value = "监管点id",
        required = false
    )
    private String pointId;
    /**
     * 监管对象id
     */
    @ApiModelProperty(
        value = "监管对象id",
        required = false
    )
    private String objectId;
    /**
     * 监测时间
     **/
    @ApiModelProperty(
        value = "监测时间",
        required = true
    )
    private Date dataTime;


    /**
     * No default is applied in this class, so a received time the client leaves out stays null
     * here.
     */
    @ApiModelProperty(
        value = "数据接收时间",
        required = false,
        notes = "为空默认当前时间。"
    )
    private Date receivedTime;

    /**
     * Starts as an empty list so a fresh instance never returns null from getItems, though
     * setItems may still store null.
     */
    @ApiModelProperty(
        value = "监测数据项",
        required = true
    )
    private List<HourDataItem> items = new ArrayList<>();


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

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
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

    /**
     * Hands back the stored list itself, so changes made to it change this param.
     */
    public List<HourDataItem> getItems() {
        return items;
    }

    /**
     * Keeps the given reference as is, including null.
     */
    public void setItems(List<HourDataItem> items) {
        this.items = items;
    }
}
