/*
 * JAX-RS contract for realtime monitoring data under "/reltime". It has one write endpoint and
 * four query endpoints. Every method is a POST that sends and receives UTF-8 JSON and wraps its
 * answer in Result. The Swagger notes state that the point and single-factor queries treat an
 * empty dataTime as "latest record" and convert units. The plain page query is documented as not
 * converting units. Its results can therefore differ in unit from the other queries for the same
 * data.
 */
package com.seldara.sep.eda.rest.data.realtime;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.eda.rest.EdaTag;
import com.seldara.sep.eda.rest.data.param.DataSearchParam;
import com.seldara.sep.eda.rest.data.param.PolDataSearchParam;
import com.seldara.sep.eda.rest.data.param.RangeDataSearchParam;
import com.seldara.sep.eda.rest.data.param.RangePolDataSearchParam;
import com.seldara.sep.eda.rest.data.realtime.dto.RealtimeData;
import com.seldara.sep.eda.rest.data.realtime.dto.RealtimeDataDetail;
import com.seldara.sep.eda.rest.data.realtime.param.AddRealtimeDataParam;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("/reltime")
public interface RealtimeDataRestService {

    @Path("/add")
    @POST
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @ApiOperation(hidden = false, value = "新增实时监测数据",
            notes = "", tags = {EdaTag.TAG_REALTIME})
    Result<String> add(List<AddRealtimeDataParam> data) throws Exception;

    @Path("/get")
    @POST
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @ApiOperation(hidden = false, value = "查询某一时间点的所有监测因子的监测数据;dataTime 为空时，查询最近一条监测数据;会进行单位转换。",
            notes = "", tags = {EdaTag.TAG_REALTIME})
    Result<List<RealtimeDataDetail>> get(DataSearchParam param);

    @Path("/pol")
    @POST
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @ApiOperation(hidden = false, value = "查询某一时间点单个监测因子的监测数据;dataTime 为空时，查询最近一条监测数据;会进行单位转换。",
            notes = "", tags = {EdaTag.TAG_REALTIME})
    Result<RealtimeDataDetail> getPolData(PolDataSearchParam param);

    @Path("/page/pol")
    @POST
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @ApiOperation(hidden = false, value = "分页查询单个监测因子的监测数据;会进行单位转换。",
            notes = "", tags = {EdaTag.TAG_REALTIME})
    Result<ResponsePage<List<RealtimeDataDetail>>> searchDataByDevice(RequestPage<RangePolDataSearchParam> param);

    @Path("/page")
    @POST
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @ApiOperation(hidden = false, value = "分页查询监测数据;不会进行单位转换。",
            notes = "", tags = {EdaTag.TAG_REALTIME})
    Result<ResponsePage<List<RealtimeData>>> page(RequestPage<RangeDataSearchParam> param);
}
