package com.seldara.sep.bp.msg.service;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.msg.entity.SiteMsgCounted;
import com.seldara.sep.bp.msg.entity.SiteMsgReceiverRecord;
import com.seldara.sep.bp.msg.entity.SiteMsgSendResp;
import com.seldara.sep.bp.msg.param.SiteMsgCountedParam;
import com.seldara.sep.bp.msg.param.SiteMsgDelParam;
import com.seldara.sep.bp.msg.param.SiteMsgGetParam;
import com.seldara.sep.bp.msg.param.SiteMsgGetUnReadTotalParam;
import com.seldara.sep.bp.msg.param.SiteMsgMutiSendParam;
import com.seldara.sep.bp.msg.param.SiteMsgPageParam;
import com.seldara.sep.bp.msg.param.SiteMsgSendParam;
import com.seldara.sep.bp.msg.param.SiteMsgSignUnReadToReadParam;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

/**
 * Every operation is POST, even read-only lookups such as get and page, so each parameter object
 * arrives as the JSON body that the class-level Consumes type governs.
 */
@Path("/msgmgt/sitemsg")
@Consumes("application/json; charset=UTF-8")
public interface SiteMsgServerService {

	/**
	 * Every ApiOperation below tags itself with this constant, so all endpoints are grouped
	 * together in the Swagger listing, and editing it moves them all.
	 */
	public static final String TAG="/msgmgt/sitemsg(消息管理/站内信服务)";
	
	@POST 
	@Path("/page")
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "站内信收件列表分页查询", notes = "", tags = {TAG })
	Result<ResponsePage<List<SiteMsgReceiverRecord>>> page(
			RequestPage<SiteMsgPageParam> param);
	
	@POST 
	@Path("/getUnReadTotal")
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "站内信消息状态反馈", notes = "", tags = { TAG})
	Result<Integer> getUnReadTotal(SiteMsgGetUnReadTotalParam param);
	
	@POST 
	@Path("/signRead")
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "标记未读站内信消息为已读，返回标记成功的我的站内信消息条数", notes = "", tags = { TAG })
	Result<Integer> signRead(SiteMsgSignUnReadToReadParam param);
	
	@POST 
	@Path("/del")
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "删除我的站内信消息，支持批量删除", notes = "", tags = { TAG})
	Result<Integer> del(SiteMsgDelParam param);
	
	@POST 
	@Path("/counted")
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "统计我的站内信信息", notes = "", tags = { TAG  })
	Result<SiteMsgCounted> getCounted(SiteMsgCountedParam param);
	
	@POST 
	@Path("/send")
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "发送站内信", notes = "", tags = {TAG })
	Result<SiteMsgSendResp> send(SiteMsgSendParam param);
	
	/**
	 * Returns the same SiteMsgSendResp as send, so callers can handle both results alike.
	 */
	@POST 
	@Path("/mutiSend")
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "群发站内信，系统功能，业务系统不能调用,不支持会话", 
	notes = "系统功能，业务系统不能调用.", tags = {TAG })
	Result<SiteMsgSendResp> mutiSend(SiteMsgMutiSendParam param);
	
	
	/**
	 * Returns the same SiteMsgReceiverRecord type as a page row, so a single message and a list
	 * entry share one shape.
	 */
	@POST 
	@Path("/get")
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "根据消息ID获取站内信消息详细信息", notes = "", tags = {TAG })
	Result<SiteMsgReceiverRecord> get(SiteMsgGetParam param);
}
