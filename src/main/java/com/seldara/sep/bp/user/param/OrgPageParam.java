/*
 * Carries the filters for an organization page query: ID, name, orgType, parentId, the disabled
 * and authorized-only flags, and an untyped authorization condition. It combines the filters of
 * OrgListParam and OrgListByParentIdParam and adds orgType. It has no page number or page size
 * fields of its own. Unset filters stay null, and the class applies no defaults.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

public class OrgPageParam {

	@ApiModelProperty(value="组织机构ID", required=false)
	private String orgId;
	
	@ApiModelProperty(value="组织机构名称", required=false)
	private String name;

	/**
	 * Uses the same codes as Organization.orgType: 1 for direct and 2 for virtual, per
	 * UserMgtConstant. Nothing here rejects other numbers, and null means the type is not
	 * filtered.
	 */
	@ApiModelProperty(value="机构类型", required=false)
	private Integer orgType;

	@ApiModelProperty(value="上级机构ID", required=false)
	private String parentId;
	
	@ApiModelProperty(value="是否包含被禁用机构，true:包含禁用机构，false:不包含禁用机构，默认为false不包含禁用机构。一般针对于机构管理会设置为true，而业务需要为false", required=false)
	private Boolean includeDisable;
	
	@ApiModelProperty(value="是否只包含有权限的机构,true:只包含有权限的机构，false:包含所有机构，默认为false包含所有机构", required=false)
	private Boolean includeAuthOnly;
	
	/**
	 * Typed as Object, like the matching field in the other list parameters, so its form is not
	 * fixed here.
	 */
	@ApiModelProperty(value="鉴权条件，不需要填写", required=false)
	private Object authCondition;
	
	
	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getOrgType() {
		return orgType;
	}

	public void setOrgType(Integer orgType) {
		this.orgType = orgType;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Boolean getIncludeDisable() {
		return includeDisable;
	}

	public void setIncludeDisable(Boolean includeDisable) {
		this.includeDisable = includeDisable;
	}

	public Boolean getIncludeAuthOnly() {
		return includeAuthOnly;
	}

	public void setIncludeAuthOnly(Boolean includeAuthOnly) {
		this.includeAuthOnly = includeAuthOnly;
	}

	public Object getAuthCondition() {
		return authCondition;
	}

	public void setAuthCondition(Object authCondition) {
		this.authCondition = authCondition;
	}

}
