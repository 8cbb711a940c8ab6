/*
 * Checked exception that carries only a detail message, so callers must catch or declare it.
 */
package cn.britenor.android.jyq.exception;

public class WrongParameterException extends Exception {

	private static final long serialVersionUID = 1L;

	public WrongParameterException(String detailMessage) {
		super(detailMessage);
	}
}
