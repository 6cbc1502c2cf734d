// Stand-in for an obfuscated media3 internal (tracks); members used by the first commit only.
package player;

public class TrackSummary {
}
