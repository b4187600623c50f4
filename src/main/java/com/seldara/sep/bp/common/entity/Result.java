/*
 * Wraps any response payload with a string status flag, error code and message; the two factories
 * fill in the success and failure shapes.
 */
package com.seldara.sep.bp.common.entity;

import java.io.Serializable;

/**
 * 统一返回结果
 */
public class Result<T> implements Serializable {

	/**
	 * Serializing a Result also requires its data to be serializable.
	 */
	private static final long serialVersionUID = 4178376338125532536L;

	public static final String SUCCESS = "1";

	public static final String FAIL = "0";

	private String status;

	private String errorCode;

	private String msg;

	private T data;

	public Result() {
	}

	public Result(String status, String errorCode, String msg, T data) {
		this.status = status;
		this.errorCode = errorCode;
		this.msg = msg;
		this.data = data;
	}

	/**
	 * Success carries data with no error code or message.
	 */
	public static <T> Result<T> success(T data) {
		return new Result<T>(SUCCESS, null, null, data);
	}

	public static <T> Result<T> fail(String msg) {
		// Failure reuses FAIL as the error code as well and carries no data.
		return new Result<T>(FAIL, FAIL, msg, null);
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
