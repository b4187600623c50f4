/*
 * JAX-RS contract under /pol for creating, updating, fetching and listing Pol records. All five
 * operations are POSTs that take and return UTF-8 JSON, with the answer wrapped in Result. Add and
 * update each take their own subclass of Pol, so their bodies have the same JSON fields as Pol,
 * while a single record is looked up by code through PolCodeParam. Listing uses one filter type,
 * SearchPolParam, in two forms: paged through RequestPage and ResponsePage, or unpaged as a plain
 * list.
 */
package com.seldara.sep.eda.rest.pol;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.eda.rest.EdaTag;
import com.seldara.sep.eda.rest.pol.dto.Pol;
import com.seldara.sep.eda.rest.pol.param.AddPolParam;
import com.seldara.sep.eda.rest.pol.param.PolCodeParam;
import com.seldara.sep.eda.rest.pol.param.SearchPolParam;
import com.seldara.sep.eda.rest.pol.param.UpdatePolParam;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("/pol")
public interface PolRestService {

	@POST
	@Path("/add")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@ApiOperation(value = "新增监测因子", notes = "", hidden = false, tags = EdaTag.TAG_POL)
	Result<String> add(final AddPolParam param);

	@POST
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@ApiOperation(value = "修改监测因子", notes = "", hidden = false, tags = EdaTag.TAG_POL)
	Result<String> update(final UpdatePolParam param);

	@POST
	@Path("/get")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@ApiOperation(value = "获取监测因子基本信息", notes = "", hidden = false, tags = EdaTag.TAG_POL)
	Result<Pol> getPol(final PolCodeParam param);

	/**
	 * Java overloads this method with the /list operation below; the two differ by parameter type,
	 * while HTTP clients tell them apart only by path.
	 */
	@POST
	@Path("/page")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@ApiOperation(value = "分页获取监测因子列表", notes = "", hidden = false, tags = EdaTag.TAG_POL)
	Result<ResponsePage<List<Pol>>> page(final RequestPage<SearchPolParam> param);

	/**
	 * Uses the same filter as /page but without the paging wrapper, so every match comes back in
	 * one list.
	 */
	@POST
	@Path("/list")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@ApiOperation(value = "获取监测因子列表", notes = "", hidden = false, tags = EdaTag.TAG_POL)
	Result<List<Pol>> page(final SearchPolParam param);
}
