/*
 * Single-factor day result that adds daytime and nighttime noise values to the fields inherited
 * from HistoryDataDetail. The two value constructors fill separate parts: one sets only the noise
 * pair, the other only the inherited fields.
 */
package com.seldara.sep.eda.rest.data.day.dto;

import com.seldara.sep.eda.rest.data.HistoryDataDetail;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 *
 * <p/>ClassName: DayDataDetail
 * <p/>Description:
 *
 */

public class DayDataDetail extends HistoryDataDetail {

    @ApiModelProperty(value = "噪声昼间数据", required = false)
    private Double dayData;
    @ApiModelProperty(value = "噪声夜间数据", required = false)
    private Double nightData;

    public DayDataDetail() {
    }

    /**
     * Inherited fields are left at whatever the superclass no-argument constructor sets, so device
     * and factor data must be set afterwards.
     */
    public DayDataDetail(Double dayData,
                         Double nightData) {
        this.dayData = dayData;
        this.nightData = nightData;

    }

    /**
     * Passes all seventeen values to the superclass in the same order; dayData and nightData stay
     * null until their setters are called.
     */
    public DayDataDetail(String deviceId, String polId, Double avg, Double zsAvg, Double min, Double zsMin, Double max, Double zsMax, Double cou, String flag, String flagName, String eflag, Date dataTime, String polName, String unit, String unitCou, String accuracy) {
        super(deviceId, polId, avg, zsAvg, min, zsMin, max, zsMax, cou, flag, flagName, eflag, dataTime, polName, unit, unitCou, accuracy);
    }

    public Double getDayData() {
        return dayData;
    }

    public void setDayData(Double dayData) {
        this.dayData = dayData;
    }

    public Double getNightData() {
        return nightData;
    }

    public void setNightData(Double nightData) {
        this.nightData = nightData;
    }
}
