/*
 * Request body that identifies a user by the platform it came from and by that platform's own user
 * id. Both fields are marked required in the API documentation and are only stored and returned
 * here.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

public class UserGetBySourceParam {
	
	@ApiModelProperty(value = "来源平台",required = true)
	private String sourcePlat;
	
	@ApiModelProperty(value = "来源用户ID",required = true)
	private String sourceUserId;

	public String getSourcePlat() {
		return sourcePlat;
	}

	public void setSourcePlat(String sourcePlat) {
		this.sourcePlat = sourcePlat;
	}

	public String getSourceUserId() {
		return sourceUserId;
	}

	public void setSourceUserId(String sourceUserId) {
		this.sourceUserId = sourceUserId;
	}
	
}
