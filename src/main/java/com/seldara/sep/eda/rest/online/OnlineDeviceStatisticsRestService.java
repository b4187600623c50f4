/*
 * Declares POST endpoints under /online/st that return device statistics as UTF-8 JSON: list
 * filters by a parameter object, and last returns the latest entry for every device.
 */
package com.seldara.sep.eda.rest.online;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.eda.rest.EdaTag;
import com.seldara.sep.eda.rest.online.dto.OnlineDeviceStatistics;
import com.seldara.sep.eda.rest.online.param.OnlineDeviceStatisticsParam;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path("/online/st")
public interface OnlineDeviceStatisticsRestService {

	@Path("/list")
	@POST
	@Produces({ "application/json; charset=UTF-8" })
	@Consumes({ "application/json; charset=UTF-8" })
	@ApiOperation(value = "获取设备的数据统计数据", tags = {EdaTag.TAG_ONLINE})
	Result<List<OnlineDeviceStatistics>> list(OnlineDeviceStatisticsParam onlineDeviceStatisticsParam);
	
	/**
	 * Takes no argument, so the request needs no body even though it declares a JSON Consumes
	 * type.
	 */
	@Path("/last")
	@POST
	@Produces({ "application/json; charset=UTF-8" })
	@Consumes({ "application/json; charset=UTF-8" })
	@ApiOperation(value = "获取所有设备的最后统计数据", tags = {EdaTag.TAG_ONLINE})
	Result<List<OnlineDeviceStatistics>> last();

}
