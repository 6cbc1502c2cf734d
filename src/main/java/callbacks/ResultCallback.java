/*
 * Implementers get one call, with true for yes and false for no.
 */
package callbacks;

/**
 * Hears a yes/no outcome, such as whether a permission was granted.
 */
public interface ResultCallback {
    void onResult(boolean granted);
}
