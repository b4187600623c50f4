/*
 * Slices one page out of a full in-memory match list, recording page number, size and total count.
 */
package com.seldara.sep.bp.common.entity;

import java.util.List;

/**
 * 分页结果
 */
public class ResponsePage<T> {

	private int pageNo;

	private int pageSize;

	private long total;

	private T data;

	/**
	 * 取全部匹配结果中请求的那一页
	 */
	public static <E> ResponsePage<List<E>> of(RequestPage<?> request, List<E> all) {
		ResponsePage<List<E>> page = new ResponsePage<List<E>>();
		// Page number and size below 1 become 1.
		page.pageNo = Math.max(request.getPageNo(), 1);
		page.pageSize = Math.max(request.getPageSize(), 1);
		page.total = all.size();
		// The offset uses long math to avoid int overflow and is capped at the list size; page 3
		// of size 10 over 25 items slices 20 to 25, and page 4 is empty.
		int from = (int) Math.min((long) (page.pageNo - 1) * page.pageSize, all.size());
		page.data = all.subList(from, (int) Math.min((long) from + page.pageSize, all.size()));
		return page;
	}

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

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
