/*
 * Filter for paging PolMapping records by pol id, old pol id and status, plus the members
 * inherited from SortParam; each field is a plain string property.
 */
package com.seldara.sep.eda.rest.pol.param;

import com.seldara.sep.eda.rest.SortParam;

public class PolMappingSearchParam extends SortParam {

	private String polId;

	private String oldPolId;

	private String status;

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
