/*
 * Holds organizations in an in-memory map and keeps them as a tree through inner codes. Each
 * child's code is its parent's code plus a three-digit sequence, so prefix tests answer ancestor
 * and descendant queries, and sorting by code yields pre-order. Writes synchronize on this
 * service, and deletion also locks the user-org service. The constructor links this service into
 * the user service, and userOrgService must be filled before del or authOrgIds run. All list reads
 * pass through one shared filter.
 */
package com.seldara.sep.bp.user.service.impl;

import static com.seldara.sep.bp.user.service.impl.UserServiceImpl.JSON;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.user.constant.UserMgtConstant;
import com.seldara.sep.bp.user.entity.Organization;
import com.seldara.sep.bp.user.param.OrgDelParam;
import com.seldara.sep.bp.user.param.OrgGetByBizCodeParam;
import com.seldara.sep.bp.user.param.OrgGetParam;
import com.seldara.sep.bp.user.param.OrgListByParentIdParam;
import com.seldara.sep.bp.user.param.OrgListByTreeParam;
import com.seldara.sep.bp.user.param.OrgListParam;
import com.seldara.sep.bp.user.param.OrgPageParam;
import com.seldara.sep.bp.user.service.OrganizationService;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * 组织机构服务：内部编码为上级内部编码加3位序号，顶级机构的parentId为-1
 */
public class OrganizationServiceImpl implements OrganizationService {

	/**
	 * Parent ID of top-level organizations. No organization is stored under it, so looking it up
	 * yields no parent and an empty code prefix.
	 */
	private static final String ROOT_ID = "-1";

	/**
	 * Package-visible; authOrgIds reads it alongside the user-org bindings.
	 */
	final Map<String, Organization> orgs = new ConcurrentHashMap<>();

	private final UserServiceImpl userService;

	/** 由用户机构服务构造时回填 */
	UserOrgServiceImpl userOrgService;

	public OrganizationServiceImpl(UserServiceImpl userService) {
		this.userService = userService;
		// Creating this service sets the user service's back reference to it.
		userService.orgService = this;
	}

	@Override
	public synchronized Result<Organization> add(Organization org) {
		if (org == null || StringUtils.isBlank(org.getName())) {
			return Result.fail("机构名称不能为空");
		}
		// Only the direct and virtual types are accepted; a null type also fails.
		if (!Objects.equals(org.getOrgType(), UserMgtConstant.ORG_TYPE_DIRECT)
				&& !Objects.equals(org.getOrgType(), UserMgtConstant.ORG_TYPE_VIRTUAL)) {
			return Result.fail("机构类型错误");
		}
		String parentId = StringUtils.defaultIfEmpty(org.getParentId(), ROOT_ID);
		Organization parent = orgs.get(parentId);
		// A missing parent is allowed only when the parent is the root marker; any other unknown
		// parent ID fails.
		if (parent == null && !ROOT_ID.equals(parentId)) {
			return Result.fail("上级机构不存在");
		}
		// 同级最大序号加1
		String prefix = parent == null ? "" : parent.getInnerCode();
		// The sequence is the largest sibling suffix plus one, so gaps are not reused. Under
		// parent 001, siblings 001001 and 001003 give seq 4 and code 001004; a first child gets
		// 001001.
		int seq = orgs.values().stream().filter(o -> o.getParentId().equals(parentId))
				.mapToInt(o -> Integer.parseInt(o.getInnerCode().substring(prefix.length()))).max().orElse(0) + 1;
		// Server-set fields overwrite whatever the caller sent for ID, code and tree links.
		org.setOrgId(UUID.randomUUID().toString());
		org.setParentId(parentId);
		org.setInnerCode(prefix + String.format("%03d", seq));
		org.setParent(false);
		org.setParentOrg(null);
		org.setChildOrgList(null);
		if (org.getEnable() == null) {
			org.setEnable(true);
		}
		// Stamped with the current session user's ID through the inherited addBuild.
		org.addBuild(userService.currentUserId());
		orgs.put(org.getOrgId(), org);
		// The parent is flagged as having children only after the child is stored.
		if (parent != null) {
			parent.setParent(true);
		}
		return Result.success(org);
	}

