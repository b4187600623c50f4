/*
 * JAX-RS contract for minute-level monitoring data under /minute: one write endpoint and four
 * reads, each a POST taking and returning UTF-8 JSON wrapped in Result. Reads send their criteria
 * in the request body, which is why they use POST as well. Point-in-time and per-factor reads
 * return MinuteDataDetail with unit conversion; the plain page read returns MinuteData without it.
 */
package com.seldara.sep.eda.rest.data.minute;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.eda.rest.EdaTag;
import com.seldara.sep.eda.rest.data.minute.dto.MinuteData;
import com.seldara.sep.eda.rest.data.minute.dto.MinuteDataDetail;
import com.seldara.sep.eda.rest.data.minute.param.AddMinuteDataParam;
import com.seldara.sep.eda.rest.data.param.DataSearchParam;
import com.seldara.sep.eda.rest.data.param.PolDataSearchParam;
import com.seldara.sep.eda.rest.data.param.RangeDataSearchParam;
import com.seldara.sep.eda.rest.data.param.RangePolDataSearchParam;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("/minute")
public interface MinuteDataRestService {

    /**
     * Accepts a batch of records in one call; unlike the read methods it declares throws
     * Exception, so implementations may let checked failures escape.
     */
    @Path("/add")
    @POST
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @ApiOperation(
            hidden = false,
            value = "新增分钟监测数据",
            notes = "",
            tags = EdaTag.TAG_MINUTE
    )
    Result<String> add(List<AddMinuteDataParam> param) throws Exception;

    /**
     * Returns every pollutant factor at one moment; a missing dataTime falls back to the latest
     * record, per the operation description.
     */
    @Path("/get")
    @POST
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @ApiOperation(
            hidden = false,
            value = "查询某一时间点的所有监测因子的监测数据;dataTime 为空时，查询最近一条监测数据;会进行单位转换。",
            notes = "",
            tags = EdaTag.TAG_MINUTE
    )
    Result<List<MinuteDataDetail>> get(DataSearchParam param);

    /**
     * Same lookup as get narrowed to one factor, so it yields a single MinuteDataDetail instead of
     * a list.
     */
    @Path("/pol")
    @POST
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @ApiOperation(
        hidden = false,
        value = "查询某一时间点单个监测因子的监测数据;dataTime 为空时，查询最近一条监测数据;会进行单位转换。",
        notes = "",
        tags = EdaTag.TAG_MINUTE
    )
    Result<MinuteDataDetail> getPolData(PolDataSearchParam param);

    /**
     * Clients reach this at /minute/page/pol; the Java name differs from the matching pagePol in
     * the sliding service, so go by the path when pairing them.
     */
    @Path("/page/pol")
    @POST
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @ApiOperation(
            hidden = false,
            value = "分页查询单个监测因子的监测数据;会进行单位转换。",
            notes = "",
            tags = EdaTag.TAG_MINUTE
    )
    Result<ResponsePage<List<MinuteDataDetail>>> searchDataByDevice(RequestPage<RangePolDataSearchParam> req);

    /**
     * Pages whole records over a range without unit conversion, returning MinuteData rather than
     * per-factor details.
     */
    @Path("/page")
    @POST
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @ApiOperation(
        hidden = false,
        value = "分页查询监测数据;不会进行单位转换。",
        notes = "",
        tags = EdaTag.TAG_MINUTE
    )
    Result<ResponsePage<List<MinuteData>>> page(RequestPage<RangeDataSearchParam> req);
}
