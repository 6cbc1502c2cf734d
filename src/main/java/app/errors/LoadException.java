/*
 * Lets LoadListener pass a Glide failure on as one checked exception type.
 */
package app.errors;

/**
 * A failed image load; the cause is Glide's exception (null when Glide gave none).
 */
public final class LoadException extends Exception {

    public LoadException(Throwable cause) {
        super(cause);
    }
}
