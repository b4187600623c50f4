/*
 * Checked exception that carries just a message string up to its callers.
 */
package com.seldara.sep.eda.exception;

public class NotFoundException extends Exception {
	private static final long serialVersionUID = 3295385254870816937L;

	public NotFoundException(String message) {
		super(message);
	}

}
