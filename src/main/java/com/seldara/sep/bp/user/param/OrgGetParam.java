/*
 * Carries one organization ID. The delete, user-binding and other organization parameters extend
 * it.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 组织机构查询参数
 */
public class OrgGetParam {

	@ApiModelProperty(value = "组织机构ID",required = true)
	private String orgId;

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}
