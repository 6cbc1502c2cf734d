// Stand-in for a renamed analytics SDK internal (module option flags; an "e" turns exception catching off); members used by the first commit only.
package sdk;

public final class SdkOptions {
    public static String flags = "";
}
