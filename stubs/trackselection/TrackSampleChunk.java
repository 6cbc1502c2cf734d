// Stand-in for an obfuscated media3 internal (image track info); members used by the first commit only.
package trackselection;

import player.TrackSet;

public class TrackSampleChunk {
    public final int rendererIndex;
    public final TrackSet group;
    public final int trackIndex;
    public final ExoTrackContext parameters;
    public final int formatSupport;

    public TrackSampleChunk(int rendererIndex, TrackSet group, int trackIndex, ExoTrackContext parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
