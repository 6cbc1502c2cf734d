// Stand-in for media3's TrackOutput under a renamed package; members used by the first commit only.
package extractor;

public interface TrackOutput {
}
