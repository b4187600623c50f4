/*
 * Request body for listing users checked against one role. It carries a required role id, two
 * optional boolean filters and an authorization condition, each in a nullable field with a plain
 * getter and setter.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

public class UserCheckedListByRoleParam {

	@ApiModelProperty(value = "角色ID",required = true)
	private String roleId;

	/**
	 * Boxed Boolean, so an omitted value stays null here. The annotation documents false (exclude
	 * disabled users) as the default, and true as the setting for organization management.
	 */
	@ApiModelProperty(value = "是否包含被禁用用户，true:包含禁用用户，false:不包含禁用用户，默认为false不包含禁用用户。一般针对于机构管理会设置为true，而业务需要为false", required = false)
	private Boolean includeDisable;

	@ApiModelProperty(value = "是否只包含有权限的用户,true:只包含有权限，false:包含所有，默认为false包含所有", required = false)
	private Boolean includeAuthOnly;

	/**
	 * Documented as not to be filled in by callers, and typed as Object so any condition shape can
	 * be stored.
	 */
	@ApiModelProperty(value = "鉴权条件，不需要填写", required = false)
	private Object authCondition;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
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
