/*
 * Serves day monitoring data by passing each call straight to a private DataStore typed with
 * DayData records and DayDataDetail details. The store is built once in the constructor from the
 * monitoring factor, mapping and device services, and it holds its own records apart from the
 * other data kinds. searchDataByDevice returns unit-converted details for each factor, while page
 * returns the stored records unchanged.
 */
package com.seldara.sep.eda.rest.data.day.impl;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.eda.rest.data.impl.DataStore;
import com.seldara.sep.eda.rest.data.day.dto.DayData;
import com.seldara.sep.eda.rest.data.day.dto.DayDataDetail;
import com.seldara.sep.eda.rest.data.day.param.AddDayDataParam;
import com.seldara.sep.eda.rest.data.day.DayDataRestService;
import com.seldara.sep.eda.rest.data.param.DataSearchParam;
import com.seldara.sep.eda.rest.data.param.PolDataSearchParam;
import com.seldara.sep.eda.rest.data.param.RangeDataSearchParam;
import com.seldara.sep.eda.rest.data.param.RangePolDataSearchParam;
import com.seldara.sep.eda.rest.online.impl.OnlineDeviceRestServiceImpl;
import com.seldara.sep.eda.rest.pol.impl.PolMappingRestServiceImpl;
import com.seldara.sep.eda.rest.pol.impl.PolRestServiceImpl;

import java.util.List;

/**
 * 天监测数据，存于共用的 DataStore
 */
public class DayDataRestServiceImpl implements DayDataRestService {

    /**
     * Each instance gets its own store, so day records never mix with hour, minute or realtime
     * records.
     */
    private final DataStore<DayData, DayDataDetail> store;

    public DayDataRestServiceImpl(PolRestServiceImpl pols, PolMappingRestServiceImpl mappings,
            OnlineDeviceRestServiceImpl devices) {
        // The two class tokens let the store turn Jackson trees into DayData records and
        // DayDataDetail objects at runtime.
        store = new DataStore<>(DayData.class, DayDataDetail.class, pols, mappings, devices);
    }

    @Override
    public Result<String> add(List<AddDayDataParam> params) {
        return store.add(params);
    }

    @Override
    public Result<List<DayDataDetail>> get(DataSearchParam param) {
        return store.get(param);
    }

    @Override
    public Result<DayDataDetail> getPolData(PolDataSearchParam param) {
        return store.getPolData(param);
    }

    @Override
    public Result<ResponsePage<List<DayDataDetail>>> searchDataByDevice(RequestPage<RangePolDataSearchParam> page) {
        // Routed to pagePol, which expands every matching record into converted factor details; an
        // unknown device code comes back as a failed Result.
        return store.pagePol(page);
    }

    @Override
    public Result<ResponsePage<List<DayData>>> page(RequestPage<RangeDataSearchParam> page) {
        return store.page(page);
    }
}
