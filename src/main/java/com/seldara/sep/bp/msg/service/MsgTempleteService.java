/*
 * Declares the JAX-RS endpoints under /msgmgt/msgtpl for managing message templates. The
 * operations create, delete and update a template, fetch one by unique ID or by template code,
 * page through templates, and mark one as the default. Each is a POST that takes a JSON body and
 * answers with a Result in UTF-8 JSON, tagged with TAG for Swagger.
 */
package com.seldara.sep.bp.msg.service;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.msg.entity.MsgTemplete;
import com.seldara.sep.bp.msg.param.MsgTempleteDelParam;
import com.seldara.sep.bp.msg.param.MsgTempleteGetByTplCodeParam;
import com.seldara.sep.bp.msg.param.MsgTempleteGetParam;
import com.seldara.sep.bp.msg.param.MsgTempletePageParam;
import com.seldara.sep.bp.msg.param.MsgTempleteSetDefaultByIdParam;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path("/msgmgt/msgtpl")
@Consumes("application/json; charset=UTF-8")
public interface MsgTempleteService {
	String TAG = "/msgmgt/msgtpl(消息管理/消息模板)";

	/**
	 * Add and mod take the whole template entity as the body. The other operations take a
	 * dedicated parameter object instead.
	 */
	@Path("/add")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden=false, value="添加模板", notes="", tags={ TAG })
	public Result<String> add(MsgTemplete msgTemplete);

	@Path("/del")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden=false, value="删除模板", notes = "", tags = { TAG})
	public Result<String> del(MsgTempleteDelParam delParam);

	@Path("/mod")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden=false, value="修改模板", notes="", tags={ TAG })
	public Result<String> mod(MsgTemplete msgTemplete);

	/**
	 * Looks a template up by its unique ID; getByTplCode below resolves it from its template code
	 * instead.
	 */
	@Path("/get")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden=false, value="通过模板唯一ID获取模板信息", notes = "", tags = { TAG })
	public Result<MsgTemplete> get(MsgTempleteGetParam getParam);
	
	@Path("/getByTplCode")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden=false, value="通过模板Code获取模板信息", notes = "", tags = { TAG })
	public Result<MsgTemplete> getByTplCode(MsgTempleteGetByTplCodeParam getParam);

	/**
	 * The filter arrives wrapped in RequestPage, and the template list comes back inside a
	 * ResponsePage carried by Result.
	 */
	@Path("/page")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden=false, value="分页查询模板信息列表", notes = "", tags = { TAG })
	public Result<ResponsePage<List<MsgTemplete>>> page(RequestPage<MsgTempletePageParam> pageParam);
	
	@Path("/setDefault")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden=false, value="设置为默认模板", notes="", tags={ TAG })
	public Result<String> setDefault(MsgTempleteSetDefaultByIdParam setDefaultParam);
}
