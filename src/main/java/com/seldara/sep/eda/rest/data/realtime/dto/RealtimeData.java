package com.seldara.sep.eda.rest.data.realtime.dto;

import com.seldara.sep.eda.rest.data.HistoryData;

/**
 * 实时监测数据
 */
public class RealtimeData extends HistoryData<RealtimeDataItem> {
}
