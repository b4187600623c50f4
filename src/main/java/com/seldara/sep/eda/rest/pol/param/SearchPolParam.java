/*
 * Filters for listing monitoring factors. PolRestServiceImpl.page compares code, category and
 * status with EdaQuery.eq and name with EdaQuery.like, and uses an empty instance when no filter
 * is sent.
 */
package com.seldara.sep.eda.rest.pol.param;

import io.swagger.annotations.ApiModelProperty;

public class SearchPolParam {

	@ApiModelProperty("监测因子编码")
	private String code;

	@ApiModelProperty("监测因子名称（模糊）")
	private String name;

	@ApiModelProperty("因子类型")
	private String category;

	@ApiModelProperty("状态")
	private String status;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
