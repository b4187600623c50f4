/*
 * Serves realtime monitoring data by passing each call straight to a private DataStore typed with
 * RealtimeData records and RealtimeDataDetail details. The store is built once in the constructor
 * from the monitoring factor, mapping and device services, and it keeps its records apart from the
 * other data kinds. searchDataByDevice returns unit-converted details for each factor, while page
 * returns the stored records unchanged, which is what the statistics service counts.
 */
package com.seldara.sep.eda.rest.data.realtime.impl;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.eda.rest.data.impl.DataStore;
import com.seldara.sep.eda.rest.data.realtime.dto.RealtimeData;
import com.seldara.sep.eda.rest.data.realtime.dto.RealtimeDataDetail;
import com.seldara.sep.eda.rest.data.realtime.param.AddRealtimeDataParam;
import com.seldara.sep.eda.rest.data.realtime.RealtimeDataRestService;
import com.seldara.sep.eda.rest.data.param.DataSearchParam;
import com.seldara.sep.eda.rest.data.param.PolDataSearchParam;
import com.seldara.sep.eda.rest.data.param.RangeDataSearchParam;
import com.seldara.sep.eda.rest.data.param.RangePolDataSearchParam;
import com.seldara.sep.eda.rest.online.impl.OnlineDeviceRestServiceImpl;
import com.seldara.sep.eda.rest.pol.impl.PolMappingRestServiceImpl;
import com.seldara.sep.eda.rest.pol.impl.PolRestServiceImpl;

import java.util.List;

/**
 * 实时监测数据，存于共用的 DataStore
 */
public class RealtimeDataRestServiceImpl implements RealtimeDataRestService {

    /**
     * Each instance owns its store, so realtime records are never replaced by minute, hour or day
     * records.
     */
    private final DataStore<RealtimeData, RealtimeDataDetail> store;

    public RealtimeDataRestServiceImpl(PolRestServiceImpl pols, PolMappingRestServiceImpl mappings,
            OnlineDeviceRestServiceImpl devices) {
        // The class tokens let the store build RealtimeData records and RealtimeDataDetail objects
        // from Jackson trees.
        store = new DataStore<>(RealtimeData.class, RealtimeDataDetail.class, pols, mappings, devices);
    }

    @Override
    public Result<String> add(List<AddRealtimeDataParam> params) {
        return store.add(params);
    }

    @Override
    public Result<List<RealtimeDataDetail>> get(DataSearchParam param) {
        return store.get(param);
    }

    @Override
    public Result<RealtimeDataDetail> getPolData(PolDataSearchParam param) {
        return store.getPolData(param);
    }

    @Override
    public Result<ResponsePage<List<RealtimeDataDetail>>> searchDataByDevice(RequestPage<RangePolDataSearchParam> page) {
        // Routed to pagePol, which expands every matching record into converted factor details; an
        // unknown device code comes back as a failed Result.
        return store.pagePol(page);
    }

    @Override
    public Result<ResponsePage<List<RealtimeData>>> page(RequestPage<RangeDataSearchParam> page) {
        return store.page(page);
    }
}
