/*
 * Extends a realtime data item with the reading's time, the factor name, two unit labels and a
 * precision string, all as plain bean fields. The full constructor passes its first seven values
 * to the parent's seven-argument constructor, so dataType is left null unless setDataType is
 * called later.
 */
package com.seldara.sep.eda.rest.data.realtime.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class RealtimeDataDetail extends RealtimeDataItem {

    @ApiModelProperty("监测时间")
    private Date dataTime;

    @ApiModelProperty("监测因子名称")
    private String polName;

    @ApiModelProperty("计量单位（浓度）")
    private String unit;

    @ApiModelProperty("计量单位（排放量）")
    private String unitCou;

    /**
     * Precision is kept as a String; nothing in this class parses it or rounds rtd or zsRtd by it.
     */
    @ApiModelProperty("数据精度")
    private String accuracy;

    public RealtimeDataDetail() {
        super();
    }

    /**
     * There is no dataType argument, so a caller that needs it must call setDataType after
     * construction.
     */
    public RealtimeDataDetail(String deviceId, String polId, Double rtd, Double zsRtd, String flag, String flagName, String eflag, Date dataTime, String polName, String unit, String unitCou, String accuracy) {
        super(deviceId, polId, rtd, zsRtd, flag, flagName, eflag);
        this.dataTime = dataTime;
        this.polName = polName;
        this.unit = unit;
        this.unitCou = unitCou;
        this.accuracy = accuracy;
    }

    public Date getDataTime() {
        return dataTime;
    }

    public void setDataTime(Date dataTime) {
        this.dataTime = dataTime;
    }

    public String getPolName() {
        return polName;
    }

    public void setPolName(String polName) {
        this.polName = polName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitCou() {
        return unitCou;
    }

    public void setUnitCou(String unitCou) {
        this.unitCou = unitCou;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }
}
