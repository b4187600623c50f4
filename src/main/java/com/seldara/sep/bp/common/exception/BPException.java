/*
 * Checked business exception carrying a string error code beside its message; the code is fixed at
 * construction.
 */
package com.seldara.sep.bp.common.exception;

/**
 * 业务异常
 */
public class BPException extends Exception {

	private static final long serialVersionUID = -2748270531254471620L;

	private final String code;

	public BPException(String code, String message) {
		super(message);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