	@Override
	public synchronized Result<String> del(OrgDelParam param) {
		Organization org = param == null || param.getOrgId() == null ? null : orgs.get(param.getOrgId());
		if (org == null) {
			return Result.fail("机构不存在");
		}
		// Children block deletion, so a subtree can only be removed leaf by leaf.
		if (org.isParent()) {
			return Result.fail("机构下有下级机构，不能删除");
		}
		// 与用户机构关联的新增互斥，避免检查通过后又关联到将删除的机构
		synchronized (userOrgService) {
			// Locks are taken in the order this service, then the user-org service.
			if (!userOrgService.userIdsIn(Collections.singleton(org.getOrgId())).isEmpty()) {
				return Result.fail("机构下有用户，不能删除");
			}
			orgs.remove(org.getOrgId());
		}
		// The parent's flag is recomputed from the remaining organizations: deleting an only child
		// clears it, while deleting one of two keeps it. A top-level organization finds no parent
		// here.
		Organization parent = orgs.get(org.getParentId());
		if (parent != null) {
			parent.setParent(orgs.values().stream().anyMatch(o -> o.getParentId().equals(parent.getOrgId())));
		}
		return Result.success(org.getOrgId());
	}

	@Override
	public synchronized Result<Organization> mod(Organization org) {
		Organization old = org == null || org.getOrgId() == null ? null : orgs.get(org.getOrgId());
		if (old == null) {
			return Result.fail("机构不存在");
		}
		try {
			// 只覆盖传入的非空字段；上级、内部编码和是否父节点不可修改
			Organization merged = JSON.updateValue(JSON.convertValue(old, Organization.class), org);
			if (StringUtils.isBlank(merged.getName())) {
				return Result.fail("机构名称不能为空");
			}
			if (!Objects.equals(merged.getOrgType(), UserMgtConstant.ORG_TYPE_DIRECT)
					&& !Objects.equals(merged.getOrgType(), UserMgtConstant.ORG_TYPE_VIRTUAL)) {
				return Result.fail("机构类型错误");
			}
			// Parent and code drive prefix queries and sibling numbering, so they are restored
			// from the stored record.
			merged.setParentId(old.getParentId());
			merged.setInnerCode(old.getInnerCode());
			merged.setParent(old.isParent());
			merged.setParentOrg(null);
			merged.setChildOrgList(null);
			merged.modBuild(userService.currentUserId(), old);
			orgs.put(merged.getOrgId(), merged);
			return Result.success(merged);
		} catch (Exception e) {
			return Result.fail("机构数据错误：" + e.getMessage());
		}
	}

	@Override
	public Result<Organization> get(OrgGetParam param) {
		Organization org = param == null || param.getOrgId() == null ? null : orgs.get(param.getOrgId());
		if (org == null) {
			return Result.fail("机构不存在");
		}
		// A converted copy gets parentOrg attached, leaving the stored record unchanged; a
		// top-level organization gets a null parentOrg.
		Organization copy = JSON.convertValue(org, Organization.class);
		copy.setParentOrg(orgs.get(org.getParentId()));
		return Result.success(copy);
	}

	@Override
	public Result<List<Organization>> list(OrgListParam param) {
		// The list parameter is converted to the page parameter so both entry points share one
		// filter.
		return Result.success(filter(JSON.convertValue(param, OrgPageParam.class)));
	}

	@Override
	public Result<ResponsePage<List<Organization>>> page(RequestPage<OrgPageParam> param) {
		// The whole filtered list goes to ResponsePage.of together with the request.
		return param == null ? Result.<ResponsePage<List<Organization>>>fail("分页参数不能为空")
				: Result.success(ResponsePage.of(param, filter(param.getParam())));
	}

	/**
	 * 按条件过滤机构，按内部编码（即树的先序）排序
	 */
	private List<Organization> filter(OrgPageParam param) {
		// A null parameter means no conditions: every enabled organization, in code order.
		OrgPageParam p = param == null ? new OrgPageParam() : param;
		// The visible set is computed once per call, and only when includeAuthOnly is true.
		Set<String> auth = Boolean.TRUE.equals(p.getIncludeAuthOnly()) ? authOrgIds() : null;
		// Name matches as a substring. Organizations with enable set to false are left out unless
		// includeDisable is true, and a null enable counts as enabled.
		return orgs.values().stream()
				.filter(o -> StringUtils.isEmpty(p.getOrgId()) || o.getOrgId().equals(p.getOrgId()))
				.filter(o -> StringUtils.isEmpty(p.getName()) || o.getName().contains(p.getName()))
				.filter(o -> p.getOrgType() == null || p.getOrgType().equals(o.getOrgType()))
				.filter(o -> StringUtils.isEmpty(p.getParentId()) || o.getParentId().equals(p.getParentId()))
				.filter(o -> Boolean.TRUE.equals(p.getIncludeDisable()) || !Boolean.FALSE.equals(o.getEnable()))
				.filter(o -> auth == null || auth.contains(o.getOrgId()))
				.sorted(Comparator.comparing(Organization::getInnerCode))
				.collect(Collectors.toList());
	}

