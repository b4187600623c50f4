/*
 * Password change for the user of the current session, so no user ID is carried; the old password
 * is sent with the new one.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 当前登录用户修改密码参数
 */
public class UserModMyPwdParam {

	@ApiModelProperty(value = "原密码",required = true)
	private String oldPassword;

	@ApiModelProperty(value = "新密码",required = true)
	private String newPassword;

	public String getOldPassword() {
		return oldPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
}
