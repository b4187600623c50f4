/*
 * Parameter object holding one string id for lookups by id.
 */
package com.seldara.sep.bp.common.param;

/**
 * 按ID查询参数
 */
public class IdParam {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
