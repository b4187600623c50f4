/*
 * Response body carrying a single permission flag. As a boxed Boolean it can be null, which is
 * distinct from true (has permission) and false.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

public class UserHaveSuperManagerResult {

	@ApiModelProperty(value = "是否拥有权限，true，拥有权限，false:不拥有",required = false)
	private Boolean havePermission;

	public Boolean getHavePermission() {
		return havePermission;
	}

	public void setHavePermission(Boolean havePermission) {
		this.havePermission = havePermission;
	}
	
}
