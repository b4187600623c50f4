/*
 * Minute-level detail row that reuses HistoryDataDetail unchanged. The subclass exists only to
 * give minute results their own type.
 */
package com.seldara.sep.eda.rest.data.minute.dto;

import com.seldara.sep.eda.rest.data.HistoryDataDetail;

import java.util.Date;

public class MinuteDataDetail extends HistoryDataDetail {
    public MinuteDataDetail() {
    }

    /**
     * Forwards all seventeen arguments in order. Many neighbouring parameters share a type, so a
     * swapped pair would still compile.
     */
    public MinuteDataDetail(String deviceId, String polId, Double avg, Double zsAvg, Double min, Double zsMin, Double max, Double zsMax, Double cou, String flag, String flagName, String eflag, Date dataTime, String polName, String unit, String unitCou, String accuracy) {
        super(deviceId, polId, avg, zsAvg, min, zsMin, max, zsMax, cou, flag, flagName, eflag, dataTime, polName, unit, unitCou, accuracy);
    }
}
