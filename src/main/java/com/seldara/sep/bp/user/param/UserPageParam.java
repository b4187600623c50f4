/*
 * Request body for paging users. It combines standard filters (login name, name, organization,
 * role ids, disabled and authorization switches) with a free-form map of extension query
 * parameters. Every field is nullable and exposed through a plain getter and setter, so any
 * criterion left unset stays null.
 */
package com.seldara.sep.bp.user.param;

import com.seldara.sep.bp.common.jsonextend.JSONExtensionValidation;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;

/**
 * Links extQueryParam to validation against the extension definition of the object
 * bp_usermgt_user. paramName holds the field name as a string, so renaming that field requires
 * changing this attribute too.
 */
@JSONExtensionValidation(objectName = "bp_usermgt_user",paramName = "extQueryParam")
public class UserPageParam {

	@ApiModelProperty(value = "用户登录名",required = false)
	private String userName;

	@ApiModelProperty(value = "姓名",required = false)
	private String name;

	@ApiModelProperty(value = "机构ID",required = false)
	private String orgId;
	
	@ApiModelProperty(value = "角色ID列表",required = false)
	private List<String> roleIdList;

	@ApiModelProperty(value = "是否包含被禁用用户，true:包含禁用用户，false:不包含禁用用户，默认为false不包含禁用用户", required = false)
	private Boolean includeDisable;
	
	/**
	 * Unlike the role-based parameter, this flag is documented as limiting results to
	 * organizations the caller is authorized for. A null value is documented to mean false.
	 */
	@ApiModelProperty(value = "是否只包含有权限的机构,true:只包含有权限的机构，false:包含所有机构，默认为false包含所有机构", required = false)
	private Boolean includeAuthOnly;

	/**
	 * Documented as not to be filled in by callers.
	 */
	@ApiModelProperty(value = "鉴权条件，不需要填写", required = false)
	private Object authCondition;
	
	/**
	 * Each key/value pair is documented to match by exact equality, and pairs are combined with
	 * AND, both with each other and with the standard filters. For example, {dept=sales, level=3}
	 * requires both values to match exactly alongside any name or organization filter.
	 */
	@ApiModelProperty(value = "业务扩展查询参数(key/value),在标准的字段基础上，具体项目或业务需要扩展的参数直接查询功能，每个参数都只能以=号全匹配，多个参数用&匹配，扩展参数查询与其他标准参数以&匹配",required = false)
	private Map<String,String> extQueryParam;
	
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public List<String> getRoleIdList() {
		return roleIdList;
	}

	public void setRoleIdList(List<String> roleIdList) {
		this.roleIdList = roleIdList;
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

	public Boolean getIncludeDisable() {
		return includeDisable;
	}

	public void setIncludeDisable(Boolean includeDisable) {
		this.includeDisable = includeDisable;
	}
	
	/**
	 * Returns the stored map itself, so changes made through the returned map also change this
	 * parameter object.
	 */
	public Map<String, String> getExtQueryParam() {
		return extQueryParam;
	}

	public void setExtQueryParam(Map<String, String> extQueryParam) {
		this.extQueryParam = extQueryParam;
	}
	
}
