/*
 * Carries a tree query: the starting organization ID, and a queryType that matches
 * UserMgtConstant's ORG_LIST_BY_TREE_QUERYTYPE values (1 for the organization and its descendants,
 * 2 for it and its ancestors). It also holds a flag for including disabled organizations. Unset
 * fields stay null, and nothing here checks the queryType range.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 组织机构树查询参数类
 */
public class OrgListByTreeParam {

	@ApiModelProperty(value="组织机构ID", required=true)
	private String orgId ;
	
	@ApiModelProperty(value="查询类型，1：递归查询该组织机构及所有子集组织机构信息，2：递归查询该组织机构以及所有父级组织机构信息(先只实现了1)", required=true)
	private Integer queryType ;
	
	@ApiModelProperty(value="是否包含被禁用机构，true:包含禁用机构，false:不包含禁用机构，默认为false不包含禁用机构。一般针对于机构管理会设置为true，而业务需要为false", required=false)
	private Boolean includeDisable;
	
	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public Integer getQueryType() {
		return queryType;
	}

	public void setQueryType(Integer queryType) {
		this.queryType = queryType;
	}

	public Boolean getIncludeDisable() {
		return includeDisable;
	}

	public void setIncludeDisable(Boolean includeDisable) {
		this.includeDisable = includeDisable;
	}

}
