/*
 * Checked exception that carries a message about share parameters.
 */
package com.fenrilin.exception;

public class InvalidShareParamsException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidShareParamsException(String message) {
		super(message);
	}
}
