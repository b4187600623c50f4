/*
 * Bean for one monitoring-factor mapping: an id, the new and old factor codes, and a status
 * string. PolMappingRestServiceImpl fills in a random id and a default status on save, and
 * rewrites oldPolId to polId only while status equals "1".
 */
package com.seldara.sep.eda.rest.pol.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * 监测因子映射：oldPolId 的数据按 polId 保存
 */
public class PolMapping {

	@ApiModelProperty("主键")
	private String id;

	@ApiModelProperty("监测因子编码")
	private String polId;

	@ApiModelProperty("原监测因子编码")
	private String oldPolId;

	@ApiModelProperty("状态（1启用 0停用）")
	private String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPolId() {
		return polId;
	}

	public void setPolId(String polId) {
		this.polId = polId;
	}

	public String getOldPolId() {
		return oldPolId;
	}

	public void setOldPolId(String oldPolId) {
		this.oldPolId = oldPolId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
