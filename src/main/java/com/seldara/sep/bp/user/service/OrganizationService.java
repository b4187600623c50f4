/*
 * Declares the JAX-RS contract for organization records under /usermgt/org. Every operation is a
 * POST that reads one JSON parameter object from the request body and replies with JSON wrapped in
 * Result. Records can be created, changed and deleted, and read singly by ID or business code, as
 * a filtered list, as a page, or through the tree and parent-ID queries. Only add and del declare
 * BPException in their signatures.
 */
package com.seldara.sep.bp.user.service;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.common.exception.BPException;
import com.seldara.sep.bp.user.entity.Organization;
import com.seldara.sep.bp.user.param.OrgDelParam;
import com.seldara.sep.bp.user.param.OrgGetByBizCodeParam;
import com.seldara.sep.bp.user.param.OrgGetParam;
import com.seldara.sep.bp.user.param.OrgListByParentIdParam;
import com.seldara.sep.bp.user.param.OrgListByTreeParam;
import com.seldara.sep.bp.user.param.OrgListParam;
import com.seldara.sep.bp.user.param.OrgPageParam;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * The class path is prefixed to each method path, so add is served at /usermgt/org/add. The
 * class-level Consumes makes every request body UTF-8 JSON.
 */
@Path("/usermgt/org")
@Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
public interface OrganizationService {

	/**
	 * Swagger tag string that every ApiOperation in this interface passes, so changing it regroups
	 * all these endpoints in the generated docs at once.
	 */
	public final static String TAG = "/usermgt/org(用户机构管理/组织机构)";

	/**
	 * Takes the whole Organization as the body and hands an Organization back inside the Result.
	 */
	@ApiOperation(value = "添加组织机构", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/add")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<Organization> add(Organization organization) throws BPException;

	/**
	 * Deletion is keyed by the organization ID carried in OrgDelParam, and only a String comes
	 * back, not the removed record.
	 */
	@ApiOperation(value = "根据组织机构ID删除组织机构", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/del")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<String> del(OrgDelParam orgDelParam) throws BPException;

	/**
	 * Unlike add, mod declares no checked exception.
	 */
	@ApiOperation(value = "修改组织机构信息", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/mod")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<Organization> mod(Organization organization);

	@ApiOperation(value = "根据组织机构ID查询组织机构信息", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/get")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<Organization> get(OrgGetParam orgGetParam);

	/**
	 * The filters come from OrgListParam and the result is unpaged, so the whole match set returns
	 * in one list.
	 */
	@ApiOperation(value = "多条件查询组织机构列表信息", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/list")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<List<Organization>> list(OrgListParam orgListParam);

	/**
	 * Paging goes through RequestPage around the filter, and the reply is a ResponsePage wrapping
	 * the list, unlike list, which returns everything.
	 */
	@ApiOperation(value = "分页查询组织机构列表", tags = { TAG }, hidden = false, notes = "")
	@POST
	@Path("/page")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<ResponsePage<List<Organization>>> page(RequestPage<OrgPageParam> param);

	/**
	 * Per its note, when several organizations share one business code only one of them is
	 * returned, and this contract does not say which.
	 */
	@ApiOperation(value = "根据业务编码查询组织机构信息", tags = { TAG }, hidden = false, notes = "如果有相同的业务编码，也只返回其中一个")
	@POST
	@Path("/getByBizCode")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<Organization> getByBizCode(OrgGetByBizCodeParam param);

	/**
	 * Per its note, an empty organization ID in the parameter queries all organizations. The query
	 * mode in the parameter selects how the tree is walked.
	 */
	@ApiOperation(value = "根据组织机构ID和查询方式递归查询组织机构列表信息", tags = { TAG }, hidden = false, notes = "如果组织机构ID为空，则查询所有")
	@POST
	@Path("/listByTree")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<List<Organization>> listByTree(OrgListByTreeParam param);

	/**
	 * Carries the same Swagger description and note as listByTree, and differs from it only in
	 * path and parameter type.
	 */
	@ApiOperation(value = "根据组织机构ID和查询方式递归查询组织机构列表信息", tags = { TAG }, hidden = false, notes = "如果组织机构ID为空，则查询所有")
	@POST
	@Path("/listByParentId")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	public Result<List<Organization>> listByParentId(OrgListByParentIdParam param);
}
