/*
 * JAX-RS contract under /pol/mapping for reading, saving and paging PolMapping records. Every
 * operation is a POST that reads and writes UTF-8 JSON and wraps its answer in Result. The
 * interface only declares routes and types, so clients reach each operation by its path, not by
 * its Java method name.
 */
package com.seldara.sep.eda.rest.pol;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.common.param.IdParam;
import com.seldara.sep.eda.rest.EdaTag;
import com.seldara.sep.eda.rest.pol.dto.PolMapping;
import com.seldara.sep.eda.rest.pol.param.PolMappingSearchParam;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("/pol/mapping")
public interface PolMappingRestService {

	/**
	 * Looks up a single PolMapping by the id carried in IdParam.
	 */
	@POST
	@Path("/get")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@ApiOperation(value = "获取", notes = "", hidden = false, tags = EdaTag.TAG_POL)
	Result<PolMapping> get(IdParam param);

	/**
	 * The whole PolMapping is the request body, and a String comes back inside Result.
	 */
	@POST
	@Path("/save")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@ApiOperation(value = "保存监测因子映射数据", notes = "", hidden = false, tags = EdaTag.TAG_POL)
	Result<String> save(final PolMapping param);

	/**
	 * The PolMappingSearchParam filter travels inside RequestPage, and the matching rows come back
	 * as a list inside ResponsePage.
	 */
	@POST
	@Path("/page")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@ApiOperation(value = "获取监测因子映射列表", notes = "", hidden = false, tags = EdaTag.TAG_POL)
	Result<ResponsePage<List<PolMapping>>> page(final RequestPage<PolMappingSearchParam> param);
}
