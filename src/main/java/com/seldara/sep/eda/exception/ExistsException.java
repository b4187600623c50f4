/*
 * Checked exception whose only state is the message passed to the superclass constructor.
 */
package com.seldara.sep.eda.exception;

public class ExistsException extends Exception {
	private static final long serialVersionUID = -3247010789598414690L;
	public ExistsException(String code,String message) {
		super(message);
	}

}
