package app.exception;


/**
 * Exception that carries only a message and adds no state to Exception.
 */
public class AppException extends Exception {

    public AppException(String err) {
        super(err);
    }

}
