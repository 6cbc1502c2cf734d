// Stand-in for an obfuscated media3 internal (video size, the same class as player.VideoDimensions); members used by the first commit only.
package k0;

public class p0_2 extends player.VideoDimensions {
}
