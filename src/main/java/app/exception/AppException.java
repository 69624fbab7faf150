package app.exception;

import app.core.BaseException;

/**
 * Exception that carries only a message and adds no state to BaseException.
 */
public class AppException extends BaseException {

    public AppException(String err) {
        super(err);
    }

}
