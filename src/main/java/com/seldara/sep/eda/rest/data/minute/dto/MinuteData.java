/*
 * Minute-level history record that adds nothing of its own to HistoryData, typed to carry
 * MinuteDataItem entries.
 */
package com.seldara.sep.eda.rest.data.minute.dto;

import com.seldara.sep.eda.rest.data.HistoryData;

import java.util.Date;
import java.util.List;

public class MinuteData extends HistoryData<MinuteDataItem> {

    public MinuteData() {
    }

    /**
     * Forwards every argument unchanged to the HistoryData constructor, in the same order.
     */
    public MinuteData(String id, String deviceId, Date dataTime,
                      Date receivedTime, List<MinuteDataItem> items) {
        super(id,deviceId, dataTime, receivedTime, items);
    }
}
