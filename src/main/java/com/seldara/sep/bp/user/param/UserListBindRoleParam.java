/*
 * Request body for binding users to one role. It carries the role id together with two user id
 * lists: the original selection and the current one.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class UserListBindRoleParam {
	
	@ApiModelProperty(value = "角色ID",required = true)
	private String roleId;
	 
	/**
	 * Holds the list as it was before editing, while userIdList holds the current selection. The
	 * setters store the given list references as they are, without copying.
	 */
	@ApiModelProperty(value = "原始用户ID列表",required = true)
	private List<String> oldUserIdList;

	@ApiModelProperty(value = "当前选择的用户ID列表",required = true)
	private List<String> userIdList;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public List<String> getUserIdList() {
		return userIdList;
	}

	public void setUserIdList(List<String> userIdList) {
		this.userIdList = userIdList;
	}

	public List<String> getOldUserIdList() {
		return oldUserIdList;
	}

	public void setOldUserIdList(List<String> oldUserIdList) {
		this.oldUserIdList = oldUserIdList;
	}
	
}
