/*
 * Serves hour monitoring data by passing each call straight to a private DataStore typed with
 * HourData records and HourDataDetail details. The store is built once in the constructor from the
 * monitoring factor, mapping and device services, and it keeps its records apart from the other
 * data kinds. searchDataByDevice returns unit-converted details for each factor, while page
 * returns the stored records unchanged.
 */
package com.seldara.sep.eda.rest.data.hour.impl;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.eda.rest.data.impl.DataStore;
import com.seldara.sep.eda.rest.data.hour.dto.HourData;
import com.seldara.sep.eda.rest.data.hour.dto.HourDataDetail;
import com.seldara.sep.eda.rest.data.hour.param.AddHourDataParam;
import com.seldara.sep.eda.rest.data.hour.HourDataRestService;
import com.seldara.sep.eda.rest.data.param.DataSearchParam;
import com.seldara.sep.eda.rest.data.param.PolDataSearchParam;
import com.seldara.sep.eda.rest.data.param.RangeDataSearchParam;
import com.seldara.sep.eda.rest.data.param.RangePolDataSearchParam;
import com.seldara.sep.eda.rest.online.impl.OnlineDeviceRestServiceImpl;
import com.seldara.sep.eda.rest.pol.impl.PolMappingRestServiceImpl;
import com.seldara.sep.eda.rest.pol.impl.PolRestServiceImpl;

import java.util.List;

/**
 * 小时监测数据，存于共用的 DataStore
 */
public class HourDataRestServiceImpl implements HourDataRestService {

    /**
     * Each instance owns its store, so hour records are stored and queried separately from day,
     * minute and realtime records.
     */
    private final DataStore<HourData, HourDataDetail> store;

    public HourDataRestServiceImpl(PolRestServiceImpl pols, PolMappingRestServiceImpl mappings,
            OnlineDeviceRestServiceImpl devices) {
        // The two class tokens let the store build HourData records and HourDataDetail objects
        // from Jackson trees.
        store = new DataStore<>(HourData.class, HourDataDetail.class, pols, mappings, devices);
    }

    @Override
    public Result<String> add(List<AddHourDataParam> params) {
        return store.add(params);
    }

    @Override
    public Result<List<HourDataDetail>> get(DataSearchParam param) {
        return store.get(param);
    }

    @Override
    public Result<HourDataDetail> getPolData(PolDataSearchParam param) {
        return store.getPolData(param);
    }

    @Override
    public Result<ResponsePage<List<HourDataDetail>>> searchDataByDevice(RequestPage<RangePolDataSearchParam> page) {
        // Routed to pagePol, which expands every matching record into converted factor details; an
        // unknown device code comes back as a failed Result.
        return store.pagePol(page);
    }

    @Override
    public Result<ResponsePage<List<HourData>>> page(RequestPage<RangeDataSearchParam> page) {
        return store.page(page);
    }
}
