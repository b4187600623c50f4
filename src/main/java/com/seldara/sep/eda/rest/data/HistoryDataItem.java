/*
 * Data holder for one monitored factor on one device. It holds the average, minimum and maximum,
 * each with a converted (zs) counterpart, plus a cumulative value, flag strings and a data type.
 * Every numeric field is a boxed Double, so a missing value is null rather than zero. The two full
 * constructors differ only in dataType: the twelve-argument one leaves it null, the
 * thirteen-argument one sets it. HistoryDataDetail builds on the twelve-argument form.
 */
package com.seldara.sep.eda.rest.data;

import io.swagger.annotations.ApiModelProperty;

public class HistoryDataItem {
    @ApiModelProperty("监测设备ID")
    private String deviceId;
    @ApiModelProperty("监测因子")
    private String polId;
    /**
     * Each of avg, min and max has a zs twin holding the converted value; the two are stored
     * separately, and nothing here derives one from the other.
     */
    @ApiModelProperty("平均值")
    private Double avg;
    @ApiModelProperty("折算平均值")
    private Double zsAvg;
    @ApiModelProperty("最小值")
    private Double min;
    @ApiModelProperty("折算最小值")
    private Double zsMin;
    @ApiModelProperty("最大值")
    private Double max;
    @ApiModelProperty("折算最大值")
    private Double zsMax;
    /**
     * Cumulative value, also a nullable Double; it has no converted twin.
     */
    @ApiModelProperty("累计值")
    private Double cou;
    /**
     * flag holds the code and flagName its readable label; they are set separately, so nothing
     * here keeps them in step.
     */
    @ApiModelProperty("数据标识")
    private String flag;
    @ApiModelProperty("数据标识名称")
    private String flagName;
    @ApiModelProperty("扩展数据标识")
    private String eflag;
    /**
     * Only the thirteen-argument constructor or setDataType gives this a value; every other path
     * leaves it null.
     */
    @ApiModelProperty("数据类型")
    private String dataType;
    
    /**
     * Leaves every field null, so a record built this way and then serialized shows null for any
     * property not set afterwards.
     */
    public HistoryDataItem(){}
    
    /**
     * Sets every field except dataType, which stays null.
     */
    public HistoryDataItem(String deviceId,
        String polId,
        Double avg,
        Double zsAvg,
        Double min,
        Double zsMin,
        Double max,
        Double zsMax,
        Double cou,
        String flag,
        String flagName,
        String eflag){
        this.deviceId = deviceId;
        this.polId = polId;
        this.avg = avg;
        this.zsAvg = zsAvg;
        this.min = min;
        this.zsMin = zsMin;
        this.max = max;
        this.zsMax = zsMax;
        this.cou = cou;
        this.flag = flag;
        this.flagName = flagName;
        this.eflag = eflag;
    }

    /**
     * Same as the twelve-argument form plus dataType. It assigns each field itself instead of
     * delegating, so a field added to the class must be set in both full constructors.
     */
    public HistoryDataItem(String deviceId,
                           String polId,
                           Double avg,
                           Double zsAvg,
                           Double min,
                           Double zsMin,
                           Double max,
                           Double zsMax,
                           Double cou,
                           String flag,
                           String flagName,
                           String eflag,String dataType){
        this.deviceId = deviceId;
        this.polId = polId;
        this.avg = avg;
        this.zsAvg = zsAvg;
        this.min = min;
        this.zsMin = zsMin;
        this.max = max;
        this.zsMax = zsMax;
        this.cou = cou;
        this.flag = flag;
        this.flagName = flagName;
        this.eflag = eflag;
        this.dataType = dataType;
    }

    /**
     * Accessors follow JavaBean naming, so JSON serializers and Swagger pick up each property
     * through its getter and setter pair.
     */
    public String getPolId() {
        return polId;
    }
    public void setPolId(String polId) {
        this.polId = polId;
    }
    /**
     * Returns the boxed value, which may be null; unboxing it into a double, for example double a
     * = item.getAvg(), throws NullPointerException when no average was set.
     */
    public Double getAvg() {
        return avg;
    }
    public void setAvg(Double avg) {
        this.avg = avg;
    }
    public Double getZsAvg() {
        return zsAvg;
    }
    public void setZsAvg(Double zsAvg) {
        this.zsAvg = zsAvg;
    }
    public Double getMin() {
        return min;
    }
    public void setMin(Double min) {
        this.min = min;
    }
    public Double getZsMin() {
        return zsMin;
    }
    public void setZsMin(Double zsMin) {
        this.zsMin = zsMin;
    }
    public Double getMax() {
        return max;
    }
    public void setMax(Double max) {
        this.max = max;
    }
    public Double getZsMax() {
        return zsMax;
    }
    public void setZsMax(Double zsMax) {
        this.zsMax = zsMax;
    }
    public Double getCou() {
        return cou;
    }
    public void setCou(Double cou) {
        this.cou = cou;
    }
    public String getDeviceId() {
        return deviceId;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public String getFlag() {
        return flag;
    }
    public void setFlag(String flag) {
        this.flag = flag;
    }
    public String getFlagName() {
        return flagName;
    }
    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public String getEflag() {
        return eflag;
    }

    public void setEflag(String eflag) {
        this.eflag = eflag;
    }

    /**
     * Null for items built with the no-argument or twelve-argument constructor, including every
     * HistoryDataDetail until setDataType is called.
     */
    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
