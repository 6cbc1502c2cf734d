/*
 * Builds the analytics database helper once, when this class is first loaded: analytics.db,
 * version 1, kind 0.
 */
package app.analytics2;

/** Holds the analytics database helper, built on first use (after MultiTypeHolder.getInstance set the context). */
public final class HelperHolder {
    public static final DatabaseHelper helper = new DatabaseHelper(DatabaseHelper.context, "analytics.db", null, 1, 0);
}
