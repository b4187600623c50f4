package com.seldara.sep.eda.rest.data.day;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.eda.rest.EdaTag;
import com.seldara.sep.eda.rest.data.day.dto.DayData;
import com.seldara.sep.eda.rest.data.day.dto.DayDataDetail;
import com.seldara.sep.eda.rest.data.day.param.AddDayDataParam;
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

/**
 *
 * <p/>ClassName: DayDataRestService
 * <p/>Description: 天监测数据
 *
 */
@Path("/day")
public interface DayDataRestService {
    /**
     * 新增天监测数据
     *
     * @param paramList
     * @return
     */
    @POST
    @Path("/add")
    @Produces("application/json; charset=UTF-8")
    @Consumes("application/json; charset=UTF-8")
    @ApiOperation(value = "新增天监测数据", notes = "", hidden = false, tags = {EdaTag.TAG_DAY})
    public Result<String> add(final List<AddDayDataParam> paramList) throws Exception;

    /**
     * 查询某一时间点的所有监测因子的监测数据, dataTime 为空时，查询最近一条监测数据;
     *
     * @param param
     * @return
     */

    @POST
    @Path("/get")
    @Produces("application/json; charset=UTF-8")
    @Consumes("application/json; charset=UTF-8")
    @ApiOperation(value = "查询某一时间点的所有监测因子的监测数据;dataTime 为空时，查询最近一条监测数据;会进行单位转换。", notes = "", hidden = false, tags = {EdaTag.TAG_DAY})
    public Result<List<DayDataDetail>> get(DataSearchParam param);

    /**
     * 查询某一时间点单个监测因子的监测数据, dataTime 为空时，查询最近一条监测数据。
     *
     * @param param
     * @return
     */

    @POST
    @Path("/pol")
    @Produces("application/json; charset=UTF-8")
    @Consumes("application/json; charset=UTF-8")
    @ApiOperation(value = "查询某一时间点单个监测因子的监测数据;dataTime 为空时，查询最近一条监测数据;会进行单位转换。", notes = "", hidden = false, tags = {EdaTag.TAG_DAY})
    public Result<DayDataDetail> getPolData(PolDataSearchParam param);


    /**
     * 分页查询单个监测因子的监测数据,会进行单位转换。
     *
     * @param page
     * @return
     */

    @POST
    @Path("/page/pol")
    @Produces("application/json; charset=UTF-8")
    @Consumes("application/json; charset=UTF-8")
    @ApiOperation(value = "分页查询单个监测因子的监测数据;会进行单位转换。", notes = "", hidden = false, tags = {EdaTag.TAG_DAY})
    public Result<ResponsePage<List<DayDataDetail>>> searchDataByDevice(RequestPage<RangePolDataSearchParam> page);

    /**
     * 分页查询监测数据,不会进行单位转换。
     *
     * @param page
     * @return
     */

    @POST
    @Path("/page")
    @Produces("application/json; charset=UTF-8")
    @Consumes("application/json; charset=UTF-8")
    @ApiOperation(value = "分页查询监测数据;不会进行单位转换。", notes = "", hidden = false, tags = {EdaTag.TAG_DAY})
    public Result<ResponsePage<List<DayData>>> page(RequestPage<RangeDataSearchParam> page);
}
