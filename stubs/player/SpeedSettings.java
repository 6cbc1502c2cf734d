// Stand-in for an obfuscated media3 internal (playback parameters); members used by the first commit only.
package player;

public class SpeedSettings {
}
