// Stand-in for an obfuscated media3 internal (track group); members used by the first commit only.
package player;

public class TrackSet {
    public int length;
}
