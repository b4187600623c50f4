/*
 * Per-factor day measurement item that extends HistoryDataItem with nullable daytime and nighttime
 * noise values. It is the item type of DayData and of the add request's item list. The two full
 * constructors differ only in whether dataType is forwarded to the superclass; both then store the
 * noise pair.
 */
package com.seldara.sep.eda.rest.data.day.dto;

import com.seldara.sep.eda.rest.data.HistoryDataItem;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 *
 * <p/>ClassName: DayDataItem
 * <p/>Description: 天监测数据项
 *

 */

@ApiModel(description = "天监测数据项")
public class DayDataItem extends HistoryDataItem {
    /**
     * Declaring other constructors removes Java's implicit default one, so this explicit
     * constructor is what still allows building an empty item and filling it through setters.
     */
    public DayDataItem() {
        super();
    }

    public DayDataItem(String deviceId,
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
                       String eflag,
                       String dataType,
                       Double dayData,
                       Double nightData) {
        super(deviceId, polId, avg, zsAvg, min, zsMin, max, zsMax, cou, flag, flagName, eflag, dataType);
        this.dayData = dayData;
        this.nightData = nightData;
    }

    /**
     * Uses the twelve-argument superclass constructor instead of the thirteen-argument one, so
     * dataType is left as that constructor sets it.
     */
    public DayDataItem(String deviceId,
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
                       String eflag,
                       Double dayData,
                       Double nightData) {
        super(deviceId, polId, avg, zsAvg, min, zsMin, max, zsMax, cou, flag, flagName, eflag);
        this.dayData = dayData;
        this.nightData = nightData;
    }

    /**
     * Both noise fields are boxed Doubles, so null means no value was given rather than zero.
     */
    @ApiModelProperty(value = "噪声昼间数据", required = false)
    private Double dayData;

    @ApiModelProperty(value = "噪声夜间数据", required = false)
    private Double nightData;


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
