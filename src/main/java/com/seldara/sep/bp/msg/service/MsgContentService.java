/*
 * Declares the JAX-RS endpoints under /msgmgt/content for sending, paging, fetching and deleting
 * message records and for checking their state, plus listing their source platforms. Every
 * operation is a POST that answers in UTF-8 JSON wrapped in Result. All operations share TAG so
 * that Swagger groups them together.
 */
package com.seldara.sep.bp.msg.service;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.msg.entity.MsgRecord;
import com.seldara.sep.bp.msg.entity.MsgSourcePlat;
import com.seldara.sep.bp.msg.param.MsgDelParam;
import com.seldara.sep.bp.msg.param.MsgGetParam;
import com.seldara.sep.bp.msg.param.MsgPageParam;
import com.seldara.sep.bp.msg.param.MsgSendParam;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path("/msgmgt/content")
@Consumes("application/json; charset=UTF-8")
public interface MsgContentService {
	/**
	 * Interface fields are implicitly public static final, so this compile-time constant can be
	 * used in each annotation's tags array.
	 */
	String TAG = "/msgmgt/content(消息管理/消息内容)";

	@Path("/send")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "发送消息（短信、邮件、站内信）", notes = "", tags = {TAG})
	public Result<String> send(MsgSendParam param);
	
	@Path("/page")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "分页查询消息列表", notes = "", tags = {TAG})
	public Result<ResponsePage<List<MsgRecord>>> page(RequestPage<MsgPageParam> param);
	
	@Path("/get")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "通过ID查询消息详情", notes = "", tags = {TAG})
	public Result<MsgRecord> get(MsgGetParam getParam);
	
	@Path("/del")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "通过ID删除消息", notes = "", tags = {TAG})
	public Result<String> del(MsgDelParam delParam);
	
	@Path("/getState")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "通过消息ID查询消息状态", notes = "", tags = {TAG})
	public Result<Integer> getState(MsgGetParam getParam);

	/**
	 * Takes no parameter, so no request body is read even though the interface-level Consumes
	 * applies.
	 */
	@Path("/listBySourcePlat")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "查询消息来源平台列表", notes = "", tags = {TAG})
	public Result<List<MsgSourcePlat>> listBySourcePlat();
}