	/**
	 * 当前会话用户所属机构及其全部下级机构的ID
	 */
	Set<String> authOrgIds() {
		String userId = userService.currentUserId();
		// These are the codes of organizations bound to the current user; bindings to removed
		// organizations are skipped.
		Set<String> codes = userOrgService.bindings.values().stream()
				.filter(b -> b.getUserId().equals(userId) && orgs.containsKey(b.getOrgId()))
				.map(b -> orgs.get(b.getOrgId()).getInnerCode()).collect(Collectors.toSet());
		// A code starting with any bound code qualifies. Bound 001 includes 001, 001002 and
		// 001002001, but not 002.
		return orgs.values().stream().filter(o -> codes.stream().anyMatch(o.getInnerCode()::startsWith))
				.map(Organization::getOrgId).collect(Collectors.toSet());
	}

	@Override
	public Result<Organization> getByBizCode(OrgGetByBizCodeParam param) {
		if (param == null || StringUtils.isBlank(param.getBizCode())) {
			return Result.fail("业务编号不能为空");
		}
		// Returns the stored instance, not a copy. When several organizations share a code, the
		// first in map iteration order wins.
		Organization org = orgs.values().stream().filter(o -> param.getBizCode().equals(o.getBizCode()))
				.findFirst().orElse(null);
		return org == null ? Result.<Organization>fail("机构不存在") : Result.success(org);
	}

	@Override
	public Result<List<Organization>> listByTree(OrgListByTreeParam param) {
		if (param == null) {
			return Result.fail("查询参数不能为空");
		}
		// An empty orgId means the whole tree; a non-empty ID that is unknown fails.
		Organization org = StringUtils.isEmpty(param.getOrgId()) ? null : orgs.get(param.getOrgId());
		if (org == null && StringUtils.isNotEmpty(param.getOrgId())) {
			return Result.fail("机构不存在");
		}
		boolean down = Objects.equals(param.getQueryType(), UserMgtConstant.ORG_LIST_BY_TREE_QUERYTYPE_ORG_AND_SUBORG);
		if (!down && !Objects.equals(param.getQueryType(), UserMgtConstant.ORG_LIST_BY_TREE_QUERYTYPE_ORG_AND_PARENTORG)) {
			return Result.fail("查询类型错误");
		}
		// 内部编码的前缀关系即上下级关系；机构ID为空时查询全部
		String code = org == null ? "" : org.getInnerCode();
		OrgPageParam query = new OrgPageParam();
		query.setIncludeDisable(param.getIncludeDisable());
		// Downward, or with no organization, this keeps codes that start with the given code.
		// Upward, it keeps codes that are prefixes of it. For 001002, down gives 001002 and
		// 001002001, and up gives 001 and 001002. Each result is a copy.
		List<Organization> tree = filter(query).stream()
				.filter(o -> down || org == null ? o.getInnerCode().startsWith(code) : code.startsWith(o.getInnerCode()))
				.map(o -> JSON.convertValue(o, Organization.class)).collect(Collectors.toList());
		// Children are linked only among the returned copies, in code order. Upward, each ancestor
		// lists just the next node on the path, and filtered-out disabled children are missing.
		for (Organization o : tree) {
			o.setChildOrgList(tree.stream().filter(c -> c.getParentId().equals(o.getOrgId())).collect(Collectors.toList()));
		}
		return Result.success(tree);
	}

	@Override
	public Result<List<Organization>> listByParentId(OrgListByParentIdParam param) {
		// A missing parentId defaults to the root marker, so this lists top-level organizations.
		OrgPageParam query = param == null ? new OrgPageParam() : JSON.convertValue(param, OrgPageParam.class);
		query.setParentId(StringUtils.defaultIfEmpty(query.getParentId(), ROOT_ID));
		return Result.success(filter(query));
	}
}
