/*
 * Serves minute-slide monitoring data through a private DataStore that uses the same MinuteData
 * and MinuteDataDetail types as the minute service but keeps its own records. Every call is passed
 * on unchanged, so the checks, the replacement of a record with the same device and time, and the
 * unit conversion all happen in the store. Unlike the other kinds, the paged per-factor query is
 * exposed here as pagePol rather than searchDataByDevice.
 */
package com.seldara.sep.eda.rest.data.minute.impl;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.eda.rest.data.impl.DataStore;
import com.seldara.sep.eda.rest.data.minute.dto.MinuteData;
import com.seldara.sep.eda.rest.data.minute.dto.MinuteDataDetail;
import com.seldara.sep.eda.rest.data.minute.param.AddMinuteDataParam;
import com.seldara.sep.eda.rest.data.minute.MinuteSlideDataRestService;
import com.seldara.sep.eda.rest.data.param.DataSearchParam;
import com.seldara.sep.eda.rest.data.param.PolDataSearchParam;
import com.seldara.sep.eda.rest.data.param.RangeDataSearchParam;
import com.seldara.sep.eda.rest.data.param.RangePolDataSearchParam;
import com.seldara.sep.eda.rest.online.impl.OnlineDeviceRestServiceImpl;
import com.seldara.sep.eda.rest.pol.impl.PolMappingRestServiceImpl;
import com.seldara.sep.eda.rest.pol.impl.PolRestServiceImpl;

import java.util.List;

/**
 * 分钟滑动监测数据，存于共用的 DataStore
 */
public class MinuteSlideDataRestServiceImpl implements MinuteSlideDataRestService {

    /**
     * Its own instance keeps slide records apart from the plain minute records, even though the
     * types are the same.
     */
    private final DataStore<MinuteData, MinuteDataDetail> store;

    public MinuteSlideDataRestServiceImpl(PolRestServiceImpl pols, PolMappingRestServiceImpl mappings,
            OnlineDeviceRestServiceImpl devices) {
        // The class tokens let the store build MinuteData records and MinuteDataDetail objects
        // from Jackson trees.
        store = new DataStore<>(MinuteData.class, MinuteDataDetail.class, pols, mappings, devices);
    }

    @Override
    public Result<String> add(List<AddMinuteDataParam> params) {
        return store.add(params);
    }

    @Override
    public Result<List<MinuteDataDetail>> get(DataSearchParam param) {
        return store.get(param);
    }

    @Override
    public Result<MinuteDataDetail> getPolData(PolDataSearchParam param) {
        return store.getPolData(param);
    }

    @Override
    public Result<ResponsePage<List<MinuteDataDetail>>> pagePol(RequestPage<RangePolDataSearchParam> page) {
        // Returns converted factor details for the range; an unknown device code comes back as a
        // failed Result.
        return store.pagePol(page);
    }

    @Override
    public Result<ResponsePage<List<MinuteData>>> page(RequestPage<RangeDataSearchParam> page) {
        return store.page(page);
    }
}
