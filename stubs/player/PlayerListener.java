// Stand-in for an obfuscated media3 internal (player listener); members used by the first commit only.
package player;

public interface PlayerListener {
    void onMediaInfoChanged(MediaInfo mediaInfo);

    void onTrackSummaryChanged(TrackSummary tracks);

    void onCueBatch(cues.CueBatch cues);

    void onSpeedChanged(SpeedSettings speed);

    void onVideoDimensionsChanged(VideoDimensions size);
}
