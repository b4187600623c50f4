/*
 * Day-level monitoring record: a HistoryData typed with DayDataItem entries, so each record's
 * per-factor items also carry daytime and nighttime noise values.
 */
package com.seldara.sep.eda.rest.data.day.dto;

import com.seldara.sep.eda.rest.data.HistoryData;

import java.util.Date;
import java.util.List;

/**
 *
 * <p/>ClassName: DayData
 * <p/>Description: 日监测数据
 *
 */

public class DayData extends HistoryData<DayDataItem> {
    public DayData() {
    	
    }
    public DayData(String id,
                   String deviceId,
                   Date dataTime,
                   Date receivedTime,
                   List<DayDataItem> items) {
        super(id, deviceId, dataTime, receivedTime, items);
    }
}
