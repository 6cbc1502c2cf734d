// Plain stand-in for an obfuscated media3 internal (image track info); members used by the first commit only.
package trackselection;

import player.TrackSet;

public class TrackSampleChunk {
    public TrackSampleChunk(int rendererIndex, TrackSet group, int trackIndex, ExoTrackContext parameters, int formatSupport) {
    }
}
