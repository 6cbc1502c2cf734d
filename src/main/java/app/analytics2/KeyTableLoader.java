/*
 * Exposes one shared loader instance, created when the class loads.
 */
package app.analytics2;

/** Loads the string table (KeyTable). */
public final class KeyTableLoader {
    public static final KeyTableLoader INSTANCE = new KeyTableLoader();
}
