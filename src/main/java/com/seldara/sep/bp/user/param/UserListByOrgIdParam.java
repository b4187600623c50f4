/*
 * Request body for listing users relative to an organization, chosen by a query type code and an
 * optional simple-query switch.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

public class UserListByOrgIdParam {

	@ApiModelProperty(value = "机构ID",required = false)
	private String orgId;
	
	/**
	 * Documented codes are 0 for every user that can be added (including ones already added), 1
	 * for users already in the organization, and 2 for addable users not yet added. The note says
	 * only 1 and 2 are handled for now.
	 */
	@ApiModelProperty(value = "查询类型，0:查询所有可添加到机构的用户（包括已添加）；1：查询已添加到机构下的用户；2：查询可添加到机构但未添加到机构的用户（先只管1和2）",required = true)
	private Integer queryType;
	
	/**
	 * Documented as 1 to return only userId and name, and 0 to return every field.
	 */
	@ApiModelProperty(value = "是否为简单查询，1：简单查询（只查询出userId和name）,0:全部查询",required = false)
	private Integer simpleQuery;

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public Integer getQueryType() {
		return queryType;
	}

	public void setQueryType(Integer queryType) {
		this.queryType = queryType;
	}

	public Integer getSimpleQuery() {
		return simpleQuery;
	}

	public void setSimpleQuery(Integer simpleQuery) {
		this.simpleQuery = simpleQuery;
	}
	

}
