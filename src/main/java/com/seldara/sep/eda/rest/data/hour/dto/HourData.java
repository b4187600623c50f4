/*
 * Hour-granularity history record that binds HistoryData's item type to HourDataItem; its
 * constructors add nothing and pass every argument straight to the superclass.
 */
package com.seldara.sep.eda.rest.data.hour.dto;

import com.seldara.sep.eda.rest.data.HistoryData;

import java.util.Date;
import java.util.List;

public class HourData extends HistoryData<HourDataItem> {

    public HourData() {
    }    
    public HourData(String id, String deviceId, Date dataTime, Date receivedTime, List<HourDataItem> items) {
        super(id, deviceId, dataTime, receivedTime, items);
    }



}
