package app.setting;

/**
 * Default settings.
 */
public final class Defaults {
    /** Network timeout in milliseconds. */
    public static final long TIMEOUT = 15_000L;
}
