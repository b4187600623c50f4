/*
 * Declares the JAX-RS HTTP contract for monitoring device records under /online: add, update,
 * fetch one, list a device's factors and page through devices. Every method is a POST that takes
 * and returns UTF-8 JSON and wraps its answer in Result. A method's path joins the class path, so
 * add is reached at /online/add.
 */
package com.seldara.sep.eda.rest.online;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.common.param.IdParam;
import com.seldara.sep.eda.rest.EdaTag;
import com.seldara.sep.eda.rest.online.dto.OnlineDevice;
import com.seldara.sep.eda.rest.online.param.DeviceSearchParam;
import com.seldara.sep.eda.rest.online.param.SearchDevicePolParam;
import com.seldara.sep.eda.rest.pol.dto.Pol;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path("/online")
public interface OnlineDeviceRestService {

	@Path("/add")
	@POST
	@Produces({ "application/json; charset=UTF-8" })
	@Consumes({ "application/json; charset=UTF-8" })
	@ApiOperation(value = "新增", tags = {EdaTag.TAG_ONLINE})
	public Result<String> add(OnlineDevice onlineDevice);

	@Path("/update")
	@POST
	@Produces({ "application/json; charset=UTF-8" })
	@Consumes({ "application/json; charset=UTF-8" })
	@ApiOperation(value = "修改", tags = {EdaTag.TAG_ONLINE})
	public Result<String> update(OnlineDevice onlineDevice);

	/**
	 * The id comes in a JSON body, not in the URL, because the call is a POST like the others.
	 */
	@Path("/get")
	@POST
	@Produces({ "application/json; charset=UTF-8" })
	@Consumes({ "application/json; charset=UTF-8" })
	@ApiOperation(value = "获取", tags = {EdaTag.TAG_ONLINE})
	public Result<OnlineDevice> get(IdParam idParam);
	
	/**
	 * Returns Pol entries, not the OnlineDevicePol configuration that an OnlineDevice carries in
	 * polIds.
	 */
	@Path("/polids")
	@POST
	@Produces({ "application/json; charset=UTF-8" })
	@Consumes({ "application/json; charset=UTF-8" })
	@ApiOperation(hidden = false, value = "获取物联检查设备检查因子", tags = {EdaTag.TAG_ONLINE})
	Result<List<Pol>> getPolIds(SearchDevicePolParam searchDevicePolParam);
	
	/**
	 * Paging is two-layered: the search filter is wrapped in RequestPage, and the device list
	 * comes back inside ResponsePage, which is itself inside Result.
	 */
	@Path("/page")
	@POST
	@Produces({ "application/json; charset=UTF-8" })
	@Consumes({ "application/json; charset=UTF-8" })
	@ApiOperation(hidden = false, value = "获取物联检查设备检查因子", tags = {EdaTag.TAG_ONLINE})
	Result<ResponsePage<List<OnlineDevice>>> page(RequestPage<DeviceSearchParam> requestPage);
}
