/*
 * Manages users in memory: creation, update, lookup, filtering and paging, password checks, role
 * and business-rule assignment, and avatar upload through FileService. Users are stored by a
 * generated UUID, while password digests live in a separate map, so stored and returned User
 * objects carry no password. Most queries go through filter, which also reads UserOrgServiceImpl's
 * bindings and the organization service's authorized org ids through references filled in from
 * outside. The current user comes from an SSO token header, resolved by a lookup function
 * installed by SSOServiceImpl.
 */
package com.seldara.sep.bp.user.service.impl;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.file.service.FileService;
import com.seldara.sep.bp.sso.facade.impl.SSOServiceImpl;
import com.seldara.sep.bp.user.constant.UserMgtConstant;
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
import com.seldara.sep.bp.user.service.UserService;

import java.io.ByteArrayInputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Context;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户服务：用户存于内存，密码只存盐和摘要（userId -> salt:hash），返回的用户不带密码
 */
public class UserServiceImpl implements UserService {

	/** 超级管理员角色ID */
	public static final String SUPER_MANAGER_ROLE_ID = "superManager";

	/** 系统内置用户的登录名，密码取系统属性sep.system.password，默认system */
	public static final String SYSTEM_USER_NAME = "system";

	/** 只合并非空字段的JSON工具，用于修改时的合并和复制 */
	static final ObjectMapper JSON = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);

	/**
	 * Maps userId to User. It is package-private so UserOrgServiceImpl can check that a user
	 * exists. get returns these same objects, and bindBizRule, uploadHead and bindRoleUsers change
	 * them in place.
	 */
	final Map<String, User> users = new ConcurrentHashMap<>();

	/**
	 * Maps userId to "salt:digest", where digest is the Base64 SHA-256 of the salt followed by the
	 * password. A user with no entry fails every auth and modMyPwd.
	 */
	private final Map<String, String> passwords = new ConcurrentHashMap<>();

	private final FileService fileService;

	/**
	 * The id of the built-in user created in the constructor.
	 */
	private final String systemUserId;

	/** 由机构服务、用户机构服务构造时回填 */
	OrganizationServiceImpl orgService;

	/**
	 * Stays null until UserOrgServiceImpl is constructed with this service. del, listByOrgId, and
	 * filter with orgId or includeAuthOnly all dereference it.
	 */
	UserOrgServiceImpl userOrgService;

	/** SSO会话查询：token -> userId，由SSOServiceImpl设置 */
	private Function<String, String> sessionLookup = token -> null;

	@Context
	private HttpServletRequest request;

	public UserServiceImpl(FileService fileService) {
		this.fileService = fileService;
		User system = new User();
		system.setUserName(SYSTEM_USER_NAME);
		system.setName("系统用户");
		system.setPassword(System.getProperty("sep.system.password", "system"));
		system.setRoleIdList(Collections.singletonList(SUPER_MANAGER_ROLE_ID));
		// The map is empty at this point, so add succeeds and getData is non-null. With no
		// request, addBuild receives a null creator, and the password is hashed and cleared like
		// any other.
		systemUserId = add(system).getData().getUserId();
	}

	/**
	 * Until this is called, the default lookup returns null for every token, so getCurrentUser,
	 * modMyPwd and uploadHead all act as if no one is logged in.
	 */
	public void setSessionLookup(Function<String, String> sessionLookup) {
		this.sessionLookup = sessionLookup;
	}

	/**
	 * 当前请求的会话用户ID（请求头中的SSO token），无有效会话时为null
	 */
	public String currentUserId() {
		String token = request == null ? null : request.getHeader(SSOServiceImpl.TOKEN_HEADER);
		// A missing request or header gives null without consulting the lookup.
		return token == null ? null : sessionLookup.apply(token);
	}

	@Override
	public synchronized Result<User> add(User user) {
		if (user == null || StringUtils.isAnyBlank(user.getUserName(), user.getName())) {
			return Result.fail("用户登录名和姓名不能为空");
		}
		// Login-name uniqueness is checked across all source platforms, even though auth matches
		// on both name and platform.
		if (findUser(u -> u.getUserName().equals(user.getUserName())) != null) {
			return Result.fail("用户登录名已存在");
		}
		// Any userId supplied by the caller is overwritten with a fresh UUID.
		user.setUserId(UUID.randomUUID().toString());
		// A blank platform becomes SOURCE_PLAT_SELF, the same default that auth and getBySource
		// apply.
		user.setSourcePlat(StringUtils.defaultIfBlank(user.getSourcePlat(), UserMgtConstant.SOURCE_PLAT_SELF));
		// filter also treats a null enable flag as enabled.
		if (user.getEnable() == null) {
			user.setEnable(true);
		}
		user.addBuild(currentUserId());
		// A null or empty password stores no digest, so the user cannot authenticate until
		// resetPwd.
		if (StringUtils.isNotEmpty(user.getPassword())) {
			setPassword(user.getUserId(), user.getPassword());
		}
		// Cleared after hashing. The caller's own object is the one stored and returned, so the
		// caller's copy loses the plain password as well.
		user.setPassword(null);
		users.put(user.getUserId(), user);
		return Result.success(user);
	}

	@Override
	public synchronized Result<String> del(UserDelParam param) {
		if (param == null || param.getUserId() == null || users.get(param.getUserId()) == null) {
			return Result.fail("用户不存在");
		}
		// 与用户机构关联的新增互斥，避免删除后又留下该用户的关联
		synchronized (userOrgService) {
			// Lock order here is this service first, then UserOrgServiceImpl, and the user, its
			// digest and all of its bindings are removed while both are held.
			users.remove(param.getUserId());
			passwords.remove(param.getUserId());
			userOrgService.bindings.values().removeIf(b -> b.getUserId().equals(param.getUserId()));
		}
		return Result.success(param.getUserId());
	}

	@Override
	public synchronized Result<String> mod(User user) {
		User old = user == null || user.getUserId() == null ? null : users.get(user.getUserId());
		if (old == null) {
			return Result.fail("用户不存在");
		}
		// Only runs when a new name is supplied, and it ignores the user's own record, so
		// resubmitting the same name passes.
		if (user.getUserName() != null && findUser(u -> u.getUserName().equals(user.getUserName())
				&& !u.getUserId().equals(old.getUserId())) != null) {
			return Result.fail("用户登录名已存在");
		}
		// convertValue round-trips the stored user through JSON to get a separate copy, so a
		// failure leaves the stored user untouched. updateValue then writes onto the copy only the
		// fields that serialize, and NON_NULL drops nulls. For example, old {userName "a", name
		// "A"} plus input {userId, name "B"} gives {userName "a", name "B"}.
		try {
			// 只覆盖传入的非空字段，密码只能通过重置/修改密码更改
			User merged = JSON.updateValue(JSON.convertValue(old, User.class), user);
			// Because nulls never overwrite, this fails only when the input sets a name to a blank
			// string.
			if (StringUtils.isAnyBlank(merged.getUserName(), merged.getName())) {
				return Result.fail("用户登录名和姓名不能为空");
			}
			merged.setPassword(null);
			merged.modBuild(currentUserId(), old);
			// This replaces the map entry, so objects obtained earlier from get keep the old
			// state.
			users.put(merged.getUserId(), merged);
			return Result.success(merged.getUserId());
		} catch (Exception e) {
			return Result.fail("用户数据错误：" + e.getMessage());
		}
	}

	@Override
	public Result<User> get(UserGetParam param) {
		User user = param == null || param.getUserId() == null ? null : users.get(param.getUserId());
		return user == null ? Result.<User>fail("用户不存在") : Result.success(user);
	}

	@Override
	public Result<List<User>> list(UserListParam param) {
		return Result.success(filter(param));
	}

	@Override
	public Result<ResponsePage<List<User>>> page(RequestPage<UserPageParam> param) {
		// The whole filtered, sorted list is built and handed to ResponsePage.of along with the
		// request.
		return param == null ? Result.<ResponsePage<List<User>>>fail("分页参数不能为空")
				: Result.success(ResponsePage.of(param, filter(param.getParam())));
	}

	/**
	 * 按分页/列表条件过滤用户，按登录名排序
	 */
	private List<User> filter(UserPageParam param) {
		UserPageParam p = param == null ? new UserPageParam() : param;
		// The org filter is computed once as a set of user ids, so each user is then checked by
		// set lookup.
		Set<String> inOrg = StringUtils.isEmpty(p.getOrgId()) ? null
				: userOrgService.userIdsIn(Collections.singleton(p.getOrgId()));
		// Keeps only users bound to any organization returned by authOrgIds. A null or false flag
		// applies no filter.
		Set<String> auth = Boolean.TRUE.equals(p.getIncludeAuthOnly())
				? userOrgService.userIdsIn(orgService.authOrgIds()) : null;
		// Name filters are case-sensitive substring matches. The role filter keeps users sharing
		// at least one requested role, so users with no roles drop out. Users whose enable is
		// FALSE drop out unless includeDisable is TRUE. Every extQueryParam entry must equal the
		// user's extParam value, while an empty map filters nothing. The result is sorted by login
		// name.
		return users.values().stream()
				.filter(u -> StringUtils.isEmpty(p.getUserName()) || u.getUserName().contains(p.getUserName()))
				.filter(u -> StringUtils.isEmpty(p.getName()) || u.getName().contains(p.getName()))
				.filter(u -> inOrg == null || inOrg.contains(u.getUserId()))
				.filter(u -> auth == null || auth.contains(u.getUserId()))
				.filter(u -> p.getRoleIdList() == null || p.getRoleIdList().isEmpty() || u.getRoleIdList() != null
						&& !Collections.disjoint(u.getRoleIdList(), p.getRoleIdList()))
				.filter(u -> Boolean.TRUE.equals(p.getIncludeDisable()) || !Boolean.FALSE.equals(u.getEnable()))
				.filter(u -> p.getExtQueryParam() == null || p.getExtQueryParam().entrySet().stream().allMatch(e ->
						u.getExtParam() != null && Objects.equals(u.getExtParam().get(e.getKey()), e.getValue())))
				.sorted(Comparator.comparing(User::getUserName))
				.collect(Collectors.toList());
	}

	@Override
	public Result<User> auth(UserAuthParam param) {
		if (param == null || StringUtils.isAnyBlank(param.getUserName(), param.getPassword())) {
			return Result.fail("用户名和密码不能为空");
		}
		String plat = StringUtils.defaultIfBlank(param.getSourcePlat(), UserMgtConstant.SOURCE_PLAT_SELF);
		// Both the login name and the platform must match. A user created without a password never
		// passes checkPassword.
		User user = findUser(u -> u.getUserName().equals(param.getUserName()) && plat.equals(u.getSourcePlat()));
		// An unknown user and a wrong password return the same message.
		if (user == null || !checkPassword(user.getUserId(), param.getPassword())) {
			return Result.fail("用户名或密码错误");
		}
		return Result.success(user);
	}

	@Override
	public Result<User> getCurrentUser() {
		String userId = currentUserId();
		// A session whose user has been deleted is reported as not logged in.
		User user = userId == null ? null : users.get(userId);
		return user == null ? Result.<User>fail("未登录或会话已失效") : Result.success(user);
	}

	@Override
	public Result<User> getBySource(UserGetBySourceParam param) {
		if (param == null || StringUtils.isBlank(param.getSourceUserId())) {
			return Result.fail("来源用户ID不能为空");
		}
		String plat = StringUtils.defaultIfBlank(param.getSourcePlat(), UserMgtConstant.SOURCE_PLAT_SELF);
		// If several users match, findUser returns the first in the map's iteration order.
		User user = findUser(u -> plat.equals(u.getSourcePlat()) && param.getSourceUserId().equals(u.getSourceUserId()));
		return user == null ? Result.<User>fail("来源用户不存在") : Result.success(user);
	}

	@Override
	public Result<List<User>> listByOrgId(UserListByOrgIdParam param) {
		// A null query type, or one outside the ALL..NOT_ADDED range, is rejected before the
		// bindings are read.
		if (param == null || param.getQueryType() == null || param.getQueryType() < UserMgtConstant.USER_LIST_BY_ORGID_QUERYTYPE_ALL
				|| param.getQueryType() > UserMgtConstant.USER_LIST_BY_ORGID_QUERYTYPE_NOT_ADDED) {
			return Result.fail("查询类型错误");
		}
		Set<String> added = userOrgService.userIdsIn(Collections.singleton(param.getOrgId()));
		int type = param.getQueryType();
		// filter(null) starts from all enabled users sorted by name. ALL keeps them all. Otherwise
		// a user is kept when its bound state equals (type == ADDED), so ADDED keeps bound users
		// and any other accepted type keeps unbound ones.
		return Result.success(filter(null).stream()
				.filter(u -> type == UserMgtConstant.USER_LIST_BY_ORGID_QUERYTYPE_ALL
						|| added.contains(u.getUserId()) == (type == UserMgtConstant.USER_LIST_BY_ORGID_QUERYTYPE_ADDED))
				.map(u -> {
					// Only when simpleQuery is YES, fresh Users holding just the id and name are
					// returned, and the stored objects are not touched.
					if (!Objects.equals(param.getSimpleQuery(), UserMgtConstant.YES)) {
						return u;
					}
					User simple = new User();
					simple.setUserId(u.getUserId());
					simple.setName(u.getName());
					return simple;
				}).collect(Collectors.toList()));
	}

	@Override
	public Result<String> resetPwd(UserResetPwdParam param) {
		if (param == null || param.getUserId() == null || !users.containsKey(param.getUserId())) {
			return Result.fail("用户不存在");
		}
		if (StringUtils.isEmpty(param.getNewPassword())) {
			return Result.fail("新密码不能为空");
		}
		// Writes a new salt and digest. The previous password is not consulted.
		setPassword(param.getUserId(), param.getNewPassword());
		return Result.success(param.getUserId());
	}

	@Override
	public Result<String> modMyPwd(UserModMyPwdParam param) {
		String userId = currentUserId();
		if (userId == null || !users.containsKey(userId)) {
			return Result.fail("未登录或会话已失效");
		}
		if (param == null || StringUtils.isEmpty(param.getNewPassword())) {
			return Result.fail("新密码不能为空");
		}
		// A null old password makes checkPassword return false.
		if (!checkPassword(userId, param.getOldPassword())) {
			return Result.fail("原密码错误");
		}
		setPassword(userId, param.getNewPassword());
		return Result.success(userId);
	}

	@Override
	public Result<User> getSystemUser() {
		return Result.success(users.get(systemUserId));
	}

	@Override
	public synchronized Result<String> bindBizRule(UserBindBizRuleParam param) {
		User user = param == null || param.getUserId() == null ? null : users.get(param.getUserId());
		if (user == null) {
			return Result.fail("用户不存在");
		}
		if (StringUtils.isBlank(param.getBizRule())) {
			return Result.fail("业务权限规则不能为空");
		}
		// The stored User is changed in place, and the rule is stored exactly as given.
		user.setBizRule(param.getBizRule());
		return Result.success(user.getUserId());
	}

	@Override
	public synchronized Result<String> unBindBizRule(UserUnBindBizRuleParam param) {
		User user = param == null || param.getUserId() == null ? null : users.get(param.getUserId());
		if (user == null) {
			return Result.fail("用户不存在");
		}
		// Clearing a user that has no rule still succeeds.
		user.setBizRule(null);
		return Result.success(user.getUserId());
	}

	@Override
	public Result<ResponsePage<List<User>>> pageByBizRule(RequestPage<UserPageByBizRuleParam> param) {
		if (param == null || param.getParam() == null || param.getParam().getBizRules() == null || param.getParam().getBizRules().isEmpty()) {
			return Result.fail("业务权限规则列表不能为空");
		}
		// like模式：%为任意串，_为任意单字符
		List<Pattern> rules = param.getParam().getBizRules().stream()
				.map(r -> Pattern.compile(Pattern.quote(r).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q")))
				.collect(Collectors.toList());
		// Pattern.quote wraps each rule in \Q...\E, and each wildcard closes and reopens the quote
		// around .* or . as the case may be. For example, "a_c%" becomes \Qa\E.\Qc\E.*\Q\E, which
		// matches "abc" and "abcxyz" but not "ac". The match must cover the whole bizRule. Users
		// without a rule, and disabled users excluded by filter(null), never match.
		return Result.success(ResponsePage.of(param, filter(null).stream()
				.filter(u -> u.getBizRule() != null && rules.stream().anyMatch(r -> r.matcher(u.getBizRule()).matches()))
				.collect(Collectors.toList())));
	}

	@Override
	public synchronized Result<String> uploadHead(UserUploadHeadParam param) {
		String userId = currentUserId();
		User user = userId == null ? null : users.get(userId);
		if (user == null) {
			return Result.fail("未登录或会话已失效");
		}
		if (param == null || param.getFileData() == null || param.getFileData().length == 0) {
			return Result.fail("图片数据不能为空");
		}
		try {
			// The type is guessed from the leading bytes of the data, and a fresh stream over the
			// same bytes is given to the upload.
			String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(param.getFileData()));
			// For example, "image/jpeg" gives "head.jpeg", and data the guess does not recognize
			// gives "head.png".
			String fileName = "head." + (type == null ? "png" : type.substring(type.indexOf('/') + 1));
			Result<String> stored = fileService.assemblyUpload(new ByteArrayInputStream(param.getFileData()),
					param.getModuleId(), param.getCatalogId(), fileName, null);
			// headFileId is set only on success. The file service's result, whether success or
			// failure, is returned as it is.
			if (Result.SUCCESS.equals(stored.getStatus())) {
				user.setHeadFileId(stored.getData());
			}
			return stored;
		} catch (Exception e) {
			return Result.fail("头像保存失败：" + e.getMessage());
		}
	}

	@Override
	public Result<UserHaveSuperManagerResult> haveSuperManager(UserHaveSuperManagerParam param) {
		User user = param == null || param.getUserId() == null ? null : users.get(param.getUserId());
		if (user == null) {
			return Result.fail("用户不存在");
		}
		UserHaveSuperManagerResult result = new UserHaveSuperManagerResult();
		// A user whose role list is null gets false.
		result.setHavePermission(user.getRoleIdList() != null && user.getRoleIdList().contains(SUPER_MANAGER_ROLE_ID));
		return Result.success(result);
	}

	@Override
	public Result<List<RoleUsersTo>> getCheckedRoleUsers(UserCheckedListByRoleParam param) {
		if (param == null || StringUtils.isBlank(param.getRoleId())) {
			return Result.fail("角色ID不能为空");
		}
		// Reuses filter, so the disabled-user and authorized-org rules apply here too and results
		// are sorted by login name.
		UserPageParam query = new UserPageParam();
		query.setRoleIdList(Collections.singletonList(param.getRoleId()));
		query.setIncludeDisable(param.getIncludeDisable());
		query.setIncludeAuthOnly(param.getIncludeAuthOnly());
		return Result.success(filter(query).stream().map(u -> {
			RoleUsersTo to = new RoleUsersTo();
			to.setRoleId(param.getRoleId());
			to.setUserId(u.getUserId());
			to.setUserName(u.getUserName());
			to.setName(u.getName());
			return to;
		}).collect(Collectors.toList()));
	}

	@Override
	public synchronized Result<String> bindRoleUsers(UserListBindRoleParam param) {
		if (param == null || StringUtils.isBlank(param.getRoleId())) {
			return Result.fail("角色ID不能为空");
		}
		List<String> now = param.getUserIdList() == null ? Collections.<String>emptyList() : param.getUserIdList();
		// Validates the whole list before any user is changed.
		if (!users.keySet().containsAll(now)) {
			return Result.fail("用户不存在");
		}
		List<String> old = param.getOldUserIdList() == null ? Collections.<String>emptyList() : param.getOldUserIdList();
		// Example: role r, old [u1, u2], now [u2, u3]. u1 loses r, u2 keeps it (removed and
		// re-appended), and u3 gains it. Users in neither list are untouched, and ids in old that
		// do not exist are ignored.
		for (User user : users.values()) {
			boolean bind = now.contains(user.getUserId());
			if (bind || old.contains(user.getUserId())) {
				// The role list is copied before editing because the system user's list is an
				// immutable singleton list, which would throw on remove.
				List<String> roles = user.getRoleIdList() == null ? new ArrayList<>() : new ArrayList<>(user.getRoleIdList());
				roles.remove(param.getRoleId());
				if (bind) {
					roles.add(param.getRoleId());
				}
				user.setRoleIdList(roles);
			}
		}
		return Result.success(param.getRoleId());
	}

	private User findUser(Predicate<User> match) {
		// Returns null when nothing matches.
		return users.values().stream().filter(match).findFirst().orElse(null);
	}

	private void setPassword(String userId, String password) {
		// A fresh random salt on every set means the same password gives a different digest for
		// each user and each reset.
		String salt = UUID.randomUUID().toString();
		passwords.put(userId, salt + ":" + hash(salt, password));
	}

	private boolean checkPassword(String userId, String password) {
		String stored = passwords.get(userId);
		if (stored == null || password == null) {
			return false;
		}
		// UUID salts contain no ':', so the first colon separates the salt from the digest.
		int i = stored.indexOf(':');
		return stored.substring(i + 1).equals(hash(stored.substring(0, i), password));
	}

	private static String hash(String salt, String password) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			return Base64.getEncoder().encodeToString(digest.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			// SHA-256 is a required algorithm on every Java platform, so this wraps a failure that
			// is not expected to occur.
			throw new IllegalStateException(e);
		}
	}
}
