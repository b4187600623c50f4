/*
 * Minute-level measurement entry for one pollutant factor on one device. It is documented for
 * Swagger and otherwise defers entirely to HistoryDataItem.
 */
package com.seldara.sep.eda.rest.data.minute.dto;

import com.seldara.sep.eda.rest.data.HistoryDataItem;

import io.swagger.annotations.ApiModel;

@ApiModel(description = "分钟监测数据项")
public class MinuteDataItem extends HistoryDataItem {

    public MinuteDataItem() {
    }

    /**
     * Twelve-argument form without a data type; forwards each value, in order, to the matching
     * HistoryDataItem constructor.
     */
    public MinuteDataItem(String deviceId, String polId, Double avg, Double zsAvg, Double min, Double zsMin, Double max, Double zsMax, Double cou, String flag, String flagName, String eflag) {
        super(deviceId, polId, avg, zsAvg, min, zsMin, max, zsMax, cou, flag, flagName, eflag);
    }

    /**
     * Same twelve values plus dataType, routed to the superclass overload that accepts it.
     */
    public MinuteDataItem(String deviceId, String polId, Double avg, Double zsAvg, Double min, Double zsMin, Double max, Double zsMax, Double cou, String flag, String flagName, String eflag, String dataType) {
        super(deviceId, polId, avg, zsAvg, min, zsMin, max, zsMax, cou, flag, flagName, eflag, dataType);
    }
}
