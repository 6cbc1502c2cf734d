// Stand-in for an obfuscated media3 internal (video size); members used by the first commit only.
package player;

public class VideoDimensions {
}
