/*
 * Declares the POST-only JSON endpoints under /usermgt/userorg that manage links between users and
 * organizations. Single links are added and removed one at a time, and are read back either by
 * filter or by organization ID. bindByOrgAndUsers binds a group of users to one organization in a
 * single call. Each reply is wrapped in Result.
 */
package com.seldara.sep.bp.user.service;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.common.exception.BPException;
import com.seldara.sep.bp.user.entity.UserOrg;
import com.seldara.sep.bp.user.param.OrgUsersBindParam;
import com.seldara.sep.bp.user.param.UserOrgDelParam;
import com.seldara.sep.bp.user.param.UserOrgListByOrgIdParam;
import com.seldara.sep.bp.user.param.UserOrgListParam;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("/usermgt/userorg")
@Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
public interface UserOrgService {

	/**
	 * Swagger tag shared by every operation here. It is kept separate from the organization and
	 * user tags so the link endpoints get their own heading.
	 */
	public final static String TAG = "/usermgt/userorg(用户机构管理/用户机构关联)";

	/**
	 * Adding a link returns the stored UserOrg record and may throw BPException.
	 */
	@ApiOperation(value = "添加用户与机构关联关系", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/add")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<UserOrg> add(UserOrg userOrg) throws BPException;

	/**
	 * Removes a user–organization link described by UserOrgDelParam. The reply is a String, not
	 * the removed link.
	 */
	@ApiOperation(value = "解除根据用户与机构的关系", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/del")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<String> del(UserOrgDelParam userOrgDelParam) throws BPException;

	@ApiOperation(value = "根据条件查询用户列表", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/list")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<List<UserOrg>> list(UserOrgListParam userOrgListParam);
	
	/**
	 * Shares list's description but filters by organization ID. It returns UserOrg link records
	 * rather than User objects; UserService.listByOrgId returns User objects.
	 */
	@ApiOperation(value = "根据条件查询用户列表", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/listByOrgId")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<List<UserOrg>> listByOrgId(UserOrgListByOrgIdParam param);

	/**
	 * One request carries the organization and its users in OrgUsersBindParam, so a whole
	 * membership is bound without one add call per user.
	 */
	@ApiOperation(value = "绑定机构的所有用户", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/bindByOrgAndUsers")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<String> bindByOrgAndUsers(OrgUsersBindParam paramTo);
	
}
