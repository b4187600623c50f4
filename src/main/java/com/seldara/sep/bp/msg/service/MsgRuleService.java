/*
 * Declares the JAX-RS endpoints under /msgmgt/msgrule for changing one or several message rules,
 * fetching one by ID and listing them. Each is a JSON POST that returns a Result and is grouped in
 * Swagger by TAG.
 */
package com.seldara.sep.bp.msg.service;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.msg.entity.MsgRule;
import com.seldara.sep.bp.msg.param.MsgRuleGetParam;
import com.seldara.sep.bp.msg.param.MsgRuleListParam;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path("/msgmgt/msgrule")
@Consumes("application/json; charset=UTF-8")
public interface MsgRuleService {
	String TAG = "/msgmgt/msgrule(消息管理/消息规则)";
	
	@Path("/mod")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "修改单个规则", notes = "", tags = {TAG})
	public Result<String> mod(MsgRule msgRule);
	
	/**
	 * Overloads mod by parameter type. Java tells the two apart by signature and JAX-RS by path,
	 * so /mod expects one rule object and /modList expects a JSON array of rules.
	 */
	@Path("/modList")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "修改多个规则", notes = "", tags = {TAG})
	public Result<String> mod(List<MsgRule> msgRuleList);
	
	@Path("/get")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "通过规则ID获取规则信息", notes = "", tags = {TAG})
	public Result<MsgRule> get(MsgRuleGetParam msgRuleGetParam);
	
	@Path("/list")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(hidden = false, value = "获取规则列表", notes = "", tags = {TAG})
	public Result<List<MsgRule>> list(MsgRuleListParam msgRuleListParam);
}
