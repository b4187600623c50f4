/*
 * Carries one reading of one monitored factor from one device: the raw value, the converted value,
 * a flag code and its name, an extended flag and a data type. It holds no logic or validation,
 * only fields with getters and setters. The two constructors differ only in dataType, which the
 * seven-argument form leaves null; RealtimeDataDetail builds on that form.
 */
package com.seldara.sep.eda.rest.data.realtime.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "监测数据项")
public class RealtimeDataItem {

    @ApiModelProperty("监测设备ID")
    private String deviceId;

    @ApiModelProperty("监测因子")
    private String polId;

    /**
     * A boxed Double, so a missing reading can be null; unboxing it into a primitive double throws
     * NullPointerException.
     */
    @ApiModelProperty("实时值")
    private Double rtd;

    /**
     * Also nullable, and set on its own with no link to rtd, so one value can be present while the
     * other is absent.
     */
    @ApiModelProperty("折算实时值")
    private Double zsRtd;

    @ApiModelProperty("数据标识")
    private String flag;

    @ApiModelProperty("数据标识名称")
    private String flagName;

    @ApiModelProperty("扩展数据标识")
    private String eflag;

    /**
     * Only the eight-argument constructor or setDataType fills this field.
     */
    @ApiModelProperty("数据类型")
    private String dataType;

    public RealtimeDataItem() {
    }

    /**
     * The subclass's full constructor uses this form.
     */
    public RealtimeDataItem(String deviceId, String polId, Double rtd, Double zsRtd, String flag, String flagName, String eflag) {
        this.deviceId = deviceId;
        this.polId = polId;
        this.rtd = rtd;
        this.zsRtd = zsRtd;
        this.flag = flag;
        this.flagName = flagName;
        this.eflag = eflag;
    }

    /**
     * The assignments are repeated rather than delegated, so a field added to one constructor has
     * to be added to the other by hand.
     */
    public RealtimeDataItem(String deviceId, String polId, Double rtd, Double zsRtd, String flag, String flagName, String eflag, String dataType) {
        this.deviceId = deviceId;
        this.polId = polId;
        this.rtd = rtd;
        this.zsRtd = zsRtd;
        this.flag = flag;
        this.flagName = flagName;
        this.eflag = eflag;
        this.dataType = dataType;
    }

    public String getPolId() {
        return polId;
    }

    public void setPolId(String polId) {
        this.polId = polId;
    }

    public Double getRtd() {
        return rtd;
    }

    public void setRtd(Double rtd) {
        this.rtd = rtd;
    }

    public Double getZsRtd() {
        return zsRtd;
    }

    public void setZsRtd(Double zsRtd) {
        this.zsRtd = zsRtd;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getEflag() {
        return eflag;
    }

    public void setEflag(String eflag) {
        this.eflag = eflag;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFlagName() {
        return flagName;
    }

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
