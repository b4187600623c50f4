/*
 * Carries a login request: user name, password and source platform. sourcePlat corresponds to
 * UserMgtConstant's SOURCE_PLAT_SELF and SOURCE_PLAT_POLL values. The field still accepts any
 * string and is null when unset.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

public class UserAuthParam {
	@ApiModelProperty(value="用户登录名", required=true)
	private String userName;
	
	@ApiModelProperty(value="用户登录密码", required=true)
	private String password;
	
	@ApiModelProperty(value="来源平台,self:本平台，poll:污染源，默认为self", required=true)
	private String sourcePlat;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSourcePlat() {
		return sourcePlat;
	}

	public void setSourcePlat(String sourcePlat) {
		this.sourcePlat = sourcePlat;
	}

}
