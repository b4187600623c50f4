/*
 * Holds a paging request read by ResponsePage.of: page number, page size and a query parameter of
 * any type.
 */
package com.seldara.sep.bp.common.entity;

/**
 * 分页请求：页码从1开始
 */
public class RequestPage<T> {

	/**
	 * Defaults to the first page; the setters accept zero or negative values unchanged.
	 */
	private int pageNo = 1;

	private int pageSize = 10;

	private T param;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public T getParam() {
		return param;
	}

	public void setParam(T param) {
		this.param = param;
	}
}
