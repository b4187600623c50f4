/*
 * One row per role and bound user: the role ID with that user's ID, login name and display name.
 * Every field is marked optional.
 */
package com.seldara.sep.bp.user.entity.to;

import io.swagger.annotations.ApiModelProperty;

/**
 * 角色已绑定的用户信息
 */
public class RoleUsersTo {

	@ApiModelProperty(value="角色ID", required=false)
	private String roleId;

	@ApiModelProperty(value="用户ID", required=false)
	private String userId;

	@ApiModelProperty(value="用户登录名", required=false)
	private String userName;

	@ApiModelProperty(value="姓名", required=false)
	private String name;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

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
}
