/*
 * Carries one user ID. The session service uses it to reload a session's user.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 用户查询参数
 */
public class UserGetParam {

	@ApiModelProperty(value = "用户ID",required = true)
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
