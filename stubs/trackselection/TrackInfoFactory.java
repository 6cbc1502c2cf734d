// Stand-in for an obfuscated media3 internal (track info factory); members used by the first commit only.
package trackselection;

public interface TrackInfoFactory {
    collect.ChunkSequence create(int rendererIndex, player.TrackSet group, int[] formatSupport);
}
