/*
 * Business code to search organizations by; a blank value is refused before searching.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 根据业务编码查询组织机构参数
 */
public class OrgGetByBizCodeParam {

	@ApiModelProperty(value = "业务编号",required = true)
	private String bizCode;

	public String getBizCode() {
		return bizCode;
	}

	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}
}
