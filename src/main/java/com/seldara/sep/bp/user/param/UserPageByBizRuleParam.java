/*
 * Request body for paging users who match business permission rules, with a switch that leaves out
 * organization details.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class UserPageByBizRuleParam {
	
	/**
	 * Each entry must already be a complete LIKE pattern, wildcards included, such as %a.b.c%,
	 * because the values are used for like-matching.
	 */
	@ApiModelProperty(value = "业务权限规则列表（采用like方式查询，每一个业务规则必须已经将规则字符串拼凑好，比如%a.b.c%）",required = true)
	private List<String> bizRules;
	
	/**
	 * Null or false is documented to include organization details, and page sizes above 100 are
	 * then said to slow the query. True skips those details.
	 */
	@ApiModelProperty(value = "是否只包含简单用户信息，true:只包含简单用户信息，用户所在机构详情将不查询，false:包含所有信息(包括用户的机构详情)，默认为false包含机构详情信息，为false包含机构详情时，查询分页条数不宜超过100，否则性能会下降", required = false)
	private Boolean includeSimpleOnly;

	public List<String> getBizRules() {
		return bizRules;
	}

	public void setBizRules(List<String> bizRules) {
		this.bizRules = bizRules;
	}

	public Boolean getIncludeSimpleOnly() {
		return includeSimpleOnly;
	}

	public void setIncludeSimpleOnly(Boolean includeSimpleOnly) {
		this.includeSimpleOnly = includeSimpleOnly;
	}
}
