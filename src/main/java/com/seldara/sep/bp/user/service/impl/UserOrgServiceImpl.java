/*
 * Keeps user-to-organization bindings in memory under the key "userId/orgId", so a user can be
 * bound to many organizations but only once to each. Before adding, it checks that both ids exist
 * by reading the user and organization services' maps directly. The constructor stores itself into
 * both services, and UserServiceImpl then reads the bindings for its org filters and removes them
 * when a user is deleted. add and bindByOrgAndUsers synchronize on this instance, and
 * UserServiceImpl.del takes the same lock while it removes a user's bindings.
 */
package com.seldara.sep.bp.user.service.impl;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.user.entity.UserOrg;
import com.seldara.sep.bp.user.param.OrgUsersBindParam;
import com.seldara.sep.bp.user.param.UserOrgDelParam;
import com.seldara.sep.bp.user.param.UserOrgListByOrgIdParam;
import com.seldara.sep.bp.user.param.UserOrgListParam;
import com.seldara.sep.bp.user.service.UserOrgService;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户与机构关联服务：关联以"userId/orgId"为键存于内存
 */
public class UserOrgServiceImpl implements UserOrgService {

	/**
	 * The key is userId + "/" + orgId, e.g. "u1/o7". The value is either the UserOrg object passed
	 * to add, stored as it is, or one built by bindByOrgAndUsers. The field is package-private
	 * because UserServiceImpl.del removes entries from it directly.
	 */
	final Map<String, UserOrg> bindings = new ConcurrentHashMap<>();

	private final UserServiceImpl userService;

	private final OrganizationServiceImpl orgService;

	public UserOrgServiceImpl(UserServiceImpl userService, OrganizationServiceImpl orgService) {
		this.userService = userService;
		this.orgService = orgService;
		// The back-references are set only here, so the other services' userOrgService fields stay
		// null until this object is constructed.
		userService.userOrgService = this;
		orgService.userOrgService = this;
	}

	/**
	 * 绑定在给定机构上的用户ID
	 */
	Set<String> userIdsIn(Collection<String> orgIds) {
		// Scans every binding. Repeated user ids collapse into the set, and an empty orgIds gives
		// an empty set.
		return bindings.values().stream().filter(b -> orgIds.contains(b.getOrgId()))
				.map(UserOrg::getUserId).collect(Collectors.toSet());
	}

	@Override
	public synchronized Result<UserOrg> add(UserOrg userOrg) {
		// The null check comes first because ConcurrentHashMap.containsKey throws on a null key.
		if (userOrg == null || userOrg.getUserId() == null || !userService.users.containsKey(userOrg.getUserId())) {
			return Result.fail("用户不存在");
		}
		if (userOrg.getOrgId() == null || !orgService.orgs.containsKey(userOrg.getOrgId())) {
			return Result.fail("机构不存在");
		}
		// putIfAbsent does the duplicate check and the insert in one step. An existing binding is
		// left unchanged and the call fails.
		if (bindings.putIfAbsent(userOrg.getUserId() + "/" + userOrg.getOrgId(), userOrg) != null) {
			return Result.fail("用户已关联该机构");
		}
		return Result.success(userOrg);
	}

	@Override
	public Result<String> del(UserOrgDelParam param) {
		// ConcurrentHashMap.remove is atomic on its own. A missing binding and a null param give
		// the same failure.
		if (param == null || bindings.remove(param.getUserId() + "/" + param.getOrgId()) == null) {
			return Result.fail("用户与机构未关联");
		}
		return Result.success(param.getUserId());
	}

	@Override
	public Result<List<UserOrg>> list(UserOrgListParam param) {
		// A null param, or an empty userId or orgId, means no filter on that field, so list(null)
		// returns every binding.
		UserOrgListParam p = param == null ? new UserOrgListParam() : param;
		return Result.success(bindings.values().stream()
				.filter(b -> StringUtils.isEmpty(p.getUserId()) || b.getUserId().equals(p.getUserId()))
				.filter(b -> StringUtils.isEmpty(p.getOrgId()) || b.getOrgId().equals(p.getOrgId()))
				.collect(Collectors.toList()));
	}

	@Override
	public Result<List<UserOrg>> listByOrgId(UserOrgListByOrgIdParam param) {
		// Unlike list, an empty orgId is rejected here instead of matching every binding.
		if (param == null || StringUtils.isEmpty(param.getOrgId())) {
			return Result.fail("机构ID不能为空");
		}
		UserOrgListParam query = new UserOrgListParam();
		query.setOrgId(param.getOrgId());
		return list(query);
	}

	@Override
	public synchronized Result<String> bindByOrgAndUsers(OrgUsersBindParam param) {
		// All validation runs before any change, so an unknown org or any unknown user leaves the
		// bindings untouched.
		if (param == null || param.getOrgId() == null || !orgService.orgs.containsKey(param.getOrgId())) {
			return Result.fail("机构不存在");
		}
		// A null list is treated as empty, which unbinds every user from the organization.
		List<String> userIds = param.getUserIdList() == null ? Collections.<String>emptyList() : param.getUserIdList();
		if (!userService.users.keySet().containsAll(userIds)) {
			return Result.fail("用户不存在");
		}
		// Makes the organization's bindings equal the given list. For example, if o1 is bound to
		// u1 and u2 and the list is [u2, u3], this removes u1, keeps the existing u2 binding
		// object, and the loop adds u3. Repeated ids in the list are absorbed by putIfAbsent.
		bindings.values().removeIf(b -> b.getOrgId().equals(param.getOrgId()) && !userIds.contains(b.getUserId()));
		for (String userId : userIds) {
			UserOrg binding = new UserOrg();
			binding.setUserId(userId);
			binding.setOrgId(param.getOrgId());
			bindings.putIfAbsent(userId + "/" + param.getOrgId(), binding);
		}
		return Result.success(param.getOrgId());
	}
}
