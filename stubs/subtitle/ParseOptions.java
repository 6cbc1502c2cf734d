// Stand-in for a renamed media3 internal (subtitle parser output options); members used by the first commit only.
package subtitle;

public final class ParseOptions {
}
