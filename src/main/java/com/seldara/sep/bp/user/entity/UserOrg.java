/*
 * One user-to-organization binding. The user-org delete and list parameters extend it to reuse
 * these two fields.
 */
package com.seldara.sep.bp.user.entity;

import io.swagger.annotations.ApiModelProperty;

/**
 * 用户与组织机构关联对象类
 */
public class UserOrg {

	@ApiModelProperty(value="用户ID", required=true)
	private String userId;

	@ApiModelProperty(value="组织机构ID", required=true)
	private String orgId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}
