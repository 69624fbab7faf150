/*
 * A single-method interface that receives an outcome as text.
 */
package app.utils;

/**
 * told the outcome of an ad load (the error message when it failed)
 */
public interface ResultListener {
    void onResult(String message);
}
