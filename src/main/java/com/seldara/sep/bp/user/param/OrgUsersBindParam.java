/*
 * Per the annotation, after binding, the organization's users are exactly this list, replacing any
 * earlier bindings.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 绑定机构的所有用户参数
 */
public class OrgUsersBindParam extends OrgGetParam {

	@ApiModelProperty(value = "机构的用户ID列表（绑定后机构的用户即为该列表）",required = true)
	private List<String> userIdList;

	public List<String> getUserIdList() {
		return userIdList;
	}

	public void setUserIdList(List<String> userIdList) {
		this.userIdList = userIdList;
	}
}
