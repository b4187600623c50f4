/*
 * Declares the JAX-RS contract for user accounts under /usermgt/user, every call a POST with JSON
 * in and Result-wrapped JSON out. It covers account create, change, delete and lookup; password
 * login; the current and built-in system users; and password reset and self-change. It also binds
 * and unbinds business permission rules, uploads head images, checks the super-manager role, and
 * reads and binds a role's users. Only add and del declare BPException.
 */
package com.seldara.sep.bp.user.service;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.common.exception.BPException;
import com.seldara.sep.bp.user.entity.User;
import com.seldara.sep.bp.user.entity.to.RoleUsersTo;
import com.seldara.sep.bp.user.param.UserAuthParam;
import com.seldara.sep.bp.user.param.UserBindBizRuleParam;
import com.seldara.sep.bp.user.param.UserCheckedListByRoleParam;
import com.seldara.sep.bp.user.param.UserDelParam;
import com.seldara.sep.bp.user.param.UserGetBySourceParam;
import com.seldara.sep.bp.user.param.UserGetParam;
import com.seldara.sep.bp.user.param.UserHaveSuperManagerParam;
import com.seldara.sep.bp.user.param.UserHaveSuperManagerResult;
import com.seldara.sep.bp.user.param.UserListBindRoleParam;
import com.seldara.sep.bp.user.param.UserListByOrgIdParam;
import com.seldara.sep.bp.user.param.UserListParam;
import com.seldara.sep.bp.user.param.UserModMyPwdParam;
import com.seldara.sep.bp.user.param.UserPageByBizRuleParam;
import com.seldara.sep.bp.user.param.UserPageParam;
import com.seldara.sep.bp.user.param.UserResetPwdParam;
import com.seldara.sep.bp.user.param.UserUnBindBizRuleParam;
import com.seldara.sep.bp.user.param.UserUploadHeadParam;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * Method paths are appended to /usermgt/user, for example /usermgt/user/auth. The class-level
 * Consumes applies UTF-8 JSON to every body here.
 */
@Path("/usermgt/user")
@Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
public interface UserService {

	/**
	 * Swagger tag passed by every ApiOperation in this interface to group the user endpoints in
	 * generated docs.
	 */
	public final static String TAG = "/usermgt/user(用户机构管理/用户)";

	/**
	 * Returns the stored User inside the Result and may throw BPException.
	 */
	@ApiOperation(value = "添加用户", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/add")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<User> add(User user) throws BPException;

	@ApiOperation(value = "根据用户ID删除用户", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/del")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<String> del(UserDelParam userDelParam) throws BPException;

	/**
	 * Unlike add, mod returns only a String in the Result, so callers who need the updated user
	 * must read it again, for example with get.
	 */
	@ApiOperation(value = "更改用户", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/mod")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<String> mod(User user);

	@ApiOperation(value = "根据用户唯一ID查询用户信息", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/get")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<User> get(UserGetParam userGetParam);

	@ApiOperation(value = "根据条件查询用户列表", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/list")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<List<User>> list(UserListParam userListParam);

	@ApiOperation(value = "分页查询用户列表", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/page")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<ResponsePage<List<User>>> page(RequestPage<UserPageParam> param);

	/**
	 * Checks the user name and password carried in UserAuthParam and returns the matching User
	 * inside the Result.
	 */
	@ApiOperation(value = "通过用户名和密码鉴权", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/auth")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<User> auth(UserAuthParam param);

	/**
	 * Takes no parameter, so nothing in the request body selects the user. The current login must
	 * be resolved outside this method's arguments.
	 */
	@ApiOperation(value = "获取当前登录用户信息", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/getCurrent")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<User> getCurrentUser();

	/**
	 * Looks a user up by source information in UserGetBySourceParam rather than by the unique user
	 * ID that get uses.
	 */
	@ApiOperation(value = "根据用户来源信息查询用户信息", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/getBySource")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<User> getBySource(UserGetBySourceParam param);

	/**
	 * Returns full User objects for an organization, whereas UserOrgService.listByOrgId returns
	 * the link records.
	 */
	@ApiOperation(value = "根据组织机构ID查询用户列表信息", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/listByOrgId")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<List<User>> listByOrgId(UserListByOrgIdParam param);

	/**
	 * Resets the password of the user identified in UserResetPwdParam, whereas modMyPwd changes
	 * only the logged-in user's own password.
	 */
	@ApiOperation(value = "重置用户密码", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/resetPwd")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<String> resetPwd(UserResetPwdParam param);

	@ApiOperation(value = "当前登录用户修改自己的密码", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/modMyPwd")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<String> modMyPwd(UserModMyPwdParam modMyPwdParam);

	/**
	 * Takes no parameter and returns the built-in system user.
	 */
	@ApiOperation(value = "获取系统内置用户信息", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/getSystemUser")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<User> getSystemUser();

	/**
	 * Per its description, the business permission rules to bind must not be empty.
	 */
	@ApiOperation(value = "绑定用户的业务权限规则,业务权限规则不能为空", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/bindBizRule")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<String> bindBizRule(UserBindBizRuleParam param);
	
	/**
	 * Reverses bindBizRule for the user and rules given in UserUnBindBizRuleParam.
	 */
	@ApiOperation(value = "解除绑定用户的业务权限规则", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/unBindBizRule")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<String> unBindBizRule(UserUnBindBizRuleParam param);
	
	/**
	 * Pages users selected by a list of business permission rules. The filter travels inside
	 * RequestPage, and the page comes back in a ResponsePage.
	 */
	@ApiOperation(value = "根据业务权限规则列表分页查询用户列表信息", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/pageByBizRule")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<ResponsePage<List<User>>> pageByBizRule(RequestPage<UserPageByBizRuleParam> param);
	
	/**
	 * The class consumes only JSON, so the head image has to travel inside the JSON body in
	 * UserUploadHeadParam.
	 */
	@ApiOperation(value = "上传用户头像", tags = { TAG }, hidden = false, 
			notes = "")
	@POST
	@Path("/uploadHead")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<String> uploadHead(UserUploadHeadParam param);

	/**
	 * Answers whether the user holds the super-manager role through a dedicated result type rather
	 * than a plain boolean.
	 */
	@ApiOperation(value = "判断用户是否拥有超级管理员角色权限", tags = { TAG }, hidden = false, 
			notes = "")
	@POST
	@Path("/haveSuperManager")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<UserHaveSuperManagerResult> haveSuperManager(UserHaveSuperManagerParam param);
	
	/**
	 * Returns RoleUsersTo entries for the given role rather than User objects.
	 */
	@ApiOperation(value = "根据角色ID获取角色已经拥有的用户列表信息", tags = { TAG }, hidden = false, 
			notes = "")
	@POST
	@Path("/getCheckedRoleUsers")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<List<RoleUsersTo>> getCheckedRoleUsers(UserCheckedListByRoleParam param);
	
	/**
	 * Binds a list of users onto one role in a single call and returns only a String.
	 */
	@ApiOperation(value = "在角色上绑定用户列表", tags = { TAG }, hidden = false, 
			notes = "")
	@POST
	@Path("/bindRoleUsers")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<String> bindRoleUsers(UserListBindRoleParam paramTO);
	
}
