/*
 * Request body for submitting one device's minute readings: identifiers, the monitoring time, an
 * optional received time and the list of items. It is plain getters and setters with Swagger
 * metadata and no validation of its own.
 */
package com.seldara.sep.eda.rest.data.minute.param;

import com.seldara.sep.eda.rest.data.minute.dto.MinuteDataItem;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddMinuteDataParam {

    /**
     * Marked required only in the API docs; nothing in this class rejects a null.
     */
    @ApiModelProperty(value = "监测设备id", required = true)
    private String deviceId;

    @ApiModelProperty(value = "监管点id", required = false)
    private String pointId;

    @ApiModelProperty(value = "监管对象id", required = false)
    private String objectId;

    @ApiModelProperty(value = "监测时间", required = true)
    private Date dataTime;

    /**
     * The documented default of "current time when empty" is not applied here; this field simply
     * stays null unless set.
     */
    @ApiModelProperty(value = "数据接收时间", required = false, notes = "为空默认当前时间。")
    private Date receivedTime;

    @ApiModelProperty(value = "监测数据项", required = true)
    private List<MinuteDataItem> items = new ArrayList<>();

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

    public List<MinuteDataItem> getItems() {
        return items;
    }

    public void setItems(List<MinuteDataItem> items) {
        // Stores the caller's list reference as given.
        this.items = items;
    }
}
