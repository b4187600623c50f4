/*
 * Request body naming one monitoring factor by code. getPol passes the code to find and fails when
 * no factor has it.
 */
package com.seldara.sep.eda.rest.pol.param;

import io.swagger.annotations.ApiModelProperty;

public class PolCodeParam {

	@ApiModelProperty(value = "监测因子编码", required = true)
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
