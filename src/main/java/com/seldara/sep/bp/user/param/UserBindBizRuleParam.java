/*
 * Carries a request that binds a business permission rule string to a user ID. Both are plain
 * strings, and this class does not validate them.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

public class UserBindBizRuleParam {
	@ApiModelProperty(value="用户ID", required=true)
	private String userId;
	
	@ApiModelProperty(value="业务权限规则字符串", required=true)
	private String bizRule;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getBizRule() {
		return bizRule;
	}

	public void setBizRule(String bizRule) {
		this.bizRule = bizRule;
	}
}
