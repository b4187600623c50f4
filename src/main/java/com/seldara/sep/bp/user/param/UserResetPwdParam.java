/*
 * New password for the user named by the inherited ID. Unlike the self-service change, no old
 * password is carried.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 重置用户密码参数
 */
public class UserResetPwdParam extends UserGetParam {

	@ApiModelProperty(value = "新密码",required = true)
	private String newPassword;

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
}
