// Stand-in for media3's DiscardingTrackOutput under a renamed package; members used by the first commit only.
package extractor;

public final class DiscardingTrackOutput implements TrackOutput {
}
