/*
 * Creates the single shared SessionManager when this class is first loaded.
 */
package app.analytics2;

/** The one session manager. */
public final class SessionHolder {
    public static final SessionManager manager = new SessionManager();
}
