// Stand-in for an obfuscated media3 internal (media metadata); members used by the first commit only.
package player;

public class MediaInfo {
}
