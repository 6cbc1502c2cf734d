package app.util;

/**
 * Shared loader instance kept by MediaUtils.
 */
public final class SharedLoader {
}
