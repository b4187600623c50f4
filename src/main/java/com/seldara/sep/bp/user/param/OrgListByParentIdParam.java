/*
 * Carries the filters for listing the organizations under one parent: a parent ID, whether
 * disabled organizations are included, whether only authorized ones are returned, and an
 * authorization condition. Every field uses a wrapper or reference type, so an unset flag stays
 * null rather than false. The class applies no default of its own.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

public class OrgListByParentIdParam {

	@ApiModelProperty(value="上级机构ID，如果为空，则查询顶级机构列表", required=false)
	private String parentId;
	
	@ApiModelProperty(value="是否包含被禁用机构，true:包含禁用机构，false:不包含禁用机构，默认为false不包含禁用机构。一般针对于机构管理会设置为true，而业务需要为false", required=false)
	private Boolean includeDisable;
	
	@ApiModelProperty(value="是否只包含有权限的机构,true:只包含有权限的机构，false:包含所有机构，默认为false包含所有机构", required=false)
	private Boolean includeAuthOnly;
	
	/**
	 * Typed as Object, so this class enforces no shape. Only the code that reads the condition
	 * gives it meaning.
	 */
	@ApiModelProperty(value="鉴权条件，不需要填写", required=false)
	private Object authCondition;
	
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
